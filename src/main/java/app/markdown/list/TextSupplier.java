/*
 * Supplies text on demand; reading it may fail with IOException.
 */
package app.markdown.list;

import java.io.IOException;

public interface TextSupplier {
    /**
     * 返回文本内容。
     */
    String get() throws IOException;
}
