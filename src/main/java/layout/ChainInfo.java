package layout;

import java.util.ArrayList;

/**
 * The cached walk of one chain: its first, last and head widgets, the visible and
 * match-constraint ends, counts and weights. Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more.
 */
public class ChainInfo {
    public final Widget first;
    public final int orientation;
    public final boolean reversed;
    public boolean defined;
    public Widget last;
    public Widget head;
    public Widget firstVisible;
    public Widget lastVisible;
    public Widget firstMatch;
    public Widget lastMatch;
    public ArrayList<Widget> weightedWidgets;
    public int widgetCount;
    public int matchCount;
    public float totalWeight;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexWeights;

    public ChainInfo(Widget first, int orientation, boolean reversed) {
        this.first = first;
        this.orientation = orientation;
        this.reversed = reversed;
    }
}
