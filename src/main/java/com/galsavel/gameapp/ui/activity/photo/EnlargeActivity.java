/*
 * Shows a single image, loaded with Glide from the string in the "bitmap" extra. The image view
 * gets a click listener built with this activity and 15. When the extra is absent, an empty string
 * is passed to Glide.
 */
package com.galsavel.gameapp.ui.activity.photo;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import listeners.ViewClickListener;

public class EnlargeActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ImageView ivImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enlarge);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ivImage.setOnClickListener(new ViewClickListener(this, 15));
        // Falls back to an empty Bundle, so a launch without extras cannot throw on getString.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY;
        String bitmap = bundle.getString("bitmap", "");
        // Glide is started only when this helper accepts the activity.
        if (ActivityCompatHelper.assertValidRequest(this)) {
            Glide.with((Context) this).load(bitmap).into(ivImage);
        }
    }

}
