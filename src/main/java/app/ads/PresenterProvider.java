/*
 * Provider that exposes an AdContentLoader, plus a present step whose default returns the unit
 * value.
 */
package app.ads;

import coroutines.Continuation2;

import core.UnitValue;

public interface PresenterProvider extends BaseProvider {
    AdContentLoader getPresenter();

    default Object onPresent(Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
