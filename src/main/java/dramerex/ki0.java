package dramerex;

/**
 * An extension registry that app.ads.MiscUtils.loadExtensionRegistry returns; nothing builds one.
 * Plain declaration (PROJECT.md convention 3).
 */
public class ki0 {
}
