package dramerex;

/**
 * The shrunk build's protobuf output sizes: h gives the size of a field tag, i the size of a
 * varint-prefixed length (app.ads.MapFieldHelper); app.ads.MiscUtils names its logger after it.
 */
public final class xs {
    private xs() {
    }

    /** Bytes of the tag of fieldNumber (wire type bits included). */
    public static int h(int fieldNumber) {
        return i(fieldNumber << 3);
    }

    /** Bytes of value written as an unsigned varint. */
    public static int i(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
