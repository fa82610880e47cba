package dramerex;

/** The type of an ad event value; fromNumber maps the response's type_num (unknown numbers give UNKNOWN). */
public enum AdValueType {
    UNKNOWN,
    CPM,
    CPC,
    ONE_PIXEL;

    public static AdValueType fromNumber(int number) {
        AdValueType[] all = values();
        return number >= 0 && number < all.length ? all[number] : UNKNOWN;
    }
}
