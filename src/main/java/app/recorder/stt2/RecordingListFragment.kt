/*
 * Shows the recording screen: it listens to the shared AudioRecordingManager for elapsed-time
 * updates, hosts a tabbed ViewPager of child pages and shows the current speech model's title on
 * the translate button. onViewCreated registers the fragment as a recording listener and
 * onDestroyView removes it, so the two calls must stay paired. Two controls open the model picker
 * when no model is active. A successful return from the picker refreshes the title and pushes each
 * input type's configuration into the running recognizers. Translation state comes from an
 * activity-scoped TranslateViewModel that is observed for the view's lifetime.
 */
package app.recorder.stt2

import app.recorder.stt.RecordingEntry
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import ads.util.createPagerTabs
import app.billing.CloudSyncTask
import app.billing.TranslateViewModel
import app.bridge.ReflectiveInvoker
import app.files.BaseFragment
import app.core2.DataCursor
import app.core2.SttConfig
import app.core2.RecognizerManager
import app.core2.SttEngine
import app.core2.SttModelEntry
import app.net.CallbackConstants
import app.recorder.source.AudioRecordingManager
import app.recorder.source.SpeechSession
import app.recorder.stt.RecordingListener
import com.google.android.material.tabs.TabLayout
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.STTModelActivity
import com.solvavan.superrecorder.view.TranslateStateView
import kotlin.jvm.internal.i_2

open class RecordingListFragment : BaseFragment(), RecordingListener, View.OnClickListener {
    /**
     * Holds the tab list from createPagerTabs and is set in onViewCreated.
     */
    @JvmField var models: ArrayList<*>? = null
    @JvmField var stateView: TranslateStateView? = null
    var viewPager: ViewPager? = null
    /**
     * The views below are set in onViewCreated; their !! uses assume that has already run.
     */
    var inputMicButton: TextView? = null
    var translateButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558547, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(RootClickListener())
        // Without an activity, setup stops here, after the root click listener but before any
        // other view or listener is wired.
        val activity: Activity = getActivity() ?: return
        inputMicButton = view.findViewById(R.id.txt_input_mc)
        // Starts the elapsed-time label at zero; onSample updates it later.
        inputMicButton!!.setText(i_2.B(0L))
        val manager = AudioRecordingManager.getInstance()
        // Recording data is reset only when no engine is running, so an ongoing session keeps its
        // data when this screen is shown again.
        if (!manager.isEngineRunning()) {
            manager.recordingData.reset()
        }
        manager.addListener(this)
        stateView = view.findViewById(R.id.tv_state)
        translateButton = view.findViewById(R.id.tv_btm_caption_translate)
        val switchInputButton = view.findViewById<View>(R.id.tv_input_switch)
        val formatText = view.findViewById<View>(R.id.isInputBluetoothConnected)
        switchInputButton.setOnClickListener(this)
        formatText.setOnClickListener(this)
        translateButton!!.setOnClickListener(this)
        models = createPagerTabs(this.requireContext(), 1, null)
        viewPager =
            view.findViewById(R.id.vp_tabs)
        viewPager!!.setAdapter(
            RecorderPagerAdapter(this, getChildFragmentManager())
        )
        // Keeps three pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        viewPager!!.setOffscreenPageLimit(3)
        val tabLayout: TabLayout =
            view.findViewById(2131363027)
        tabLayout.setupWithViewPager(viewPager)

        val model: SttModelEntry? = RecognizerManager
            .getInstance().getCurrentModel()
        // Without a current model, the button keeps its text from the layout.
        if (model != null) {
            translateButton!!.setText(model.model.title)
        }

