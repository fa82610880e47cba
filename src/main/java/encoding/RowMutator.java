/*
 * Per-structure writing contract that mirrors RowAccessor. Each encode method writes one element,
 * identified by a descriptor and an index, and the byte, char and short writers take a ShareDialog
 * descriptor.
 */
package encoding;

import descriptors.SerialDescriptor;
import internal.ShareDialog;
import serial.SignalSource;

public interface RowMutator {
    void beginStructure(SerialDescriptor descriptor);

    void encodeBooleanElement(SerialDescriptor descriptor, int i, boolean z);

    void encodeByteElement(ShareDialog descriptor, int index, byte value);

    void encodeDoubleElement(SerialDescriptor descriptor, int i, double d);

    void encodeFloatElement(SerialDescriptor descriptor, int i, float f);

    /**
     * Unlike most methods here, the index and value come before the descriptor, so callers must
     * follow this argument order.
     */
    void encodeIntElement(int index, int value, SerialDescriptor descriptor);

    void encodeLongElement(SerialDescriptor descriptor, int i, long j);

    void encodeNullableElement(SerialDescriptor descriptor, int i, SignalSource signalSource, Object obj);

    void encodeSerializableElement(SerialDescriptor descriptor, int i, SignalSource signalSource, Object obj);

    /**
     * Same reordered arguments as encodeIntElement: index, then value, then descriptor.
     */
    void encodeStringElement(int index, String value, SerialDescriptor descriptor);

    /**
     * Returns a single-value FieldWriter for element i.
     */
    FieldWriter getFieldWriter(ShareDialog descriptor, int i);

    boolean isElementEncodable(SerialDescriptor descriptor);

    void encodeCharElement(ShareDialog descriptor, int index, char value);

    void encodeShortElement(ShareDialog descriptor, int index, short value);
}
