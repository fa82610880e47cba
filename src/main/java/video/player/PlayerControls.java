package video.player;

/** The controls a video view offers to its screen (CommonVideoView). */
public interface PlayerControls {
}
