/*
 * Stands in for PdfDocument under Robolectric. startPage makes a PageCanvas that records each text
 * run at its translated position. finishPage pairs that canvas with its PageInfo. writeTo turns
 * the finished pairs into a text-only PDF. Each startPage must be followed by its own finishPage
 * before the next startPage, because finishPage stores whichever canvas is current.
 */
package com.solvavan.superrecorder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric host side of PdfDocument, whose native PDF writer is not loaded under the JVM (and whose canvas
 * Robolectric's graphics do not rasterise): each page's canvas keeps the text drawn on it at its place, and writeTo
 * writes the finished pages as a plain PDF. Registered in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Parallel to drawn: index i in both lists describes the same finished page.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<PageCanvas> drawn = new ArrayList<>();
    /**
     * Set by startPage and appended by finishPage; a page never finished is left out of the
     * output.
     */
    private PageCanvas current;

    /** A page's canvas: the text runs drawn on it, each at the canvas's translation then. */
    static class PageCanvas extends Canvas {
        /**
         * Each entry holds the text, the absolute x, the absolute y and the font size as a boxed
         * Float; writeTo casts the fields in that order.
         */
        final List<Object[]> texts = new ArrayList<>();
        final ArrayDeque<float[]> saved = new ArrayDeque<>();
        float dx, dy;
        int width, height;

        /**
         * Adds the current translation to the drawing point, so with dx 72 a run at x 10 is stored
         * at x 82.
         */
        void add(CharSequence text, float x, float y, Paint paint) {
            // Robolectric's paint copies keep no text size: 12 points then.
            texts.add(new Object[] {text.toString(), dx + x, dy + y, paint.getTextSize() > 0 ? paint.getTextSize() : 12f});
        }

        @Override public void drawText(String text, float x, float y, Paint paint) { add(text, x, y, paint); }
        @Override public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) { add(text.subSequence(start, end), x, y, paint); }
        @Override public void drawText(char[] text, int index, int count, float x, float y, Paint paint) { add(new String(text, index, count), x, y, paint); }
        @Override public void drawTextRun(CharSequence text, int start, int end, int cs, int ce, float x, float y, boolean rtl, Paint paint) { add(text.subSequence(start, end), x, y, paint); }
        @Override public void drawTextRun(char[] text, int index, int count, int cs, int cc, float x, float y, boolean rtl, Paint paint) { add(new String(text, index, count), x, y, paint); }
        /**
         * Reports the page in local coordinates, shifted by the translation: a width of 595 with
         * dx 72 gives left -72 and right 523.
         */
        @Override public boolean getClipBounds(Rect bounds) { bounds.set((int) -dx, (int) -dy, (int) (width - dx), (int) (height - dy)); return true; }
        @Override public void translate(float x, float y) { dx += x; dy += y; }
        @Override public int save() { saved.push(new float[] {dx, dy}); return saved.size(); }
        @Override public void restore() { float[] d = saved.pop(); dx = d[0]; dy = d[1]; }
        /**
         * save returns the stack size after its push. For that count n, this pops until fewer than
         * n entries remain, which restores the state from before that save: save returns 1, and
         * restoreToCount(1) pops once.
         */
        @Override public void restoreToCount(int count) { while (saved.size() >= count) restore(); }
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = new PageCanvas();
        current.width = info.getPageWidth();
        current.height = info.getPageHeight();
        Rect content = info.getContentRect();
        // The content rect's top-left becomes the starting translation, so text drawn at (0,0)
        // lands at the margin.
        if (content != null) {
            current.translate(content.left, content.top);
        }
        // The Page constructor takes the canvas and info and is reached by reflection.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, current), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
        drawn.add(current);
    }

    /** A plain PDF 1.4: one page object a page, its text runs in Helvetica at their places (y from the top). */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Objects are numbered 1 catalog, 2 page tree, 3 font, then page i at 4+2i and its
            // content stream at 5+2i; page 0 is 4 0 R.
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            PdfDocument.PageInfo info = pages.get(i);
            StringBuilder text = new StringBuilder();
            for (Object[] t : drawn.get(i).texts) {
                // Characters outside printable ASCII become '?', then parentheses and backslashes
                // are escaped for a PDF literal string.
                String escaped = ((String) t[0]).replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1");
                // PDF y runs up from the bottom, so a run at y 100 on an 842-point page is placed
                // at 742.
                text.append(String.format(Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n", t[3], t[1], info.getPageHeight() - (Float) t[2], escaped));
            }
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            // Every character in the stream is ASCII, so its character count equals the byte
            // length.
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        // Entry 0 is the standard free-list head, which is why the count is objects.size() + 1.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // Each offset is the byte position before its object is written, zero-padded to ten
            // digits.
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.size()));
            pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
        // The byte offset where the xref table begins, written after startxref.
        int start = pdf.size();
        pdf.write((xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.US_ASCII));
        pdf.writeTo(out);
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return pages;
    }

    @Implementation
    protected void close() {
    }
}
