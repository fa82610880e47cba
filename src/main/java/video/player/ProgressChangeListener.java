package video.player;

/** Told of a video view's playback progress (set on CommonVideoView). */
public interface ProgressChangeListener {
}
