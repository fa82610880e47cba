package app.sdk;

/**
 * The callback an ad SDK's internal call is handed (app.audio.TaskRunnable case 13, which no built
 * code constructs): plain declaration, PROJECT.md convention 3.
 */
public interface SdkCallback {
}
