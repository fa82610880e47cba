package pdf;

import android.graphics.pdf.PdfDocument;

/**
 * Hands out the pages of a PDF export one at a time. cursorY is where the next block goes on the
 * open page; a new page starts with the cursor at the top margin.
 */
public final class PdfPager {
    public final PdfDocument document;
    public final CalendarDate spec;
    public PdfDocument.Page page;
    public int cursorY;
    private int pageNumber;

    public PdfPager(PdfDocument document, CalendarDate spec) {
        this.document = document;
        this.spec = spec;
        newPage();
    }

    /** Finishes the open page, if any, and starts the next one. */
    public void newPage() {
        if (page != null) {
            document.finishPage(page);
        }
        pageNumber++;
        page = document.startPage(new PdfDocument.PageInfo.Builder(spec.getWidth(), spec.getHeight(), pageNumber).create());
        cursorY = spec.getMargin();
    }
}
