/*
 * Starts the app and waits until the home feed's game names appear on the main screen.
 */
package com.galsavel.gameapp;

import static org.junit.Assert.assertTrue;

import com.galsavel.gameapp.ui.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launcherReachesMainWithTheHomeFeed() {
        MainActivity main = startApp();
        waitUntil("the home feed's games", () -> screenText(main).contains("星辰传说"));
        assertTrue(screenText(main).contains("龙城霸业"));
    }
}
