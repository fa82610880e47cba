// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.Xa, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class Xa {
    public Xa() {
    }

    public static Object e(Object p0, Object p1) {
        return null;
    }

    public static Object o(com.ironsource.Xa p0) {
        return null;
    }

    public static Object p(com.ironsource.Xa p0, com.unity3d.mediation.LevelPlayAdError p1) {
        return null;
    }

    public static Object q(com.ironsource.Xa p0, com.unity3d.mediation.LevelPlayAdError p1) {
        return null;
    }

    public static Object t(com.ironsource.Xa p0, com.unity3d.mediation.LevelPlayAdError p1) {
        return null;
    }

}
