// Stand-in for Vungle SDK: com.vungle.ads.internal.protos.Sdk, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.protos;

public class Sdk {
    public Sdk() {
    }

    public static class SDKMetric {
        public SDKMetric() {
        }

        public static Object SDKMetricType;

    }

}
