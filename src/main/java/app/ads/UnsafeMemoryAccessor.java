/*
 * Typed field access over sun.misc.Unsafe: doubles and floats are stored as their raw long and int
 * bit patterns through the base accessors, while bytes and booleans go through b93, either
 * directly or through the aligned int that holds them.
 */
package app.ads;

import dramerex.a93;
import dramerex.b93;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends a93 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, double d) {
        a(obj, j, Double.doubleToLongBits(d));
    }

    @Override // dramerex.a93
    public final boolean b() {
        return super.b();
    }

    @Override // dramerex.a93
    public final double c(Object obj, long j) {
        return Double.longBitsToDouble(f(obj, j));
    }

    @Override // dramerex.a93
    public final float d(Object obj, long j) {
        return Float.intBitsToFloat(e(obj, j));
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, float f) {
        a(Float.floatToIntBits(f), j, obj);
    }

    @Override // dramerex.a93
    public final byte b(Object obj, long j) {
        if (b93.g) {
            return b93.a(obj, j);
        }
        // Reads the int at the offset rounded down to a multiple of 4, then shifts right by 8 bits
        // per byte of remainder; offset 6 reads the int at 4, shifts it by 16 and keeps the low 8
        // bits.
        return (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff);
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, byte b) {
        if (b93.g) {
            b93.a(obj, j, b);
        } else {
            b93.b(obj, j, b);
        }
    }

    @Override // dramerex.a93
    public final boolean a(Object obj, long j) {
        // A boolean is true for any nonzero byte, and the setter below stores 1 or 0.
        return b93.g ? b93.a(obj, j) != 0 : b(obj, j) != 0;
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, boolean z) {
        byte b = z ? (byte) 1 : (byte) 0;
        if (b93.g) {
            b93.a(obj, j, b);
        } else {
            b93.b(obj, j, b);
        }
    }
}
