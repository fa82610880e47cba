package image.local;

import android.content.Context;

import image.fetch.LoadData;
import image.fetch.ModelLoader;
import com.bumptech.glide.load.Options;

/** A loader that needs only a context (kind picks the model it loads); it takes on no model yet. */
public final class ContextModelLoader implements ModelLoader<Object> {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context) {
        this(context, 0);
    }

    public ContextModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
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
