/*
 * Finishes the questionnaire activity when the clicked view has the id iv_back; clicks from other
 * views are ignored, so one instance can serve several views.
 */
package app.questionnaire;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;

/**
 * 返回按钮点击监听器
 */
public final class BackClickListener implements View.OnClickListener {
    public final PapersInvestigationActivity activity;
    
    public BackClickListener(PapersInvestigationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }
}
