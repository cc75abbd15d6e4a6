/*
 * Stand-in for DKVideoPlayer's VideoViewConfig, written from AppContext's calls: the global
 * player settings (logging, playing on mobile data, engine), read by the stand-in VideoView.
 */
package com.dueeeke.videoplayer.player;

public final class VideoViewConfig {
    public final boolean mIsEnableLog;
    public final boolean mPlayOnMobileNetwork;
    public final PlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.enableLog;
        mPlayOnMobileNetwork = builder.playOnMobileNetwork;
        mPlayerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean enableLog;
        private boolean playOnMobileNetwork;
        private PlayerFactory playerFactory;

        public Builder setLogEnabled(boolean enabled) {
            enableLog = enabled;
            return this;
        }

        public Builder setPlayOnMobileNetwork(boolean play) {
            playOnMobileNetwork = play;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
