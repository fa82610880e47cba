// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.sdk.controller.v_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.sdk.controller;

public class v_2 {
    public v_2() {
    }

    public static Object b() {
        return null;
    }

    public static class s_2 {
        public static void c(com.ironsource.sdk.controller.v_2.s_2 p0, String p1) {
        }

        public s_2() {
        }

        public static Object b(com.ironsource.sdk.controller.v_2.s_2 p0, java.lang.String p1) {
            return null;
        }

        public static Object g(Object p0, Object p1) {
            return null;
        }

        public static Object j() {
            return null;
        }

        public static Object j(com.ironsource.sdk.controller.v_2.s_2 p0, java.lang.String p1) {
            return null;
        }

        public static Object k() {
            return null;
        }

        public static Object k(com.ironsource.sdk.controller.v_2.s_2 p0, java.lang.String p1) {
            return null;
        }

    }

    public static void b(com.ironsource.sdk.controller.v_2 p0, java.lang.String p1) {
    }
}
