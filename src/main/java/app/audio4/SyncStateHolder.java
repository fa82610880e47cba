/*
 * Holds one StoreMigrator, created at class load and shared by all callers.
 */
package app.audio4;

import v.StoreMigrator;

public abstract class SyncStateHolder {
    public static final StoreMigrator syncState = new StoreMigrator(3);
}
