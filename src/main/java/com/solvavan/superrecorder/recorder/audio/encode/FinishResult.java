package com.solvavan.superrecorder.recorder.audio.encode;

/**
 * How an encoder finished its file: written completely, failed, or not known (still running or
 * timed out while waiting for it).
 */
public enum FinishResult {
    UNKNOWN,
    SUCCESS,
    ERROR
}
