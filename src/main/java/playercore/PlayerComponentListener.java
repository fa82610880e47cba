package playercore;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import videorender.VideoEventListener;

/** Plain declaration: the player's listener of its components (renderers), which knows its player. */
public class PlayerComponentListener implements VideoEventListener {
    public PlayerState player;

    /** The player as its component listener sees it: the current video size and the player's listeners. */
    public static class PlayerState {
        public VideoSize videoSize;
        public ListenerSet<Player.Listener> listeners;
    }
}
