/*
 * Stand-in for DKVideoPlayer's PlayerFactory: the type of the engine choice that AppContext hands
 * VideoViewConfig's builder. The stand-in VideoView renders without an engine.
 */
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
