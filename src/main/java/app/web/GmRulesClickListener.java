/*
 * Click listener that opens ZeroAndGmRuleActivity from X5WebActivity with the extra "Rule" set to
 * "GMRules". ZeroRulesClickListener differs only in passing "zeroRules".
 */
package app.web;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;

public final class GmRulesClickListener implements View.OnClickListener {

    public final X5WebActivity activity;

    public GmRulesClickListener(@NonNull X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ZeroAndGmRuleActivity.class);
        intent.putExtra("Rule", "GMRules");
        activity.startActivity(intent);
    }
}
