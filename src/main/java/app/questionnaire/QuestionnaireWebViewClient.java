/*
 * WebView client for the questionnaire page: key events keep the default WebViewClient handling,
 * and any SSL error is logged under the activity's log tag with its primary error code, then the
 * load is cancelled.
 */
package app.questionnaire;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;

import app.util2.CommonUtils;

/**
 * 问卷WebView客户端
 * 处理SSL错误和按键事件
 */
public final class QuestionnaireWebViewClient extends WebViewClient {
    public final PapersInvestigationActivity activity;
    
    public QuestionnaireWebViewClient(PapersInvestigationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
    
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        CommonUtils.logDebug(activity.logTag, 
            "获取的调查问卷ssl" + error.getPrimaryError());
        // cancel() stops the load of the page whose certificate failed, rather than going on with
        // it.
        handler.cancel();
    }
}
