/*
 * Supplies the statement that removes every cloud_sync_oplog row for one provider; a row whose
 * provider is NULL never matches "= ?", so it stays.
 */
package cloudsync.db;

import app.tracking.f0_2;
import app.tracking.y_2;

@SuppressWarnings("deprecation")
public final class CloudSyncOpLogProviderDeleter extends f0_2 {
  public CloudSyncOpLogProviderDeleter(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM cloud_sync_oplog WHERE provider = ?";
    return _query;
  }
}
