/*
 * Stand-in for ShareSDK's Platform. Nothing can be shared from this build (no ShareSDK service, no
 * WeChat/QQ app): share() reports onError to the listener on the main thread. Only a test may make
 * the next share report onComplete, through setNextShareSucceedsForTest.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    /** ShareParams share type: a web page. */
    public static final int SHARE_WEBPAGE = 4;
    /** The action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private static volatile boolean nextShareSucceeds;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** For tests only: the next share reports onComplete; later ones fail again. */
    public static void setNextShareSucceedsForTest(boolean succeeds) {
        nextShareSucceeds = succeeds;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final boolean succeeds = nextShareSucceeds;
        nextShareSucceeds = false;
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (succeeds) {
                target.onComplete(this, ACTION_SHARE, new HashMap<>());
            } else {
                target.onError(this, ACTION_SHARE, new IllegalStateException(
                        "Sharing to " + name + " is not available in this build"));
            }
        });
    }

    /** What to share: title, text, links, image and type. */
    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String imageUrl;
        public String url;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
