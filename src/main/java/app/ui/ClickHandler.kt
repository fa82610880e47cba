/*
 * A single click listener whose kind picks the action and whose target is cast to what that action
 * needs. Most kinds forward the click to one call on the target, such as going back, finishing,
 * opening the packet screen or starting speech-to-text. Kind 6 opens a text input dialog, and any
 * unlisted kind switches an editor panel into mode 1. Kind 7 handles the tools grid: it reads the
 * clicked ToolItem from the view's tag, logs the click, and routes the tool to an app link, the
 * recorder, a video picker, a storage-permission prompt or a tool screen.
 */
package app.ui

import app.analytics.BqGateway as EventTracker
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.view.o3_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.welnedor.android.app.activity.BillActivity
import com.welnedor.android.app.activity.PacketActivity
import com.welnedor.billing.BaseProfessionalActivity
import com.welnedor.billing.ProfessionalActivityB
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.HomeActivity
import com.solvavan.superrecorder.activity.STTModelActivity
import app.push2.PermissionHelper as PermissionUtils
import app.dialog.BaseDialog
import app.dialog.CustomAlertDialogBuilder
import app.dialog.RenameDialogView
import app.dialog.TagAddListener
import app.dialog.TextInputDialog
import editor.EditorPanel
import guard.ActivityGuard
import kotlin.jvm.internal.i_2
import app.recorder.stt3.OnlineSttFragment
import app.recorder.ui.FileSttFragment
import tools.StoragePermissionClickListener
import tools.ToolItem
import app.files.ToolsFragment

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> ComponentScrollView.a(target as ComponentScrollView, view)
            1 -> (target as BillActivity).onBackPressed()
            2 -> {
                val fragment = target as OnlineSttFragment
                PacketActivity.openFrom(fragment.activity, "recorder")
            }
            3 -> {
                val activity = target as BaseProfessionalActivity
                // Purchases only when a current SKU exists; with none, the click does nothing.
                activity.getCurrentSku()?.let { activity.purchaseSku(it, "\u8ba2\u9605_\u8ba2\u9605\u6309\u94ae") }
            }
            4 -> PacketActivity.openFrom(target as ProfessionalActivityB, "pro")
            5 -> (target as STTModelActivity).finish()
            6 -> {
                val controller = target as RenameDialogView
                val title = App.appContext.getString(2131952221)
                val dialog: BaseDialog = TextInputDialog(controller.activity, title, "")
                dialog.callback = TagAddListener(controller)
                dialog.show()
            }
            7 -> {
                val fragment = target as ToolsFragment
                val activity = fragment.activity
                // Clicks that arrive after the fragment has lost its activity are ignored.
                if (activity != null) {
                    // Grid item views must carry their ToolItem as the tag, or this cast fails.
                    val tool = view.tag as ToolItem
                    fragment.selectedTool = tool
                    EventTracker.logUiClick(
                        "recording", "tools", "click_tool", null, null,
                        EventTracker.bundleOf("tool_id", tool.id.toString(), "tool_title", tool.title ?: "")
                    )
                    // Type -2 entries bypass the guard and pro checks. Ids other than 7, 8 and 9
                    // do nothing.
                    if (tool.type == -2) {
                        // Entries that promote companion apps
                        when (tool.id) {
                            7 -> i_2.m0(activity, "com.solvavan.supersound", "home_tools")
                            8 -> i_2.m0(activity, "com.solvavan.screenshot", "home_tools")
                            9 -> i_2.m0(activity, "superstudio.solvavan.com.superstudio", "home_tools")
                        }
                    } else if (!ActivityGuard.shared.shouldBlock(activity)) {
                        // Pro tools other than ids 0, 5, 10, 11 and 12 stop here when i_2.t() is
                        // false, after calling i_2.F0 with the tool title. For example, a pro tool
                        // with id 3 stops, while id 5 continues.
                        if (tool.isPro) {
                            val id = tool.id
                            if (id != 0 && id != 5 && id != 10 && id != 11 && id != 12 && !i_2.t()) {
                                i_2.F0(activity, "tools", tool.title)
                                return
                            }
                        }
                        // Id 11 opens HomeActivity with both recorder extras set instead of a tool
                        // screen.
                        if (tool.id == 11) {
                            val intent = Intent(activity, HomeActivity::class.java)
                            intent.putExtra("k_a_recorder", true)
                            intent.putExtra("k_t_recorder", true)
                            activity.startActivity(intent)
                        } else if (tool.type == 6) {
                            val sdk = Build.VERSION.SDK_INT
                            // Prefer the system photo picker where it is available
                            if (sdk >= 33 || sdk >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(30) >= 2) {
                                try {
                                    val intent = Intent("android.provider.action.PICK_IMAGES")
                                    intent.type = "video/*"
                                    intent.putExtra(
                                        "android.provider.extra.PICK_IMAGES_MAX",
                                        MediaStore.getPickImagesMaxLimit()
                                    )
                                    activity.startActivityForResult(intent, 16)
                                    // Returning here means the fallback runs only when the version
                                    // check fails or starting the picker throws.
                                    return
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            i_2.E(activity, arrayOf("video/*"), 16)
                        } else {
                            // Every other tool type needs storage permissions. Without them, a
                            // non-cancelable dialog offers to request them, and the tool is not
                            // opened on this click.
                            val permissions = PermissionUtils.getStoragePermissions()
                            if (!PermissionUtils.hasPermissions(activity, permissions)) {
                                val builder = CustomAlertDialogBuilder(activity)
                                builder.setMessage(2131952565)
                                builder.setPositiveButton(
                                    2131951818,
                                    StoragePermissionClickListener(fragment, activity, permissions)
                                )
                                builder.setNegativeButton(2131951817, null)
                                builder.setCancelable(false)
                                builder.show()
                            } else {
                                // Type 8 uses request code 16, the same as the video pickers, and
                                // every other type uses 2.
                                activity.startActivityForResult(
                                    o3_2.h(activity, tool.type),
                                    if (tool.type == 8) 16 else 2
                                )
                            }
                        }
                    }
                }
            }
            8 -> (target as FileSttFragment).onSttClick()
            else -> {
                // Sets mode 1 on the controller first, then refreshes views and state in that
                // order.
                val panel = target as EditorPanel
                panel.controller.setMode(1)
                panel.refreshViews()
                panel.updateState()
            }
        }
    }
}
