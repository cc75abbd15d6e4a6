/*
 * Builds a sealed trace packet tagged NP from the current time, the app client id and a stored
 * sequence number. If any step throws, it instead builds an EX packet with zero time, a blank id
 * and zero sequence. It returns null only when that packet also fails to build.
 */
package app.pay3;

import android.content.Context;

import global.AppContext;
import packet.ExtraData;
import packet.SealedPacket;
import packet.TraceParams;
import app.pay.PayManager;
import tracking.ErrorTracker;

public final class PayTraceHelper {
    public static PayManager createSequenceInfo() {
        try {
            long nowMs = System.currentTimeMillis();
            TraceParams traceParams = new TraceParams(AppContext.getInstance().getClientId());
            Context context = AppContext.getInstance().context;
            long seq;
            // Reading the sequence under the class lock keeps concurrent callers from reading the
            // stored value at the same time.
            synchronized (ErrorTracker.SequenceLock.class) {
                seq = ErrorTracker.SequenceStore.getSequence(context, "alipay_cashier_ap_seq_v");
            }
            // The sequence is narrowed to short, so only its low 16 bits survive; for example,
            // 65537 becomes 1.
            return SealedPacket.build("NP", nowMs, traceParams, (short) seq, new ExtraData());
        } catch (Exception e) {
            try {
                return SealedPacket.build("EX", 0L, new TraceParams(""), (short) 0, new ExtraData());
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
