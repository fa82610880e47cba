package com.solvavan.superrecorder.util;

import java.io.File;

/**
 * Checks an audio file before it is sent for online transcription.
 */
public final class AudioFileValidator {

    public enum Result {
        OK,
        INVALID,
        DURATION_TOO_LONG
    }

    /**
     * INVALID for a missing or empty file or no duration; DURATION_TOO_LONG when maxDurationMs is
     * positive and the audio is longer; else OK.
     */
    public static Result validate(String path, long durationMs, long maxDurationMs) {
        if (path == null) {
            return Result.INVALID;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0L || durationMs <= 0L) {
            return Result.INVALID;
        }
        if (maxDurationMs > 0L && durationMs > maxDurationMs) {
            return Result.DURATION_TOO_LONG;
        }
        return Result.OK;
    }
}
