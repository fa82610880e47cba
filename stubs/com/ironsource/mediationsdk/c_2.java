// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.mediationsdk.c_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.mediationsdk;

public class c_2 {
    public c_2() {
    }

    public static void d(com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface p0, String p1, java.util.List p2) {
    }

}
