package com.solvavan.superrecorder.helper.recorder;

/** Internal audio capture: off, internal only, or internal + mic mix. */
public enum RecordSourceAxis$Internal {OFF, INTERNAL_ONLY, INTERNAL_PLUS_MIC}
