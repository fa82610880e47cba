package app.bridge;

import android.view.Window;

/** The window callback a toolbar action bar reports its menu panel to. */
public interface AuthCallback extends Window.Callback {
}
