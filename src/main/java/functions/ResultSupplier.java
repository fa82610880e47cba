package functions;

import kotlin.jvm.functions.Function0;

/**
 * A task that takes no argument and returns a result: Kotlin's Function0 under the name the
 * callers use, so Java classes can implement it and Kotlin code can call or pass it as () -> Any?.
 */
public interface ResultSupplier extends Function0<Object> {
}
