package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import elretra.i_2
import kotlin.reflect.KClass
import sg.p_2

object ScopeFactory : ViewModelProvider.Factory {

    /**
     * extras are ignored; only the requested model class decides the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        i_2.f(p_2.k(modelClass.kotlin)) as T
}
