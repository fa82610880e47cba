/*
 * Runs as a supplier whose result is an error tag or null. computeMd5 reads the whole file in 1
 * MiB chunks and returns a lowercase hex digest, or null on failure. invoke then compares that
 * digest case-insensitively with the configured value and times the computation for the log.
 */
package app.model.download;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import functions.ResultSupplier;

/**
 * Streams [file] through an MD5 digest and compares against [expectedMd5]. If no MD5 is
 * configured (empty expectedMd5) verification is skipped.
 *
 * Returns an error code tag (md5_mismatch / md5_compute_fail) if verification fails, else null.
 */
public final class Md5Verifier implements ResultSupplier {
    public final String expectedMd5;
    public final String packId;
    public final File file;

    public Md5Verifier(String expectedMd5, String packId, File file) {
        this.expectedMd5 = expectedMd5;
        this.packId = packId;
        this.file = file;
    }

    @Override
    public Object invoke() {
        File file = this.file;
        String expectedMd5 = this.expectedMd5;
        String tag = null;
        // TextUtils.isEmpty is true for null as well as "", so a missing hash skips the check and
        // returns null, the same result as a match.
        if (TextUtils.isEmpty(expectedMd5)) {
            Log.w("QnModelDownloader", "[" + packId + "] Qiniu MD5 not configured, skip verification");
        } else {
            long mt = System.currentTimeMillis();
            String actuals = computeMd5(file);
            mt = System.currentTimeMillis() - mt;
            // Null here means computeMd5 hit an IOException, such as a missing or unreadable file,
            // or the MD5 algorithm was unavailable.
            if (actuals == null) {
                Log.e("QnModelDownloader", "[" + packId + "] MD5 compute failed" + " durationMs=" + mt);
                tag = "md5_compute_fail";
            } else if (actuals.equalsIgnoreCase(expectedMd5)) {
                Log.i("QnModelDownloader", "[" + packId + "] md5 verify" + " hash=" + actuals + " expected="
                        + expectedMd5 + " match=true durationMs=" + mt);
            } else {
                Log.i("QnModelDownloader", "[" + packId + "] md5 verify" + " hash=" + actuals + " expected="
                        + expectedMd5 + " match=false durationMs=" + mt);
                tag = "md5_mismatch";
            }
        }
        return tag;
    }

    private static String computeMd5(File file) {
        String hex = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
                byte[] buf = new byte[1024 * 1024]; // 1 MiB
                int n;
                while ((n = in.read(buf)) != -1) {
                    md.update(buf, 0, n);
                }
            }
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF undoes the byte's sign extension. For 0xAB (-85), b >> 4 is -6
                // and -6 & 0xF is 0xA, so the pair appends "a" then "b".
                int hi = (b >> 4) & 0xF;
                int lo = b & 0xF;
                sb.append(Character.forDigit(hi, 16));
                sb.append(Character.forDigit(lo, 16));
            }
            hex = sb.toString();
        } catch (NoSuchAlgorithmException e) {
        } catch(IOException e) {
        }
        return hex;
    }

}
