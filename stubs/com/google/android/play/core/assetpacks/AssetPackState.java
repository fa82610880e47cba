// Stand-in for Play Core: com.google.android.play.core.assetpacks.AssetPackState, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    public AssetPackState() {
    }

    public long bytesDownloaded() {
        return 0;
    }

    public int errorCode() {
        return 0;
    }

    public java.lang.String name() {
        return null;
    }

    public int status() {
        return 0;
    }

    public long totalBytesToDownload() {
        return 0;
    }

}
