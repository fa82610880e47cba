/*
 * Writes a CloudSyncOpLogEntity into cloud_sync_oplog with INSERT OR REPLACE, binding its nine
 * columns in the order of the column list.
 */
package cloudsync.db;

import app.tracking.e_2;
import app.tracking.y_2;

import app.database.i_2;

@SuppressWarnings("deprecation")
public final class CloudSyncOpLogInsertAdapter extends e_2<CloudSyncOpLogEntity> {
  public CloudSyncOpLogInsertAdapter(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so the AUTOINCREMENT key picks a new value: id 0
    // adds a fresh row, while id 7 replaces the row whose id is 7.
    return "INSERT OR REPLACE INTO `cloud_sync_oplog` (`id`,`localAudioId`,`cloudRecordId`,`provider`,`opType`,`payload`,`state`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final i_2 statement,
      final CloudSyncOpLogEntity entity) {
    statement.c0(1, entity.id);
    statement.c0(2, entity.localAudioId);
    // Each of the four nullable TEXT fields goes through v0 when null and T otherwise, at the
    // position its column holds in createQuery.
    if (entity.cloudRecordId == null) {
      statement.v0(3);
    } else {
      statement.T(3, entity.cloudRecordId);
    }
    if (entity.provider == null) {
      statement.v0(4);
    } else {
      statement.T(4, entity.provider);
    }
    if (entity.opType == null) {
      statement.v0(5);
    } else {
      statement.T(5, entity.opType);
    }
    if (entity.payload == null) {
      statement.v0(6);
    } else {
      statement.T(6, entity.payload);
    }
    statement.c0(7, entity.state);
    statement.c0(8, entity.createTime);
    statement.c0(9, entity.updateTime);
  }
}
