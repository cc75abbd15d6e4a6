/*
 * Checks the help and information screens that involve no game: customer service with its contacts
 * and FAQ, the questionnaire reached from a home banner, rule pages behind the web screens, and
 * the agreement and local help pages under settings. Screens are reached by taps from MainActivity
 * or SettingActivity, or opened directly with the extras that select their content (webType, Rule,
 * type_intent). Web content is checked by the URL each WebView loaded. JavaScript bridges are
 * fetched from the WebView's Robolectric shadow and called directly, as the page's script would
 * call them.
 */
package com.galsavel.gameapp;

import static com.galsavel.gameapp.UiActions.findView;
import static com.galsavel.gameapp.UiActions.tapRow;
import static com.galsavel.gameapp.UiActions.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;
import com.galsavel.gameapp.ui.activity.mine.CustomerActivity;
import com.galsavel.gameapp.ui.activity.mine.HtmlActivity;
import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;
import com.galsavel.gameapp.ui.activity.mine.question.QuestionInfoActivity;
import com.galsavel.gameapp.ui.activity.mine.question.QuestionInfoListActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.activity.web.WebViewRuleActivity;
import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;

import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Customer service and FAQ, the questionnaire page, the rule, agreement and local help pages. */
public class HelpPagesTest extends AppTest {

    @Test
    public void customerServiceContactsAndAnswers() {
        // openFromMineTab starts from the main screen and taps the llCustomer entry of the mine
        // tab.
        CustomerActivity customer = openFromMineTab(startApp(), R.id.llCustomer, CustomerActivity.class);

        // Contacts: QQ opens a chat only where QQ is installed (it isn't); the WeChat account is copied.
        tapRow(customer.recyclerViewKefu, "800000000");
        assertEquals("本机未安装QQ应用", latestToast());
        tapRow(customer.recyclerViewKefu, "gamebox_standin");
        // The WeChat row copies its account and confirms with the same copy toast that the gift
        // detail uses.
        assertEquals("复制成功", latestToast());
        assertEquals("gamebox_standin", clipboardText());

        // A category lists its questions; a question shows its answer page.
        tapRow(customer.recyclerViewCommonProblem, "账号问题");
        QuestionInfoListActivity list = follow(customer, QuestionInfoListActivity.class);
        assertEquals("账号问题", list.tvTableTitle.getText().toString());
        tapRow(list.recyclerView, "2.如何注销账号？");
        // The first question is still listed after the tap, so the category's questions are
        // numbered in order on one list.
        assertTrue(withText(list.recyclerView, "1.忘记密码怎么办？") != null);
        QuestionInfoActivity answer = follow(list, QuestionInfoActivity.class);
        // The title arrives with the answer's data, so the test waits for it before comparing.
        waitUntil("the answer", () -> answer.xtQuestionInfoTitle.getText().length() > 0);
        assertEquals("如何注销账号？", answer.xtQuestionInfoTitle.getText().toString());
        // The answer's body is the backend's page for question 2, loaded in the content view.
        assertEquals(backend.url() + "/h5/question/2", loadedUrl(answer.xtQuestionInfoTvContent));
    }

