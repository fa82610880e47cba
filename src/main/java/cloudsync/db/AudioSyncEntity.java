package cloudsync.db;

/**
 * A row of cloud_sync_record: the sync state of one local recording with its cloud copy
 * (keyed by localAudioId).
 */
public final class AudioSyncEntity {
    public long localAudioId;
    public String cloudRecordId;
    public String provider;
    public long localVersion;
    public long localUpdatedAt;
    public long remoteVersion;
    public long remoteUpdatedAt;
    public String remoteAudioFileName;
    public long lastSyncAt;
    public int syncState;
    public String sttFilesFingerprint;
    public String uploadedFingerprint;
    /** Remote STT folder name; not a column of cloud_sync_record. */
    public String sttFolder;

    /** The remote audio file name (remoteAudioFileName). */
    public String getFileName() {
        return remoteAudioFileName;
    }

    public void setFileName(String fileName) {
        remoteAudioFileName = fileName;
    }
}
