package image.fetch;

import android.content.res.AssetManager;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.AssetUriLoader;

/**
 * A loader of file:///android_asset/ Uris through the fetcher factory (app.core2.DataCursor kind 8,
 * which nothing builds yet); it takes on no model.
 */
public final class AssetModelLoader implements ModelLoader<Object> {
    public final AssetManager assetManager;
    public final AssetUriLoader.AssetFetcherFactory<?> factory;

    public AssetModelLoader(AssetManager assetManager, AssetUriLoader.AssetFetcherFactory<?> factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}
