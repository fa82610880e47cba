package app.token;

/** Hands out the next of several wrappers in turn. */
public interface ParsedToken {
    ExtensionFilterOrBuilder next();
}
