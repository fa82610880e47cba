/*
 * Creates a DelegateLastClassLoader that looks for classes in the given path before asking the
 * parent loader.
 */
package app.ads;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateClassLoaderFactory {

    public static DelegateLastClassLoader createDelegateLoader(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }
}
