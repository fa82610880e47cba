/*
 * Base fragment that shows one audio file's transcript in an LrcView and starts or reloads
 * recognition for the type given by getSttType(). onViewCreated finds the result, progress and
 * fail layouts, binds the speaker and filter view models once, observes the visible items and
 * registers with SttHolder; onDestroy removes that registration. startRecognition looks up the
 * language config, restarts the holder's job with a duration limit and refreshes. Subclasses
 * supply refreshData, showLoading, getSttType and isOnlineStt, and playback progress is passed
 * straight to the LrcView.
 */
package app.recorder.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.n4_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import adapters.TagLongClickListener
import app.audio4.EventLogger
import app.audio4.SettingsDefaults
import app.net.CallbackConstants
import androidx.activity.result.ActivityResultCallback
import app.billing.PurchaseViewModel
import app.model.download.SwitchCallback
import app.handlers.SpeakerCallback
import app.core2.PlayProgressListener
import app.core2.ResetResultTask
import app.core2.SpeakerDiarizer
import app.core2.SttHolder
import app.core2.SttModelEntry
import app.core2.RecognizerManager
import app.dialog.SwitchObserver
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.transcript.ObserverDelegate
import app.transcript.ResultListConsumer
import app.transcript.SpeakerFilterViewModel
import app.transcript.TranscriptViewModel
import app.util2.AppUtils
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.AudioPlayActivity
import com.solvavan.superrecorder.activity.SttManagerActivity
import com.solvavan.superrecorder.view.LrcView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AbstractSttFragment : BasePlayerFragment(), PlayProgressListener {

    var emptyView: View? = null

    var emptyStub: ViewStub? = null
    var resultLayout: FrameLayout? = null
    var progressLayout: FrameLayout? = null
    var failLayout: FrameLayout? = null
    @JvmField var lrcView: LrcView? = null
    var taskRunner: PurchaseViewModel? = null
    @JvmField var sttViewModel: SpeakerFilterViewModel? = null
    @JvmField var speakerViewModel: TranscriptViewModel? = null
    /**
     * Cleared, together with the view's rate flag, whenever recognition starts.
     */
    @JvmField var rateShowable = false

    var cachedSttConfig: SttModelEntry? = null

    /**
     * onDestroy removes this from taskRunner's pending tasks.
     */
    val refreshTask = n4_2(this, 21)

    /**
     * This must be registered during construction, since registerForActivityResult is only allowed
     * before the fragment is created. Results from this launcher go to the callback, not to
     * onActivityResult.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            app.audio.SwitchCallback(this, 13) as ActivityResultCallback<ActivityResult>
        )

    abstract fun isOnlineStt(): Boolean

    /**
     * Looks up the language for this audio and type in the current model and caches the entry.
     * While the lookup returns null, it is repeated on every read.
     */
    val sttConfig: SttModelEntry?
        get() {
            if (cachedSttConfig == null) {
                cachedSttConfig = RecognizerManager.getInstance().findLanguage(
                    audio.getSttLanguage(getSttType()),
                    RecognizerManager.getInstance().getCurrentModel()
                )
            }
            return cachedSttConfig
        }

    /** Returns whether LRC data is available, either shown in the view or held by the holder. */
    open fun hasLrcResult(): Boolean {
        if (lrcView == null || lrcView!!.itemCount == 0) {
            if (!SttHolder.instance.hasCachedResult(audio, getSttType())) {
                return false
            }
        }
        return true
    }

    abstract fun refreshData()

    open fun refreshIfAttached() {
        if (!isDetached && activity != null) {
            refreshData()
        }
    }

    abstract fun getSttType(): Int

    open fun setResultData(list: List<ResultData>?) {
        lrcView!!.setData(list, false)
    }

    open fun onDataChanged() {

    }

    abstract fun showLoading()

    /**
     * @return true if recognition config available, other false.
     */
    open fun startRecognition(): Boolean {
        if (emptyView != null) emptyView!!.visibility = View.GONE

        // Without a config, the empty view stays hidden and nothing starts.
        val sttConfig: SttModelEntry = this.sttConfig ?: return false

        rateShowable = false
        lrcView!!.setRateShowAble(false)

        val recognizer = RecognizerManager.getInstance().getRecognizer(getSttType(), sttConfig)
        val duration = audio.audio.duration
        // Logged-in users, and durations from 1 to 121999, get -1; everything else, including a
        // duration of 0, gets 120000. Example: a duration of 300000 while logged out gives 120000.
        val freeDisplayTime = if (AppUtils.isLoggedIn() || (duration in 1..121999)) -1 else 120 * 1000

        val holder = SttHolder.instance
        val type = getSttType()
        val limit = freeDisplayTime.toLong()
        // The previous job for this audio and type is stopped, and its completed mark keyed
        // "id,type" is removed before the new run.
        holder.stop(audio, type)
        val data = audio.audio
        holder.completedKeys.remove("${data.id},$type")
        // limit is only ever -1 or 120000 here, so the reset task is submitted on every call.
        if (limit != 0L) {
            CallbackConstants.instance.execute(ResetResultTask(data.id.toString(), type)::run)
        }
        holder.recognize(
            speakerViewModel,
            audio, type, lifecycle, limit, true, recognizer)

        refreshData()

        // recognizer may be null, in which case a null language is logged.
        EventLogger.getInstance().logFileStt(getSttType(), audio.audio.duration, recognizer?.language)
        return true
    }

    /**
     * Does nothing while the view has no lines. Otherwise it hands the current lines, index,
     * playback position, path and id to SttManagerActivity, flagging online mode when the type is
     * 2.
     */
    fun openSttManager(offset: Int) {
        if (lrcView == null || lrcView!!.itemCount == 0) {
            return
        }
        val intent = Intent(getActivity(), SttManagerActivity::class.java)
        intent.putExtra("k_index", offset)
        intent.putExtra("k_offset", player.currentPosition)
        intent.putParcelableArrayListExtra("k_data", lrcView!!.getCurrentResultData() as ArrayList<out Parcelable>)
        intent.putExtra("k_online_stt", getSttType() == 2)
        intent.putExtra("k_path", audio.audio.path)
        intent.putExtra("k_audio_id", audio.audio.id.toString())
        activityLauncher.launch(intent)
    }

    open val isShowRate: Boolean
        get() = false

    open val isEditable: Boolean
        get() = false

    fun clearLrc() {
        lrcView!!.adapter.submitList(ArrayList())
        lrcView!!.setRateShowAble(false)
    }

    /**
     * Acts only while the view is empty: false shows loading, while true shows the empty view and
     * hides the other layouts. The stub is inflated once and kept, because a ViewStub can only be
     * inflated a single time.
     */
    fun showEmptyState(bool: Boolean) {
        if (lrcView!!.itemCount == 0) {
            if (!bool) {
                showLoading()
            } else {
                if (emptyView == null) {
                    emptyView = emptyStub!!.inflate()
                }

                emptyView!!.visibility = View.VISIBLE
                resultLayout!!.visibility = View.GONE
                progressLayout!!.visibility = View.GONE
                failLayout!!.visibility = View.GONE
            }
        }
    }
    /**
     * Does nothing without audio; LoadLrcTask runs through CallbackConstants, and LoadLrcCallback
     * receives its result.
     */
    fun loadLrcFromDb() {
        audio?.let { audio ->
            val id = audio.audio.id.toString()
            val type = this.getSttType()

            CallbackConstants.instance.submit(LoadLrcTask(this, id, type), LoadLrcCallback(this, id, type))
        }
    }

    final override fun onProgress(current: Long, total: Long) {
        // The position is narrowed to Int before it reaches the view.
        lrcView!!.setProgress(current.toInt())
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignored without a context or before the result layout is found; only request 34 with
        // RESULT_OK reloads.
        if (context == null || resultLayout == null) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_result, container, false)
    }

    override fun onDestroy() {
        // Undoes the listener registration from onViewCreated, drops refreshTask from the pending
        // queue, then cancels the adapter's animator if it has started.
        super.onDestroy()
        SttHolder.instance.listeners.remove(this)
        taskRunner?.pendingTasks?.remove(refreshTask)
        lrcView?.adapter?.run {
            animator?.let {
                if (it.isStarted) {
                    it.cancel()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Shows the translate tip each time the fragment becomes visible inside AudioPlayActivity.
        if (!hidden) {
            val activity = getActivity()
            if (activity is AudioPlayActivity) {
                activity.showTranslateTip()
            }
        }
    }

    /** With no task for this audio the subclass may refuse result actions; none by default. */
    open fun isUploadEnabled(): Boolean = false

    /** Whether a rating prompt takes the place of the action; none by default. */
    open fun shouldShowRateTip(): Boolean = false

    /**
     * Joins the part of this audio's transcript that was kept locked (see h_2.v) to the
     * transcript, in the background; PromoteResultHandler then reloads the results.
     */
    open fun resumeRecognition() {
        val item = audio ?: return
        val id = item.audio.id.toString()
        CallbackConstants.instance.submit(LazyStorageReader(this, id, getSttType()), PromoteResultHandler(this, id, getSttType()))
    }

    final override fun onResume() {
        super.onResume()
        SettingsDefaults.defaults.sync(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        // Returns before any view lookup, so all view fields stay null when there is no activity
        // or a finish was requested.
        if (activity == null || finishRequested) {
            return
        }

        resultLayout = view.findViewById<FrameLayout?>(R.id.layout_result)
        progressLayout = view.findViewById<FrameLayout?>(R.id.layout_progress)
        failLayout = view.findViewById<FrameLayout?>(R.id.layout_fail)
        emptyStub = view.findViewById<ViewStub?>(R.id.stub_empty)

        lrcView = view.findViewById<LrcView?>(R.id.lrc_view)
        lrcView!!.setShowMode(1)
        lrcView!!.setAudioAndType(audio, getSttType())

        lrcView!!.setOnRequestSttListener(SttResultListener(this, activity))
        lrcView!!.setOnLongClickListener(TagLongClickListener(this, 1))

        // View models are fetched only when this fragment instance has none.
        // ViewModelProvider(this) returns the same instances across configuration changes, so the
        // speakerFilter check below keeps the binding from happening twice.
        if (sttViewModel == null) {
            speakerViewModel = ViewModelProvider(this).get<TranscriptViewModel>(TranscriptViewModel::class.java)
            val filterViewModel = ViewModelProvider(this).get<SpeakerFilterViewModel>(SpeakerFilterViewModel::class.java)
            sttViewModel = filterViewModel
            val myAudio = audio
            val type = getSttType()
            val speakerVM = speakerViewModel!!
            // Bind the audio and speaker sources only once per view model
            if (filterViewModel.speakerFilter == null) {
                filterViewModel.speakerFilter = speakerVM
                speakerVM.item = myAudio
                speakerVM.exportWithLifecycle(type, lifecycle)
                // The diarizer is built from the audio path, and its results are observed with
                // observeForever, which has no lifecycle owner. The speaker lists are cleared
                // before SpeakersLoad runs on the IO dispatcher.
                val loader = SpeakerDiarizer(myAudio.audio.path)
                loader.resultLive.observeForever(speakerVM.listener)
                speakerVM.transcriber = loader
                speakerVM.speakers.clear()
                speakerVM.selectedSpeakers.clear()
                speakerVM.viewModelScope.launch(Dispatchers.IO) {
                    app.transcript.SpeakersLoad(myAudio, speakerVM)
                }
                // addSource makes visibleItemsLiveData and selectedSpeakersLiveData combine the
                // speaker view model's labels, speakers and selection.
                filterViewModel.visibleItemsLiveData.addSource(speakerVM.labelsLiveData, ObserverDelegate(SwitchCallback(filterViewModel, 3)))
                val speakerItems = filterViewModel.selectedSpeakersLiveData
                speakerItems.addSource(speakerVM.speakersLiveData, ObserverDelegate(ResultListConsumer(filterViewModel)))
                speakerItems.addSource(speakerVM.selectionLiveData, SpeakerCallback(filterViewModel, 3))
            }
        }

        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed while the view model lives on.
        sttViewModel!!.visibleItemsLiveData.observe(getViewLifecycleOwner(), SwitchObserver(this, 1))

        // With an empty list, false shows the loading state.
        showEmptyState(false)
        onDataChanged()
        refreshData()

        val holder = SttHolder.instance
        val listeners = holder.listeners
        // The contains check keeps a recreated view from adding the fragment twice.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
