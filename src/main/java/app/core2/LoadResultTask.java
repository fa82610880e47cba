/*
 * Finishes a background load of one cached result list. The JSON content is parsed and stored in
 * the cache's memory LRU under the cache key for kind and key. The key is then taken off
 * loadingKeys, and each registered LoadedListener receives the key, list, kind and label.
 */
package app.core2;

import storage.ResultCache;
import discovery.DbCursorUtil;
import functions.ResultSupplier;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LoadResultTask implements ResultSupplier {
    public final ResultCache cache;
    public final int kind;
    public final String key;
    public final String content;
    public final String label;

    public LoadResultTask(ResultCache cache, String key, int kind, String content, String label) {
        this.cache = cache;
        this.key = key;
        this.kind = kind;
        this.content = content;
        this.label = label;
    }

    @Override
    public Object invoke() {
        ResultCache cache = this.cache;
        int type = this.kind;
        String owner = this.key;
        String json = this.content;
        androidx.datastore.preferences.protobuf.h_2.E(type, owner, json);
        ArrayList parsed = DbCursorUtil.parseResults(json);
        String key = cache.buildKey(type, owner);
        ((LruCache) cache.memoryCache).put(key, parsed);
        ((Set) cache.loadingKeys).remove(key);
        // Listeners are iterated over a copy, so one that registers or unregisters during onLoaded
        // does not break the loop.
        ArrayList<LoadedListener> listeners = new ArrayList<>((List<LoadedListener>) cache.listeners);
        for (LoadedListener listener : listeners) {
            listener.onLoaded(owner, parsed, type, this.label);
        }
        return null;
    }
}
