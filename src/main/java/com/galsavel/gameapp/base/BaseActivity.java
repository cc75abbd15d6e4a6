package com.galsavel.gameapp.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the AppCompat pages. Each page sets its own content and binds its views in onCreate
 * after super.onCreate; BaseTitleBarActivity adds a layout/toolbar lifecycle on top. initBefore
 * runs inside super.onCreate, before any of the page's own setup.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore(savedInstanceState);
    }

    /**
     * Hook for state a page needs before its views are set up.
     */
    public void initBefore(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Makes the toolbar the action bar; its navigation (back) icon closes the page.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
