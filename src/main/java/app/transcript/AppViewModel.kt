package app.transcript

import android.app.Application
import androidx.annotation.NonNull
import androidx.lifecycle.AndroidViewModel

/**
 * Base view model that keeps the [Application] it was created with.
 */
open class AppViewModel(@NonNull application: Application) : AndroidViewModel(application), androidx.lifecycle.LifecycleObserver {
    @JvmField
    val application: Application = application

    /** Frees what the model holds (observers, running work); runs when the model is cleared. */
    open fun release() {
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
