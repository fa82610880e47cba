/*
 * Fetches the image for one URL on its own thread, keeping a disk file named by
 * ImageDiskCache.cacheFileName in the cache directory. run keeps the file when it is recent.
 * Otherwise it deletes the file, downloads the URL over HTTP GET into the same path and updates
 * the ImageDiskCache size counters. Any file it ends up with is decoded into a Bitmap, stored
 * under the URL in the SizedCache from cacheRef, and passed to the callback, which gets null when
 * no file is available.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.viewpager.widget.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cache.SizedCache;

import app.push2.PushNotifier;

public final class DownloadThread extends Thread {
    //图片缓存（b为磁盘缓存，c为内存缓存）
    public final g_2 cacheRef;
    //当前下载的url
    public final String url;
    //下载完成后接收图片的回调
    public final PushNotifier callback;

    /**
     * Stores the shared cache holder, the target URL and the callback; a null callback only skips
     * the final notification.
     */
    public DownloadThread(final g_2 cache, final String url, final PushNotifier callback) {
        this.cacheRef = cache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        //从磁盘中获得image缓存，超过5天的缓存文件会被删除
        final ImageDiskCache diskCache = (ImageDiskCache) this.cacheRef.b;
        File cache = new File(diskCache.cacheDir, ImageDiskCache.cacheFileName(this.url));
        // A missing file has lastModified 0, so its age equals the current time and always passes
        // this test; absent and stale files both lead to a download. 432000000 ms is 5 ×
        // 86,400,000 ms.
        if (System.currentTimeMillis() - cache.lastModified() >= 432000000L) {
            final long length = cache.length();
            // currentSize shrinks only when the delete succeeds, by the length read before
            // deleting; for a missing file that length is 0.
            if (cache.delete()) {
                diskCache.currentSize -= length;
            }
            cache = null;
        }
        if (cache == null) {//如果没有下载下来过
            final ImageDiskCache cacheManager = (ImageDiskCache) this.cacheRef.b;
            final File file = cache = new File(cacheManager.cacheDir, ImageDiskCache.cacheFileName(this.url));
            HttpURLConnection conn = null;
            InputStream urlStream = null;
            FileOutputStream outStream = null;

            try {
                conn = (HttpURLConnection) new URL(this.url).openConnection();
                conn.setRequestMethod("GET");
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);
                conn.connect();
                int resultCode = conn.getResponseCode();
                // Any status other than 200 leaves cache null, so nothing is decoded and the
                // callback receives null.
                if (resultCode != 200) {
                    cache = null;
                } else {
                    urlStream = conn.getInputStream();
                    outStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];

                    int bytesRead;
                    while ((bytesRead = urlStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, bytesRead);
                    }

                    // Streams are closed and nulled here so the finally block does not close them
                    // a second time, and file.length() below sees the fully written file.
                    urlStream.close();
                    urlStream = null;
                    outStream.close();
                    outStream = null;
                    //已下载缓存的文件大小
                    final ImageDiskCache cacheManager2 = (ImageDiskCache) this.cacheRef.b;
                    // Bytes are counted only while full is true, and the flag turns false once
                    // currentSize reaches maxSize. For example, maxSize 100, currentSize 95 and a
                    // 10-byte file give 105, so full becomes false and later downloads are not
                    // added.
                    if (cacheManager2.full && file.exists()) {
                        cacheManager2.currentSize += file.length();
                        //判断 是否达到最大值
                        cacheManager2.full = (cacheManager2.maxSize > cacheManager2.currentSize);
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // cache is nulled and a partly written file is removed on an I/O failure, so it
                // is not decoded in this run or a later one.
                cache = null;
                file.delete();
            } finally {
                if (urlStream != null) {
                    try {
                        urlStream.close();
                    } catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ex3) {
                        ex3.printStackTrace();
                    }
                }
            }
        }
        Bitmap bitmap = null;
	   //如果缓存文件已存在
        if (cache != null) {
		//获取bitmap
            bitmap = BitmapFactory.decodeFile(cache.getAbsolutePath());
		//回到第一级缓存中
            ((SizedCache) this.cacheRef.c).put(this.url, bitmap);
        }
        if (this.callback != null) {
            callback.showNotification(bitmap);
        }
    }
}
