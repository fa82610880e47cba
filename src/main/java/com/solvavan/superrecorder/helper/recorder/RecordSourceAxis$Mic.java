package com.solvavan.superrecorder.helper.recorder;

/** Microphone selection. */
public enum RecordSourceAxis$Mic {DEFAULT, BLUETOOTH, TOP, BOTTOM, TOP_BOTTOM}
