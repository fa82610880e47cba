/*
 * Encoder-side counterpart of FieldReader. It writes primitives, strings, nulls and serializable
 * values, and its beginStructure and beginNullableStructure methods return a RowMutator for
 * writing a structure element by element.
 */
package encoding;

import descriptors.SerialDescriptor;
import headers.HeaderValidator;
import serial.SignalSource;

public interface FieldWriter {
    RowMutator beginNullableStructure(SerialDescriptor descriptor);

    RowMutator beginStructure(SerialDescriptor descriptor);

    void encodeBoolean(boolean z);

    void encodeByte(byte b);

    void encodeChar(char value);

    void encodeDouble(double value);

    /**
     * Takes the descriptor plus an int, unlike the single-value encode methods above it.
     */
    void encodeElement(SerialDescriptor descriptor, int i);

    void encodeFloat(float value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    void encodeSerializableValue(SignalSource serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    void endStructure();

    FieldWriter encodeInline(SerialDescriptor inlineDescriptor);

    HeaderValidator getValidator();
}
