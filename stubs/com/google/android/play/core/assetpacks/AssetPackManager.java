// Stand-in for Play Core: com.google.android.play.core.assetpacks.AssetPackManager, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.play.core.assetpacks;

public class AssetPackManager {
    public AssetPackManager() {
    }

    public Object fetch(java.util.List p0) {
        return null;
    }

    public com.google.android.play.core.assetpacks.AssetPackLocation getPackLocation(java.lang.String p0) {
        return null;
    }

    public Object showCellularDataConfirmation(android.app.Activity p0) {
        return null;
    }

}
