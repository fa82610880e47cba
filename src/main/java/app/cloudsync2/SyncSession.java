/*
 * Per-session state: three thread-safe maps keyed by String for pending uploads, downloads and
 * deletes. It also holds settable root folder id, user id and user email fields.
 */
package app.cloudsync2;

import java.util.concurrent.ConcurrentHashMap;

public final class SyncSession {
    public final ConcurrentHashMap<String, String> pendingUploads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, String> pendingDownloads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> pendingDeletes = new ConcurrentHashMap<>();
    public String rootFolderId;
    public String userId;
    public String userEmail;
}
