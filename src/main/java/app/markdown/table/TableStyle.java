/*
 * Loads the table colours, pixel sizes and text size from app resources once, in the constructor,
 * and keeps them in public final fields. Colours are resolved through the given context, so they
 * follow that context's theme and configuration at construction time. A new instance is needed to
 * pick up a later configuration change.
 */
package app.markdown.table;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.welnedor.markdown.R;

public final class TableStyle {

    public final int headerBackground;
    public final int headerText;

    public final int rowBackground;
    public final int rowAltBackground;

    public final int textColor;

    public final int borderColor;

    public final int dividerWidth;

    public final int cornerRadius;

    public final int paddingHorizontal;
    public final int paddingVertical;
    public final int paddingMin;

    public final int marginTop;
    public final int marginBottom;
    public final int minColumnWidth;
    public final int borderWidth;

    public final int outlineColor;

    public final float textSize;
    public final int selectedBackground;

    /**
     * Each colour comes from ContextCompat.getColor against the context's theme. Each integer size
     * comes from getDimensionPixelSize, which converts the dimension to whole pixels for the
     * current display. Any missing resource id makes the constructor throw.
     */
    public TableStyle(Context context) {
        Resources resources = context.getResources();

        headerBackground = ContextCompat.getColor(context, R.color.md_table_header_bg);
        headerText = ContextCompat.getColor(context, R.color.md_table_header_text);

        rowBackground = ContextCompat.getColor(context, R.color.md_table_row_bg);
        rowAltBackground = ContextCompat.getColor(context, R.color.md_table_row_alt_bg);

        textColor = ContextCompat.getColor(context, R.color.md_table_text);

        borderColor = ContextCompat.getColor(context, R.color.md_table_border);

        // Integer sizes are rounded to whole pixels. A resource that is non-zero but smaller than
        // one pixel still yields at least 1.
        dividerWidth = resources.getDimensionPixelSize(R.dimen.md_table_divider_width);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.md_table_corner_radius);

        paddingHorizontal = resources.getDimensionPixelSize(R.dimen.md_table_cell_padding_horizontal);
        paddingVertical = resources.getDimensionPixelSize(R.dimen.md_table_cell_padding_vertical);
        paddingMin = resources.getDimensionPixelSize(R.dimen.md_table_cell_padding_min);

        marginTop = resources.getDimensionPixelSize(R.dimen.md_table_margin_top);
        marginBottom = resources.getDimensionPixelSize(R.dimen.md_table_margin_bottom);
        minColumnWidth = resources.getDimensionPixelSize(R.dimen.md_table_min_column_width);

        borderWidth = resources.getDimensionPixelSize(R.dimen.md_table_border_width);

        outlineColor = ContextCompat.getColor(context, R.color.md_table_outline);

        // getDimension keeps the fractional pixel value, unlike the integer fields above, which
        // suits text sizing.
        textSize = resources.getDimension(R.dimen.md_text_size_table);

        selectedBackground = ContextCompat.getColor(context, R.color.md_table_selected_bg);
    }
}
