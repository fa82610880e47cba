package image.fetch;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.Options;

/**
 * Loads an Android resource id by turning it into its android.resource:// Uri and handing that to
 * the Uri loader; an id that does not resolve gives no load data.
 */
public final class AssetResourceLoader implements ModelLoader<Integer> {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public AssetResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Integer model) {
        return true;
    }

    @Override
    public LoadData<Integer> buildLoadData(Integer model, int width, int height, Options options) {
        Uri uri;
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(model) + '/'
                    + resources.getResourceTypeName(model) + '/' + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }
}
