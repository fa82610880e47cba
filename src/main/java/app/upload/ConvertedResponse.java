package app.upload;

/**
 * A finished transfer as the storage code reports it: the size in bytes, the title, the local
 * path of the file, and two more texts the server may send (empty for a download).
 */
public final class ConvertedResponse {
    public final long size;
    public final String title;
    public final Object localPath;
    public final String url;
    public final String hash;

    public ConvertedResponse(long size, String title, Object localPath, String url, String hash) {
        this.size = size;
        this.title = title;
        this.localPath = localPath;
        this.url = url;
        this.hash = hash;
    }
}
