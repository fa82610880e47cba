/*
 * Plays one recording and shows its transcript tabs in a ViewPager, together with the bottom
 * banner player and the share, menu and translation controls. onCreate finds the AudioRecordItem
 * from the launch extra, a saved audio id or a saved file path, and in those cases calls
 * setupViews, which builds the tabs and wires the listeners; otherwise it hands the work to a load
 * task. selectPage keeps currentPageIndex and the hidden state of the tab fragments in step, and
 * it drives the translate state view and, through updateShareButton, translateButton. Leaving goes
 * through onBackPressed and exitWithConfirm, which ask for confirmation while recognition for this
 * audio is still pending.
 */
package com.solvavan.superrecorder.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.f0_2
import androidx.viewpager.widget.ViewPager

import state.PlayerSession

import com.google.android.material.tabs.TabLayout
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper
import com.solvavan.superrecorder.view.TranslateStateView
import com.solvavan.superrecorder.view.player.BottomPlayerBanner

import app.billing.CloudSyncTask
import app.billing.TranslateViewModel

import app.audio2.AudioRecordItem

import app.net.CallbackConstants

import app.ui2.AudioLoadTask
import app.ui2.AudioPlayLoadCallback
import app.ui2.AudioPlayOkClickListener
import app.ui2.AudioPlayPageListener
import app.ui2.AudioPlayPagerAdapter
import app.ui2.DialogClickListener
import app.ui2.KeepScreenOnCallback
import app.ui2.LiveDataObserver
import helpers.ResultSupplier

import kotlin.jvm.internal.i_2

import listeners.MenuClickDispatcher

import app.push2.PermissionHelper

import app.util2.AppUtils

import app.core2.RecognizerManager
import app.core2.SttHolder
import app.core2.SttModelEntry
import stt.SttTaskGroup

import app.dialog.CustomAlertDialogBuilder

import tabs.TabItem

import app.recorder.ui.AbstractSttFragment
import transcript.ActionHandler
import app.recorder.ui.FileSttFragment

import app.bridge.ReflectiveInvoker

import ads.util.createPagerTabs

import app.audio4.AudioManager2
import app.audio4.SpeechConsumptionManager

class AudioPlayActivity : BaseActivity(), View.OnClickListener, ActionHandler {
    /**
     * Recording being played. Most later steps dereference it with !!, so it must be set before
     * setupViews runs.
     */
    @JvmField var audioItem: AudioRecordItem? = null
    /**
     * Position passed in as k_index. A value of -1 makes setupViews keep only the first tab and
     * hide the menu view, and the value is saved as s_index.
     */
    var audioIndex: Int = -1
    @JvmField var bottomBanner: BottomPlayerBanner? = null
    var viewPager: ViewPager? = null
    @JvmField var translateStateView: TranslateStateView? = null
    var translateButton: View? = null
    /**
     * Index into fragmentHolders of the visible tab, or -1 before any page is selected, in which
     * case getCurrentFragment returns null.
     */
    var currentPageIndex = 0
    /**
     * Tab entries created in setupViews. The field is null until then, which onActivityResult and
     * onBackPressed check for.
     */
    @JvmField var fragmentHolders: ArrayList<TabItem>? = null
    /**
     * Only read in onPause, where it is turned into needsBannerRefresh.
     */
    var pausedWhileVisible = false
    /**
     * Set in onPause and cleared in onResume after the banner source is reloaded, this time with
     * true as the third argument instead of the false used at setup.
     */
    var needsBannerRefresh = false
    /**
     * Starts true so that showTranslateTip reports the tip at most once per activity instance.
     */
    var translateHintPending = true

    companion object {
        const val DEFAULT_PAGE_INDEX: Int = 0
        @JvmStatic
        fun launch(activity: Activity, index: Int, childIndex: Int) {
            val intent = Intent(activity, AudioPlayActivity::class.java)
            intent.putExtra("k_index", index)
            intent.putExtra("k_child_index", childIndex)
            activity.startActivityForResult(intent, 3)
        }
    }

