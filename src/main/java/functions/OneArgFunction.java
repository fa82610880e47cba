package functions;

import kotlin.jvm.functions.Function1;

/**
 * A callback that takes one argument and returns a result: Kotlin's Function1 under the name the
 * callers use, so Java classes can implement it and Kotlin code can call or pass it as (Any?) -> Any?.
 */
public interface OneArgFunction extends Function1<Object, Object> {
}
