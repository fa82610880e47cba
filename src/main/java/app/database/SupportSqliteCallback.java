package app.database;

/**
 * The callback type app.tracking.ObservableBase declares; only app.ads.DispatchRunnable op 5, which
 * no built code constructs, refers to ObservableBase. Plain declaration (PROJECT.md convention 3).
 */
public interface SupportSqliteCallback {
}
