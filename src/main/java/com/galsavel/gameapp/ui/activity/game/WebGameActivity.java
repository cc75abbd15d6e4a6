/*
 * Hosts a full-screen WebView that loads the game page named by the "game_url" intent extra, and
 * offers several ways to leave it. onCreate binds the views, removes the title bar's margins and
 * switches the window to full screen. It then configures and loads the WebView and exposes a
 * bridge object so page script can finish the activity. clickListener switches between full-screen
 * and windowed layouts, closes the activity, or hides the floating icon. It expects the four
 * TextView fields to be assigned before any click reaches it. The back key must be pressed twice
 * within two seconds to leave.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;

import app.listener.WebGameViewClient;

import app.util2.CommonUtils;

import listeners.ViewClickListener;

public class WebGameActivity extends Activity {

    @BindView(R.id.web_game)
    public WebView webGame;

    @BindView(R.id.mine)
    public RelativeLayout mine;

    @BindView(R.id.tv_floating)
    public ImageView tvFloating;

    @BindView(R.id.iv_floating)  public ImageView iv_floating;

    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;

    public boolean fullScreen = false;

    public TextView tvFullScreen,tvNoFullScreen, tvFinish, tvFinishFloating;

    public PopupWindow popupWindow;

    public RelativeLayout mineLayout;

    public boolean titleVisible = true;

    /**
     * The value starts at 0, so the first back press always shows the toast, because the current
     * time minus 0 is far above 2000 ms.
     */
    public long lastBackTime;

    /**
     * This is null when the intent carries no "game_url" extra.
     */
    public String gameUrl;

    /***
     * 设置是否全屏
     * @param fullScreen
     */
    public final void setFullScreen(boolean fullScreen) {
        // Only the FLAG_FULLSCREEN bit is set or cleared with a bitwise OR or AND-NOT, so all
        // other window flags are kept. The attributes must be written back with setAttributes for
        // the window to change.
        if (fullScreen) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
        }
    }

    /**
     * Views must be bound before rl_title and webGame are used, and full screen is applied before
     * the page loads.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_game);
        // mineLayout and the bound field mine refer to the same R.id.mine view.
        mineLayout = findViewById(R.id.mine);
        ButterKnife.bind(this);
        // The title bar's current params are copied with every margin set to 0, which matches
        // full-screen mode. Windowed mode instead adds the status bar height as the top margin.
        ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(rl_title.getLayoutParams());
        lp.setMargins(0, 0, 0, 0);
        rl_title.setLayoutParams(lp);
        setFullScreen(true);
        gameUrl = getIntent().getStringExtra("game_url");
        WebSettings webSettings = webGame.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //关闭缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁止WebView缩放，默认为YES
        webSettings.setSupportZoom(false);
        //屏蔽WebView内建的缩放控件，默认为NO
        webSettings.setBuiltInZoomControls(false);
        //不显示自带的控件
        webSettings.setDisplayZoomControls(false);
        // DOM storage is switched on so page script can use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        //加载图片
        webSettings.setBlockNetworkImage(false);
        // A fixed marker is appended to the platform's default user agent instead of replacing it,
        // so the rest of the string stays intact.
        String agent = webSettings.getUserAgentString();
        //标注userAgentString
        agent += "__htmlAppSdk";
        webSettings.setUserAgentString(agent);
        //允许混合内容加载
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //去除右侧竖滚动条
        webGame.setHorizontalScrollBarEnabled(false);
        webGame.setVerticalScrollBarEnabled(false);
        //滚动条消失，滚动机制依然存在
        webGame.setScrollbarFadingEnabled(true);

        //webview渲染页面
        webGame.setWebViewClient(new WebGameViewClient(this));
        // The WebViewClient receives this activity, so page navigation callbacks can act on it.
        webGame.loadUrl(gameUrl);
        String finalGame_url = gameUrl;
        // Page script reaches the bridge as the global object android, so calling
        // android.exitApp() finishes this activity.
        webGame.addJavascriptInterface(new WebExitBridge(), "android");
        iv_floating.setOnClickListener(new ViewClickListener(this, 5));

        // The second load, which happens only on a fresh launch, runs after the bridge is
        // registered. Registered interfaces become visible to page script only from the next page
        // load onward.
        if (null == savedInstanceState) {
            webGame.loadUrl(finalGame_url);
        }
    }
    public final class WebExitBridge {
        @JavascriptInterface
        public void exitApp() {
            WebGameActivity.this.finish();
        }
    }
    /**
     * Each case first colours the pressed option orange and resets the other three to grey, then
     * carries out the action.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.setFullScreen://全屏点击
                    tvFullScreen.setTextColor(getResources().getColor(R.color.web_text_f76a2a));
                    tvNoFullScreen.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvFinish.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvFinishFloating.setTextColor(getResources().getColor(R.color.web_text_383838));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rl_title.getLayoutParams());
                    lp.setMargins(0, 0, 0, 0);
                    rl_title.setLayoutParams(lp);
                    setFullScreen(true);
                    break;
                case R.id.setNoFullScreen://非全屏点击
                    tvNoFullScreen.setTextColor(getResources().getColor(R.color.web_text_f76a2a));
                    tvFullScreen.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvFinish.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvFinishFloating.setTextColor(getResources().getColor(R.color.web_text_383838));
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(rl_title.getLayoutParams());
                    // Windowed mode pushes the title bar down by the system status_bar_height
                    // dimension. If that resource is not found, the id is 0 and the margin stays
                    // 0; for example, a 63 px status bar gives a top margin of 63.
                    int statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    lp2.setMargins(0, statusBarHeight, 0, 0);
                    rl_title.setLayoutParams(lp2);
                    setFullScreen(false);
                    break;
                case R.id.finish://关闭点击
                    tvFinish.setTextColor(getResources().getColor(R.color.web_text_f76a2a));
                    tvFullScreen.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvNoFullScreen.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvFinishFloating.setTextColor(getResources().getColor(R.color.web_text_383838));
                    finish();
                    break;
                case R.id.finish_floating://悬浮框关闭
                    tvFinishFloating.setTextColor(getResources().getColor(R.color.web_text_f76a2a));
                    tvFullScreen.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvNoFullScreen.setTextColor(getResources().getColor(R.color.web_text_383838));
                    tvFinish.setTextColor(getResources().getColor(R.color.web_text_383838));
                    // Hides the floating icon and dismisses the popup. A null popupWindow is
                    // tolerated.
                    iv_floating.setVisibility(View.GONE);
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled. Returning true consumes it, so the
        // default back behaviour does not also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // For example, presses at 10,000 ms and 11,500 ms: the first is 10,000 ms after the
            // initial 0, so it shows the toast and stores 10,000. The second comes 1,500 ms later,
            // so the activity finishes.
            if ((currentTime - lastBackTime) > 2000) {
                CommonUtils.showToast("再按一次退出当前游戏！");
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
