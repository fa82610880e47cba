/*
 * Keeps one shared speech-recognition model state: the online language list, the model chosen in
 * the "stt_config" preferences, and the listeners. The fields are typed Any? and cast at each use,
 * and only instances from the no-arg constructor hold the types those casts expect. getRecognizer
 * starts from getCurrentModel, which loads and caches the saved entry on first use.
 * refreshLanguageList fetches the online languages at most once per ConfigBuilder.
 */
package app.core2

import android.content.SharedPreferences
import android.os.Looper
import android.text.TextUtils

import androidx.datastore.preferences.protobuf.e3_2

import app.audio2.MediaFileInfo
import app.model.download.ModelDownloader2
import app.net.CallbackConstants
import app.net.MainThread
import app.net.OkHttpRequester
import app.task4.OnlineModelLoader
import app.task4.TaskSupplier
import app.task4.ValueConsumer
import ai.summary.api.ActionFunction
import ai.summary.api.SummaryLoader
import catalog.CatalogRequest
import catalog.LanguageCatalog
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.dao.data.RecognizerMode
import speech.ConfigBuilder
import factory.FragmentHolder
import image.engine.JobListener
import image.engine.ResourceReleaseListener
import image.executor.WorkExecutor
import image.pool.PoolFactory

import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

class RecognizerManager {
    @JvmField
    val liveData: Any?
    @JvmField
    val onlineLanguages: Any?
    @JvmField
    val models: Any?
    @JvmField
    val languageSource: Any?
    @JvmField
    val prefs: Any?
    @JvmField
    val listeners: Any?
    @JvmField
    var currentModel: Any? = null

    /**
     * Observers registered with observeForever must be added on the main thread, so from a
     * background thread the registration is posted there instead.
     */
    constructor() {
        liveData = androidx.lifecycle.MutableLiveData<List<SttModelEntry>>()
        onlineLanguages = ArrayList<SttModelEntry>()
        models = ArrayList<SttModelEntry>()
        languageSource = ConfigBuilder()
        ModelDownloader2.getInstance()
        prefs = App.appContext.getSharedPreferences("stt_config", 0)
        listeners = ArrayList<StreamingTextListener<*>>()
        val mainLooper = Looper.getMainLooper()
        if (Thread.currentThread() == mainLooper.thread) {
            (languageSource as ConfigBuilder).languages.observeForever(AudioRepository(this))
        } else {
            MainThread.getHandler().post(androidx.activity.d_2(this, 21))
        }
    }

    /**
     * Fills the same fields with executors, listeners and a pool of 150. The SttModelEntry,
     * SharedPreferences and ConfigBuilder casts in the methods below fail on such an instance.
     */
    constructor(
        executor1: WorkExecutor,
        executor2: WorkExecutor,
        executor3: WorkExecutor,
        executor4: WorkExecutor,
        jobListener: JobListener,
        releaseListener: ResourceReleaseListener
    ) {
        prefs = PoolFactory.create(150, FragmentHolder(this, 10))
        languageSource = executor1
        this.onlineLanguages = executor2
        this.listeners = executor3
        this.models = executor4
        this.liveData = jobListener
        currentModel = releaseListener
    }

    /**
     * A null result is not cached, so each call reads the preferences again until a model is
     * saved.
     */
    fun getCurrentModel(): SttModelEntry? {
        if (currentModel as SttModelEntry? == null) {
            currentModel = loadModelFromPrefs()
        }
        return currentModel as SttModelEntry?
    }

    /**
     * A null or empty name returns the fallback without searching. Otherwise the first online
     * entry whose model language equals the name wins.
     */
    fun findLanguage(str: String?, fallback: SttModelEntry?): SttModelEntry? {
        if (!TextUtils.isEmpty(str)) {
            for (language in onlineLanguages as ArrayList<SttModelEntry>) {
                if (language.model.getLanguage().equals(str)) {
                    return language
                }
            }
        }
        return fallback
    }

