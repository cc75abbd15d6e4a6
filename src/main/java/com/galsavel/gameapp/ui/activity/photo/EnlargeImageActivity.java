/*
 * Shows a list of images in a full-screen, untitled banner with a transparent status bar. The
 * banner opens at the position given by the caller. The list and the start index come from the
 * "imageData" and "postion" extras, and the index defaults to 0. Drawing each page is handed to a
 * CallbackAdapter built from this activity and the same list.
 */
package com.galsavel.gameapp.ui.activity.photo;

import app.ui.adapter.CallbackAdapter;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;

import java.util.List;

import app.util2.StatusBarUtils;

public class EnlargeImageActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.banner_enlarge)
    public XBanner bannerEnlarge;

    public String logTag = "EnlargeImageActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_enlarge_image);
        // Binding comes after setContentView, because the banner is looked up in the content view.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);

        // Null when the caller did not put this extra. The unchecked cast needs the value to be a
        // List.
        List imageDatas = (List) getIntent().getSerializableExtra("imageData");
        // The key is spelled "postion", and callers must use that exact spelling or the index
        // falls back to 0.
        int postion = getIntent().getIntExtra("postion", DEFAULT_POSITION);

        bannerEnlarge.setBannerData(imageDatas);
        bannerEnlarge.setBannerCurrentItem(postion);
        bannerEnlarge.setAutoPalyTime(90000000);
        // The adapter receives the same list that was given to the banner, so page indexes match
        // between them.
        bannerEnlarge.loadImage(new CallbackAdapter(this, imageDatas,2));
    }
}
