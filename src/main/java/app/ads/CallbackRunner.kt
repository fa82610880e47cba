/*
 * Gathers many unrelated deferred actions behind one Runnable: the integer kind picks which action
 * run() performs and what type target must be, from ad SDK internals to app screens. The largest
 * action, kind 15, publishes two launcher shortcuts for MainActivity once per app version code and
 * records that version in PrefsStore. The same object can also act as a seek listener, where kind
 * 7 drives audio seeking on the mix screen. Callers must pair each kind with a target of the
 * matching type, because run() casts target in every branch without checking.
 */
package app.ads

import dramerex.nb3
import app.media.PrefsStore
import app.recorder.stt.SttRecognizer
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.nfc.NfcAdapter
import android.os.Build
import android.os.PersistableBundle
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutInfoCompatSaver
import androidx.core.graphics.drawable.IconCompat
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.ironsource.environment.thread.IronSourceThreadManager
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.MainActivity
import com.solvavan.superrecorder.activity.SetVolumeActivity
import com.solvavan.superrecorder.view.MyProgressView
import com.yubico.yubikit.android.R
import com.yubico.yubikit.android.ui.OtpActivity
import app.dialog.PasswordUnlockDialog
import app.files.FilesFragment
import elretra.InternalUtils
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.i_2
import sync.SyncListener

/**
 * target is held as Any and kind is fixed at construction, so one instance always performs the
 * same action; a mismatched target shows up only when run() or onSeekTo executes, as a
 * ClassCastException.
 */
