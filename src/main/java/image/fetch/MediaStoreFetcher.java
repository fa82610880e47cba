/*
 * Resolves a MediaStore content Uri to a File by asking the ContentResolver for the row's DATA
 * column. loadData runs the query on the calling thread, reads only the first row, and hands the
 * callback either a File or a FileNotFoundException. Nothing is held between calls, so cleanup and
 * cancel have no work to do.
 */
package image.fetch;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

import load.DataCallback;
import load.DataFetcher;

/**
 * A fetcher for Android Media Store {@link Uri}s pointing to local media.
 */
// 语义标记：MediaStore 拉取器。
public final class MediaStoreFetcher implements DataFetcher<File> {
    // 媒体库查询投影列。
    public static final String[] PROJECTION = { MediaStore.MediaColumns.DATA };

    // Android Context。
    public final Context context;
    // 媒体 Uri。
    public final Uri uri;

    // 构造 MediaStore 拉取器。
    public MediaStoreFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    // 加载数据。
    /*
      重写：loadData
    */
    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
        // A null cursor leaves path null and leads to onLoadFailed.
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
        String path = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                    // missing; the finally block still closes the cursor, and the exception leaves
                    // loadData without calling the callback.
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    path = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        // TextUtils.isEmpty covers both an empty result and a null or empty DATA value.
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }

    // 清理资源。
    /*
      重写：cleanup
    */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    // 取消加载。
    /*
      重写：cancel
    */
    @Override
    public void cancel() {

    }

    // 获取数据类型。
    /*
      重写：getDataClass
    */
    @NonNull
    @Override
    public Class<File> getDataClass() {
        return File.class;
    }

    // 获取数据来源。
    /*
      重写：getDataSource
    */
    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
