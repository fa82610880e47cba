// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.za_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class za_2 {
    public za_2() {
    }

    public static Object g(com.unity3d.mediation.LevelPlayAdInfo p0, com.ironsource.za_2 p1) {
        return null;
    }

    public static Object m(Object p0, Object p1) {
        return null;
    }

    public static Object o(com.unity3d.mediation.LevelPlayAdInfo p0, com.ironsource.za_2 p1) {
        return null;
    }

    public static Object s() {
        return null;
    }

    public static void s(com.unity3d.mediation.LevelPlayAdInfo p0, com.ironsource.za_2 p1) {
    }
}
