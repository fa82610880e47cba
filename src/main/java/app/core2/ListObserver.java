/*
 * Observer that wraps each new list value, together with the recognizer manager, in a
 * BackgroundTask of kind 2 and submits it through CallbackConstants.INSTANCE.
 */
package app.core2;

import app.data.BackgroundTask;
import app.net.CallbackConstants;

import java.util.List;

public final class ListObserver implements androidx.lifecycle.Observer {

    public final RecognizerManager manager;

    public ListObserver(RecognizerManager rm) {
        this.manager = rm;
    }

    @Override
    public final void onChanged(Object list) {
        RecognizerManager rm = this.manager;
        CallbackConstants.INSTANCE.submit(new BackgroundTask(2, rm, (List) list));
    }
}
