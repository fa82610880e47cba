// Stand-in for Play Core: com.google.android.play.core.assetpacks.AssetPackStateUpdateListener, told of asset pack state changes.
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
