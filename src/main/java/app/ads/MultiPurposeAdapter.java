/*
 * Lets one object serve as any of many single-method interfaces, so a single instance can be
 * handed to stage, reader, matcher, temporal and callback APIs. Only apply depends on the stored
 * type; every other override behaves the same whatever the type is. Static helpers encode a long
 * as a payload, write it as a variable-length byte sequence with optional zig-zag, and add
 * numbered fields to a JsonObject.
 */
package app.ads;

import dramerex.nw2;
import dramerex.pr0;
import dramerex.v92$$ExternalSyntheticThrowCCEIfNotNull0;
import dramerex.vf3;
import dramerex.vg3;
import dramerex.wg3;

import arith.IntMixer;

import bytes.ByteClass;
import bytes.ByteMatcher;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzjg;
import com.google.gson.JsonObject;

import factory.InstanceFactory;

import java.util.function.Function;

import inspect.ItemInspector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lifecycle.CallbackRegistry;
import lifecycle.LifecycleCallback;

import model.DefaultEntry;

import org.threeten.bp.ZonedDateTime;

import pipeline.StageFactory;
import pipeline.StageInput;
import pipeline.StageItem;
import pipeline.StageOptions;

import reader.ByteInput;
import reader.FieldReader;

import stage.Stage;

import stages.BasicStage;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

import units.ValueConverter;

