package app.stream;

/** Plain declaration: a source of media data whose listener gets its load errors. */
public interface StreamSource {
}
