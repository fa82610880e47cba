package com.solvavan.superrecorder.helper.editor;

/** Pipeline phase a failure originated from. */
public enum EditError$Stage {
    VALIDATION, FORMAT_CONVERT, CUT, JOIN, COPY, STORAGE, CANCELLED, UNKNOWN
}
