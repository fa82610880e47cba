/*
 * Process-wide singleton that tracks speech-to-text model entries and which one is current. The
 * current entry is rebuilt lazily from the stt_config preferences, holding an online part and,
 * when an offline id was saved, an offline part. syncCurrentModel swaps it for the matching entry
 * in models and moves that entry to the front. getRecognizer turns an entry into a recognizer, and
 * selectModel changes the current entry, starts a job and notifies listeners.
 */
package com.solvavan.superrecorder.helper.stt;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import listener.ListenerStub;
import tools.ToolClickListener;

import device.DeviceUtils;

import jobs.ModelJob;
import app.net.MainThread;
import model.ModelSource;
import modelstore.ModelLoader;
import modelstore.ModelRepository;
import offline.ModelLoadCallback;
import offline.OfflineModelManager;
import startup.StartupTask;
import sttmodel.OfflineModel;

import java.util.ArrayList;
import java.util.Iterator;

public class STTModelHelper extends LiveData<ArrayList<SttEntry>> {

    public final ModelSource cache;
    public SttEntry currentModel;
    public final ArrayList models;
    public final SharedPreferences prefs;
    public volatile static STTModelHelper instance;
    public final ArrayList listeners;

    /**
     * observeForever must be called on the main thread, so when the helper is constructed on
     * another thread, a StartupTask is posted to the main handler instead of observing directly.
     */
    private STTModelHelper() {
        models = new ArrayList<>();
        this.cache = new ModelSource(16, 0);
        OfflineModelManager.getInstance();
        prefs = App.context.getSharedPreferences("stt_config", 0);
        listeners = new ArrayList();
        Looper mainLooper = Looper.getMainLooper();
        if (Thread.currentThread() == mainLooper.getThread()) {
            ((MutableLiveData) cache.modelsLiveData).observeForever(new ModelListObserver(this,0));
        } else {
            MainThread.handler().post(new StartupTask(this, 3));
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from both constructing
     * it.
     */
    public static STTModelHelper getInstance() {
        if (instance == null) {
            synchronized (STTModelHelper.class) {
                if (instance == null) {
                    instance = new STTModelHelper();
                }
            }
        }

        return instance;
    }

    public final SttEntry getCurrentModel() {
        if (this.currentModel == null) {
            this.currentModel = this.loadOnlineModel();
        }

        return this.currentModel;
    }

    // 1: offline recognizer, 2: online recognizer
    public final Recognizer getRecognizer(int snapshot, SttEntry module) {
        // Offline requests always pass this gate, while online ones pass only when
        // DeviceUtils.isEnabled() is true. A null module means the current entry, loaded from
        // preferences if needed. The offline recognizer is returned only in state 5, after it has
        // been given the entry's source and language code, and every other case yields null.
        if (snapshot == 1 || DeviceUtils.isEnabled()) {
            if (module == null) {
                this.getCurrentModel();
                module = this.currentModel;
            }

            if (module != null && module.supports(snapshot)) {
                if (1 == snapshot) {
                    RecognizerMode recognizer = OfflineModelManager.getInstance().getMode(module.offline);
                    if (recognizer != null && recognizer.getState() == 5) {
                        recognizer.setInfo(module.offline.source);
                        recognizer.setLanguage(module.offline.code);
                        return recognizer;
                    }
                } else if (2 == snapshot) {
                    return module.online;
                }
            }
        }

        return null;
    }

    public final SttEntry loadOnlineModel() {
        String model = this.prefs.getString("online_stt_model", null);
        if (model == null) {
            return null;
        } else {
            // The saved value must split into exactly five comma-separated parts; for example
            // "a,b,c,d," yields only four because split drops trailing empty strings, so null is
            // returned.
            String[] arr = model.split(",");
            if (arr.length != 5) {
                return null;
            } else {
                ModelSource online = new ModelSource(this, arr, 24);
                SttEntry entry = new SttEntry();
                entry.online = online;
                int id = this.prefs.getInt("offline_id", -1);
                if (id != -1) {
                    // The fallback offline language code is the online language up to the first
                    // hyphen, so "en-US" gives "en"; a stored offline_code takes precedence over
                    // it.
                    String code = online.getLanguage().split("-")[0];
                    OfflineModel localModel = new OfflineModel();
                    entry.offline = localModel;
                    localModel.id = id;
                    localModel.versionCode = this.prefs.getInt("offline_vc", -1);
                    localModel.versionName = this.prefs.getString("offline_vn", "");
                    localModel.size = this.prefs.getLong("offline_size", 0L);
                    localModel.code = this.prefs.getString("offline_code", code);
                    localModel.title = this.prefs.getString("offline_title", "");
                    localModel.path = this.prefs.getString("offline_path", "");
                    localModel.source = this.prefs.getString("offline_src", "");
                }

                return entry;
            }
        }
    }

    /**
     * Does nothing once models holds entries or while the repository is disabled; otherwise a
     * ModelLoader job runs on the executor with a ModelLoadCallback.
     */
    public final void refreshModels() {
        if (this.models.isEmpty()) {
            cache.getClass();
            ModelRepository manager = ModelRepository.getInstance();
            if (manager.enabled) {
                ModelLoader loader = new ModelLoader();
                loader.repository = manager;
                ToolClickListener.INSTANCE.executeWithCallback(new ModelJob(loader, 20), new ModelLoadCallback(loader, 8));
            }
        }
    }

    public final void syncCurrentModel() {
        SttEntry x = this.loadOnlineModel();
        this.currentModel = x;
        ArrayList l = this.models;
        // Entries are matched by online language. With an empty models list, no saved entry or no
        // match, currentModel stays as loaded from preferences, which may be null.
        if (l.size() != 0) {
            SttEntry found = null;
            if (x != null) {
                Iterator arr = l.iterator();

                while (arr.hasNext()) {
                    SttEntry e = (SttEntry) arr.next();
                    if (x.online.getLanguage().equals(e.online.getLanguage())) {
                        found = e;
                        break;
                    }
                }
            }

            // move the stored model to the front of the list
            if (found != null && l.size() != 0) {
                l.remove(found);
                l.add(0, found);
                this.currentModel = found;
            }

        }
    }

    /**
     * Out-of-range indexes, including any index on an empty list, are ignored, so no job runs and
     * no listener is called.
     */
    public final void selectModel(int index) {
        if (index >= 0 && index < this.models.size()) {
            this.currentModel = (SttEntry) this.models.get(index);
            ToolClickListener.INSTANCE.execute(new ModelJob(this, 19));
            Iterator i = this.listeners.iterator();
            while (i.hasNext()) {
                ListenerStub.call(i.next());
            }
        }
    }
}
