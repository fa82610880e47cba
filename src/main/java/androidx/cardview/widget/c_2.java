package androidx.cardview.widget;

/**
 * A card as the shrunk build's card implementation (d_2, in MultiDelegate) sees it; the real
 * CardView uses its own implementation, so nothing built hands one in.
 */
public interface c_2 {
}
