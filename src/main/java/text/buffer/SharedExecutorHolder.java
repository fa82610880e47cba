/*
 * Creates a single o3_2 with argument 3 when the class initialises; any throwable from that
 * construction is rethrown unchanged through an unchecked generic cast.
 */
package text.buffer;

import androidx.appcompat.widget.o3_2;

public abstract class SharedExecutorHolder {

    public static final o3_2 sharedExecutor;

    static {
        try {
            sharedExecutor = new o3_2(3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
