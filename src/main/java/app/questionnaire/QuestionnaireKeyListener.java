/*
 * Lets the back key step back through the questionnaire WebView's history before the activity
 * handles it.
 */
package app.questionnaire;

import android.view.KeyEvent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;

/**
 * 问卷WebView按键监听器
 */
public final class QuestionnaireKeyListener implements View.OnKeyListener {
    public final PapersInvestigationActivity activity;
    
    public QuestionnaireKeyListener(PapersInvestigationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, and only while webPaper has history; returning
        // false otherwise passes the key on to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (activity.webPaper.canGoBack()) {
                activity.webPaper.goBack();  // 返回上一页
                return true;
            }
        }
        return false;
    }
}
