/*
 * Collects an IntentSender, an optional fill-in intent and two flag values, then turns them into
 * an IntentSenderRequest; both flags default to 0 and the fill-in intent to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launch

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import slots.SlotHolder

public class IntentSenderRequestBuilder {

    // Holds the IntentSender, or a slot array when created with a size.
    public val intentSender: Any
    public var fillInIntent: Intent? = null
    public var flagsMask: Int = 0
    public var flagValues: Int = 0

    public constructor(intentSender: IntentSender) {
        this.intentSender = intentSender
    }

    public constructor(pendingIntent: PendingIntent) : this(pendingIntent.intentSender) {}

    /**
     * An instance made with this constructor holds an array, so build() throws ClassCastException;
     * only the sender-based constructors can build.
     */
    public constructor(size: Int) {
        this.intentSender = arrayOfNulls<SlotHolder>(size)
        this.flagValues = 0
    }

    public fun build(): IntentSenderRequest {
        return IntentSenderRequest(intentSender as IntentSender, fillInIntent, flagsMask, flagValues)
    }
}
