package json;

import encoding.FieldWriter;

/** A FieldWriter of the Json format; serializers that only work with Json check for it. */
public interface JsonFieldWriter extends FieldWriter {
}
