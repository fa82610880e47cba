package spacing;

import android.content.Context;
import android.content.res.Resources;

import app.spans.TextViewRenderer;

/**
 * Gaps of the rendered Markdown: between blocks, between list items, and after headings of each
 * level (headerMargin[0] for h1 up to [5] for h6).
 */
public final class SpacingPlugin extends TextViewRenderer {
    public final Context context;
    public final Resources resources;
    public final int[] headerMargin;
    public final int listItemMargin;
    public final int blockMargin;

    public SpacingPlugin(Context context, Resources resources, int[] headerMargin, int listItemMargin, int blockMargin) {
        this.context = context;
        this.resources = resources;
        this.headerMargin = headerMargin;
        this.listItemMargin = listItemMargin;
        this.blockMargin = blockMargin;
    }
}
