package app.audio;

import app.adapter.MediaListener;

/** A playlist whose events go to one listener. Plain declaration (PROJECT.md convention 3): only a case of app.ads.DispatchRunnable2 that no built code constructs refers to it. */
public class MediaPlaylist {
    public MediaListener listener;
}
