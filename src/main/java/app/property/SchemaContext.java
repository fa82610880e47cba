package app.property;

/** The context of a schema being written. Plain declaration (PROJECT.md convention 3): only app.ads.MultiTypeHandler refers to it; only the members it uses. */
public class SchemaContext {
}
