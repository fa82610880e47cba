/*
 * Base for factories that build a service in create; isSingleton defaults to true.
 */
package com.vungle.ads

abstract class ServiceFactory(
    private val serviceLocator: ServiceLocator,
    private val isSingleton: Boolean = true
) {
    abstract fun create(): Any?
    fun isSingleton(): Boolean {
        return isSingleton
    }
}
