package app.nio;

import ads.response.AuthCallback;
import ads.response.ConsumeCallback;

import java.security.PrivilegedAction;

/**
 * Loads sun.nio.ch.SelectorImpl without initializing it and returns the class, or the error thrown while loading it.
 */
public final class LoadSelectorImplAction implements PrivilegedAction {

    @Override
    public Object run() {
        try {
            // Reading this static field makes sure AuthCallback is initialized
            Object unused = AuthCallback.logger;
            // Passing false skips static initialization. Any Throwable is returned rather than
            // thrown, so callers must check whether the result is a Class.
            return Class.forName("sun.nio.ch.SelectorImpl", false, ConsumeCallback.getClassLoader());
        } catch (Throwable cause) {
            return cause;
        }
    }

}
