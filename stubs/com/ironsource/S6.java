// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.S6, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class S6 {
    public S6() {
    }

    public static class a_2 {
        public a_2() {
        }

        public interface a_3 {
            void cancel();
        }
    }

}
