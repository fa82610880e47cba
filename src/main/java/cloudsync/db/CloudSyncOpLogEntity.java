package cloudsync.db;

/**
 * A row of cloud_sync_oplog: one pending cloud operation (opType, e.g. "DELETE", with its payload)
 * on a recording, and its state.
 */
public final class CloudSyncOpLogEntity {
    public long id;
    public long localAudioId;
    public String cloudRecordId;
    public String provider;
    public String opType;
    public String payload;
    public int state;
    public long createTime;
    public long updateTime;
}
