package json;

import encoding.FieldReader;

/** A FieldReader of the Json format; serializers that only work with Json check for it. */
public interface JsonFieldReader extends FieldReader {
}
