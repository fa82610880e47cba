/*
 * Terminal handler for the delayed page-loaded message. It adjusts the container's page-load state
 * according to the first of the start, stop or cancel keys present in the map. Every matching path
 * ends by calling f() on the state, and every path returns UnitValue.INSTANCE.
 */
package app.ads;

import dramerex.ct0;
import dramerex.gt0;
import dramerex.lr0;
import dramerex.lt0;

import app.util2.AppUtils;
import app.coroutine.Continuation2;
import core.UnitValue;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartStopCancelHandler implements MessageHandler {
    @Override
    public final lr0 getType() {
        return lr0.GMSG_DELAY_PAGE_LOADED;
    }
    @Override
    public final boolean isTerminal() {
        return true;
    }
    @Override
    public final Object handle(ct0 container, Map map, Continuation2 continuation) {
        // Keys are checked in the order start, stop, cancel, and only the first match acts; a map
        // with both start and stop only increments. Values are ignored, and a map with none of the
        // keys changes nothing.
        if (map.keySet().contains("start")) {
            lt0 pageLoadState = container.b();
            // start and stop move counter j by one in opposite directions. For example, two starts
            // and one stop leave it one higher.
            pageLoadState.j.incrementAndGet();
            pageLoadState.f();
            return UnitValue.INSTANCE;
        }
        if (map.keySet().contains("stop")) {
            lt0 pageLoadState = container.b();
            pageLoadState.j.decrementAndGet();
            pageLoadState.f();
            return UnitValue.INSTANCE;
        }
        if (map.keySet().contains("cancel")) {
            lt0 pageLoadState = container.b();
            // Cancel sets flag i and launches gt0 on the state's scope c without waiting for it.
            // handle therefore returns before that coroutine finishes.
            pageLoadState.i.set(true);
            AppUtils.launchCoroutine(pageLoadState.c, null, null, new gt0(pageLoadState, null), 3);
            pageLoadState.f();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return UnitValue.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
