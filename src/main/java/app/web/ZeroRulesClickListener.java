/*
 * Click listener that opens ZeroAndGmRuleActivity from X5WebActivity with the extra "Rule" set to
 * "zeroRules". GmRulesClickListener is identical except that it passes "GMRules".
 */
package app.web;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;

public final class ZeroRulesClickListener implements View.OnClickListener {

    public final X5WebActivity activity;

    public ZeroRulesClickListener(@NonNull X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ZeroAndGmRuleActivity.class);
        intent.putExtra("Rule", "zeroRules");
        activity.startActivity(intent);
    }
}
