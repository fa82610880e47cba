package app.audio;

/** Hears the progress (percent) of an FFmpeg run of an ExecutorSlot. */
public interface ConsumeCallback {
    void onProgress(int progress);
}
