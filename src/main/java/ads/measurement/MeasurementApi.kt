/*
 * Wraps the platform MeasurementManager's callback-based calls as suspend functions. Each
 * supported call suspends the coroutine and hands the manager an executor plus an outcome receiver
 * built from the continuation, so the coroutine resumes with whatever result or error the manager
 * reports. Status, source and trigger registration go through the manager, while deletion, the
 * callBack hook and both web registrations are open methods that subclasses can override.
 */
package ads.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.credential.ImmediateExecutor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver

abstract class MeasurementApi(mMeasurementManager: MeasurementManager) {

    /**
     * Shared by every wrapped call below; subclasses can reach the same manager.
     */
    val measurementManager: MeasurementManager = mMeasurementManager

    open suspend fun deleteRegistrations(deletionRequest: MeasurementAction) {
        suspendCancellableCoroutine<Any?> {
            // Not supported; always throws.
            throw NullPointerException()
        }
    }

    /**
     * Resumes with the Int the manager delivers to the receiver; an error reported to the receiver
     * resumes the call by throwing that exception instead.
     */
    open suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            ImmediateExecutor(1),
            continuation.asOutcomeReceiver()
        )
    }

    /**
     * inputEvent may be null. The Any? result is discarded, so the method only matters for
     * completing once the manager reports success or throwing its error.
     */
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                ImmediateExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    open suspend fun callBack(sourceRegistration: SourceRegistration) {
        coroutineScope {
            // Not supported; always throws.
            throw NullPointerException()
        }
    }

    open suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerTrigger(
                uri,
                ImmediateExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    open suspend fun registerWebSource(webSourceRegistration: WebSourceRegistration) {
        suspendCancellableCoroutine<Any?> {
            // Not supported; always throws.
            throw NullPointerException()
        }
    }

    open suspend fun registerWebTrigger(webTriggerRegistration: WebTriggerRegistration) {
        suspendCancellableCoroutine<Any?> {
            // Not supported; always throws.
            throw NullPointerException()
        }
    }
}
