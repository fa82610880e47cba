package app.adapter;

import app.task.MediaKey;

import player.common.MediaFormat;

/** Names the playback session a media period of a timeline belongs to (ApplyMode.keyProvider). */
public interface SessionKeyProvider {
    String sessionKeyFor(MediaFormat timeline, MediaKey mediaKey);
}
