/*
 * Immutable pairing of a name with a boolean flag, compared by identity.
 */
package app.cloudsync;

public final class NamedFlag {
    public final boolean flag;
    public final String name;

    public NamedFlag(String str, boolean flag) {
        this.name = str;
        this.flag = flag;
    }
}
