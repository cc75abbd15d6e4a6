/*
 * Stand-in for the request model of Alipay's data-report RPC service (the app builds none itself).
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

public final class DataReportRequest {
}