    override fun getScreenCategory(): String {
        return "recording"
    }

    override fun getScreenName(): String {
        return "player"
    }

    /**
     * Asks before leaving only when the FileSttFragment taken from fragmentHolders has a current
     * task whose state is neither 0 nor 3. In every other case it marks the player session
     * inactive and finishes at once.
     */
    fun exitWithConfirm() {
        val fragment = (android.support.v4.media.a_2.e(fragmentHolders, 1) as TabItem).fragment
        if (fragment is FileSttFragment) {
            val task = fragment.currentTask
            if (task != null) {
                val taskStatus: Int = task.state
                if (taskStatus != 0 && taskStatus != 3) {
                    PlayerSession.getInstance().active = false
                    val builder = CustomAlertDialogBuilder(this)
                    builder.setMessage(2131951968)
                    builder.setPositiveButton(
                        2131951967,
                        DialogClickListener(this, 0)
                    )
                    builder.setNegativeButton(2131951817, null)
                    builder.show()
                    return
                }
            }
        }
        PlayerSession.getInstance().active = false
        finish()
    }

    /**
     * Returns null before the first selectPage call. Any other index must lie within
     * fragmentHolders.
     */
    fun getCurrentFragment(): Fragment? {
        val index: Int = this.currentPageIndex
        return if (index == -1) {
            null
        } else {
            fragmentHolders!![index].fragment
        }
    }

    /**
     * Tries the recording's STT language for the first id, then for the second id, then the
     * language of recognizer 1, and cuts the result down to the part before the first dash. For
     * example, "en-US" becomes "en", and "cmn-Hans-CN" becomes "cmn" and then "zh". If all three
     * sources are empty the result is an empty string. languageIds must hold at least two entries.
     */
    fun resolveLanguage(languageIds: IntArray): String {
        var language: String? = audioItem!!.getSttLanguage(languageIds[0])
        if (TextUtils.isEmpty(language)) {
            language = audioItem!!.getSttLanguage(languageIds[1])
            if (TextUtils.isEmpty(language)) {
                // Falls back to an empty string when no recognizer is returned.
                val config = RecognizerManager.getInstance().getRecognizer(1, null)
                language = if (config == null) "" else config.getLanguage()
            }
        }
        if (language.isNullOrEmpty()) {
            return ""
        }
        val indexOf = language.indexOf("-")
        if (indexOf != -1) {
            language = language.substring(0, indexOf)
        }
        // Mandarin codes are reported as plain "zh"
        return if (language.startsWith("cmn")) "zh" else language
    }

    /**
     * Does nothing when index is already selected. Otherwise it hides the previous fragment, shows
     * the new one and toggles the translate state view: page 0 makes it disabled and INVISIBLE
     * (4), and any other page makes it enabled and VISIBLE (0). Going from page 0 to page 1, tab 0
     * gets onHiddenChanged(true) and tab 1 gets onHiddenChanged(false).
     */
    fun selectPage(index: Int) {
        val previous: Int = this.currentPageIndex
        if (previous != index) {
            if (previous != -1) {
                fragmentHolders!![previous].fragment!!.onHiddenChanged(true)
            }
            currentPageIndex = index
            val fragment = fragmentHolders!![index].fragment!!
            fragment.onHiddenChanged(false)
            if (currentPageIndex == 0) {
                translateStateView!!.setEnabled(false)
                translateStateView!!.setVisibility(4)
            } else {
                translateStateView!!.setEnabled(true)
                translateStateView!!.setVisibility(0)
            }
            // Runs after currentPageIndex has changed, because updateShareButton only acts when
            // the fragment it is given is the current one.
            updateShareButton(fragment)
        }
    }

