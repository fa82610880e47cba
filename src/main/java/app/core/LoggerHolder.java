package app.core;

import app.audio.ShareDialogHolder;

/** The shared logger of the tracking SDK's config helpers (plain declaration: only read). */
public final class LoggerHolder {
    public static ShareDialogHolder logger;
}
