package androidx.cardview.widget;

/**
 * The card delegate the shrunk build's card implementation (MultiDelegate) casts to: its drawable
 * in a, its CardView in b, and the size and padding setters. Nothing built creates one.
 */
public abstract class a_2 implements c_2 {
    public Object a;
    public CardView b;

    /** Sets the card's minimum width and height. */
    public abstract void a(int minWidth, int minHeight);

    /** Sets the card's shadow padding. */
    public abstract void b(int left, int top, int right, int bottom);
}
