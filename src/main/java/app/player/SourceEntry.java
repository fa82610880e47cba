package app.player;

import androidx.media3.common.Timeline;

/**
 * Plain declaration (PROJECT.md convention 3): a media-source entry of the player whose timeline
 * case 2 of app.ads.TaskDispatcher replaces, which no built code constructs.
 */
public class SourceEntry {
    public Timeline timeline;
}
