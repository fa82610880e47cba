/*
 * Process-wide state for summary templates, with a lock-guarded cache and pending set plus
 * LiveData that the loader and result handlers update. loadTemplates runs the loader on the main
 * thread, because it sets LiveData values directly.
 */
package app.summary3

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.summary2.ResultHandler
import com.evvivel.ai_summary.SummaryException
import com.evvivel.ai_summary.model.SummaryCategory

object SummaryRepository {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val lock = Any()

    /**
     * Read and written only inside synchronized(lock), together with pendingLanguages, so checks
     * and updates across both stay atomic.
     */
    val cache = HashMap<String, List<SummaryCategory>>()
    val pendingLanguages = HashSet<String>()

    /**
     * Volatile because the result and error callbacks read it to decide whether their language is
     * still the selected one.
     */
    @Volatile
    var currentLanguage: String? = null

    val errorEvents = MutableLiveData<SummaryException?>()
    @JvmField val templates = MutableLiveData<List<SummaryCategory>>()
    @JvmField val loading = MutableLiveData<Boolean>(false)

    init {
        val mediator = MediatorLiveData<Any?>()
        mediator.addSource(templates, ChangeObserver(ResultHandler(mediator, 1)))
    }

    fun loadTemplates(lang: String) {
        val loader = TemplateLoader(lang, 0)
        // Off the main thread the loader is posted to mainHandler, since MutableLiveData.value may
        // only be set on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) loader.invoke() else mainHandler.post(TaskRunnable(0, loader))
    }
}
