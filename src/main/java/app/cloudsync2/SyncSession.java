package app.cloudsync2;

import java.util.concurrent.ConcurrentHashMap;

public final class SyncSession {
    /**
     * Concurrent maps can be changed while another thread iterates them without throwing
     * ConcurrentModificationException.
     */
    public final ConcurrentHashMap<String, DriveFileItem> pendingUploads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, DriveFileItem> pendingDownloads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, DriveFileItem> pendingDeletes = new ConcurrentHashMap<>();
    public String rootFolderId;
    public String userId;
    public String userEmail;
}
