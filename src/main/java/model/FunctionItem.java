package model;

/** One pro function row of the checkout: icon, tint colour and title (resource ids). */
public final class FunctionItem {
    public int iconRes;
    public int color;
    public int titleRes;
}
