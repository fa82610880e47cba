/*
 * Bundles the key for a piece of source data with the DataFetcher that loads it. The constructor
 * always stores an empty alternate-key list and rejects a null key or fetcher with a
 * NullPointerException.
 */
package image.fetch;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.data.DataFetcher;
import key.Key2;

// 加载数据封装，包含源 key 与替代 key。
public final class LoadData<Data> {
    // 数据 key。
    public final Key2 sourceKey;

    // 备用 key 列表。
    public final List<Key2> alternateKeys;

    // 资源拉取器。
    public final DataFetcher<Data> fetcher;

    // 构造加载数据包装。
    public LoadData(Key2 sourceKey, DataFetcher<Data> fetcher) {
        // The list from Collections.emptyList is immutable.
        List<Key2> alternateKeys = Collections.<Key2>emptyList();
        if (sourceKey == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.sourceKey = sourceKey;
        if (alternateKeys == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.alternateKeys = alternateKeys;
        if (fetcher == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.fetcher = fetcher;
    }
}
