// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.environment.thread.IronSourceThreadManager, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    public IronSourceThreadManager() {
    }

    public static Object b() {
        return null;
    }

    public static Object c(java.util.concurrent.CountDownLatch p0) {
        return null;
    }

    public static void b(java.lang.Runnable p0, java.util.concurrent.CountDownLatch p1) {
    }
}
