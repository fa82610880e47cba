package fetcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a file as a data resource of getDataClass and closes it again.
 */
public interface DataFetcher {
    Class getDataClass();

    Object openFile(File file) throws FileNotFoundException;

    void closeResource(Object resource) throws IOException;
}
