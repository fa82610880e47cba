// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.n6_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class n6_2 {
    public n6_2() {
    }

    public static void f(com.ironsource.n6_2 p0) {
    }
}
