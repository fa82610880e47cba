// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.z9, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class z9 {
    public z9() {
    }

    public static void c(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.z9 p1) {
    }
}
