/*
 * Gives default fetch, start and finish methods. Each default ignores its continuation and returns
 * UnitValue.INSTANCE unless an implementer overrides it.
 */
package app.ads;

import core.UnitValue;
import app.coroutine.Continuation2;

public interface DefaultResultSource {
    default Object fetchResult(final Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onStarted(final Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onFinished(final Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
