/*
 * Writes an AudioSyncEntity into cloud_sync_record. Because localAudioId is the key and the insert
 * is INSERT OR REPLACE, saving the same local audio twice leaves one row holding the second
 * entity's values.
 */
package cloudsync.db;

import app.tracking.e_2;
import app.tracking.y_2;

import app.database.i_2;

@SuppressWarnings("deprecation")
public final class CloudSyncRecordInsertAdapter extends e_2<AudioSyncEntity> {
  public CloudSyncRecordInsertAdapter(final y_2 __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `cloud_sync_record` (`localAudioId`,`cloudRecordId`,`provider`,`localVersion`,`localUpdatedAt`,`remoteVersion`,`remoteUpdatedAt`,`remoteAudioFileName`,`lastSyncAt`,`syncState`,`sttFilesFingerprint`,`uploadedFingerprint`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final i_2 statement,
      final AudioSyncEntity entity) {
    // Positions 1 to 12 must stay in step with the column list in createQuery; adding a column in
    // the middle means renumbering every later bind.
    statement.c0(1, entity.localAudioId);
    // The five TEXT fields may be null, and each goes through v0 when null and T otherwise; the
    // seven numeric fields always go through c0.
    if (entity.cloudRecordId == null) {
      statement.v0(2);
    } else {
      statement.T(2, entity.cloudRecordId);
    }
    if (entity.provider == null) {
      statement.v0(3);
    } else {
      statement.T(3, entity.provider);
    }
    statement.c0(4, entity.localVersion);
    statement.c0(5, entity.localUpdatedAt);
    statement.c0(6, entity.remoteVersion);
    statement.c0(7, entity.remoteUpdatedAt);
    if (entity.remoteAudioFileName == null) {
      statement.v0(8);
    } else {
      statement.T(8, entity.remoteAudioFileName);
    }
    statement.c0(9, entity.lastSyncAt);
    statement.c0(10, entity.syncState);
    if (entity.sttFilesFingerprint == null) {
      statement.v0(11);
    } else {
      statement.T(11, entity.sttFilesFingerprint);
    }
    if (entity.uploadedFingerprint == null) {
      statement.v0(12);
    } else {
      statement.T(12, entity.uploadedFingerprint);
    }
  }
}
