package app.recorder.stt;

import java.util.ArrayList;

/**
 * Holds the capture pipeline whose sources DispatchFunction kind 3 starts (a kind nothing
 * constructs).
 */
public final class SttController {
    public Pipeline pipeline;

    public static final class Pipeline {
        public final ArrayList<SttSource> sourceList = new ArrayList<>();
    }
}
