package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangedIndexesResult;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudChangesResult;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudMeta;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Only downloadFile declares checked exceptions. List results are raw, so the element type is
 * fixed by each implementation, not by this interface.
 */
public interface CloudStorage {

    List listFiles(String folderId, String remotePath);

    int getRemoteVersion(String remotePath);

    List listRecords(String remotePath);

    boolean exists(String remotePath);

    boolean moveFile(String fileId, String newName, String remotePath);

    List listIndexes(String folderId, String remotePath);

    CloudRecordIndex getRecordIndex(String fileId, String remotePath);

    boolean updateMeta(String fileId, String remotePath, CloudMeta meta);

    boolean uploadFile(File localFile, String fileId, String remotePath);

    /**
     * Argument order differs from uploadFile: remotePath comes before fileId here.
     */
    boolean downloadFile(File localFile, String remotePath, String fileId) throws IOException, URISyntaxException;

    boolean deleteRecord(String remotePath);

    CloudChangesResult getChanges(String startPageToken);

    CloudChangedIndexesResult getChangedIndexes(String rootFolderId, String startPageToken);

    boolean createFolder(String folderId, String remotePath);
}
