/*
 * Redeclares Id3Decoder's frame predicate as a five-int evaluate method.
 */
package app.codec.adapters;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public interface FiveIntEvaluator extends Id3Decoder.FramePredicate {
    boolean evaluate(int first, int second, int third, int fourth, int fifth);
}
