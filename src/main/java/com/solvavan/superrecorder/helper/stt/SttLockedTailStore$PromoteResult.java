/*
 * Result of a promote attempt: promoted() is true only for PROMOTED, and isFailure() flags
 * NOT_JOINABLE, SAVE_FAILED and ERROR, so NO_TAIL and NOT_PRO count as neither.
 */
package com.solvavan.superrecorder.helper.stt;

import java.util.Locale;

public enum SttLockedTailStore$PromoteResult {
        PROMOTED,
        NO_TAIL,
        NOT_PRO,
        NOT_JOINABLE,
        SAVE_FAILED,
        ERROR;

        public boolean promoted() {
            return this == PROMOTED;
        }

        public boolean isFailure() {
            return this == NOT_JOINABLE || this == SAVE_FAILED || this == ERROR;
        }

        public String code() {
            // Locale.US keeps the code stable on any device locale, for example SAVE_FAILED
            // becomes save_failed.
            return name().toLowerCase(java.util.Locale.US);
        }
    }
