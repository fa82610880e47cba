/*
 * Per-structure reading contract. Each decode method takes a descriptor and an element index and
 * returns that element. The byte, char and short readers, and getFieldReader, take a ShareDialog
 * where the other methods take a SerialDescriptor, so callers must pass the matching descriptor
 * type.
 */
package encoding;

import descriptors.SerialDescriptor;
import headers.HeaderValidator;
import internal.ShareDialog;
import serial.DeserializationStrategy;
import serial.SignalSource;

public interface RowAccessor {
    byte decodeByteElement(ShareDialog descriptor, int i);

    char decodeCharElement(ShareDialog descriptor, int i);

    double decodeDoubleElement(SerialDescriptor descriptor, int i);

    float decodeFloatElement(SerialDescriptor descriptor, int i);

    int decodeIntElement(SerialDescriptor descriptor, int i);

    long decodeLongElement(SerialDescriptor descriptor, int i);

    /**
     * Takes a SignalSource, whereas decodeSerializableElement takes a DeserializationStrategy;
     * keep the two apart when calling.
     */
    Object decodeNullableElement(SerialDescriptor descriptor, int i, SignalSource signalSource, Object obj);

    Object decodeSerializableElement(SerialDescriptor descriptor, int i, DeserializationStrategy deserializationStrategy, Object obj);

    short decodeShortElement(ShareDialog descriptor, int i);

    void endStructure();

    int elementCount(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    HeaderValidator getValidator();

    String decodeStringElement(SerialDescriptor descriptor, int index);

    void completeStructure(SerialDescriptor descriptor);

    /**
     * Gives a FieldReader for element i, so that element can be read through the single-value
     * interface.
     */
    FieldReader getFieldReader(ShareDialog descriptor, int i);
}
