package catalog;

import app.audio2.MediaFileInfo;

import java.util.ArrayList;

/**
 * The offline STT models that can be downloaded (read from offline_models.json by a
 * CatalogRequest). Each ConfigHolder in listeners is told once the list is in.
 */
public final class LanguageCatalog {
    private static volatile LanguageCatalog instance;

    /** Whether the list still has to be requested. */
    public boolean enabled = true;
    public boolean loading;
    public final ArrayList<MediaFileInfo> languages = new ArrayList<>();
    public final ArrayList<Object> listeners = new ArrayList<>();

    public static LanguageCatalog getInstance() {
        if (instance == null) {
            synchronized (LanguageCatalog.class) {
                if (instance == null) {
                    instance = new LanguageCatalog();
                }
            }
        }
        return instance;
    }
}
