// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.E, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public interface E {
    com.ironsource.B a(com.ironsource.C c, com.ironsource.I i);
}
