package app.image;

import android.graphics.drawable.Drawable;

/**
 * A drawable loaded after the text is laid out; whoever shows it attaches the callback that
 * redraws it.
 */
public abstract class DrawableCallbackHolder extends Drawable {
    public void attachCallback(Drawable.Callback callback) {
        setCallback(callback);
    }
}
