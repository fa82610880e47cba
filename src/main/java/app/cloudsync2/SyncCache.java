/*
 * Holds a thread-safe String-to-String map and a settable root folder id, for code that shares
 * this object.
 */
package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.concurrent.ConcurrentHashMap;

public final class SyncCache {

    public final ConcurrentHashMap<String, String> metaCache = new ConcurrentHashMap<>();
    public String rootFolderId;
}