    fun loadModelFromPrefs(): SttModelEntry? {
        val preferences = prefs as SharedPreferences
        val str = preferences.getString("online_stt_model", null)
        if (str == null) {
            return null
        }
        // Trailing empty fields are dropped first, and exactly five must remain. "a,b,en-US,c,d"
        // passes, while a value with four fields returns null.
        val simpleSplit = str.split(",").dropLastWhile { it.isEmpty() }
        if (simpleSplit.size != 5) {
            return null
        }
        val model = ArraySttModel(simpleSplit.toTypedArray())
        val entry = SttModelEntry()
        entry.model = model
        // -1 means no offline model was saved, and then offlineInfo is not set at all.
        val i = preferences.getInt("offline_id", -1)
        if (i != -1) {
            // The default offline code is the third field up to its first '-', so "en-US" gives
            // "en".
            val split = simpleSplit[2].split("-")[0]
            val info = MediaFileInfo()
            entry.offlineInfo = info
            info.id = i
            info.versionCode = preferences.getInt("offline_vc", -1)
            entry.offlineInfo.versionName = preferences.getString("offline_vn", "")
            entry.offlineInfo.size = preferences.getLong("offline_size", 0L)
            entry.offlineInfo.code = preferences.getString("offline_code", split)
            entry.offlineInfo.title = preferences.getString("offline_title", "")
            entry.offlineInfo.path = preferences.getString("offline_path", "")
            entry.offlineInfo.source = preferences.getString("offline_src", "")
        }
        return entry
    }

    fun getRecognizer(type: Int, entry: SttModelEntry?): SttConfig? {
        var entry = entry
        // Type 1 always goes on, while other types need the same check used by findModel.
        if (type != 1 && !kotlin.jvm.internal.i_2.t()) {
            return null
        }
        if (entry == null) {
            getCurrentModel()
            entry = currentModel as SttModelEntry?
        }
        if (entry != null && entry.isUsable(type)) {
            if (1 == type) {
                val mode: RecognizerMode? =
                    ModelDownloader2.getInstance().resolveMode(entry.offlineInfo)
                // An offline mode is returned only in state 5, after its source and language are
                // copied from the entry's offline info. Any other state gives null.
                if (mode != null && mode.getState() == 5) {
                    mode.setInfo(entry.offlineInfo.source)
                    mode.setLanguage(entry.offlineInfo.code)
                    return mode
                }
            } else if (2 == type) {
                return entry.model
            }
        }
        return null
    }

    fun refreshLanguageList() {
        // Runs only while the online list is empty and no request has been made yet. The flag is
        // set before the calls, so later calls skip even if a request fails.
        if ((onlineLanguages as ArrayList<*>).isEmpty()) {
            val source = languageSource as ConfigBuilder
            val requested: AtomicBoolean = source.requested
            if (!requested.get()) {
                requested.set(true)
                val loader: OnlineModelLoader = source.modelLoader
                val executor = CallbackConstants.executor
                executor.launch(TaskSupplier(loader, 0), ValueConsumer(loader, 0))
                // TreeMap keeps the parameters sorted by key before signParams runs. The base URL
                // can be overridden with the "recorder.base_url" system property.
                val map = TreeMap<String, String>()
                map.put("device_id", e3_2.r(App.appContext))
                map.put("ts", "" + System.currentTimeMillis())
                map.put("version_code", "" + App.getVersionCode())
                OnlineSttManager.getInstance()
                OnlineSttManager.signParams(map)
                OkHttpRequester.getInstance()!!
                    .enqueueGetWithParams(System.getProperty("recorder.base_url", "https://api.recorder.example") + "/v1.1/stt/language_list_online_v2/vr_oversea", map, loader)
                val catalog = LanguageCatalog.getInstance()
                // The catalog is loaded only when it is enabled, on the same executor as the model
                // loader.
                if (catalog.enabled) {
                    val request = CatalogRequest()
                    request.catalog = catalog
                    executor.launch(SummaryLoader(request, 2), ActionFunction(request, 4))
                }
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: RecognizerManager? = null
        
        /**
         * Double-checked locking on the volatile field, so concurrent first calls still build one
         * instance.
         */
        @JvmStatic
        fun getInstance(): RecognizerManager {
            if (instance == null) {
                synchronized(RecognizerManager::class.java) {
                    if (instance == null) {
                        instance = RecognizerManager()
                    }
                }
            }
            return instance!!
        }
    }
}
