package functions;

import kotlin.jvm.functions.Function2;

/**
 * A callback that takes two arguments and returns a result: Kotlin's Function2 under the name the
 * callers use, so Java classes can implement it and Kotlin code can call or pass it as
 * (Any?, Any?) -> Any?.
 */
public interface FoldOperation extends Function2<Object, Object, Object> {
}
