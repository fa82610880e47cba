package app.model.download;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import functions.ResultSupplier;

/**
 * Extracts [zipFile] into [targetDir] via ZipInputStream and deletes the zip on success.
 *
 * Returns null on success, or one of bad_path / zip_slip / unzip_io on failure.
 *
 * Zip-slip guard: an entry whose canonical path does not begin with the canonical targetDir
 * aborts the extraction, since a malicious zip could otherwise write files outside targetDir.
 */
public final class ZipExtractor implements ResultSupplier {
    public final File targetDir, zipFile;
    public final String packId;

    public ZipExtractor(File targetDir, File zipFile, String packId) {
        this.targetDir = targetDir;
        this.packId = packId;
        this.zipFile = zipFile;
    }

    @Override
    public Object invoke() {
        String tp;
        // Compares canonical forms on both sides, so symlinks and ".." segments are resolved
        // before the prefix check.
        try { // prevent zip-slip via entry names like "../../"
            tp = targetDir.getCanonicalPath();
        } catch (IOException e) {
            Log.e("QnModelDownloader", "[" + packId + "] cannot resolve targetDir canonical path", e);
            return "bad_path";
        }
        String errCode = null;
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            byte[] buf = new byte[1024 * 1024];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File outFile = new File(targetDir, entry.getName());
                String ep;
                ep = outFile.getCanonicalPath(); // zip-slip check
                // Appending the separator rejects sibling directories that share a prefix, such as
                // "model2" next to "model". It also rejects an entry that resolves to targetDir
                // itself.
                if (!ep.startsWith(tp + File.separator)) {
                    Log.e("QnModelDownloader", "[" + packId + "] zip slip detected: " + entry.getName());
                    // Stops at the first escaping entry. Files extracted before it stay on disk,
                    // and the zip is kept.
                    errCode = "zip_slip";
                    break;
                }
                if (entry.isDirectory()) {
                    outFile.mkdirs();
                    zis.closeEntry();
                    continue;
                }
                File parent = outFile.getParentFile();
                if (parent != null) parent.mkdirs();
                // FileOutputStream replaces any existing file of the same name.
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    int len;
                    while ((len = zis.read(buf)) != -1) fos.write(buf, 0, len);
                }
                zis.closeEntry();
                Log.d("QnModelDownloader", "[" + packId + "] extracted " + entry.getName() + " (" + outFile.length() + " bytes)");
            }
        } catch (IOException e) {
            Log.e("QnModelDownloader", "[" + packId + "] unzip failed", e);
            // Any read or write failure ends extraction with unzip_io, and the zip is not deleted.
            return "unzip_io";
        }
        if (errCode == null) {
            // The zip is deleted only after every entry has been extracted. A failed delete is
            // logged but still counts as success.
            boolean deleted = zipFile.delete();
            Log.i("QnModelDownloader", "[" + packId + "] unzip complete" + ", zip deleted=" + deleted);
        }
        return errCode;
    }

}
