package cloudsync.db;

import app.tracking.f0_2;
import app.tracking.y_2;

/** Deletes the sync record of one local audio (binds localAudioId). */
public final class CloudSyncRecordDeleter extends f0_2 {
  public CloudSyncRecordDeleter(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM cloud_sync_record WHERE localAudioId = ?";
  }
}
