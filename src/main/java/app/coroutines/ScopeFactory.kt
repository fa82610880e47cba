/*
 * A ViewModel factory that ignores the creation extras and delegates to NewInstanceFactory, so
 * each ViewModel class needs a public no-argument constructor.
 */
package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ScopeFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ViewModelProvider.NewInstanceFactory().create(modelClass)
}
