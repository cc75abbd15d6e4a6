package com.galsavel.gameapp.bean.mine.cardroll;

/**
 * A voucher of the "used" tab.
 */
public class VouUsedBean extends VoucherBean {
}
