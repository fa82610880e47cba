/*
 * Writes a CloudSyncConfigEntity into cloud_sync_config with INSERT OR REPLACE, so saving an
 * entity whose id already exists overwrites that row; with the default id of 1, repeated saves
 * keep replacing the same single row.
 */
package cloudsync.db;

import app.tracking.e_2;
import app.tracking.y_2;

import app.database.i_2;

@SuppressWarnings("deprecation")
public final class CloudSyncConfigInsertAdapter extends e_2<CloudSyncConfigEntity> {
  public CloudSyncConfigInsertAdapter(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `cloud_sync_config` (`id`,`enabled`,`provider`,`accountId`,`pollIntervalSec`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final i_2 statement,
      final CloudSyncConfigEntity entity) {
    // Positions 1 to 6 follow the column list in createQuery; a null provider or accountId goes
    // through v0 instead of T.
    statement.c0(1, entity.id);
    statement.c0(2, entity.enabled);
    if (entity.provider == null) {
      statement.v0(3);
    } else {
      statement.T(3, entity.provider);
    }
    if (entity.accountId == null) {
      statement.v0(4);
    } else {
      statement.T(4, entity.accountId);
    }
    statement.c0(5, entity.pollIntervalSec);
    statement.c0(6, entity.updatedAt);
  }
}
