// Stand-in for Play Core: com.google.android.play.core.assetpacks.AssetPackManagerFactory, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.play.core.assetpacks;

public class AssetPackManagerFactory {
    public static AssetPackManager getInstance(android.content.Context context) { return new AssetPackManager(); }

    public AssetPackManagerFactory() {
    }

}
