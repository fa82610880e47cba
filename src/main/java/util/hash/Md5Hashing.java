/*
 * Turns a string into an uppercase hex MD5 digest of its UTF-8 bytes, using one MessageDigest
 * shared by all callers under a class lock. Null or empty input, or a platform without MD5, gives
 * an empty string.
 */
package util.hash;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 十六进制摘要工具。
public abstract class Md5Hashing {

    // MessageDigest 实例。
    public static final MessageDigest digest;
    // 十六进制字符集。
    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    static {
        MessageDigest tmp = null;
        try {
            tmp = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
        }
        digest = tmp;
    }

    // 计算 MD5 并转为大写十六进制字符串。
    public static String md5Hex(String str) {
        if (digest == null || TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        byte[] results;
        // MessageDigest 不是线程安全的
        synchronized (Md5Hashing.class) {
            results = digest.digest(bytes);
        }
        if (results == null || results.length == 0) {
            return null;
        }

        char[] resultCharArray = new char[results.length << 1];
        int index = 0;
        for (byte b : results) {
            // Each byte gives two digits, high nibble first: byte 0xAB masks to 0xA0, shifts to 10
            // and gives 'A', then 0x0B gives 'B'; a 16-byte digest becomes 32 characters.
            resultCharArray[index++] = HEX_DIGITS[(0xf0 & b) >> 4];
            resultCharArray[index++] = HEX_DIGITS[0x0f & b];
        }
        return new String(resultCharArray);
    }

}
