// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Yd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Yd {
    public Yd() {
    }

    public static void b(com.ironsource.Yd p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }

}
