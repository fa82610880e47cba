package nativeloader;

import java.io.File;
import java.io.IOException;

/** File helpers for extracting a bundled native library before loading it. */
public final class PlayerHost {
    private PlayerHost() {
    }

    public static File createTempFile(File directory, String prefix, String suffix) throws IOException {
        if (directory != null) {
            directory.mkdirs();
        }
        return File.createTempFile(prefix, suffix, directory);
    }

    /** Sets the execute permission and says whether the file can now be executed. */
    public static boolean makeExecutable(File file) {
        file.setExecutable(true, false);
        return file.canExecute();
    }
}
