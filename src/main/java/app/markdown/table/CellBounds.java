package app.markdown.table;

/**
 * Where one table cell is drawn: its inner rect, its outer rect with the shared borders, which
 * edges of the table it touches, and the corner radii of the table's rounded outline.
 */
final class CellBounds {
    int innerLeft;
    int innerTop;
    int innerRight;
    boolean header;
    boolean leftEdge;
    boolean rightEdge;
    boolean bottomEdge;
    int left;
    int top;
    int right;
    int bottom;
    float radiusTopLeft;
    float radiusTopRight;
    float radiusBottomRight;
    float radiusBottomLeft;

    /** Only rounded corners need anti-aliasing; straight edges stay crisp. */
    boolean isAntiAlias() {
        return radiusTopLeft > 0f || radiusTopRight > 0f || radiusBottomRight > 0f || radiusBottomLeft > 0f;
    }
}
