package com.solvavan.superrecorder.helper.data;

/**
 * A source item that adds a media file path and a duration.
 */
public class MediaItem extends SourceItem {
    public String path;
    public long duration;
    // The file's last-modified time in ms, as read when the item is picked (app.data.BackgroundTask).
    public long lastModified;
}
