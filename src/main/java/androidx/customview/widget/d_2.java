package androidx.customview.widget;

/**
 * A marker type of the shrunk build that app.ads.SdkBootstrap implements; it declares nothing.
 * Plain declaration (PROJECT.md convention 3).
 */
public interface d_2 {
}
