/*
 * Contract for one cloud storage backend, covering file and record operations plus change feeds.
 * Callers identify remote items by account id, file id and remote path strings. Mutating calls
 * report their outcome as a boolean. getChanges and getChangedIndexes resume from a start page
 * token. Callers of downloadFile must handle a thrown failure as well as a false result.
 */
package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangedIndexesResult;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangesResult;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudMeta;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRemoteFile;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Only downloadFile declares checked exceptions.
 */
public interface CloudStorage {

    List<CloudRemoteFile> listFiles(String accountId, String remoteDirPath);

    int getRemoteVersion(String remotePath);

    List<CloudRecordIndex> listRecords(String accountId);

    boolean exists(String remotePath);

    boolean moveFile(String fileId, String newName, String remotePath);

    List<String> listIndexes(String accountId, String remoteDirPath);

    CloudRecordIndex getRecordIndex(String fileId, String remotePath);

    boolean updateMeta(String fileId, String remotePath, CloudMeta meta);

    boolean uploadFile(File localFile, String fileId, String remotePath);

    boolean downloadFile(File localFile, String accountId, String remotePath) throws IOException, URISyntaxException;

    boolean deleteRecord(String remotePath);

    CloudChangesResult getChanges(String startPageToken);

    /**
     * Unlike getChanges, this method also takes the root folder id along with the page token.
     */
    CloudChangedIndexesResult getChangedIndexes(String rootFolderId, String startPageToken);

    boolean createFolder(String folderId, String remotePath);
}
