/*
 * Stand-in for Alipay's data-report RPC service interface (served by
 * com.alipay.android.phone.mrpc.core.h_2, whose services fail every call here).
 */
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
