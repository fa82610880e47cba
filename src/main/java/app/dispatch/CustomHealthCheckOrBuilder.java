package app.dispatch;

/** Plain declaration: an audio renderer as DispatchHolder kind 4 uses it, reporting through its event dispatcher. */
public class CustomHealthCheckOrBuilder {
    public EventDispatcher eventDispatcher;
    public app.audio.RecorderStarter stateListener;
}
