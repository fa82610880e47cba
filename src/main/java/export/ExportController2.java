package export;

import java.lang.ref.WeakReference;

/**
 * Drives the old-version file migration from an activity: the FileMigrationHelper doing the work,
 * the activity it reports to and the progress dialog it shows.
 */
public final class ExportController2 {
    public Object migrationHelper;
    public WeakReference activityRef;
    public Object dialog;
}
