/*
 * Stand-in for an Alipay RPC service interface that app/report/ReportClient asks the RPC client
 * (com.alipay.android.phone.mrpc.core.h_2) for. The app calls none of its operations.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
