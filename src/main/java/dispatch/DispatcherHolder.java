package dispatch;

import scheduling.MainDispatcher;

/** Holder of the main-thread dispatcher TaskCallable's last case names (a case no built code constructs). */
public final class DispatcherHolder {
    public static MainDispatcher main;

    private DispatcherHolder() {
    }
}