        val appActivity = activity as AppCompatActivity
        // The ViewModel is scoped to the activity, so other fragments in the same activity share
        // it.
        val viewModelStore = ViewModelProvider(
            appActivity,
            ViewModelProvider.AndroidViewModelFactory(
                activity.application
            )
        )
        val viewModel: TranslateViewModel = viewModelStore.get(
            TranslateViewModel::class.java
        )
        // The same TextProvider backs the state-change listener and is invoked once to get the
        // type string for the sync task.
        val handler = TextProvider(this, 0)
        stateView!!.setOnStateChangeListener(
            ReflectiveInvoker(viewModel, handler, appActivity)
        )
        val type: String = handler.invoke() as String
        val task = CloudSyncTask(viewModel, type)
        CallbackConstants.instance.submit(task)
        val lifecycleOwner: androidx.lifecycle.LifecycleOwner = getViewLifecycleOwner()
        val observer = TranslateStateObserver(this)
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.stateStore.observe(lifecycleOwner, observer)
    }

    override fun onClick(v: View) {
        val id: Int = v.getId()
        // The input switch button also sends clicks here but matches neither id, so its clicks do
        // nothing in this method.
        if (id == R.id.tv_btm_caption_translate || id == R.id.isInputBluetoothConnected) {
            val manager: RecognizerManager =
                RecognizerManager.getInstance()
            // The picker opens only when no model is current; otherwise a message is shown
            // instead.
            if (manager.getCurrentModel() == null) {
                STTModelActivity.start(this.getActivity(), false)
            } else {
                i_2.G0(
                    R.string.recog_not_close_model
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful result for request 34 refreshes the title and recognizers; child
        // fragments get every result regardless.
        if (resultCode == Activity.RESULT_OK && requestCode == 34) {
            val model: SttModelEntry? = RecognizerManager
                .getInstance().getCurrentModel()
            if (model != null) {
                translateButton!!.setText(model.model.title)
            }

            // Refresh model selections in the recognition service
            val manager: AudioRecordingManager = AudioRecordingManager.getInstance()
            val service: SpeechSession? = manager.speechSession
            if (service != null) {
                // Input types 1 and 2 are each handled on their own.
                for (type in intArrayOf(1, 2)) {
                    val e: SttConfig? =
                        DataCursor.findModel(type)
                    val recognizers: app.recorder.stt.RecognizerManager = service.speechEngine
                    // If entry for this input was cleared, remove recognizer and skip
                    if (e == null) {
                        recognizers.removeSpeechRecognizer(type)
                        continue
                    }
                    if (recognizers.pausedTypes.contains(type)) {
                        // A paused type resumes only if i_2.t() is true or the session has not
                        // finished.
                        if (i_2.t() || !service.finished) {
                            recognizers.resumeType(type)
                        }
                    }
                    val infoText: String = e.getInfo()
                    val language: String = e.getLanguage()
                    val path: String = e.getPath()
                    val recognizer: SttEngine? = recognizers.findRecognizer(type)
                    // New credentials go only to a recognizer that already exists for the type; no
                    // recognizer is created here.
                    if (recognizer != null) {
                        recognizer.setCredentials(infoText, language, path)
                    }
                }
            }
        }
        // Forwards the result to each child fragment, because results sent to this fragment would
        // not otherwise reach them.
        val fragments: List<Fragment> = getChildFragmentManager().getFragments()
        val iterator = fragments.iterator()
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val manager: AudioRecordingManager = AudioRecordingManager.getInstance()
        // Unregisters the listener that onViewCreated added, so the manager stops calling into
        // this destroyed view.
        manager.removeListener(this)
    }

    /**
     * Only the processed time is shown; the other values are ignored.
     */
    override fun onSample(durationMs: Short, processedTime: Long, totalTime: Long) {
        inputMicButton!!.setText(i_2.B(processedTime))
    }

    /**
     * The remaining callbacks need no handling on this screen.
     */
    override fun onFinished(results: ArrayList<RecordingEntry>?, success: Boolean, elapsedTimeMs: Long) {}
    override fun onStopped() {}
    override fun onError(errorCode: Int, message: String?) {}
    override fun onRecordingStarted() {}
    override fun onPaused() {}
    override fun getPageName(): String = "recording"
    override fun getPageId(): String = "recorder"

    companion object {
        const val defaultMode: Int = 0
    }
}
