/*
 * One Runnable whose job is fixed by which constructor ran. The report constructor uploads one
 * DataReportRequest through a ReportClient and always leaves an outcome in
 * ReportClient.lastResult. The other constructor owns a ChannelManager queue. enqueueResult wraps
 * a response and its data into a node, queues it and submits this task, and each run then removes
 * one node and hands it to the owner.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.channel.ChannelManager;
import z6.b_2;
import z6.h_2;
import z6.m_2;

public final class ReportTask implements Runnable {
    // 0 uploads a data report, 1 delivers the next queued post
    public final int kind;
    public final Object owner;
    public final Object request;

    public ReportTask(ReportClient client, DataReportRequest request) {
        this.kind = 0;
        this.owner = client;
        this.request = request;
    }

    /**
     * One node is queued for each scheduled run, which matches run polling exactly one node.
     */
    public void enqueueResult(m_2 response, Object data) {
        h_2 node = h_2.a(response, data);
        ((ChannelManager) this.request).enqueue(node);
        ((b_2) this.owner).j.execute(this);
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.kind) {
            case 0:
                ReportClient client = (ReportClient) this.owner;
                try {
                    ReportClient.lastResult = client.dataReportService.reportData((DataReportRequest) this.request);
                } catch (Throwable th) {
                    // Any failure, including runtime errors, becomes an unsuccessful result whose
                    // resultCode carries the full stack trace, so lastResult always reflects this
                    // upload.
                    DataReportResult dataReportResult = new DataReportResult();
                    ReportClient.lastResult = dataReportResult;
                    dataReportResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    th.printStackTrace(new PrintWriter(stringWriter));
                    dataReportResult.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    th.printStackTrace(new PrintWriter(stringWriter2));
                    stringWriter2.toString();
                }
                return;
            default:
                h_2 poll = ((ChannelManager) this.request).poll();
                if (poll != null) {
                    ((b_2) this.owner).c(poll);
                    return;
                }
                // An empty queue means run was scheduled without a matching node, and this is
                // reported as an IllegalStateException.
                throw new IllegalStateException("No pending post available");
        }
    }

    public ReportTask(b_2 eventBus) {
        this.kind = 1;
        this.owner = eventBus;
        this.request = new ChannelManager(3);
    }
}
