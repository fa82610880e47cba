// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.B, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class B {
    public B() {
    }

    public static Object f(com.ironsource.B p0) {
        return null;
    }

}
