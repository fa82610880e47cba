/*
 * Hosts a two-page transcript screen for one audio session: onCreate copies the launching intent's
 * extras into a shared TranscriptViewModel2, fills its segment and result lists, and posts them
 * through observables. The pages are a SttResultFragment and an LrcFragment. The bottom player
 * banner supplies the playback object that is also stored as the view model's exportTask. Tab
 * clicks, page changes and updateTabSelection keep the pager and the two tab labels in step. On
 * back, finishWithResult returns the player's current position to the caller before the activity
 * closes.
 */
package com.solvavan.superrecorder.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import com.solvavan.superrecorder.view.player.BottomPlayerBanner
import app.files.LrcFragment
import app.files.SttResultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.transcript.loadSpeakers
import app.transcript.TranscriptViewModel2
import app.ui2.FragmentListAdapter
import app.ui2.SttBackCallback
import app.ui2.SttBooleanObserver
import app.ui2.SttPageChangeListener
import app.ui2.SttPlayerTask
import app.util2.AppUtils

class SttManagerActivity : BaseActivity(), View.OnClickListener {
    lateinit var viewModel : TranscriptViewModel2
    @JvmField var firstLaunch = true

    private lateinit var actionView: View
    private lateinit var firstTab: TextView
    private lateinit var secondTab: TextView
    lateinit var playerBanner: BottomPlayerBanner
    private lateinit var contentPager: ViewPager

    override fun getScreenCategory(): String {
        return "stt_offline"
    }

    override fun getScreenName(): String {
        return "sttManager"
    }

    /**
     * Page 1 (LrcFragment, opened by firstTab) shows the select action and highlights firstTab;
     * any other position hides the action and highlights secondTab, so color and selected state
     * always mark the same tab.
     */
    fun updateTabSelection(position: Int) {
        if (position == 1) {
            actionView.visibility = View.VISIBLE
            firstTab.setTextColor(resources.getColor(R.color.colorControlNormal))
            secondTab.setTextColor(resources.getColor(R.color.colorAccent))
            firstTab.setSelected(true)
            secondTab.setSelected(false)
        } else {
            actionView.visibility = View.GONE
            secondTab.setTextColor(resources.getColor(R.color.colorControlNormal))
            firstTab.setTextColor(resources.getColor(R.color.colorAccent))
            firstTab.setSelected(false)
            secondTab.setSelected(true)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.action_back) {
            onBackPressedDispatcher.onBackPressed()
        } else if (id == R.id.action_select) {
            // Forwards the click to every entry in selectedItems, each cast to a click listener.
            for (listener in viewModel.selectedItems) {
                (listener as View.OnClickListener).onClick(v)
            }
        } else if (id == R.id.contentStt) {
            contentPager.currentItem = 0
        } else if (id == R.id.contentLrc) {
            contentPager.currentItem = 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stt)
        actionView = findViewById(R.id.action_select)
        actionView.setOnClickListener(this)
        findViewById<View>(R.id.action_back).setOnClickListener(this)

        viewModel = ViewModelProvider(this).get<TranscriptViewModel2>(
            TranscriptViewModel2::class.java
        )
        val `in` = intent
        // An index of -1 means no single result was chosen; it later picks the starting page.
        viewModel.lastIndex = `in`.getIntExtra("k_index", -1)
        viewModel.sttEnabled = `in`.getBooleanExtra("k_online_stt", false)
        viewModel.sessionId = `in`.getStringExtra("k_path") ?: ""
        viewModel.fileBaseName = AppUtils.getNoSuffixName(
            viewModel.sessionId
        )
        viewModel.fileSuffix = AppUtils.getDotSuffix(viewModel.sessionId)

        val datas: ArrayList<ResultData>?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            datas = `in`.getParcelableArrayListExtra("k_data", ResultData::class.java)
        } else {
            datas = `in`.getParcelableArrayListExtra<ResultData>("k_data")
        }
        val results = viewModel.results
        val segments = viewModel.segments

        // Segments are rebuilt only from entries whose kind byte is one of the two listed values;
        // with no extra they keep whatever the view model already held.
        if (datas != null) {
            segments.clear()
            for (data in datas) {
                val type = data.kind
                if (type == 17.toByte() || type == 18.toByte()) {
                    segments.add(data)
                }
            }
            // The chosen entry is added only when the index lies inside the list, e.g. index 3
            // with 2 entries adds nothing.
            if (viewModel.lastIndex != -1 && viewModel.lastIndex < datas.size) {
                results.add(datas.get(viewModel.lastIndex))
            }
        }
        viewModel.lastTimestamp = `in`.getLongExtra("k_offset", 0)
        // postValue is used, so observers receive the lists on the main thread after this method
        // returns.
        viewModel.segmentsObservable.postValue(segments)
        viewModel.resultsObservable.postValue(results)
        viewModel.statusObservable.postValue(false)
        val audioId = `in`.getStringExtra("k_audio_id")
        // Speakers are loaded on the IO dispatcher inside viewModelScope, so the job is tied to
        // the view model, not to this activity instance.
        if (!audioId.isNullOrEmpty()) {
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { loadSpeakers(viewModel, audioId) }
            )
        }

        secondTab = findViewById<TextView>(R.id.contentStt)
        firstTab = findViewById<TextView>(R.id.contentLrc)
        firstTab.setOnClickListener(this)
        secondTab.setOnClickListener(this)

        playerBanner = findViewById<BottomPlayerBanner>(R.id.containerAudio)
        // finishWithResult reads the playback position back through this reference.
        viewModel.exportTask = playerBanner.getPlayer()
        playerBanner.setSource(0, viewModel.sessionId, false)
        // The playback listener is attached only when the caller passed a non-zero offset.
        if (viewModel.lastTimestamp != 0L) {
            playerBanner.player.addPlaybackListener(SttPlayerTask(this))
        }

        contentPager = findViewById<ViewPager>(R.id.content_finish)
        val fms = ArrayList<Fragment>().apply {
            add(SttResultFragment())
            add(LrcFragment())
        }
        contentPager.setAdapter(
            FragmentListAdapter(getSupportFragmentManager()).apply {
                fragments = fms
            }
        )
        // Limit equals the page count (2), so neither fragment is destroyed when the other page is
        // shown.
        contentPager.setOffscreenPageLimit(fms.size)
        contentPager.addOnPageChangeListener(SttPageChangeListener(this))

        // No chosen index opens the full page 1; otherwise page 0 shows the single result.
        val showAll = viewModel.lastIndex == -1
        contentPager.setCurrentItem(if (showAll) 1 else 0)
        updateTabSelection(if (showAll) 1 else 0)

        val onBackCallback = SttBackCallback(this)
        viewModel.statusObservable.observe(this, SttBooleanObserver())
        onBackPressedDispatcher.addCallback(this, onBackCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        playerBanner.player.release()
    }

    override fun onStop() {
        super.onStop()
        playerBanner.player.pause()
    }

    companion object {
        const val RESULT_CODE_DEFAULT: Int = 0

        /**
         * Disables the callback first, so the re-dispatched back press skips it and the dispatcher
         * falls through to its default handling instead of calling this callback again. The result
         * intent is set only when a player exists, carrying its current position under k_offset.
         */
        @JvmStatic
        fun finishWithResult(activity: SttManagerActivity, callback: OnBackPressedCallback) {
            callback.isEnabled = false
            val data = activity.viewModel.exportTask
            if (data != null) {
                val result = Intent()
                result.putExtra("k_offset", data.getCurrentPosition())
                activity.setResult(RESULT_CODE_DEFAULT, result)
            }
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
