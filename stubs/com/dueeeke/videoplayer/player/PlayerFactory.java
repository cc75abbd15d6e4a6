/*
 * Stand-in for DKVideoPlayer's PlayerFactory: the type of the engine choice that VideoViewConfig
 * holds. The stand-in VideoView renders without an engine.
 */
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
