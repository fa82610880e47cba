package app.viewmodel

import androidx.lifecycle.SavedStateHandleController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider as LifecycleViewModelProvider
import app.extras.ViewModelKeyExtra
import kotlin.jvm.java
import kotlin.reflect.KClass

public class ViewModelResolver(
    public val store: ViewModelStore,
    public val factory: LifecycleViewModelProvider.Factory,
    public val extras: ExtrasMap
) {
    /**
     * Returns the [ViewModel] stored under [key] if it is an instance of [modelClass],
     * otherwise creates a new one with the factory and stores it under [key].
     *
     * [T]  The type of ViewModel
     * [modelClass] The class of the ViewModel to create an instance of it if it is not present.
     * return A ViewModel that is an instance of the given type [T].
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        val viewModel = store[key]
        // A null entry or a model of another class falls through, and a new model replaces it
        // under key.
        if (modelClass.isInstance(viewModel)) {
            // A reused model has its saved-state handle attached again when the factory asks to be
            // requeried.
            if (factory is LifecycleViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }

        val mutableExtras = MutableExtras(extras).apply {
            // Each request gets its own copy, so the key entry never lands in the shared extras.
            map[ViewModelKeyExtra] = key
        }

        // Tries the KClass overload first; factories lacking a newer overload throw
        // AbstractMethodError, so fall back to the Class overloads.
        return try {
            factory.create(modelClass, mutableExtras)
        } catch (_: AbstractMethodError) {
            try {
                factory.create(modelClass.java, mutableExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }.also {
            // Overwrites anything already stored under key.
            store.put(key, it)
        }
    }
}
