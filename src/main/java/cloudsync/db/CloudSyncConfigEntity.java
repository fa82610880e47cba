/*
 * Holds one row of cloud_sync_config; id starts at 1, which is that table's primary key.
 */
package cloudsync.db;

public final class CloudSyncConfigEntity {
    public int id = 1;

    public int enabled;

    public String provider;

    public String accountId;

    public long pollIntervalSec;

    public long updatedAt;
}
