package app.dispatch

/** The host an IdleMonitor flags (app.ads.DispatchRunnable op 3). Plain declaration (PROJECT.md convention 3). */
interface MonitoredHost {
    var idleTimeout: Boolean
}
