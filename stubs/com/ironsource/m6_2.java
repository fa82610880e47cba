// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.m6_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class m6_2 {
    public m6_2() {
    }

    public static void b(com.ironsource.m6_2 p0, com.unity3d.mediation.LevelPlayAdInfo p1) {
    }
}
