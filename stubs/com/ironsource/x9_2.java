// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.x9_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class x9_2 {
    public x9_2() {
    }

    public static Object b(com.ironsource.x9_2 p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
        return null;
    }

    public static Object c(com.ironsource.x9_2 p0, com.ironsource.J9 p1) {
        return null;
    }

}
