package dramerex;

/**
 * Ad code of this app's build: a parcelled value holding one string. Only ParcelCreators kind 0,
 * which nothing constructs, makes one.
 */
public final class nd0 {
    public final String a;

    public nd0(String a) {
        this.a = a;
    }
}
