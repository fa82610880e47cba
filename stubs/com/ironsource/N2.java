// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.N2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public interface N2 {
    com.ironsource.L2 a(boolean b);
}