class CallbackRunner(@JvmField val target: Any, @JvmField val kind: Int) : Runnable, app.seekbar.SeekListener {
    override fun run() {
        // Kinds 0 to 20 have their own branch; any other value, negative or above 20, falls to the
        // OtpActivity branch at the end.
        when (kind) {
            0 -> (target as nb3).d()
            1 -> {
                target as SyncListener
                throw NullPointerException()
            }
            2 -> MaxAdViewImpl.m(target as MaxAdViewImpl)
            3 -> com.applovin.impl.mediation.h_2.k(target as com.applovin.impl.mediation.h_2)
            4 -> com.applovin.impl.n4_2.p(target as com.applovin.impl.n4_2)
            5 -> com.applovin.impl.r3_2.d(target as com.applovin.impl.r3_2)
            6 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            7 -> com.applovin.impl.sdk.l_2.k(target as com.applovin.impl.sdk.l_2)
            // When the layout holds no EditText, editText is null and this branch does nothing.
            8 -> (target as TextInputLayout).editText?.requestLayout()
            9 -> UserMetadata.c(target as UserMetadata)
            10 -> IronSourceThreadManager.c(target as CountDownLatch)
            11 -> com.ironsource.x1_2.e(target as com.ironsource.ia)
            12 -> (target as com.mbridge.msdk.config.component.common.network.retry.c_2).c()
            13 -> StyleCpt.g(target as StyleCpt)
            14 -> MoreOfferContainerView.b(target as MoreOfferContainerView)
            15 -> {
                val activity = target as MainActivity
                val defaultFlag = activity.defaultFlag
                // A finishing or destroyed activity gets no shortcuts and its stored version is
                // left unchanged, so a later run tries again.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val versionCode = App.getVersionCode()
                    val appUtilsConfig = PrefsStore.getInstance().prefs
                    // The stored version gates the whole publish: with the default 0 and a current
                    // version code of 57, the codes differ, shortcuts are published and 57 is
                    // saved, so later runs under 57 skip this block until the version code
                    // changes.
                    if (appUtilsConfig.getInt("k_shortcuts_u_v", 0) != versionCode) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.action = "android.intent.action.RECORDER"
                        intent.putExtra("k_quack_recorder", true)
                        intent.putExtra("k_quick_recorder_source", "shortcut")
                        // Both shortcuts open MainActivity with their own action; only the
                        // recorder one carries the quick-recorder extras marking the launch source
                        // as shortcut, and both share one disabled message.
                        val builder = ShortcutInfoCompat.Builder(activity, "recorder")
                        val createWithResource = IconCompat.createWithResource(
                            activity.resources, activity.packageName, 2131231639
                        )
                        val info1 = builder
                        info1.setIcon(createWithResource)
                        info1.setShortLabel(App.appContext.getString(2131952414))
                        builder.setLongLabel(App.appContext.getString(2131952414))
                        builder.setDisabledMessage(App.appContext.getString(2131951817))
                        builder.setIntents(arrayOf(intent))
                        builder.setActivity(activity.getComponentName())
                        val shortcutInfoCompat = builder.build()
                        val builder2 = ShortcutInfoCompat.Builder(activity, "my_audio")
                        val createWithResource2 = IconCompat.createWithResource(
                            activity.resources, activity.packageName, 2131231638
                        )
                        val info2 = builder2
                        info2.setIcon(createWithResource2)
                        info2.setShortLabel(App.appContext.getString(2131952413))
                        builder2.setLongLabel(App.appContext.getString(2131952413))
                        builder2.setDisabledMessage(App.appContext.getString(2131951817))
                        val intent2 = Intent(activity, MainActivity::class.java)
                        intent2.action = "android.intent.action.MYAUDIO"
                        builder2.setIntents(arrayOf(intent2))
                        builder2.setActivity(activity.getComponentName())
                        val shortcutInfoCompat2 = builder2.build()
                        var arrayList = arrayListOf(shortcutInfoCompat, shortcutInfoCompat2)
                        val sdk = Build.VERSION.SDK_INT
                        if (sdk <= 32) {
                            arrayList = ArrayList(arrayList)
                        }
                        // On API 29 and below, icons of type 6 or 4 are read through
                        // getUriInputStream and replaced by bitmap icons; a shortcut whose icon is
                        // null, whose stream is null or whose bitmap fails to decode is dropped
                        // from the list.
                        if (sdk <= 29) {
                            // Looping over a copy lets the body remove or replace entries in
                            // arrayList without a ConcurrentModificationException.
                            for (shortcutInfoCompat4 in ArrayList(arrayList)) {
                                val icon = shortcutInfoCompat4.icon
                                if (icon == null) {
                                    arrayList.remove(shortcutInfoCompat4)
                                } else {
                                    val type = icon.type
                                    if (type == 6 || type == 4) {
                                        val stream = icon.getUriInputStream(activity)
                                        if (stream == null) {
                                            arrayList.remove(shortcutInfoCompat4)
                                        } else {
                                            val bitmap = BitmapFactory.decodeStream(stream)
                                            if (bitmap == null) {
                                                arrayList.remove(shortcutInfoCompat4)
                                            } else {
                                                // Type 6 becomes an adaptive bitmap and type 4 a
                                                // plain bitmap, and the rebuilt shortcut takes the
                                                // old one's index so the order is kept.
                                                val bitmapIcon = if (type == 6) {
                                                    IconCompat.createWithAdaptiveBitmap(bitmap)
                                                } else {
                                                    IconCompat.createWithBitmap(bitmap)
                                                }
                                                arrayList[arrayList.indexOf(shortcutInfoCompat4)] =
                                                    ShortcutInfoCompat.Builder(shortcutInfoCompat4).setIcon(bitmapIcon).build()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The label lets a rejected addDynamicShortcuts call leave only this
                        // block; the version save after it still runs.
                        run l2@{
                            // On API 25 and above each compat shortcut is copied into a platform
                            // ShortcutInfo field by field, setting optional fields only when
                            // present; below 25 nothing reaches ShortcutManager and only the saver
                            // and listener setup below run.
                            if (Build.VERSION.SDK_INT >= 25) {
                                val arrayList2 = ArrayList<ShortcutInfo>()
                                for (shortcutInfoCompat5 in arrayList) {
                                    val builder3 = ShortcutInfo.Builder(activity, shortcutInfoCompat5.id)
                                        .setShortLabel(shortcutInfoCompat5.shortLabel).setIntents(shortcutInfoCompat5.intents)
                                    val icon2 = shortcutInfoCompat5.icon
                                    if (icon2 != null) {
                                        builder3.setIcon(icon2.toIcon(activity))
                                    }
                                    val longLabel = shortcutInfoCompat5.longLabel
                                    // Null or empty long labels and disabled messages are left
                                    // unset, which also keeps the !! from firing.
                                    if (!TextUtils.isEmpty(longLabel)) {
                                        builder3.setLongLabel(longLabel!!)
                                    }
                                    val disabledMessage = shortcutInfoCompat5.disabledMessage
                                    if (!TextUtils.isEmpty(disabledMessage)) {
                                        builder3.setDisabledMessage(disabledMessage!!)
                                    }
                                    val componentName = shortcutInfoCompat5.activity
                                    if (componentName != null) {
                                        builder3.setActivity(componentName)
                                    }
                                    builder3.setRank(shortcutInfoCompat5.rank)
                                    val extras = shortcutInfoCompat5.extras
                                    if (extras != null) {
                                        builder3.setExtras(extras)
                                    }
                                    val sdk2 = Build.VERSION.SDK_INT
                                    // API 29 and above use setLongLived(false); older releases
                                    // store the same false under extraLongLived in the extras,
                                    // starting from the shortcut's extras when present or a new
                                    // empty bundle otherwise.
                                    if (sdk2 >= 29) {
                                        builder3.setLongLived(false)
                                    } else {
                                        val longLivedExtras = shortcutInfoCompat5.extras ?: PersistableBundle()
                                        longLivedExtras.putBoolean("extraLongLived", false)
                                        builder3.setExtras(longLivedExtras)
                                    }
                                    if (sdk2 >= 33) {
                                        builder3.setExcludedFromSurfaces(shortcutInfoCompat5.excludedFromSurfaces)
                                    }
                                    arrayList2.add(builder3.build())
                                }
                                val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
                                // shortcutManager is asserted non-null; a false return from
                                // addDynamicShortcuts exits the labeled block and skips the saver
                                // and listener steps.
                                if (!shortcutManager!!.addDynamicShortcuts(arrayList2)) {
                                    return@l2
                                }
                            }
                            // The saver is resolved once and kept in InternalUtils.instance: the
                            // sharetarget implementation is looked up by reflection, any exception
                            // such as a missing class is swallowed, and NoopImpl fills in when
                            // nothing was obtained.
                            if (InternalUtils.instance == null) {
                                try {
                                    InternalUtils.instance = Class.forName(
                                        "androidx.sharetarget.ShortcutInfoCompatSaverImpl", false, InternalUtils::class.java.classLoader
                                    ).getMethod("getInstance", Context::class.java).invoke(null, activity) as ShortcutInfoCompatSaver<*>?
                                } catch (e: Exception) { }
                                if (InternalUtils.instance == null) {
                                    InternalUtils.instance = ShortcutInfoCompatSaver.NoopImpl()
                                }
                            }
                            // Listener entries are built once and cached in InternalUtils.entries:
                            // activities in this package answering SHORTCUT_LISTENER are scanned,
                            // and ones lacking activity info, metadata or an implementation class
                            // name are skipped, as are reflection failures.
                            if (InternalUtils.entries == null) {
                                val list = ArrayList<Any?>()
                                val packageManager = activity.packageManager
                                val intent3 = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
                                intent3.setPackage(activity.packageName)
                                val resolveInfos = packageManager.queryIntentActivities(intent3, PackageManager.GET_META_DATA)
                                for (resolveInfo in resolveInfos) {
                                    val activityInfo = resolveInfo.activityInfo ?: continue
                                    val metaData = activityInfo.metaData ?: continue
                                    val name = metaData.getString("androidx.core.content.pm.shortcut_listener_impl") ?: continue
                                    try {
                                        val provider = Class.forName(name, false, InternalUtils::class.java.classLoader)
                                            .getMethod("getInstance", Context::class.java)
                                            .invoke(null, activity)
                                        // A non-null instance fails the cast; only null entries are kept.
                                        if (provider != null) throw ClassCastException()
                                        list.add(null)
                                    } catch (e: Exception) { }
                                }
                                if (InternalUtils.entries == null) {
                                    InternalUtils.entries = list
                                }
                            }
                            // entries is non-null here, since the block above assigns it whenever
                            // it was null; an empty list lets execution go on to the version save.
                            val iterator = InternalUtils.entries!!.iterator()
                            if (iterator.hasNext()) {
                                if (iterator.next() != null) throw ClassCastException()
                                throw NullPointerException()
                            }
                        }
                        // Saved after the labeled block, so the version is recorded even when
                        // ShortcutManager rejected the shortcuts or the device is below API 25,
                        // and this branch will not retry until the version code changes.
                        PrefsStore.getInstance().setIntPref("k_shortcuts_u_v", versionCode)
                    }
                }
            }
            16 -> {
                val activity = target as SetVolumeActivity
                // The value derived from the activity's filePath is handed to runOnUiThread inside
                // an mh_2 built with 1, that value and the activity, so whatever that runnable
                // does with it happens on the UI thread.
                val durationMs = i_2.L(activity.filePath)
                activity.runOnUiThread(com.ironsource.mh_2(1, durationMs, activity))
            }
            17 -> (target as PasswordUnlockDialog).dismiss()
            18 -> FilesFragment.alignFloatingButton(target as FilesFragment)
            19 -> (target as SttRecognizer).finish()
            20 -> {
                val view = target as MyProgressView
                // Setting the flag alone does not redraw; invalidate schedules a new draw so the
                // view picks it up.
                view.showPlainProgress = true
                view.invalidate()
            }
            else -> {
                val activity = target as OtpActivity
                activity.findViewById<TextView>(R.id.yubikit_prompt_help_text_view).setText(
                    if (NfcAdapter.getDefaultAdapter(activity)?.isEnabled == true) R.string.yubikit_prompt_plug_in_or_tap
                    else R.string.yubikit_prompt_plug_in
                )
            }
        }
    }

    /** Kind 7: a seek on the mix screen's progress view; only the final position of a drag seeks. */
    override fun onSeekTo(progress: Long, tracking: Boolean) {
        // Only kind 7 responds to seeks, and here kind 7 expects a MixAudioActivity target, unlike
        // run() where kind 7 expects an l_2; all other kinds ignore seeks.
        when (kind) {
            7 -> {
                if (tracking) return
                // With no audio player attached the seek is dropped; otherwise the position goes
                // to the controller together with its current playing state.
                val player = (target as com.solvavan.superrecorder.activity.MixAudioActivity).audioPlayer ?: return
                val controller = player.getAudioPlayer()
                controller.seek(progress, controller.isPlaying())
            }
        }
    }
}
