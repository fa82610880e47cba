// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTImage, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public TTImage() {
    }

    public String getImageUrl() {
        return null;
    }

    public boolean isValid() {
        return false;
    }
}
