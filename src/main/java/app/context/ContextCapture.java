package app.context;

/** A captured context to run work in. Plain declaration (PROJECT.md convention 3): only a case of app.ads.DispatchRunnable2 that no built code constructs refers to it. */
public class ContextCapture {
}
