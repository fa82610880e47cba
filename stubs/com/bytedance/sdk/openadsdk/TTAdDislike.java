// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTAdDislike, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public TTAdDislike() {
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
