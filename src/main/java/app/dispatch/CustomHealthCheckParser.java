package app.dispatch;

import android.media.AudioTrack;

import app.core.DispatchHolder;

/**
 * Plain declaration (PROJECT.md convention 3): an audio sink as its track stream callback reads it:
 * the track it plays, the listener holder, whether it is playing and whether presentation ended.
 */
public class CustomHealthCheckParser {
    public AudioTrack track;
    public DispatchHolder holder;
    public boolean recording;
    public boolean presentationEnded;
}
