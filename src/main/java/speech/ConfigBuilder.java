package speech;

import androidx.lifecycle.MutableLiveData;

import app.audio.SwitchListener;
import app.core2.SttModelEntry;
import app.task4.OnlineModelLoader;
import catalog.LanguageCatalog;
import config.ConfigHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds the STT language entries from the online model list (flag 0x01) and the offline model
 * catalog (flag 0x10); once both are in, the entries are posted to languages.
 */
public final class ConfigBuilder {
    public final MutableLiveData<List<SttModelEntry>> languages = new MutableLiveData<>();
    public final AtomicBoolean requested = new AtomicBoolean(false);
    public final OnlineModelLoader modelLoader = new OnlineModelLoader();
    public final ArrayList<SttModelEntry> modelEntries = new ArrayList<>();
    public int loadFlags;

    public ConfigBuilder() {
        modelLoader.modelsCallback = new SwitchListener(this, 0);
        LanguageCatalog catalog = LanguageCatalog.getInstance();
        synchronized (catalog.listeners) {
            catalog.listeners.add(new ConfigHolder(this));
        }
    }
}