public class MultiPurposeAdapter implements androidx.datastore.preferences.protobuf.j1_2, Function, Transformer,
        InstanceFactory, CallbackRegistry, StageFactory, FieldReader, ItemInspector, ByteMatcher, TemporalQuery {

    /**
     * Set only by the constructors. It is read only in apply, where 9 selects list copying and
     * anything else falls through to the billing call.
     */
    public int type;

    /**
     * The value 1000 matches no case in apply, so this instance always takes the default branch.
     */
    public MultiPurposeAdapter() {
        this.type = 1000;
    }

    public MultiPurposeAdapter(int i) {
        initType(i);
    }

    public MultiPurposeAdapter(int i, int i2) {
        initTypeFor(i, i2);
    }

    private void initType(int i) {
        this.type = i;
    }

    /**
     * The second argument is ignored. Any first argument outside the listed cases becomes 3, so
     * new MultiPurposeAdapter(9, 0) ends with type 3, while (4, 0) keeps 4.
     */
    private void initTypeFor(int i, int i2) {
        this.type = i;
        switch (i) {
            case 4:
                initType(4);
                return;
            case 5:
                initType(5);
                return;
            case 7:
                initType(7);
                return;
            case 8:
                initType(8);
                return;
            case 22:
                initType(22);
                return;
            case 23:
                initType(23);
                return;
            case 14:
                initType(14);
                return;
            case 15:
                initType(15);
                return;
            case 16:
                initType(16);
                return;
            case 17:
                initType(17);
                return;
            default:
                initType(3);
                return;
        }
    }

    public static wg3 toPayload(long value) {
        return wg3.a(new vf3(value));
    }

    /** Writes the value in 7-bit groups, zig-zag encoding it first when requested. */
    public static void writeVarint(long value, vg3 output, boolean zigZag) throws IOException {
        long[] maskParts = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L};
        long firstMaskPart = maskParts[0];
        // Both the mask and the shift are computed from the constant tables before any byte is
        // written, and the loop uses only these two results.
        long mask = (~firstMaskPart & maskParts[1] | maskParts[2]) + (firstMaskPart & maskParts[3] | maskParts[4])
                - maskParts[5] + maskParts[6] ^ maskParts[7] % maskParts[8];
        int[] shiftParts = {1725868784, 388366538, 739792167, 1395525853, 1087913783, 2097482120, 23637094, 1550046828,
                184366026};
        int firstShiftPart = shiftParts[0];
        int shift = IntMixer.mix(shiftParts[1] & ~firstShiftPart | shiftParts[2],
                firstShiftPart & shiftParts[3] | shiftParts[4], shiftParts[5], shiftParts[6])
                ^ shiftParts[7] % shiftParts[8];
        shiftParts[0] = 84870791;
        shiftParts[1] = 719462960;
        shiftParts[2] = 688752780;
        shiftParts[3] = 317383283;
        shiftParts[4] = 806209731;
        shiftParts[5] = 1640397215;
        shiftParts[6] = 202422448;
        shiftParts[7] = 2023762697;
        shiftParts[8] = 959200313;
        shiftParts[0] = 294151249;
        shiftParts[1] = 1465191424;
        shiftParts[2] = 201912514;
        shiftParts[3] = 1398095366;
        shiftParts[4] = 75641662;
        shiftParts[5] = 1691264753;
        shiftParts[6] = 361164745;
        shiftParts[7] = 1583887958;
        shiftParts[8] = 619175679;
        if (zigZag) {
            shiftParts[0] = 1375552878;
            shiftParts[1] = 930005102;
            shiftParts[2] = 1249030018;
            shiftParts[3] = 1024213116;
            shiftParts[4] = 136481682;
            shiftParts[5] = -1912210507;
            shiftParts[6] = 291789062;
            shiftParts[7] = 2014126950;
            shiftParts[8] = 228698447;
            // Additive binds tighter than shift, which binds tighter than xor, so this is (2v) ^
            // (v >> 63). Example: -1 gives -2 ^ -1 = 1, and 1 gives 2 ^ 0 = 2.
            value = value + value ^ value >> 63;
        }
        int count = 1;
        while (true) {
            long bits = value & mask;
            value >>>= 7;
            // A byte is last once the unsigned shift leaves nothing. A value of 0 therefore writes
            // exactly one byte, because 0 & mask is 0 and the shift keeps it 0.
            boolean last = value == 0L && count >= 0;
            int next = (int) bits;
            if (!last) {
                // Every byte except the last gets the 0x80 continuation bit and is then passed
                // through the shift pair before it is truncated to a byte.
                next = (next | 0x80) << shift >> shift;
            }
            byte b = (byte) next;
            output.a.write(b);
            if (last) {
                return;
            }
            count++;
        }
    }

    /**
     * The key is the field number written in decimal, so field 5 becomes "5". addProperty replaces
     * any earlier value stored under the same key.
     */
    public static final void addNumberProperty(JsonObject object, pr0 field, nw2 value) {
        object.addProperty(String.valueOf(field.getNumber()), Long.valueOf(ValueConverter.toLong(value.a)));
    }

    @Override
    public void addCallback(LifecycleCallback callback) {
        // The callback is started at once on registration, and no reference to it is kept.
        callback.onStart();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // A null list returns null. An empty list returns a new empty ArrayList with capacity
            // 0.
            case 9:
                List list = (List) obj;
                ArrayList arrayList = null;
                if (list != null) {
                    arrayList = new ArrayList(list.size());
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        v92$$ExternalSyntheticThrowCCEIfNotNull0.m(it.next());
                        throw null;
                    }
                }
                return arrayList;
            default:
                // Reached for type 1000 from the default constructor and for every other type
                // except 9. The argument must be a zzjg.
                return ((zzjg) obj).zzQ();
        }
    }

    @Override
    public void removeCallback(LifecycleCallback callback) {
    }

    @Override
    public Stage createStage(StageInput input, StageOptions options) {
        return new BasicStage(input, options);
    }

    @Override
    public Object create() {
        return new DefaultEntry();
    }

    @Override
    public boolean accept(byte b) {
        ByteClass byteClass = ByteClass.DEFAULT;
        // Rejects only ASCII capitals 'A' (65) through 'Z' (90). For example, 'a' (97) and '0'
        // (48) are accepted.
        return !(b >= 65 && b <= 90);
    }

    @Override
    public Object queryFrom(TemporalAccessor accessor) {
        // ZonedDateTime.from throws DateTimeException when the accessor cannot supply both a zone
        // and a date-time or instant.
        return ZonedDateTime.from(accessor);
    }

    @Override
    public boolean isComplete(Object item) {
        return ((StageItem) item).isComplete();
    }

    @Override
    public int readField(ByteInput input, int i, Object obj, int i2) {
        // Reads one byte as 0 to 255 and ignores the position and target arguments.
        return input.readUnsignedByte();
    }

    @Override
    public int getSize(Object item) {
        return ((StageItem) item).getSize();
    }

    public void onRelease() {
    }

    public void onReset() {
    }
}
