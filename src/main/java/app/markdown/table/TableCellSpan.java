/*
 * Draws one table cell as a replacement span over the characters that TableBlockVisitor writes for
 * it. All spans of a table share one TableLayoutData. Whichever span first sees a new width in
 * getSize or draw lays out every cell, stores the column widths, row heights and StaticLayouts
 * there, and bumps the version. getSize then reports the column width and a line height equal to
 * the row's box. draw paints the border, background, divider and the cell's layout inside bounds
 * worked out by computeBounds. When a row height changes after getSize ran, or an animated
 * drawable invalidates, the span posts the shared redraw task on its TextView.
 */
package app.markdown.table;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.e3_2;

import app.ads.MiscUtils;
import app.adapter.TextPaintMeasurer;
import app.image.AnimatedSpan;
import app.image.DrawableCallbackHolder;
import app.task.FileMigrationHelper;
import text.span.LayoutSpan;
import text.span.TextViewLookup;

import java.util.List;

public final class TableCellSpan extends ReplacementSpan {
    final TableStyle style;
    public final TableLayoutData table;
    /**
     * The field column holds the row index and row holds the column index, in the order
     * TableBlockVisitor passes them; every lookup below follows that order, as in
     * layouts[column][row] and columnWidths[row].
     */
    public final int column, row;
    /**
     * These scratch objects are reused on every draw, so drawing allocates none; cellBounds holds
     * the result of the latest computeBounds call.
     */
    private final TextPaint textPaint = new TextPaint();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Rect bounds = new Rect();
    private final float[] radii = new float[8];
    private final CellBounds cellBounds = new CellBounds();
    /**
     * lastVersion and lastWidth record the table version and width this span last checked for
     * animated drawables, and lastHeight is the row height getSize last reported; a lastVersion of
     * -1 forces the next check.
     */
    int lastVersion = -1, lastWidth, lastHeight;
    /**
     * This task is set by TableRenderer.afterSetText and cleared by beforeSetText; while it is
     * null, nothing is posted to a view.
     */
    FileMigrationHelper redrawTask;

    public TableCellSpan(TableStyle style, TableLayoutData table, int column, int row) {
        this.style = style;
        this.table = table;
        this.column = column;
        this.row = row;
    }

    public void drawCell(Canvas canvas, float x, int top, int bottom, int color, boolean rtl) {
        // Nothing is drawn before buildLayouts has filled the table, or when the cell has no area.
        if (!computeBounds(rtl, top, x, bottom)) return;
        final int alpha = Color.alpha(color);
        // nearly transparent colors fall back to the style's selection background
        final int drawColor = alpha >= 32 ? color : style.selectedBackground;
        fillPaint.reset();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(cellBounds.isAntiAlias());
        fillPaint.setColor(drawColor);
        drawRoundedRect(canvas, cellBounds.left, cellBounds.top, cellBounds.right, cellBounds.bottom,
            cellBounds.radiusTopLeft, cellBounds.radiusTopRight, cellBounds.radiusBottomRight,
            cellBounds.radiusBottomLeft);
    }

