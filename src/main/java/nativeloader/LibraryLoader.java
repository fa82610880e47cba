package nativeloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.logging.Logger;

/**
 * Loads native libraries for the crypto provider. The work directory for extracted copies comes from
 * org.conscrypt.native.workdir (else the temp directory); org.conscrypt.native.deleteLibAfterLoading
 * (default true) says whether the copy is deleted afterwards.
 */
public final class LibraryLoader {
    public static final Logger logger = Logger.getLogger(LibraryLoader.class.getName());
    public static final File workDir = workDirOf();
    public static final boolean deleteTempFiles =
            Boolean.parseBoolean(System.getProperty("org.conscrypt.native.deleteLibAfterLoading", "true"));

    private LibraryLoader() {
    }

    private static File workDirOf() {
        String path = System.getProperty("org.conscrypt.native.workdir");
        if (path == null) {
            path = System.getProperty("java.io.tmpdir", ".");
        }
        File dir = new File(path);
        dir.mkdirs();
        return dir.getAbsoluteFile();
    }

    public static void copyResource(URL source, File target) throws IOException {
        try (InputStream in = source.openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
        }
    }

    /**
     * Loads the library by path (absolute) or by plain name, adds the outcome to results and says
     * whether it loaded.
     */
    public static boolean loadLibrary(ClassLoader loader, String name, boolean absolute, List<LoadResult> results) {
        try {
            if (absolute) {
                System.load(name);
            } else {
                System.loadLibrary(name);
            }
            results.add(new LoadResult(name, absolute, false, null));
            return true;
        } catch (Throwable t) {
            results.add(new LoadResult(name, absolute, false, t));
            return false;
        }
    }
}
