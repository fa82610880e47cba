package video.player;

/** Told when a video view starts or stops playing (set on CommonVideoView; VideoStateListener). */
public interface StateChangedListener {
}
