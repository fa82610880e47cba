package app.transcript

import android.app.Application
import androidx.annotation.NonNull
import androidx.lifecycle.c1_2
import androidx.lifecycle.u_2

/**
 * Base view model that keeps the [Application] it was created with.
 */
open class AppViewModel(@NonNull application: Application) : c1_2(), u_2 {
    @JvmField
    val application: Application = application
}
