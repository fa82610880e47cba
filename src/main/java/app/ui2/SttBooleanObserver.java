package app.ui2;

import androidx.lifecycle.Observer;

/**
 * Observes a Boolean value without acting on it.
 */
public final class SttBooleanObserver implements Observer {
    /**
     * Every value, null included, is ignored.
     */
    @Override
    public void onChanged(Object resource) {
    }
}
