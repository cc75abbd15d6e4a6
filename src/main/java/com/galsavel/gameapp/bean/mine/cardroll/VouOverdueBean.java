package com.galsavel.gameapp.bean.mine.cardroll;

/**
 * A voucher of the "overdue" tab.
 */
public class VouOverdueBean extends VoucherBean {
}
