/*
 * Holds header names mapped to lists of values and turns them, once, into a map from each name to
 * a single string. getHeaders builds the joined map on first use, under double-checked locking on
 * the volatile cache, and returns the same read-only map afterwards. Equality and hashing use only
 * the source map, so the cache never affects them.
 */
package image.fetch;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 语义标记：头信息构建器。
public final class LazyHeaders implements Headers2 {
    // 构造使用的头信息映射。
    public final Map<String, List<GuideViewHolder>> headers;

    // 缓存的头信息字符串。
    public volatile Map<String, String> headersCache;

    // 构造头信息对象。
    public LazyHeaders(Map<String, List<GuideViewHolder>> headers) {
        // Wrapped read-only, so the source map cannot be changed through this object after the
        // cache is built.
        this.headers = Collections.unmodifiableMap(headers);
    }

    // 重写：getHeaders
    /*
      重写：getHeaders
    */
    @Override
    public Map<String, String> getHeaders() {
        if (headersCache == null) {
            synchronized (this) {
                if (headersCache == null) {
                    headersCache = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return headersCache;
    }

    // 构建头信息字符串。
    public final HashMap<String, String> buildHeaders() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<GuideViewHolder>> entry : headers.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List<GuideViewHolder> values = entry.getValue();
            for (int i = 0, size = values.size(); i < size; i++) {
                // Each entry's text is joined with commas in list order, so the texts "a" and "b"
                // give "a,b"; empty texts add no text of their own.
                final String header = values.get(i).text;
                if (!TextUtils.isEmpty(header)) {
                    sb.append(header);
                    if (i != values.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String value = sb.toString();
            // Names whose joined value is empty are left out of the result.
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    // 重写：equals
    /*
      重写：equals
    */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    // 重写：hashCode
    /*
      重写：hashCode
    */
    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    // 重写：toString
    /*
      重写：toString
    */
    @Override
    public String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }
}
