/*
 * Abstract base that combines TelephonyCallback with its CallStateListener interface for
 * call-state subclasses.
 */
package app.recording;

import android.telephony.TelephonyCallback;

public abstract class TelephonyCallbackBase extends TelephonyCallback implements TelephonyCallback.CallStateListener {
}
