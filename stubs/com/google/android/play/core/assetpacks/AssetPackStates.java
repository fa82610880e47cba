// Stand-in for Play Core: com.google.android.play.core.assetpacks.AssetPackStates, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.play.core.assetpacks;

public class AssetPackStates {
    public AssetPackStates() {
    }

    public java.util.Map<String, AssetPackState> packStates() {
        return java.util.Collections.emptyMap();
    }

}