    /**
     * Builds the whole screen for audioItem: toolbar, banner player, buttons, tabs, pager and
     * translation view model. audioItem must be non-null and bottomBanner already found, as
     * onCreate ensures before calling it.
     */
    fun setupViews(index: Int, childIndex: Int) {
        audioIndex = index
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle("")
        toolbar.setNavigationOnClickListener(f0_2(this, 5))
        val banner = bottomBanner!!
        // The callback is registered only if the banner already has a player.
        val playerCallback = KeepScreenOnCallback(this)
        val player = banner.player
        if (player != null) {
            player.addPlaybackListener(playerCallback)
        }
        bottomBanner!!.setLoop(true)
        val path = audioItem!!.audio.getPath()
        bottomBanner!!.setSource(
            audioItem!!.audio.getDuration(),
            path,
            false
        )
        translateButton = findViewById(2131362659)
        findViewById<View>(2131362661).setOnClickListener(this)
        translateButton!!.setOnClickListener(this)
        val linearLayoutManagerWrapper: LinearLayoutManagerWrapper = LinearLayoutManagerWrapper()
        linearLayoutManagerWrapper.setStackFromEnd(true)
        // Reset to -1 so that the first selectPage call sees a change and has no previous fragment
        // to hide.
        currentPageIndex = -1
        val bundle = Bundle()
        bundle.putInt("k_index", index)
        val id: Long = audioItem!!.audio.getId()
        // Only a positive id is passed to the tabs. Ids of 0 or below leave k_audio_id out, the
        // same rule onSaveInstanceState follows.
        if (id > 0) {
            bundle.putString("k_audio_id", id.toString())
        }
        fragmentHolders = createPagerTabs(
            this,
            2,
            bundle
        )
        // With no list position only the first tab is kept and the menu view is hidden (GONE is
        // 8). The menu view is also hidden for flagged items; otherwise it opens the popup menu in
        // onClick.
        if (index == -1) {
            val first: TabItem = fragmentHolders!![0]
            fragmentHolders!!.clear()
            fragmentHolders!!.add(first)
            findViewById<View>(2131362660).setVisibility(8)
        } else {
            val item = audioItem
            if (item != null && item.isFlagged()) {
                findViewById<View>(2131362660).setVisibility(8)
            } else {
                findViewById<View>(2131362660).setOnClickListener(this)
            }
        }

        translateStateView = findViewById(2131363111)
        viewPager = findViewById(2131363240)
        viewPager!!.setAdapter(AudioPlayPagerAdapter(this, getSupportFragmentManager()))
        // The offscreen limit equals the tab count, so no tab's fragment is torn down when another
        // page is shown.
        viewPager!!.setOffscreenPageLimit(fragmentHolders!!.size)
        val tabLayout = findViewById<TabLayout>(2131363027)
        // The tab strip is shown only when there is more than one page.
        if (fragmentHolders!!.size > 1) {
            tabLayout.setupWithViewPager(viewPager)
        } else {
            tabLayout.setVisibility(8)
        }
        viewPager!!.addOnPageChangeListener(AudioPlayPageListener(this))
        // A non-zero childIndex is clamped to the last tab, so 5 with two tabs becomes 1. For 0
        // the page is selected directly.
        if (childIndex != 0) {
            viewPager!!.setCurrentItem(Math.min(childIndex, fragmentHolders!!.size - 1))
        } else {
            selectPage(0)
        }
        val translateViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(getApplication()))
            .get(TranslateViewModel::class.java)
        val stateView = translateStateView!!
        val resultSupplier = ResultSupplier(this, 0)
        stateView.setOnStateChangeListener(
            ReflectiveInvoker(
                translateViewModel,
                resultSupplier,
                this
            )
        )
        // The supplier's current value seeds the cloud sync task. A null value is sent as an empty
        // string.
        val currentLanguage: String? = resultSupplier.invoke() as String?
        CallbackConstants.executor.execute(CloudSyncTask(translateViewModel, currentLanguage ?: ""))
        translateViewModel.stateStore.observe(this, LiveDataObserver(this, 0))
    }

    /**
     * Does nothing before setupViews has found the view. It reports the translate tip only on the
     * first call, while translateHintPending is still true.
     */
    fun showTranslateTip() {
        if (translateStateView == null) {
            return
        }
        if (translateHintPending) {
            translateHintPending = false
            val consumptionManager = SpeechConsumptionManager(this)
            consumptionManager.addEntry(
                2131363111,
                2131952571,
                0,
                "translate"
            )
            consumptionManager.reportView(translateStateView)
        }
    }

    /**
     * Ignores fragments that are not the current page. For the current one, translateButton is
     * clickable and visible only when the fragment is an AbstractSttFragment whose hasLrcResult()
     * is true; otherwise the button is unclickable and INVISIBLE (4).
     */
    fun updateShareButton(fragment: Fragment?) {
        if (getCurrentFragment() === fragment) {
            if (fragment is AbstractSttFragment &&
                fragment.hasLrcResult()
            ) {
                translateButton!!.setClickable(true)
                translateButton!!.setVisibility(0)
            } else {
                translateButton!!.setClickable(false)
                translateButton!!.setVisibility(4)
            }
        }
    }

    /**
     * With no current recognizer model, it opens STTModelActivity for a result and stops there.
     * Otherwise a FileSttFragment switches to flag as its source, and any other fragment starts
     * recognition directly.
     */
    fun triggerTranscription(
        flag: String?,
        online: Boolean,
        trigger: AbstractSttFragment
    ) {
        if (RecognizerManager.getInstance().getCurrentModel() == null) {
            STTModelActivity.startForResult(this, true, online, flag)
            return
        }
        if (trigger is FileSttFragment) {
            trigger.switchSource(flag)
        } else {
            trigger.startRecognition()
        }
    }

    /**
     * Only request code 34 is handled. The current STT fragment takes the model entry named by the
     * k_data extra, the recording stores its languages and is written to the database, and
     * transcription restarts. Afterwards every tab also receives the result, whether or not an
     * entry was found.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 34) {
            if (fragmentHolders == null) {
                return
            }
            val fragment: Fragment? = getCurrentFragment()
            if (fragment is AbstractSttFragment) {
                val abstractSttFragment = fragment
                var modelEntry: SttModelEntry? = null
                if (intent != null) {
                    val id: String? = intent.getStringExtra("k_data")
                    if (!TextUtils.isEmpty(id)) {
                        modelEntry = RecognizerManager.getInstance().findLanguage(id, null)
                    }
                }
                if (modelEntry != null) {
                    abstractSttFragment.cachedSttConfig = modelEntry
                    val item = abstractSttFragment.audio
                    if (item != null) {
                        val type: Int = abstractSttFragment.getSttType()
                        val audio = item.audio
                        // The online language is stored only for STT type 2, while an offline code
                        // is stored whenever the entry has one.
                        if (type == 2) {
                            val online = modelEntry.model
                            if (online != null) {
                                audio.setOnlineSttLanguage(online.getLanguage())
                            }
                        }
                        val offline = modelEntry.offlineInfo
                        if (offline != null) {
                            audio.setOfflineSttLanguage(offline.code)
                        }
                        AudioManager2.getInstance().updateInDatabase(abstractSttFragment.audio)
                    }
                    if (abstractSttFragment is FileSttFragment) {
                        // intent cannot be null here, because modelEntry could only have been
                        // found from one of its extras.
                        abstractSttFragment.switchSource(intent!!.getStringExtra("k_flag"))
                    } else {
                        abstractSttFragment.startRecognition()
                    }
                }
            }
            for (tabItem in fragmentHolders!!) {
                tabItem.fragment!!.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * Before setupViews has run, it simply finishes. Otherwise it looks through every recognition
     * task group for tasks filed under this audio's id and shows a confirmation dialog on the
     * first non-empty list. Only when none exist does it fall through to exitWithConfirm.
     */
    override fun onBackPressed() {
        if (fragmentHolders == null) {
            finish()
            return
        }
        val resolver = SttHolder.instance
        val item = audioItem
        // The numeric id is turned into a string because tasksByName is looked up by that string.
        val audioId = "" + item!!.audio.getId()
        val groups = resolver.recognitionTasks
        for (key in groups.keys) {
            val group = groups[key] as app.core2.SttManager? ?: continue
            val tasks = group.tasksByName[audioId] as List<*>?
            if (tasks == null || tasks.isEmpty()) {
                continue
            }
            val builder = CustomAlertDialogBuilder(this)
            builder.setMessage(2131951970)
            builder.setPositiveButton(2131951967, AudioPlayOkClickListener(this))
            builder.setNegativeButton(2131951817, null)
            builder.show()
            return
        }
        exitWithConfirm()
    }

    /**
     * Dispatches on the clicked view's id: the menu view, the share view or translateButton.
     */
    override fun onClick(view: View) {
        val id: Int = view.getId()
        if (id == 2131362660) {
            val popupMenu = PopupMenu(this, view)
            val menu = popupMenu.menu
            popupMenu.menuInflater.inflate(2131689491, menu)
            val firstItem = menu.findItem(2131361899)
            // Each of the three menu titles gets a suffix, giving "Title (label)" built from the
            // item's own title and a string resource.
            firstItem.setTitle(String.format("%s (%s)", firstItem.getTitle(), getString(2131952251)))
            val secondItem = menu.findItem(2131361897)
            secondItem.setTitle(String.format("%s (%s)", secondItem.getTitle(), getString(2131952246)))
            val thirdItem = menu.findItem(2131361898)
            thirdItem.setTitle(String.format("%s (%s)", thirdItem.getTitle(), getString(2131952248)))
            popupMenu.setOnMenuItemClickListener(MenuClickDispatcher(this, 9))
            popupMenu.show()
        } else if (id == 2131362661) {
            val player = bottomBanner!!.player
            if (player != null) {
                player.pause()
            }
            // If any tab has a transcript result, the share screen opens with this item's position
            // in visibleItems and the current page. indexOf gives -1 when the item is not in that
            // list.
            for (tabItem in fragmentHolders!!) {
                val fragment: Fragment = tabItem.fragment!!
                if (fragment is AbstractSttFragment &&
                    fragment.hasLrcResult()
                ) {
                    val indexOf: Int = AudioManager2.getInstance().visibleItems.indexOf(audioItem)
                    val page: Int = this.currentPageIndex
                    val intent = Intent(this, ShareMyAudioActivity::class.java)
                    intent.putExtra("k_index", indexOf)
                    intent.putExtra("k_child_index", page)
                    startActivity(intent)
                    return
                }
            }
            val list = ArrayList<String>(1)
            list.add(audioItem!!.audio.getPath())
            i_2.w0("audio/*", list)
        } else if (id == 2131362659) {
            val fragment2: Fragment? = getCurrentFragment()
            if (fragment2 is AbstractSttFragment) {
                fragment2.openSttManager(-1)
            }
        }
    }

    /**
     * Resolves audioItem in this order: the launch extra k_index, a saved audio id, a saved file
     * path, and finally a background load through loadWithProgress. The first source that yields
     * an item calls setupViews and returns.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!i_2.t()) {
            window.setSoftInputMode(48)
        }
        setContentView(2131558446)
        bottomBanner = findViewById(2131362772)
        val launchIntent: Intent = getIntent()
        val intExtra: Int = launchIntent.getIntExtra("k_index", -1)
        audioItem = AudioManager2.getInstance().getItemAt(intExtra)
        if (audioItem != null) {
            setupViews(intExtra, getIntent().getIntExtra("k_child_index", 0))
            return
        }
        if (bundle != null) {
            // Fragments restored by the system are removed before setupViews creates new tabs. A
            // failed removal is only logged.
            val supportFragmentManager = getSupportFragmentManager()
            val fragments: List<Fragment> = supportFragmentManager.getFragments()
            if (!fragments.isEmpty()) {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    for (fragment in fragments) {
                        transaction.remove(fragment)
                    }
                    transaction.commitNow()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val pageIndex: Int = bundle.getInt("s_page_index", 0)
            val savedIndex: Int = bundle.getInt("s_index", -1)
            val id: String? = bundle.getString("s_audio_id")
            if (!TextUtils.isEmpty(id)) {
                val item = AudioManager2.getInstance().findById(id)
                audioItem = item
                if (item != null) {
                    // When the saved id is found, its position in allItems replaces the saved
                    // index, unless the item is not in that list.
                    val indexOf: Int = AudioManager2.getInstance().allItems.indexOf(item)
                    setupViews(if (indexOf != -1) indexOf else savedIndex, pageIndex)
                } else if (!PermissionHelper.hasPermissions(this, PermissionHelper.requiredPermissions())) {
                    finish()
                } else {
                    val manager = AudioManager2.getInstance()
                    val loadTask = AudioLoadTask(this, id, savedIndex, pageIndex)
                    // Run now if the audio list is ready, otherwise once it has loaded
                    if (manager.loaded) {
                        loadTask.run()
                    } else {
                        manager.pendingTasks.add(loadTask)
                    }
                }
                return
            }
            val filePath: String? = bundle.getString("s_path")
            if (!TextUtils.isEmpty(filePath)) {
                // Rebuilds an item from the saved path, duration and creation time when the check
                // on the path passes; otherwise the screen finishes. A missing creation time
                // defaults to the current time.
                if (!com.google.android.gms.internal.measurement.a_2.t(filePath)) {
                    finish()
                } else {
                    audioItem = AudioRecordItem(
                        filePath,
                        bundle.getLong("s_duration", 0L),
                        bundle.getLong(
                            "s_create_time",
                            System.currentTimeMillis()
                        )
                    )
                    setupViews(savedIndex, pageIndex)
                }
                return
            }
        }
        // Reached when no earlier step produced an item, including a fresh start whose index finds
        // nothing in the list.
        loadWithProgress(launchIntent, AppUtils.getImportDir(), AudioPlayLoadCallback(this, intExtra))
    }

    override fun onDestroy() {
        super.onDestroy()
        val banner = bottomBanner
        if (banner != null) {
            val player = banner.player
            if (player != null) {
                // Releases the banner's player, if one exists, once the screen is destroyed.
                player.release()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (pausedWhileVisible) {
            pausedWhileVisible = false
            needsBannerRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsBannerRefresh) {
            needsBannerRefresh = false
            val banner = bottomBanner
            if (banner != null) {
                val path = audioItem!!.audio.getPath()
                banner.setSource(
                    audioItem!!.audio.getDuration(),
                    path,
                    true
                )
            }
        }
    }

    /**
     * Saves enough for onCreate to rebuild the item even if its id cannot be found: the id when it
     * is positive, plus path, duration and creation time. A page index of -1 is saved as 0.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        val item: AudioRecordItem = audioItem ?: return
        val id: Long = item.audio.getId()
        if (id > 0) {
            bundle.putString("s_audio_id", id.toString())
        }
        bundle.putString("s_path", item.audio.getPath())
        bundle.putLong("s_duration", item.audio.getDuration())
        bundle.putLong("s_create_time", item.audio.getCreateTime())
        bundle.putInt("s_index", audioIndex)
        bundle.putInt("s_page_index", Math.max(currentPageIndex, 0))
    }

    override fun onStop() {
        super.onStop()
        val banner = bottomBanner
        // Pauses playback only when the app's tracked current activity is another one.
        if (banner != null && App.instance!!.tracker.currentActivity !== this) {
            val player = banner.player
            if (player != null) {
                player.pause()
            }
        }
    }
}
