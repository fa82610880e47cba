package cloudsync.db;

import app.tracking.f0_2;
import app.tracking.y_2;

/** Drops the stored change cursor of one provider and account (parameters 1 and 2). */
@SuppressWarnings("deprecation")
public final class CloudSyncCursorDeleter extends f0_2 {
  public CloudSyncCursorDeleter(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM cloud_sync_cursor WHERE provider = ? AND accountId = ?";
  }
}
