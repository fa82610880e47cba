package androidx.work;

/**
 * Dropbox path helpers of DropboxCloudProvider, and the 16-bit PCM writer of NoiseSuppressor2.
 */
public class w_2 {
    /** The path trimmed of blanks and of leading and trailing slashes, with "//" collapsed. */
    public static String F(String path) {
        String trimmed = path.trim();
        int start = 0;
        int end = trimmed.length();
        while (start < end && trimmed.charAt(start) == '/') start++;
        while (end > start && trimmed.charAt(end - 1) == '/') end--;
        return trimmed.substring(start, end).replace("//", "/");
    }

    /** The Dropbox path of a remote path: under /SuperRecorder, which P("") is. */
    public static String P(String path) {
        String normalized = F(path);
        if (normalized.isEmpty()) return "/SuperRecorder";
        if (normalized.equals("SuperRecorder") || normalized.startsWith("SuperRecorder/")) return "/" + normalized;
        return "/SuperRecorder/" + normalized;
    }

    /** Writes value as a little-endian 16-bit sample into data at offset. */
    public static void N(int offset, short value, byte[] data) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }
}
