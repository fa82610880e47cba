// Stand-in for Vungle SDK: com.vungle.ads.internal.model.ConfigPayload, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.model;

public class ConfigPayload {
    public ConfigPayload() {
    }

    public static Object IABSettings;

}
