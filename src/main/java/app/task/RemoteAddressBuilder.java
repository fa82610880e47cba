package app.task;

/** The data of a media event. Plain declaration (PROJECT.md convention 3): only a case of app.ads.DispatchRunnable2 that no built code constructs refers to it. */
public class RemoteAddressBuilder {
}
