/*
 * Stand-in for DKVideoPlayer's IjkPlayerFactory (IjkPlayer's native decoder can't load on the
 * JVM): it only marks the engine choice; the stand-in VideoView decodes nothing.
 */
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public final class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
