package video.player;

/** Callbacks a video view takes from its player (CommonVideoView). */
public interface VideoViewCallbacks {
}
