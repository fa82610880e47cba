/*
 * Holds a zero int constant, set in a static initializer that also fetches the class loader.
 */
package app.ads;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Constants.class.getClassLoader();
    }
}
