package app.audio2;

/**
 * An offline speech model listed in offline_models.json or saved as the chosen one: its id, the
 * language code it recognises (e.g. "en-US"), names, version, size, where to download it from
 * and where it was unpacked.
 */
public class MediaFileInfo {
    public int id;
    public String code;
    public String title;
    public String modelName;
    public String downloadUrl;
    public String path;
    public String source;
    public int versionCode;
    public String versionName;
    public long size;
}
