// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.T6$a, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class T6$a {
    public T6$a() {
    }

    public static Object b(android.os.Handler p0, java.lang.Runnable p1) {
        return null;
    }

}
