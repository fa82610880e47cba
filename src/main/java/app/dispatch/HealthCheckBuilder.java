package app.dispatch;

/** Plain declaration: the owner of a track stream callback, which knows its audio sink. */
public class HealthCheckBuilder {
    public CustomHealthCheckParser parser;
}
