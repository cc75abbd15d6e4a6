/*
 * Shows transaction screenshots enlarged in a full-screen, swipeable banner. It reads a
 * serializable image list and a start index from the launching intent. The list goes to the
 * XBanner both as its data and to ScreenShotBannerAdapter for loading, and the banner then jumps
 * to the given page.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.StatusBarUtils;

import app.transaction.ui.ScreenShotBannerAdapter;

/**
 * 描述：交易详情 交易截图 放大 界面
 */
public class TransactionScreenShotActivity extends AppCompatActivity {

    public String tag = "TransactionScreenShotActivity";

    @BindView(R.id.banner_enlarge)
    public XBanner bannerEnlarge;

    @Override
    public final void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes next, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_transaction_screen_shot);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);

       List imageList =new ArrayList<>();
        imageList =  (List) getIntent().getSerializableExtra("imageData");
        // Defaults to 0, so a caller that omits the extra opens on the first screenshot.
        int postion =  getIntent().getIntExtra("postion",0);
        bannerEnlarge.setBannerData(R.layout.item_teansactiondetails_details_screenshot,imageList);
        bannerEnlarge.setBannerCurrentItem(postion);
        bannerEnlarge.setAutoPalyTime(90000000);
        bannerEnlarge.loadImage(new ScreenShotBannerAdapter(this,imageList));


    }
}
