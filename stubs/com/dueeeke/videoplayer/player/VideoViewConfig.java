/*
 * Stand-in for DKVideoPlayer's VideoViewConfig, written from AppContext's calls. Part of the video
 * player, a renderer: a plain stand-in that lets the app's code run. Nothing reads the settings,
 * so the builder keeps none of them.
 */
package com.dueeeke.videoplayer.player;

public final class VideoViewConfig {
    private VideoViewConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setLogEnabled(boolean enabled) {
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean play) {
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory factory) {
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig();
        }
    }
}
