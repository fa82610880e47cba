package video.player;

/** Receives a video player controller's events; CommonVideoView is the one implementation, and the controllers call it as such. */
public interface PlaybackCallback {
}
