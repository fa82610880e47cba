/*
 * Parcelable creator whose kind picks the type it reads and allocates. Kind 0 rebuilds an
 * IntentSenderRequest field by field. Kinds 1 and 2, and every other value, delegate to the
 * matching media3 type's own CREATOR. createFromParcel and newArray use the same kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launch

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.IntentSenderRequest
import androidx.media3.container.Mp4TimestampData
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand

public class RequestParcelCreator(public val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(inParcel: Parcel): Any {
        return when (kind) {
            // Reads the sender, the fill-in intent and then the two ints, so the writer must use
            // the same order; a missing sender fails at the !! with NullPointerException, while
            // the fill-in intent may be null.
            0 -> IntentSenderRequest(
                inParcel.readParcelable<IntentSender>(IntentSender::class.java.getClassLoader())!!,
                inParcel.readParcelable<Intent>(Intent::class.java.getClassLoader()),
                inParcel.readInt(),
                inParcel.readInt(),
            )
            1 -> Mp4TimestampData.CREATOR.createFromParcel(inParcel)
            2 -> ChapterTocFrame.CREATOR.createFromParcel(inParcel)
            else -> TimeSignalCommand.CREATOR.createFromParcel(inParcel)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<IntentSenderRequest>(size)
            1 -> arrayOfNulls<Mp4TimestampData>(size)
            2 -> arrayOfNulls<ChapterTocFrame>(size)
            else -> arrayOfNulls<TimeSignalCommand>(size)
        }
    }
}
