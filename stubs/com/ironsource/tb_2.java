// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.tb_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class tb_2 {
    public tb_2() {
    }

    public static Object e(com.unity3d.mediation.LevelPlayInitListener p0, com.ironsource.Ua p1) {
        return null;
    }

}