    public void buildLayouts(int widthPx, Paint textPaint) {
        // The host paint is copied so the layout paints start from its typeface and flags.
        if (textPaint instanceof TextPaint) {
            this.textPaint.set((TextPaint) textPaint);
        } else {
            this.textPaint.set(textPaint);
        }
        final TableLayoutData table = this.table;
        boolean changed = false;
        // Layouts are shared by every cell, so they are rebuilt only on a first call or a width
        // change; other spans at the same width find them cached.
        if (widthPx > 0 && table.columnCount > 0 && (widthPx != table.cachedWidth || table.layouts == null)) {
            final TextPaint regularPaint = new TextPaint(this.textPaint);
            final TableStyle style = this.style;
            regularPaint.setTextSize(style.textSize);
            final TextPaint headerPaint = new TextPaint(regularPaint);
            headerPaint.setFakeBoldText(true);
            int hPad = style.paddingHorizontal;
            // Padding shrinks for narrow tables and never exceeds paddingHorizontal. With
            // paddingHorizontal 24, paddingMin 8 and 5 columns, width 800 gives max(8, min(24,
            // 20)) = 20, and width 200 gives max(8, min(24, 5)) = 8.
            if (table.columnCount > 0 && widthPx > 0) {
                hPad = Math.max(Math.min(hPad, style.paddingMin), Math.min(hPad, widthPx / (table.columnCount * 8)));
            }
            table.cellPadding = hPad;
            final TextPaintMeasurer measurer = new TextPaintMeasurer(headerPaint, regularPaint);
            // Column widths come from this call; when it returns null, the widths, layouts and
            // heights from any earlier width are kept unchanged.
            final int[] colWidths = e3_2.E(table, widthPx, hPad, style.minColumnWidth, measurer);
            if (colWidths != null) {
                table.columnWidths = colWidths;
                table.cachedWidth = widthPx;
                table.layouts = new Layout[table.rows.size()][table.columnCount];
                table.rowHeights = new int[table.rows.size()];
                for (int r = 0; r < table.rows.size(); r++) {
                    final TableRow2 row = table.rows.get(r);
                    final TextPaint paint = row.header ? headerPaint : regularPaint;
                    int maxH = 0;
                    final List<TableCell> cells = row.cells;
                    for (int c = 0; c < table.columnCount; c++) {
                        // A row shorter than columnCount gets empty text for its missing cells, so
                        // every row has one layout per column.
                        final TableCell cell = c < cells.size() ? cells.get(c) : null;
                        final CharSequence cellText = cell != null && cell.text != null ? cell.text : "";
                        // The text width is the column width minus padding on both sides, and at
                        // least 1: a 30 px column with 20 px padding still gets a 1 px layout.
                        final int contentW = Math.max(1, colWidths[c] - hPad * 2);
                        // 0 = normal, 1 = centered, 2 = opposite
                        final int alignment = cell != null ? cell.alignment : 0;
                        final TableLayoutData data = this.table;
                        final boolean rtl = data.rtl;
                        // SpannableStringBuilder copies the cell's spans, so the color span and
                        // LayoutSpan added below do not touch the shared cell text.
                        final SpannableStringBuilder cellBuffer = new SpannableStringBuilder(cellText);
                        if (cellBuffer.length() > 0) {
                            cellBuffer.setSpan(new ForegroundColorSpan(row.header ? style.headerText : style.textColor), 0, cellBuffer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        final StaticLayout layout = StaticLayout.Builder.obtain(cellBuffer, 0, cellBuffer.length(), paint, contentW).setAlignment((alignment == 1 ? Layout.Alignment.ALIGN_CENTER : alignment == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL)).setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).setLineSpacing(0f, 1f).setIncludePad(false).build();
                        // Any LayoutSpan copied from the cell text is dropped, so the buffer
                        // carries only the one pointing at its own layout.
                        LayoutSpan[] oldSpans = cellBuffer.getSpans(0, cellBuffer.length(), LayoutSpan.class);
                        if (oldSpans != null)
                            for (LayoutSpan old : oldSpans)
                                cellBuffer.removeSpan(old);
                        cellBuffer.setSpan(new LayoutSpan(layout), 0, cellBuffer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        table.layouts[r][c] = layout;
                        // A row is as tall as its tallest cell layout; vertical padding and
                        // margins are added later in getSize.
                        maxH = Math.max(maxH, layout.getHeight());
                    }
                    table.rowHeights[r] = maxH;
                }
                // Bumping the version tells every other span of this table that the layouts
                // changed.
                table.version++;
                changed = true;
            }
        }
        // This runs once per span for each new version or width: it finds the animated spans in
        // this cell's layout text and hooks any without a callback to this span, so their
        // invalidations reach TableDrawableCallback.
        if (table.columnWidths != null && table.layouts != null && (changed || lastVersion != table.version || lastWidth != widthPx)) {
            lastWidth = widthPx;
            lastVersion = table.version;
            Layout layout = table.layouts != null ? table.layouts[column][row] : null;
            if (layout != null && layout.getText() instanceof Spannable) {
                Spannable buf = (Spannable) layout.getText();
                AnimatedSpan[] spans = buf.getSpans(0, buf.length(), AnimatedSpan.class);
                if (spans != null && spans.length != 0)
                    for (AnimatedSpan animatedSpan : spans) {
                        DrawableCallbackHolder spannable = animatedSpan.callbackHolder;
                        if (spannable.getCallback() == null) {
                            spannable.attachCallback(new TableDrawableCallback(this));
                        }
                    }
            }
        }
    }

    public void drawRoundedRect(Canvas canvas, int left, int top, int right, int bottom, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Empty or inverted rectangles are skipped.
        if (right <= left || bottom <= top) {
            return;
        }
        final Paint paint = fillPaint;
        // With no positive radius, a plain rectangle is drawn; the negated tests also treat NaN
        // radii as zero.
        if (!(topLeft > 0f) && !(topRight > 0f) && !(bottomRight > 0f) && !(bottomLeft > 0f)) {
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
            return;
        }
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from the top left.
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
        rect.set(left, top, right, bottom);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    public boolean computeBounds(boolean rtl, int top, float x, int bottom) {
        final TableLayoutData tableData = table;
        if (tableData.columnWidths == null || tableData.layouts == null) {
            return false;
        }
        // isTop and isBottom test the row index held in column, while isLeft and isRight test the
        // column index held in row.
        final boolean isTop = column == 0, isBottom = column == table.rows.size() - 1;
        final boolean isLeft = row == 0, isRight = row == tableData.columnCount - 1;
        // In a right-to-left table the last column sits on the visual left, so the edges swap:
        // with 3 columns, column 2 is the left edge and column 0 the right.
        final boolean logicalLeft = rtl ? isRight : isLeft;
        final boolean logicalRight = rtl ? isLeft : isRight;
        int left = Math.round(x), right = left + table.columnWidths[row];
        final TableStyle style = this.style;
        // The first row is pushed down by marginTop and the last row ends marginBottom early,
        // matching the extra height getSize gave those lines.
        top += isTop ? style.marginTop : 0;
        bottom -= isBottom ? style.marginBottom : 0;
        if (right <= left || bottom <= top) {
            return false;
        }
        final CellBounds state = cellBounds;
        state.innerLeft = left;
        state.innerTop = top;
        state.innerRight = right;
        state.header = table.rows.get(column).header;
        state.leftEdge = logicalLeft;
        state.rightEdge = logicalRight;
        state.bottomEdge = isBottom;
        // inner cells overlap their neighbours by one pixel to avoid seams
        state.left = logicalLeft ? left : left - 1;
        state.right = logicalRight ? right : right + 1;
        state.top = isTop ? top : top - 1;
        state.bottom = isBottom ? bottom : bottom + 1;
        final float corner = style.cornerRadius;
        // Only the table's four outer corners are rounded; in a left-to-right table, the cell at
        // row 0, column 0 gets only radiusTopLeft.
        state.radiusTopLeft = isTop && logicalLeft ? corner : 0f;
        state.radiusTopRight = isTop && logicalRight ? corner : 0f;
        state.radiusBottomRight = isBottom && logicalRight ? corner : 0f;
        state.radiusBottomLeft = isBottom && logicalLeft ? corner : 0f;
        return true;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The measured width serves as the available table width; at zero or less, nothing is
        // drawn.
        final int measuredWidth = MiscUtils.measureTextWidth(canvas, text);
        if (measuredWidth <= 0) return;
        buildLayouts(measuredWidth, paint);
        final TableLayoutData table = this.table;
        final Layout layout = table.layouts != null ? table.layouts[column][row] : null;
        if (layout == null) return;
        boolean rtl = table.rtl;
        // The direction of the host paragraph holding this cell overrides the table's own rtl
        // flag; it is found through a LayoutSpan on the text, or else through the TextView's
        // layout.
        if (text instanceof Spanned) {
            final Spanned spanned = (Spanned) text;
            Layout host = LayoutSpan.getLayout(spanned);
            if (host == null) {
                final TextView view = TextViewLookup.getTextView(spanned);
                if (view != null) host = view.getLayout();
            }
            // The offset is checked against the host text, so getLineForOffset gets an index
            // inside it.
            if (host != null && start >= 0 && start < host.getText().length()) {
                rtl = host.getParagraphDirection(host.getLineForOffset(start)) == Layout.DIR_RIGHT_TO_LEFT;
            }
        }
        if (!computeBounds(rtl, top, x, bottom)) return;
        final CellBounds state = cellBounds;
        // Header cells draw no border.
        final int borderWidth = state.header ? 0 : style.borderWidth;
        final Paint fillPaint = this.fillPaint;
        fillPaint.reset();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(state.isAntiAlias());
        // Outer cells first fill their whole box with outlineColor. The fill below is inset by
        // borderWidth on each outer side, leaving that strip as the border; the top side is never
        // inset.
        if (borderWidth > 0 && (state.leftEdge || state.rightEdge || state.bottomEdge)) {
            fillPaint.setColor(style.outlineColor);
            drawRoundedRect(canvas, state.left, state.top, state.right, state.bottom, state.radiusTopLeft, state.radiusTopRight, state.radiusBottomRight, state.radiusBottomLeft);
        }
        final int fillLeft = state.left + (state.leftEdge ? borderWidth : 0);
        final int fillRight = state.right - (state.rightEdge ? borderWidth : 0);
        final int fillBottom = state.bottom - (state.bottomEdge ? borderWidth : 0);
        if (fillRight > fillLeft && fillBottom > state.top) {
            // Header rows use headerBackground, striped body rows rowAltBackground, and other rows
            // rowBackground.
            final int fillColor = state.header ? style.headerBackground : table.stripedRows != null && table.stripedRows[column] ? style.rowAltBackground : style.rowBackground;
            fillPaint.setColor(fillColor);
            // The inner fill's corners shrink by the border width so both curves stay parallel:
            // radius 8 with border 2 gives 6, and never less than 0.
            final float innerRadius = Math.max(0f, style.cornerRadius - borderWidth);
            drawRoundedRect(canvas, fillLeft, state.top, fillRight, fillBottom, state.radiusTopLeft > 0f ? innerRadius : 0f, state.radiusTopRight > 0f ? innerRadius : 0f, state.radiusBottomRight > 0f ? innerRadius : 0f, state.radiusBottomLeft > 0f ? innerRadius : 0f);
        }
        final int dividerWidth = style.dividerWidth;
        // A divider of dividerWidth runs along the top of each body row whose previous row is also
        // a body row, so there is none under the header. It stops short of the outer border.
        if (dividerWidth > 0 && column > 0 && !table.rows.get(column).header && !table.rows.get(column - 1).header) {
            fillPaint.reset();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(false);
            fillPaint.setColor(style.borderColor);
            final int startX = state.leftEdge ? state.innerLeft + style.borderWidth : state.innerLeft;
            final int startY = state.innerTop;
            final int endX = state.rightEdge ? state.innerRight - style.borderWidth : state.innerRight;
            final int endY = startY + dividerWidth;
            bounds.set(startX, startY, endX, endY);
            canvas.drawRect(bounds, fillPaint);
        }
        // A layout shorter than its row is centered vertically: a row height of 60 and a layout of
        // 40 shift the text down by 10.
        final int extraHeight = Math.max(0, (table.rowHeights != null ? table.rowHeights[column] : 0) - layout.getHeight());
        // Restoring to the saved count keeps the translation from reaching later drawing, even if
        // layout.draw throws.
        final int saveCount = canvas.save();
        try {
            canvas.translate(state.innerLeft + table.cellPadding, state.innerTop + style.paddingVertical + (extraHeight / 2));
            layout.draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
        // the row height reported in getSize is outdated, so ask for a relayout
        if (lastHeight != (table.rowHeights != null ? table.rowHeights[column] : 0) && redrawTask != null) {
            ((TextView) redrawTask.view).removeCallbacks((Runnable) redrawTask.runnable);
            ((TextView) redrawTask.view).post((Runnable) redrawTask.runnable);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        // getSize has no canvas, so the width is measured with a null one; at zero or less, no
        // layout is built and any earlier result is used.
        final int measuredWidth = MiscUtils.measureTextWidth(null, text);
        if (measuredWidth > 0) {
            buildLayouts(measuredWidth, paint);
        }
        final TableLayoutData table = this.table;
        // Before any layouts exist, the cell takes no width.
        if (table.columnWidths == null || table.layouts == null) {
            return 0;
        }
        // The ascent is set to the full box height so the line holding this row is exactly as tall
        // as the row: row height 40, paddingVertical 8 and marginTop 4 on the first row give an
        // ascent of -60 and a descent of 0.
        if (fontMetrics != null) {
            final int rowH = table.rowHeights != null ? table.rowHeights[column] : 0;
            // The height is stored so draw can tell when the row height changed after this measure
            // and then ask for a new layout pass.
            lastHeight = rowH;
            final int total = rowH + style.paddingVertical * 2 + (column == 0 ? style.marginTop : 0) + (column == table.rows.size() - 1 ? style.marginBottom : 0);
            fontMetrics.ascent = -total;
            fontMetrics.descent = 0;
            fontMetrics.top = -total;
            fontMetrics.bottom = 0;
        }
        // The width is that of this cell's column, found in columnWidths at the index held in row.
        return table.columnWidths[row];
    }
}
