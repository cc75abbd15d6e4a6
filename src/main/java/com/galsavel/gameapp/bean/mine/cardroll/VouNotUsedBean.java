package com.galsavel.gameapp.bean.mine.cardroll;

/**
 * A voucher of the "not yet used" tab.
 */
public class VouNotUsedBean extends VoucherBean {
}
