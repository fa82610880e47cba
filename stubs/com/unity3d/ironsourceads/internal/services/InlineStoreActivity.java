// Stand-in for ironSource / Unity LevelPlay SDK: com.unity3d.ironsourceads.internal.services.InlineStoreActivity, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.unity3d.ironsourceads.internal.services;

public class InlineStoreActivity {
    public InlineStoreActivity() {
    }

    public static Object b(Object p0, com.ironsource.y5_2 p1) {
        return null;
    }

}
