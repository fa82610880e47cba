/*
 * Dispatches a no-argument call by [a] to one of seven suppliers. They cover a process-data
 * lookup, passing every recording's path with the application context to i_2.d0, and starting an
 * analytics flow for a voice change. They also read a summary template text with a fallback,
 * delete recordings with their derived and backup files, convert an array to a list, and build a
 * polymorphic serial descriptor. The file-level suppressions let the code refer to members that
 * visibility rules would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.sessions

import com.solvavan.superrecorder.activity.SettingActivity
import app.audio2.AudioRecordItem
import java.io.File
import kotlin.jvm.internal.i_2
import audio.convert.RecorderStats
import app.summary2.DescriptorBuilderLambda
import app.util2.AppUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.recorder.stt.RecordingEntry
import transport.TextUtils2
import app.audio4.AudioManager2
import app.audio4.EventLogger
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import app.aisummary.SummaryTemplateHelper
import app.analytics.BqGateway

// Several no-argument suppliers share this class; [a] selects the one that runs on [b].
class g_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (a) {
            0 -> ProcessDataManagerImpl.b(b as ProcessDataManagerImpl)
            1 -> {
                val settingActivity = b as SettingActivity
                try {
                    val allItems =
                        AudioManager2.getInstance().allItems
                    // The array has one slot per item, filled in order with each item's audio
                    // path.
                    val strArr = arrayOfNulls<String>(allItems.size)
                    run {
                        var i = 0
                        while (i < allItems.size) {
                            strArr[i] = (allItems[i] as AudioRecordItem).audio.path
                            i++
                        }
                    }
                    i_2.d0(
                        settingActivity.applicationContext, strArr
                    )
                } catch (e: Exception) {
                    // Any exception is printed and swallowed, and the branch returns null either
                    // way.
                    e.printStackTrace()
                }
                null
            }
            2 -> {
                val format = b as String
                // The extension is normalised before it goes into the bundle under media_format,
                // and the result of the flow call is returned.
                BqGateway.startFlow(
                    "voice_change", "voice_change_flow", "voiceChange", null, null, BqGateway.bundleOf(
                        "media_format",
                        EventLogger.normalizeExtension(format)
                    )
                )
            }
            3 -> {
                val item = b as AudioRecordItem
                // Variant 1 is tried first, and variant 2 is read only when it yields null.
                val text =
                    SummaryTemplateHelper.getText(item, 1)
                text ?: SummaryTemplateHelper.getText(
                    item,
                    2
                )
            }
            4 -> {
                val arrayList = b as ArrayList<RecordingEntry>
                val it = arrayList.iterator()
                while (it.hasNext()) {
                    val recordingEntry = it.next()
                    // Each entry loses its own file plus the two timestamp files requested with 1
                    // and 2.
                    AppUtils.deleteRecursively(recordingEntry.file)
                    val timestamp = recordingEntry.timestamp
                    val file = AppUtils.getTimestampFile(
                        1,
                        timestamp
                    )
                    val file1 = AppUtils.getTimestampFile(
                        2,
                        timestamp
                    )
                    AppUtils.deleteRecursively(file)
                    AppUtils.deleteRecursively(file1)
                }
                // The points file comes from the first entry's file only and is removed once. The
                // two backup files below are removed even for an empty list.
                if (!arrayList.isEmpty()) {
                    AppUtils.deleteRecursively(
                        AppUtils.getPointsFile(
                            arrayList.get(0).file
                        )
                    )
                }
                AppUtils.deleteRecursively(
                    File(
                        RecorderStats.recorderBackupWavPath
                    )
                )
                AppUtils.deleteRecursively(
                    File(
                        RecorderStats.recorderBackupAdtsPath
                    )
                )
                null
            }
            5 -> TextUtils2.toList(b as Array<Any?>?)
            else -> {
                val serializer = b as PolymorphicSerializer<*>
                // Builds an OPEN polymorphic descriptor with no type parameters. Wrapping it in
                // ContextDescriptor attaches the serializer's base class to it.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *emptyArray<SerialDescriptor>(),
                    builder = DescriptorBuilderLambda(serializer, 4)
                )
                ContextDescriptor(descriptor, serializer.baseClass)
            }
        }
    }
}
