/*
 * Adapts a dialog result to two Runnables: any result runs onAction whatever its Boolean value,
 * and a dismissal runs onCancel when one was given.
 */
package app.recorder.ui;

import app.dialog.ResultCallback;

public final class RunnableCallbackPair implements ResultCallback {
    public final Runnable onAction;
    public final Runnable onCancel;
    
    public RunnableCallbackPair(Runnable runnable, Runnable cancelAction) {
        this.onAction = runnable;
        this.onCancel = cancelAction;
    }
    
    @Override
    public final void onResult(Object result) {
        Boolean b = (Boolean) result;
        onAction.run();
    }
    
    @Override
    public final void onDismissed() {
        Runnable cancel = this.onCancel;
        // onCancel may be null; onAction must not be.
        if (cancel != null) {
            cancel.run();
        }
    }
}
