/*
 * A source file's name, path and fingerprint. toString joins them with commas in the order that
 * RecordTask's parser expects.
 */
package app.task3;

import java.io.File;

public final class SourceFile {
    public final String name;
    public final String path;
    public final String fingerprint;

    public SourceFile(String name, String fingerprint, String path) {
        this.name = name;
        this.fingerprint = fingerprint;
        this.path = path;
    }

    @Override
    public String toString() {
        return this.name + "," + this.fingerprint + "," + this.path;
    }

    public SourceFile(String name, String path) {
        this.name = name;
        this.path = path;
        File file = new File(path);
        // Fingerprint is size and modification time joined by an underscore. For example, 512
        // bytes modified at 1000 gives "512_1000". For a missing file, File returns 0 for both,
        // giving "0_0".
        this.fingerprint = file.length() + "_" + file.lastModified();
    }
}
