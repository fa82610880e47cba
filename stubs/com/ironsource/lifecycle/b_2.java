// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.lifecycle.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.lifecycle;

public class b_2 {
    public b_2() {
    }

    public static void b(com.ironsource.lifecycle.b_2 p0) {
    }

    public static void c(com.ironsource.lifecycle.b_2 p0) {
    }
}
