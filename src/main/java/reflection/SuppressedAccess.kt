package reflection

import java.lang.reflect.Method

/**
 * Throwable.addSuppressed looked up by reflection once; null where the runtime lacks it.
 */
object SuppressedAccess {

    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
    }
}
