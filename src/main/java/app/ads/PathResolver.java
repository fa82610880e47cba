/*
 * Turns one string into a ConfigFetcher through its single method.
 */
package app.ads;

public interface PathResolver {
    ConfigFetcher resolve(String str);
}
