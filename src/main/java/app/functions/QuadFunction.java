package app.functions;

import kotlin.jvm.functions.Function4;

/**
 * A function of four arguments: Kotlin's Function4 under the name the callers use. The speech
 * recognizers receive (results, speaker tag, isEnd, isFinal) through it.
 */
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
