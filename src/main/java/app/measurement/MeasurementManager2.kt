package app.measurement

import android.net.Uri
import com.google.common.util.concurrent.ListenableFuture

/**
 * Future-returning face of the measurement service; MeasurementManagerImpl is the implementation.
 */
abstract class MeasurementManager2 {
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>

    abstract fun getStatus(): ListenableFuture<Int>
}
