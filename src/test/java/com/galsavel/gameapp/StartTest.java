package com.galsavel.gameapp;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.launcher.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
    @Test
    public void launcherReachesMainWithTheHomeFeed() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = open(WelcomeActivity.class, launch);
        advance(200);
        MainActivity main = follow(welcome, MainActivity.class);
        waitUntil("the home feed's games", () -> screenText(main).contains("星辰传说"));
        assertTrue(screenText(main), screenText(main).contains("星辰传说"));
    }
}
