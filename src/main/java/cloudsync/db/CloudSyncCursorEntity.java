/*
 * Holds one row of cloud_sync_cursor, keyed by the text field id.
 */
package cloudsync.db;

public final class CloudSyncCursorEntity {
    public String id = "";

    public String provider;

    public String accountId;

    public String cursor;

    public long updatedAt;
}
