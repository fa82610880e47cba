package app.ads;

import android.view.View;

/**
 * Base class whose subclasses must handle click, close and dismiss events.
 */
public abstract class ViewCallbacks {

    public abstract void onClick(View view);

    public abstract void onClose();

    public abstract void onDismiss();
}
