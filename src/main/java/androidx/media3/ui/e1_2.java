package androidx.media3.ui;

/**
 * The entry that TrackOrderComparator's kind 1 orders (by a, then c, then d); nothing builds that
 * kind, so this holds only the fields it reads.
 */
public class e1_2 {
    public int a;
    public String c;
    public String d;
}
