// Stand-in for ironSource SDK: com.ironsource.x1_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class x1_2 {
    public static void e(ia p0) {
    }
}
