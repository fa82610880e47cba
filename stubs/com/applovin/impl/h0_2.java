// Stand-in for AppLovin SDK: com.applovin.impl.h0_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class h0_2 {
    public h0_2() {
    }

    public static void a(com.applovin.impl.h0_2 p0, android.hardware.SensorEventListener p1) {
    }
}
