/*
 * Builds the remote-call services used for reporting. The endpoint is passed to an aa, and both
 * the bug-track and data-report services are obtained from a single h_2 created on the context,
 * with that same aa. lastResult holds the outcome of the latest data report made by ReportTask.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ReportClient {
    public static ReportClient instance;
    public static DataReportResult lastResult;
    public h_2 rpcClient = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public ReportClient(Context context, String endpoint) {
        aa rpcContext = new aa();
        rpcContext.a(endpoint);
        this.rpcClient = new h_2(context);
        this.bugTrackService = this.rpcClient.a(BugTrackMessageService.class, rpcContext);
        this.dataReportService = this.rpcClient.a(DataReportService.class, rpcContext);
    }
}
