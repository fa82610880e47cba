/*
 * Exposes one shared instance of a final class that declares no fields or methods.
 */
package app.audio;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
