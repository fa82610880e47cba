/*
 * Static helpers for map fields that are passed as Object and cast to ag1, with xf1 as the entry
 * metadata. They compute serialized size, supply an empty instance, read and clear the mutability
 * flag, and merge one map into another.
 */
package app.ads;

import dramerex.ag1;
import dramerex.wf1;
import dramerex.xf1;
import dramerex.xs;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldHelper implements ConsumeCallback {
    public static ag1 asMapField(Object mapField) {
        return (ag1) mapField;
    }

    public static int computeSerializedSize(int fieldNumber, Object mapField, Object metadata) {
        ag1 map = (ag1) mapField;
        xf1 entryMetadata = (xf1) metadata;
        // An empty map returns 0 without iterating.
        if (map.isEmpty()) {
            return 0;
        }
        Iterator it = map.entrySet().iterator();
        int size = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            entryMetadata.getClass();
            // Each entry adds xs.h of the field number, xs.i of the entry size, and the entry size
            // itself. The tag part is recomputed for every entry.
            int tagSize = xs.h(fieldNumber);
            int entrySize = xf1.a(entryMetadata.a, key, value);
            size += xs.i(entrySize) + entrySize + tagSize;
        }
        return size;
    }

    public static ag1 emptyMap() {
        return ag1.b.b();
    }

    public static wf1 getMapKeyType(Object metadata) {
        return ((xf1) metadata).a;
    }

    public static boolean isMutable(Object mapField) {
        return ((ag1) mapField).a;
    }

    /**
     * Clears the flag that isMutable reads, so a later mergeMap on this map replaces it with the
     * result of b() instead of writing into it.
     */
    public static void makeImmutable(Object mapField) {
        ((ag1) mapField).a = false;
    }

    public static ag1 mergeMap(Object mapField, Object other) {
        ag1 target = (ag1) mapField;
        ag1 source = (ag1) other;
        // When source is empty, target is returned untouched, even if it is immutable.
        if (!source.isEmpty()) {
            if (!target.a) {
                // An immutable target is replaced by the result of target.b(). If that result is
                // not mutable either, UnsupportedOperationException is thrown. Callers must
                // therefore use the returned map, which may differ from the one passed in.
                target = target.b();
            }
            if (!target.a) {
                throw new UnsupportedOperationException();
            }
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }


}
