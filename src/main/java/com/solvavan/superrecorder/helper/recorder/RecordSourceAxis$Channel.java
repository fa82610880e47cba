package com.solvavan.superrecorder.helper.recorder;

/** Audio channel: mono or stereo. */
public enum RecordSourceAxis$Channel {MONO, STEREO}
