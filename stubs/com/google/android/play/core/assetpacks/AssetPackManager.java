// Stand-in for Play Core: com.google.android.play.core.assetpacks.AssetPackManager, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.play.core.assetpacks;

public class AssetPackManager {
    public AssetPackManager() {
    }

    /** No asset packs are served here: every fetch fails. */
    public com.google.android.gms.tasks.Task<AssetPackStates> fetch(java.util.List p0) {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("asset packs unavailable"));
    }

    public com.google.android.play.core.assetpacks.AssetPackLocation getPackLocation(java.lang.String p0) {
        return null;
    }

    public Object showCellularDataConfirmation(android.app.Activity p0) {
        return null;
    }

    /** No asset packs are served here: the state query always fails. */
    public com.google.android.gms.tasks.Task<AssetPackStates> getPackStates(java.util.List<String> packNames) {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("asset packs unavailable"));
    }

    /** No pack ever changes state here, so the listener is never called. */
    public void registerListener(AssetPackStateUpdateListener listener) {
    }

    /** No pack is ever downloading here, so there is nothing to cancel and no new states. */
    public AssetPackStates cancel(java.util.List<String> packNames) {
        return null;
    }

}
