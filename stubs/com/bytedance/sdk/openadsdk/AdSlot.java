// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.AdSlot, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public AdSlot() {
    }

    public static class Builder {
        public Builder() {
        }

    }

}
