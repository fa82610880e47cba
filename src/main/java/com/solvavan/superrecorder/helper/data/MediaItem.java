package com.solvavan.superrecorder.helper.data;

/**
 * A source item as the pickers fill it (its path and duration are SourceItem's).
 */
public class MediaItem extends SourceItem {
    // The file's last-modified time in ms, as read when the item is picked (app.data.BackgroundTask).
    public long lastModified;
}
