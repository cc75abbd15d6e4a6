/*
 * Stand-in for the result model of Alipay's data-report RPC service: whether it succeeded and its
 * result code (the app fills both when a report fails).
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public final class DataReportResult {
    public boolean success;
    public String resultCode;
}
