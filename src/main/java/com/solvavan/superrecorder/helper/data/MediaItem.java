package com.solvavan.superrecorder.helper.data;

/**
 * A source item that adds a media file path and a duration.
 */
public class MediaItem extends SourceItem {
    public String path;
    public long duration;
}
