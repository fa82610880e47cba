/*
 * LoadResultTask calls this with the key, parsed list, kind and label.
 */
package app.core2;

import java.util.List;

/**
 * 数据缓存加载完monitor
 */
public interface LoadedListener {

    void onLoaded(String category, List datas, int role, String reason);
}
