/*
 * Exposes MeasurementApi calls as ListenableFutures: each call starts an async coroutine on
 * Dispatchers.Default that calls service, then hands the resulting Deferred to FutureAdapters for
 * conversion. No coroutine scope is shared between calls.
 */
package app.measurement

import ads.measurement.MeasurementAction
import ads.measurement.MeasurementApi
import ads.measurement.SourceRegistration
import ads.measurement.WebSourceRegistration
import ads.measurement.WebTriggerRegistration

import futures.FutureAdapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import android.net.Uri
import android.view.InputEvent

import com.google.common.util.concurrent.ListenableFuture

class MeasurementManagerImpl(val service: MeasurementApi) : MeasurementManager2() {
    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit> {
        // A fresh CoroutineScope is created per call, so this work is not bound to any lifecycle
        // or parent job.
        return FutureAdapters.toListenableFuture(CoroutineScope(Dispatchers.Default).async { service.registerSource(attributionSource, inputEvent) })
    }

    fun registerWebSource(request: SourceRegistration): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebSourceRegistration): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        // Works like registerSource, with only the trigger Uri passed to service.
        return FutureAdapters.toListenableFuture(CoroutineScope(Dispatchers.Default).async { service.registerTrigger(trigger) })
    }

    fun registerAppSource(request: WebTriggerRegistration): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    override fun getStatus(): ListenableFuture<Int> {
        // The future's Int value is whatever status service.getMeasurementApiStatus returns.
        return FutureAdapters.toListenableFuture(CoroutineScope(Dispatchers.Default).async { service.getMeasurementApiStatus() })
    }

    fun deleteRegistrations(deletionRequest: MeasurementAction): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
