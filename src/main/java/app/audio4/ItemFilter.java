/*
 * Test that accepts or rejects a single SafDocument.
 */
package app.audio4;

import app.documents.SafDocument;

public interface ItemFilter {
    boolean accept(SafDocument sf);
}
