/*
 * Fragment that shows the searchable list of recordings and results, backed by a view model shared
 * with the activity. In onViewCreated it reads its launch arguments, binds the views and observes
 * the speaker summary and the filtered list. It then refreshes the recognizer's language list and
 * registers itself with the RecognizerManager singleton. On destroy it queues a save of the
 * current recognition model when one is set, and removes its listener registration.
 */
package app.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SelectAudioAdapter
import app.core2.RecognizerListener
import app.core2.RecognizerManager
import app.core2.SttModelEntry
import app.core2.SttModelSaveTask
import app.net.CallbackConstants
import app.transcript.RecordSearchViewModel
import com.google.android.material.appbar.AppBarLayout
import com.solvavan.superrecorder.R

open class ResultListFragment : BaseFragment(), RecognizerListener {
    
    companion object { const val DEFAULT_FLAG = 0 }

    lateinit var appBar: AppBarLayout
    lateinit var emptyView: View
    lateinit var bottomBar: LinearLayout
    /**
     * Set in onViewCreated. onDestroy checks isInitialized because it can run for a fragment whose
     * view was never created.
     */
    lateinit var recorder: RecognizerManager
    @JvmField var viewModel: RecordSearchViewModel? = null
    /**
     * Only views tagged with an SttModelEntry are shown or hidden by refreshVisibility. Views with
     * any other tag are left alone.
     */
    @JvmField val resultViews = ArrayList<View>()
    @JvmField var loadingView: View? = null
    /**
     * While null, refreshVisibility hides every model-tagged view.
     */
    @JvmField var pagerHost: SelectAudioAdapter? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_result_list, container, false)

    final override fun onDestroy() {
        super.onDestroy()
        // The save task is queued only when onViewCreated obtained the view model and the manager
        // has a current model.
        viewModel?.let {
            val rm = RecognizerManager.getInstance()
            if (rm.currentModel != null) {
                CallbackConstants.INSTANCE.execute(SttModelSaveTask(rm))
            }
        }
        if (::recorder.isInitialized) {
            (recorder.listeners as ArrayList<Any?>).remove(this)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(RecordSearchViewModel::class.java)
        val localFlag: String?
        val autoClose: Boolean
        val isDownload: Boolean
        val args = arguments
        // Without arguments, temporary mode is off, downloading is on, and there is no flag or
        // auto close. Each key that is missing from the arguments falls back to its own default.
        if (args == null) {
            viewModel!!.active = false
            localFlag = null
            autoClose = false
            isDownload = true
        } else {
            localFlag = args.getString("k_flag", null)
            autoClose = args.getBoolean("k_auto_close", false)
            isDownload = args.getBoolean("k_download", false)
            viewModel!!.active = args.getBoolean("k_temp_mode", false)
        }

        appBar = view.findViewById(R.id.appBar)
        emptyView = view.findViewById(R.id.emptyView)
        bottomBar = view.findViewById(R.id.bottomBar)
        val rvResult = view.findViewById<RecyclerView>(R.id.rv)
        rvResult.setHasFixedSize(true)
        rvResult.layoutManager = LinearLayoutManager(context)

        recorder = RecognizerManager.getInstance()

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even though the fragment object remains.
        viewModel!!.speakerSummary.observe(viewLifecycleOwner, DynamicRouteConfigBuilder(this))

        viewModel!!.filtered.observe(
            viewLifecycleOwner,
            FileListObserver(this, localFlag, autoClose, isDownload, rvResult)
        )

        RecognizerManager.getInstance().refreshLanguageList()
        // Guarded by contains, so recreating the view never registers the fragment twice.
        // onDestroy removes it again.
        if (!(recorder.listeners as ArrayList<Any?>).contains(this)) {
            (recorder.listeners as ArrayList<Any?>).add(this)
        }
    }

    fun refreshVisibility() {
        for (idx in resultViews.indices) {
            val child = resultViews[idx]
            val tag = child.tag
            if (tag is SttModelEntry) {
                // If the host's selection tab is active, an entry shows only when it equals the
                // tab's selected entry. Otherwise it shows only when it is the manager's current
                // model, compared by identity. For example, with the tab inactive, an equal but
                // distinct entry stays hidden.
                val selection = pagerHost?.let {
                    val tab = it.selection
                    if (tab.active) tab.selected == tag else tag === RecognizerManager.getInstance().currentModel
                } ?: false
                // INVISIBLE rather than GONE keeps each row's space, so the layout does not shift.
                child.visibility = if (selection) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
