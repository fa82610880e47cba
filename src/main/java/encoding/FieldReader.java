/*
 * Decoder-side contract for reading single primitives, strings, nested serializable values and
 * inline values. beginStructure hands back a RowAccessor for reading a structure element by
 * element.
 */
package encoding;

import descriptors.SerialDescriptor;
import headers.HeaderValidator;
import serial.DeserializationStrategy;

public interface FieldReader {
    int decodeElementIndex(SerialDescriptor descriptor);

    char readChar();

    RowAccessor beginStructure(SerialDescriptor descriptor);

    void readNothing();

    int readInt();

    String readString();

    long readLong();

    short readShort();

    float readFloat();

    byte readByte();

    double readDouble();

    boolean readBoolean();

    boolean isNotNull();

    HeaderValidator getValidator();

    Object decodeSerializableValue(DeserializationStrategy deserializer);

    /**
     * Returns a reader for the inline value that the given descriptor describes.
     */
    FieldReader decodeInline(SerialDescriptor inlineDescriptor);
}
