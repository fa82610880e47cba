package app.token;

/** One of the wrappers a ParsedToken hands out in turn. */
public interface ExtensionFilterOrBuilder {
}
