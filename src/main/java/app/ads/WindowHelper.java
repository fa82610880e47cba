/*
 * prepare does nothing. showOverLockScreen calls setShowWhenLocked(true) so the activity can
 * appear over the lock screen.
 */
package app.ads;

import androidx.activity.ComponentActivity;

public abstract class WindowHelper {

    public static void prepare() {
    }

    public static void showOverLockScreen(ComponentActivity act) {
        act.setShowWhenLocked(true);
    }
}
