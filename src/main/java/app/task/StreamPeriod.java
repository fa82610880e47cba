package app.task;

import app.load.LoaderReleaseListener;

/** A progressive media period: its sample buffers and its extractor holder (plain declaration of the members used). */
public class StreamPeriod implements LoaderReleaseListener {
    public SampleBuffer[] sampleBuffers;
    public Object mediaExtractor;
}