    @Test
    public void questionnaireFromTheHomeBannerClosesOnItsPagesAnswer() throws Exception {
        MainActivity main = startAppAs("player01");
        // The questionnaire banner, the fourth, is the one without a game's name and labels.
        waitUntil("the home banners", () -> xbanner(main) != null);
        // Showing the fourth page (index 3) lays out its views so the hidden game-info block can
        // be found.
        xbanner(main).setBannerCurrentItem(3);
        waitUntil("the questionnaire banner", () -> questionnaireBanner(main) != null);
        questionnaireBanner(main).performClick();
        PapersInvestigationActivity paper = follow(main, PapersInvestigationActivity.class);
        // The banner passes paper_type 4, which selects the questionnaire page that the web view
        // loads.
        assertEquals(4, paper.getIntent().getIntExtra("paper_type", 0));
        assertEquals(backend.url() + "/h5/questionnaire/4", loadedUrl(paper.webPaper));
        // The page's submit calls the bridge below.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(loadedUrl(paper.webPaper)).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("window.android.finishActivity("));
        }
        PapersInvestigationActivity.JsBridge bridge =
                (PapersInvestigationActivity.JsBridge) shadowOf(paper.webPaper).getJavascriptInterface("android");
        // The three calls show the bridge's rule: a JSON answer with code 0 and a plain string
        // both leave the page open, and only code 200 finishes it.
        bridge.finishActivity("{\"code\":0,\"msg\":\"请填写完整\"}");
        bridge.finishActivity("提交成功");
        assertFalse(paper.isFinishing());
        bridge.finishActivity("{\"code\":200,\"msg\":\"提交成功\"}");
        assertTrue(paper.isFinishing());
    }

    /** The home banner with four pages. */
    private static XBanner xbanner(MainActivity main) {
        // Several banners can be on screen; the one whose pager, its first child, has exactly 4
        // pages is the home banner.
        return (XBanner) findView(main.getWindow().getDecorView(),
                v -> v instanceof XBanner && ((ViewPager) ((XBanner) v).getChildAt(0)).getAdapter().getCount() == 4);
    }

    /** The picture of the banner page that hides a game's name and labels: the questionnaire's. */
    private static View questionnaireBanner(MainActivity main) {
        // A null match means the questionnaire page is not laid out yet; otherwise the hidden
        // block's parent holds the picture to click.
        View hidden = findView(main.getWindow().getDecorView(), v -> v.getId() == R.id.cl_game_info && v.getVisibility() == View.GONE);
        return hidden == null ? null : ((View) hidden.getParent()).findViewById(R.id.bg_image);
    }

    @Test
    public void rulePagesShowTheirRules() {
        // webType 1 opens the zero-play page, whose rule button leads to the zero-rules text.
        Intent zeroPlay = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class).putExtra("webType", 1);
        X5WebActivity web = open(X5WebActivity.class, zeroPlay);
        web.Rule_zero.performClick();
        ZeroAndGmRuleActivity zero = follow(web, ZeroAndGmRuleActivity.class);
        assertEquals(zero.getString(R.string.zero_rules), zero.ruleText.getText().toString());

        // The coupon centre's page asks for its coupon rule through the bridge.
        Intent couponCentre = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class).putExtra("webType", 3);
        X5WebActivity centre = open(X5WebActivity.class, couponCentre);
        ((X5WebActivity.JsBridge) shadowOf(centre.mWebView).getJavascriptInterface("youchen")).jumpToCouponRule("满100减10，限指定游戏");
        WebViewRuleActivity coupon = follow(centre, WebViewRuleActivity.class);
        assertEquals("满100减10，限指定游戏", coupon.ruleText.getText().toString());

        // Any other "Rule" value is the withdrawal fee in percent.
        Intent fee = new Intent(RuntimeEnvironment.getApplication(), ZeroAndGmRuleActivity.class).putExtra("Rule", "2");
        // With Rule set to 2, the text quotes the fee as “2%”.
        assertTrue(open(ZeroAndGmRuleActivity.class, fee).ruleText.getText().toString().contains("“2%”"));
    }

    @Test
    public void settingsOpenTheAgreementAndTheLocalHelpPages() {
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.set_agreement_rl).performClick();
        AgreementActivity agreement = follow(settings, AgreementActivity.class);
        // The agreement's URL is set after the screen starts, so it is awaited before being
        // compared.
        waitUntil("the agreement page", () -> loadedUrl(agreement.mWebView) != null);
        assertEquals(backend.url() + "/h5/agreement", loadedUrl(agreement.mWebView));

        settings.findViewById(R.id.set_other_sdk).performClick();
        HtmlActivity sdk = follow(settings, HtmlActivity.class);
        // The third-party SDK page is an app asset, not a backend page.
        assertEquals("file:///android_asset/third.html", loadedUrl(sdk.webView));
        // The toolbar's title names the page, so it is looked up by that text.
        assertTrue(withText(sdk.toolbar, "星河互娱数据共享情况") != null);

        // type_intent cancel_tips makes HtmlActivity load the cancellation tips asset instead.
        Intent cancelTips = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("type_intent", "cancel_tips");
        HtmlActivity tips = open(HtmlActivity.class, cancelTips);
        assertEquals("file:///android_asset/cancel.html", loadedUrl(tips.webView));
    }
}
