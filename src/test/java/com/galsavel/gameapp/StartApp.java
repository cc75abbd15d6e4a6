package com.galsavel.gameapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galsavel.gameapp.ui.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part only. Robolectric plays Android, the backend stand-in answers; the
 * app starts from its launcher, and what the main screen shows is printed and saved as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws IOException {
        MainActivity main = startApp();
        waitUntil("the home feed", () -> texts(main.getWindow().getDecorView()).size() > 10);
        advance(1000);
        System.out.println("== MainActivity, backend stand-in at " + System.getProperty("gameapp.server"));
        System.out.println(screenText(main));
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/main-screen.png");
    }
}
