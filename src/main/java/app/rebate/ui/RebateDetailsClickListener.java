/*
 * One click handler for RebateDetailsActivity, chosen by view id. It opens the submit screen with
 * the current rebate, copies one of four text views to the clipboard with a toast, closes the
 * screen, or expands and collapses the admin remarks. icon_more and icon_more_down switch each
 * other's visibility, so only one shows at a time. Ids not listed do nothing.
 */
package app.rebate.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.CommonUtils;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.RebateDetailsActivity;
import com.galsavel.gameapp.ui.activity.order.SubmitRebateActivity;

public final class RebateDetailsClickListener implements View.OnClickListener {
    public final RebateDetailsActivity activity;

    public RebateDetailsClickListener(RebateDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Declared once above the switch because all the cases share its scope.
        ClipboardManager clipboard;
        ClipData clip;
        switch (v.getId()) {
            case R.id.btn_sub:
                // rebateBean is passed under the "item" key.
                activity.startActivity(new Intent(activity, SubmitRebateActivity.class).putExtra("item", activity.rebateBean));
                break;
            case R.id.tv_copy:
                clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has a null label; the text is read when the click happens.
                clip = ClipData.newPlainText(null, activity.tvId.getText().toString());
                clipboard.setPrimaryClip(clip);

                CommonUtils.showToast("复制成功");
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_apply_prop_copy:
                clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip = ClipData.newPlainText(null, activity.tvApplyProp.getText().toString());
                clipboard.setPrimaryClip(clip);

                CommonUtils.showToast("复制成功");
                break;
            case R.id.tv_remarks_copy:
                clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip = ClipData.newPlainText(null, activity.tvRemarks.getText().toString());
                clipboard.setPrimaryClip(clip);

                CommonUtils.showToast("复制成功");
                break;
            case R.id.tv_admin_remarks_copy:
                clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip = ClipData.newPlainText(null, activity.tv_admin_remarks.getText().toString());
                clipboard.setPrimaryClip(clip);

                CommonUtils.showToast("复制成功");
                break;
            case R.id.icon_more:
                // Expanding swaps the icons so icon_more_down becomes the next tap target, then
                // lifts the line limit.
                activity.iconMore.setVisibility(View.GONE);
                activity.iconMoreDown.setVisibility(View.VISIBLE);

                // Integer.MAX_VALUE lines means no practical limit.
                activity.tv_admin_remarks.setMaxLines(Integer.MAX_VALUE);
                break;
            case R.id.icon_more_down:
                activity.iconMore.setVisibility(View.VISIBLE);
                activity.iconMoreDown.setVisibility(View.GONE);
                // Collapsing shows icon_more again and restores the five-line limit.
                activity.tv_admin_remarks.setMaxLines(5);
                break;
        }
    }
}
