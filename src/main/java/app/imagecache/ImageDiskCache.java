/*
 * Holds the disk-cache bookkeeping (directory, byte count, limit and flag) that DownloadThread
 * reads and updates, and derives cache file names from URLs.
 */
package app.imagecache;

import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.fragment.utils.FragmentUtils;

public final class ImageDiskCache {
    public long currentSize = 0;
    public boolean full;
    public long maxSize = 0;
    public File cacheDir;//cache图片目录

    public static String cacheFileName(final String str) {
        final StringBuilder sb = new StringBuilder();
        // Stays empty for a null or empty input, or when MD5 is unavailable.
        String str2 = "";
        if (!TextUtils.isEmpty(str)) {
            try {
                final byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
                final StringBuilder sb2 = new StringBuilder();
                for (final byte b : digest) {
                    // b & 0xFF maps the signed byte to 0–255, and one-digit results get a leading
                    // zero, so byte 10 gives "0a" and the digest becomes 32 hex characters.
                    String hexString = Integer.toHexString(b & 0xFF);
                    if (hexString.length() == 1) {
                        hexString = "0" + hexString;
                    }
                    sb2.append(hexString);
                }
                str2 = sb2.toString();
            } catch (NoSuchAlgorithmException ex) {}
        }
        return FragmentUtils.appendTwoToString(sb, str2, ".cache");
    }
}
