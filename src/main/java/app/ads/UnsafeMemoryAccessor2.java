/*
 * a93 accessor that reads and writes bytes, booleans, floats and doubles at an offset inside an
 * object through Unsafe-backed helpers in b93. When b93.g is set, bytes go through b93.a.
 * Otherwise reads pull the byte out of its aligned int word and writes go through b93.b. Floats
 * and doubles are stored as their raw int and long bit patterns.
 */
package app.ads;

import dramerex.a93;
import dramerex.b93;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends a93 {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte b(Object obj, long j) {
        // When b93.g is false, offset 6, for example, reads the word at offset 4 and shifts it
        // right by 16 bits.
        if (b93.g) {
            return b93.a(obj, j);
        }
        // Extracts the byte from the aligned 32-bit word that contains it.
        return (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff);
    }

    @Override
    public final void a(Object obj, long j, byte b) {
        if (b93.g) {
            b93.a(obj, j, b);
        } else {
            b93.b(obj, j, b);
        }
    }

    @Override
    public final boolean a(Object obj, long j) {
        // Any nonzero byte reads as true.
        if (b93.g) {
            return b93.a(obj, j) != 0;
        }
        // Extracts the byte from the aligned 32-bit word that contains it.
        return (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
    }

    @Override
    public final void a(Object obj, long j, boolean z) {
        // true is stored as byte 1 and false as byte 0.
        if (b93.g) {
            b93.a(obj, j, z ? (byte) 1 : 0);
        } else {
            b93.b(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override
    public final float d(Object obj, long j) {
        // Reads the int at the offset through e and reinterprets its bits, with no numeric
        // conversion.
        return Float.intBitsToFloat(e(obj, j));
    }

    @Override
    public final void a(Object obj, long j, float f) {
        // This setter takes its arguments in the order value, offset, object, unlike the other
        // setters.
        a(Float.floatToIntBits(f), j, obj);
    }

    @Override
    public final double c(Object obj, long j) {
        // Reads the long at the offset through f and reinterprets its bits as a double.
        return Double.longBitsToDouble(f(obj, j));
    }

    @Override
    public final void a(Object obj, long j, double d) {
        a(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final boolean b() {
        return super.b();
    }
}
