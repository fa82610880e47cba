package app.nio;

import java.security.PrivilegedAction;

// Sets the sun.nio.ch.bugLevel system property to an empty string

public final class DisableBugLevelAction implements PrivilegedAction {

    @Override
    public Object run() {
        // Returns null. A SecurityException from setProperty reaches the caller.
        System.setProperty("sun.nio.ch.bugLevel", "");
        return null;
    }

}
