/*
 * Tools page: builds a two-column grid of tool tiles and handles the results of the pickers those
 * tools open. Some tiles are marked pro with a feature key, and some are added only when ads are
 * allowed. onActivityResult first starts any batch MP3 conversion queued by BatchConfirmListener.
 * Then, for request 16 with an OK result, it either runs the background batch for tool type 6
 * behind a loading dialog or posts the first picked path to the main thread. While a tool is
 * selected, every result is also forwarded to the WriteSettingsHelper.
 */
package app.files

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ButtonClickListener
import app.ads2.AdManager
import app.ads2.ConsentManager
import app.audio4.EditSession
import app.data.BackgroundTask
import app.dialog.MessageItem
import app.dialog.WriteSettingsHelper
import app.net.CallbackConstants
import app.net.MainThread
import app.renderer.MainThreadTask
import app.task4.ValueConsumer
import app.ui.ClickHandler
import com.welnedor.mediation.sdk.distribution.MadsLog
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.SourceItem
import kotlin.jvm.internal.i_2
import tools.ToolItem as AudioListListener

open class ToolsFragment : ViewBoundFragment() {

  val itemClickListener = ClickHandler(this, 7)

  /**
   * While this is null, onActivityResult does nothing beyond starting a queued conversion.
   */
  var selectedTool: AudioListListener? = null

  var helper: WriteSettingsHelper? = null

  /**
   * Set by BatchConfirmListener; consumed once and cleared in onActivityResult.
   */
  var pendingItems: ArrayList<SourceItem>? = null

  override fun getPageId(): String {
    return "recording"
  }

  override fun getPageName(): String {
    return "tools"
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val activity = getActivity()

    // Consume pending items if available (set by the batch dialog)
    val pending = pendingItems
    // This runs for every result, whatever the request code. The list stays queued until a result
    // arrives while i_2.t() is true.
    if (pending != null && pending.isNotEmpty() && i_2.t()) {
      EditSession(activity as Activity).startMp3Conversion(pending)
      pendingItems = null
    }

    if (activity != null && selectedTool != null) {
      // -1 is RESULT_OK; a cancelled or data-less result still forwards requestCode to the helper
      // before returning.
      if (resultCode != -1 || data == null) {
        val localWriteSettingsHelper = helper
        if (localWriteSettingsHelper != null) {
          localWriteSettingsHelper.onPermissionResult(activity, requestCode)
        }
        return
      }

      when (requestCode) {
        // Only request 16 is handled here; other codes go straight to the helper.
        16 -> {
          if (selectedTool!!.type == 6) {
            // The dialog is shown only for a live activity, but the task runs either way;
            // BatchSelectionCallback dismisses it.
            val dialog = MessageItem(activity)
            dialog.extraPadding = 0
            if (!activity.isFinishing && !activity.isDestroyed) {
              dialog.buildDialog().show()
            }
            CallbackConstants.execute(
                BackgroundTask(1,activity,data),
                BatchSelectionCallback(this, activity, dialog),
            )
          } else {
            // A missing "k_data" extra becomes an empty list, so nothing is posted; with several
            // items only the first path is used.
            val selectedItems = data.getParcelableArrayListExtra<SourceItem>("k_data") ?: ArrayList<SourceItem>()
            // Post the first selected item to the main thread
            if (selectedItems.isNotEmpty()) {
              val audioInfo = selectedItems[0].path
              MainThread.getHandler().post(MainThreadTask(10,this,audioInfo))
            }
          }
        }
      }

      val localWriteSettingsHelper = helper
      if (localWriteSettingsHelper != null) {
        localWriteSettingsHelper.onPermissionResult(activity, requestCode)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fragment_tools, container, /* attachToRoot= */ false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    rootView = view.findViewById(R.id.container)
    rootView.setOnClickListener(ButtonClickListener(this,8))

    // Capacity 8 is only a hint: 7 tiles are always added and up to 4 more are conditional, giving
    // 7 to 11 entries.
    val tools = ArrayList<AudioListListener>(8)

    // On the "yyb" channel, this tile appears only after consent was requested; on every other
    // channel it is always added.
    if (if ("yyb" == App.getChannel()) ConsentManager.consentRequested else true) {
      tools.add(AudioListListener(0, 2131231278, 2131952474, 10).apply {
        isPro = true
        featureKey = "fileSTT"
      })
    }

    tools.add(AudioListListener(11, 2131231274, 2131952555, -3).apply {
      isPro = true
      featureKey = "timerRecord"
    })

    tools.add(AudioListListener(10, 2131231163, 2131952232, 11).apply {
      isPro = true
      featureKey = "noise_reduction"
    })

    tools.add(AudioListListener(1, 2131231286, 2131951740, 3))
    tools.add(AudioListListener(2, 2131231298, 2131952405, 5))
    tools.add(AudioListListener(6, 2131231294, 2131952754, 6))
    tools.add(AudioListListener(3, 2131231144, 2131952401, 8))
    tools.add(AudioListListener(12, 2131231279, 2131952139, 12).apply { isPro = true })

    // Each of these three tiles has a lock badge and -2 as its last argument, and is added only
    // when i_2.e0 returns false for its package name.
    if (AdManager.isAdAllowed(null)) {
      if (!i_2.e0("com.solvavan.supersound")) {
        tools.add(AudioListListener(7, 2131231053, 2131951686, -2).apply {
          badgeRes = R.drawable.ic_lock
          })
      }

      if (!i_2.e0("com.solvavan.screenshot")) {
        tools.add(AudioListListener(8, 2131231231, 2131952380, -2).apply { badgeRes = R.drawable.ic_lock })
      }

      if (!i_2.e0("superstudio.solvavan.com.superstudio")) {
        tools.add(AudioListListener(9, 2131231291, 2131952752, -2).apply {
          badgeRes = R.drawable.ic_lock })
      }
    }

    val recyclerView: RecyclerView = view.findViewById(R.id.rv_file_tools)
    // Two spans per row; GridSpanSizeLookup decides each tile's width, with span index caching on.
    val multipleList = GridLayoutManager(view.context, 2).apply {
      val lookup = GridSpanSizeLookup(this)
      lookup.isSpanIndexCacheEnabled = true
      spanSizeLookup = lookup
    }
    recyclerView.layoutManager = multipleList
    recyclerView.adapter = FileListAdapter(tools, ValueConsumer(this,1), itemClickListener)

    // Preloads the feed_selector ad only when it may be shown and is not already loaded.
    if (AdManager.canShowAd("feed_selector") && !MadsLog.isLoaded("feed_selector")) {
      MadsLog.load(getActivity(), "feed_selector")
    }
  }

  companion object {
    const val REQUEST_CODE_PICK: Int = 0
  }
}
