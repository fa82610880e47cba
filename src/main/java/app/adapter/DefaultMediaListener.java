package app.adapter;

import app.task.RemoteAddressBuilder;

/** A media listener that takes position events. Plain declaration (PROJECT.md convention 3): only a case of app.ads.DispatchRunnable2 that no built code constructs refers to it. */
public abstract class DefaultMediaListener implements MediaListener {
    public void onEvent(int position, RemoteAddressBuilder data) {
    }
}
