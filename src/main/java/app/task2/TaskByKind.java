package app.task2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.ui.activity.share.QRCodeInviteActivity;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardReceiveAdapter;
import com.galsavel.gameapp.ui.payment.AliPayPaymentResult;

import java.io.FileOutputStream;
import java.io.IOException;

import app.pay2.AliPayResult;
import app.pay2.WxPayManager;

/**
 * A group of the app's small tasks, picked by kind; kind says which, owner is the object it acts for,
 * value the value handed over with it:
 * kind 3 (QRCodeInviteActivity, Bitmap), on a worker thread: saves the invite QR picture as PNG
 * at the screen's imagePath, then tells the screen's handler (which announces it to the gallery);
 * kind 5 (MoneyCardRechargeActivity, order string), on a worker thread: runs the Alipay payment
 * and hands its result to the screen's handler as message 2000;
 * kind 6 (MoneyCardReceiveAdapter, ViewHolder), after layout: frames a claimable row;
 * kind 7 (WxPayManager, AliPayResult), on the main thread: tells the pay listeners the Alipay
 * outcome (status "9000" is success).
 */
public final class TaskByKind implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public TaskByKind(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                QRCodeInviteActivity activity = (QRCodeInviteActivity) owner;
                try (FileOutputStream out = new FileOutputStream(activity.imagePath)) {
                    ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    activity.handler.sendMessage(activity.handler.obtainMessage(0, activity.imagePath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                MoneyCardRechargeActivity activity = (MoneyCardRechargeActivity) owner;
                AliPayPaymentResult result = new AliPayPaymentResult(new PayTask(activity).payV2((String) value, true));
                Message message = new Message();
                message.what = 2000;
                message.obj = result;
                activity.aliPayHandler.sendMessage(message);
                return;
            }
            case 6: {
                MoneyCardReceiveAdapter.ViewHolder holder = (MoneyCardReceiveAdapter.ViewHolder) value;
                MaterialShapeDrawable frame = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                        .setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(holder.container.getHeight() / 10f).build());
                frame.setTint(Color.WHITE);
                frame.setStroke(2.0f, Color.parseColor("#FFB500"));
                holder.container.setBackground(frame);
                return;
            }
            default: {
                AliPayResult result = (AliPayResult) value;
                boolean success = TextUtils.equals(result.resultStatus, "9000");
                ((WxPayManager) owner).notifyListeners(1, success ? 0 : -1, success ? "支付成功" : result.memo);
            }
        }
    }
}
