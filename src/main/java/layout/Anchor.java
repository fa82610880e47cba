package layout;

import solver.Variable;

/**
 * One side of a chain widget: the anchor it is connected to, its margin and its solver variable.
 * Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more.
 */
public class Anchor {
    public final Widget owner;
    public Anchor target;
    public Variable variable;
    private int margin;

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    public int margin() {
        return margin;
    }
}
