// Stand-in for AppLovin SDK: com.applovin.impl.u4_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class u4_2 {
    public u4_2() {
    }

    public static Object b(com.applovin.impl.u4_2 p0, Object p1) {
        return null;
    }

    public static class a_2 {
        public a_2() {
        }

    }

    public interface b_2 {
        void a(boolean complete, Object paramsRef, Object exception);
    }

}
