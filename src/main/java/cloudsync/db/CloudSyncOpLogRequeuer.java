package cloudsync.db;

import app.tracking.f0_2;
import app.tracking.y_2;

/** Puts the failed (2) ops of one provider back to pending (0); binds updateTime, then provider. */
public final class CloudSyncOpLogRequeuer extends f0_2 {
  public CloudSyncOpLogRequeuer(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE cloud_sync_oplog SET state = 0, updateTime = ? WHERE provider = ? AND state = 2";
  }
}
