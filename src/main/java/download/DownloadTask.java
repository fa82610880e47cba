package download;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Plain declaration (PROJECT.md convention 3): one ranged part of a file download, written into
 * the shared file through randomAccessFile under lock, as CallbackHub's network callback uses it.
 */
public class DownloadTask {
    public boolean success;
    public File targetFile;
    public long startOffset;
    public long contentLength;
    public long waitOffset = -1;
    public boolean awaiting;
    public final Object lock = new Object();
    public RandomAccessFile randomAccessFile;
    public Progress k;

    public static void reportError(DownloadTask task, int code, String message) {
    }

    public static void notifyComplete(DownloadTask task) {
    }

    /** Told when the transfer starts (jip) and before each write to the file (uua). */
    public interface Progress {
        void jip();

        void uua();
    }
}
