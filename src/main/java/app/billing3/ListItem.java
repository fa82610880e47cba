/*
 * Resource ids plus a mutable style and label for one row in ItemAdapter. The three-argument
 * constructor leaves style at 0 and label null. Such rows show the titleRes string as their
 * subtitle in non-icon mode.
 */
package app.billing3;

public final class ListItem {
    public final int titleRes;
    public final int colorRes;

    public int style;
    public String label;
    public final int iconRes;

    public ListItem(int iconRes, int titleRes, int colorRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public ListItem(int style, int iconRes, int titleRes, int colorRes) {
        this.style = style;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }
}
