/*
 * Menu entry read by IconMenuAdapter: final resource ids plus a mutable label, progress (0 for no
 * badge) and enabled flag.
 */
package adapters;

public final class MenuItem2 {

    public String label;
    public int progress;
    public final int titleRes;
    public final int iconRes;
    public final int colorRes;
    public boolean enabled;

    public MenuItem2(int titleRes, int iconRes, int colorRes, boolean enabled) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.enabled = enabled;
    }

}
