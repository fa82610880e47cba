/*
 * Implements six interfaces around ParcelFileDescriptor handling: it opens files read-only as
 * descriptors, closes them when released, reports ParcelFileDescriptor as its data class and
 * returns sizes unchanged, while several methods have empty bodies. Its constructors store no
 * state, so every instance behaves the same whatever arguments it was built with.
 */
package app.credential;

import android.os.ParcelFileDescriptor;

import androidx.datastore.preferences.protobuf.j1_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class ParcelFileDescriptorAdapter implements j1_2, fetcher.DataFetcher, encoder.ResourceEncoder, action.ActionBuilder, image.fetch.ExtensionFilterOrBuilder, holder.BaseViewHolder {
    public ParcelFileDescriptorAdapter(int mode, int flags) {
    }
    
    @Override
    public Class getDataClass() { return ParcelFileDescriptor.class; }
    /**
     * The resource must be a ParcelFileDescriptor; any other type throws ClassCastException.
     */
    @Override
    public void closeResource(Object resource) throws IOException {
        ((ParcelFileDescriptor)resource).close();
    }
    @Override
    public void cleanup() { }
    @Override
    public long adjustSize(long size) { return size; }
    /**
     * No cache file is provided, so callers always receive null.
     */
    @Override
    public File getCacheFile(key.Key2 cacheKey) { return null; }
    @Override
    public void clearResource(Object resource) {
        ((List)resource).clear();
    }
    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
    @Override
    public Object openFile(File file) throws FileNotFoundException { return ParcelFileDescriptor.open(file, 268435456); }
    @Override
    public void prepare(key.Key2 cacheKey, processing.AudioProcessor writer) { }
    @Override
    public void finish() { }
    @Override
    public void reset() { }

    public ParcelFileDescriptorAdapter() {
        this(null);
    }

    public ParcelFileDescriptorAdapter(Object unused) {
    }
}
