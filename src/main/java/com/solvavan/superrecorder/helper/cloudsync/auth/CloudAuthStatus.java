/*
 * Five possible results of a cloud authorization attempt, with no behavior attached.
 */
package com.solvavan.superrecorder.helper.cloudsync.auth;

public enum CloudAuthStatus {
    SUCCESS,
    NEED_INTERACTIVE,
    CANCELED,
    FAILED,
    UNSUPPORTED,
}
