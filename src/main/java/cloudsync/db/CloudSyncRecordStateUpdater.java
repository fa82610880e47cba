/*
 * Supplies the statement that sets syncState on the cloud_sync_record row keyed by localAudioId;
 * the placeholders take syncState first, then localAudioId.
 */
package cloudsync.db;

import app.tracking.f0_2;
import app.tracking.y_2;

@SuppressWarnings("deprecation")
public final class CloudSyncRecordStateUpdater extends f0_2 {
  public CloudSyncRecordStateUpdater(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE cloud_sync_record SET syncState = ? WHERE localAudioId = ?";
    return _query;
  }
}
