// Stand-in for Firebase SDK: com.google.firebase.remoteconfig.internal.ConfigContainer, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
    public ConfigContainer() {
    }

}
