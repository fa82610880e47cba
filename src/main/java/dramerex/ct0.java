package dramerex;

/**
 * Ad code of this app's build; only app.ads.ActionClickListener type 0, which nothing constructs, refers to it.
 */
public abstract class ct0 {
}
