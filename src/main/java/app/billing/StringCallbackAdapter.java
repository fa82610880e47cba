/*
 * Adapts a Task success result to a OneArgFunction by casting the result to String and passing it
 * to the TextChangeHandler given at construction.
 */
package app.billing;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.OneArgFunction;
import app.ui.result.TextChangeHandler;

public final class StringCallbackAdapter implements OnSuccessListener {
    public final OneArgFunction callback;

    public StringCallbackAdapter(TextChangeHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.invoke((String) o);
    }
}
