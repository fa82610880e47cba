/*
 * Supplies the statement that sets state and updateTime on one cloud_sync_oplog row; the
 * placeholders take state, then updateTime, then id, and an unknown id changes nothing.
 */
package cloudsync.db;

import app.tracking.f0_2;
import app.tracking.y_2;

@SuppressWarnings("deprecation")
public final class CloudSyncOpLogStateUpdater extends f0_2 {
  public CloudSyncOpLogStateUpdater(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE cloud_sync_oplog SET state = ?, updateTime = ? WHERE id = ?";
    return _query;
  }
}
