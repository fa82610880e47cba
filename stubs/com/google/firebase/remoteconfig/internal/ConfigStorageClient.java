// Stand-in for Firebase SDK: com.google.firebase.remoteconfig.internal.ConfigStorageClient, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    public ConfigStorageClient() {
    }

    public Object read() {
        return null;
    }

}
