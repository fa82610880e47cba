/*
 * Mutable bounds, gravity, stage and enabled flag for one view's layout.
 */
package app.ui.result;

public final class ViewLayoutState {
    public int bottom;
    public int right;
    public boolean enabled;
    public int gravity;
    public int left;
    public int stage;
    public int top;
}
