package com.welnedor.markdown.ui;

import app.markdown.list.EntryGroup;
import app.markdown.list.ParseCounters;
import app.markdown.list.SpanStartComparator;
import app.markdown.MarkdownNode;
import app.markdown.table.TableCellSpan;
import app.markdown.table.TableLayoutData;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import pdf.TableParser;

/**
 * 阅读模式专用 TextView：
 * 1. 选区覆盖 TableCellSpan 时，用高亮色绘制选中的单元格
 * 2. 多格选中复制时，拼接为 tab / 换行分隔的文本
 */
public class MarkdownReadingTextView extends AppCompatTextView {
    public static final int NO_VALUE = 0;
    public List tableEntries = Collections.emptyList();

    public MarkdownReadingTextView(@NonNull Context context) {
        super(context);
    }

    public MarkdownReadingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownReadingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        Layout layout = getLayout();
        CharSequence text = getText();

        if (layout == null || !(text instanceof Spanned))
            return;

        final Spanned spanned = (Spanned) text;

        int start = getSelectionStart();
        int end = getSelectionEnd();

        if (start < NO_VALUE || end < NO_VALUE || start == end) {
            return;
        }

        int selStart = Math.min(start, end);
        int selEnd = Math.max(start, end);

        TableCellSpan[] spans = spanned.getSpans(selStart, selEnd, TableCellSpan.class);
        if (spans.length == 0)
            return;

        int save = canvas.save();
        try {
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());

            for (TableCellSpan span : spans) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                if (spanStart < NO_VALUE || spanEnd <= selStart || spanStart >= selEnd)
                    continue;

                int line = layout.getLineForOffset(spanStart);
                boolean rtl = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT;

                span.drawCell(canvas,
                        layout.getPrimaryHorizontal(spanStart),
                        layout.getLineTop(line),
                        layout.getLineBottom(line),
                        getHighlightColor(),
                        rtl);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    // 覆盖复制/剪切，选区触及表格时拼接为 tab / 换行分隔文本
    @Override
    public final boolean onTextContextMenuItem(final int id) {
        if (id == android.R.id.copy || id == android.R.id.cut) {
            CharSequence text = getText();
            String joined = null;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                int start = getSelectionStart();
                int end = getSelectionEnd();
                if (start >= NO_VALUE && end >= NO_VALUE && start != end) {
                    if (start > end) { int t = start; start = end; end = t; }
                    // 收集全部表格单元格 span
                    TableCellSpan[] more = spanned.getSpans(NO_VALUE, spanned.length(), TableCellSpan.class);
                    List regions;
                    if (more.length == 0) {
                        regions = Collections.emptyList();
                    } else {
                        ArrayList sorted = new ArrayList<>();
                        Collections.addAll(sorted, more);
                        Collections.sort(sorted, new SpanStartComparator(spanned));
                        // 按表格划分区域，区域内按行分组
                        ArrayList grouped = new ArrayList<>();
                        regions = grouped;
                        ParseCounters region = null;
                        TableLayoutData table = null;
                        EntryGroup group = null;
                        for (Object o : sorted) {
                            TableCellSpan cell = (TableCellSpan) o;
                            int spanStart = spanned.getSpanStart(cell);
                            int spanEnd = spanned.getSpanEnd(cell);
                            if (region == null || cell.table != table) {
                                table = cell.table;
                                region = new ParseCounters();
                                region.offset = grouped.size();
                                region.total = spanStart;
                                region.current = spanEnd;
                                grouped.add(region);
                                group = null;
                            }
                            if (group == null || group.level != cell.row) {
                                group = new EntryGroup(cell.row);
                                ((List) region.entries).add(group);
                            }
                            group.children.add(new int[]{spanStart, spanEnd, cell.column});
                            region.current = Math.max(region.current, spanEnd);
                        }
                    }
                    boolean touchesTable = false;
                    for (Object o : regions) {
                        ParseCounters r = (ParseCounters) o;
                        if (r.current > start && r.total < end) { touchesTable = true; break; }
                    }
                    if (touchesTable) {
                        StringBuilder sb = new StringBuilder();
                        int pos = start;
                        for (Object o : regions) {
                            ParseCounters region = (ParseCounters) o;
                            if (region.current <= start || region.total >= end)
                                continue;

                            pos = Math.max(pos, start);
                            int rEnd = Math.min(region.total, end);
                            if (rEnd > pos)
                                sb.append(spanned.subSequence(pos, rEnd));

                            pos = Math.max(pos, region.current);
                            if (region.offset < tableEntries.size()) {
                                List rawRows = TableParser.parse(
                                        ((MarkdownNode) tableEntries.get(region.offset)).text
                                );
                                // 按行取原始单元格文本
                                for (Object gObj : region.entries) {
                                    EntryGroup group = (EntryGroup) gObj;
                                    if (group.level >= rawRows.size())
                                        continue;

                                    List data = (List) rawRows.get(group.level);
                                    StringBuilder row = null;
                                    for (Object cObj : group.children) {
                                        int[] cell = (int[]) cObj;
                                        if (cell[1] <= start || cell[0] >= end) continue;
                                        if (row == null) {
                                            row = new StringBuilder();
                                        } else {
                                            row.append('\u0009'); // Excel tab
                                        }
                                        row.append(cell[2] < data.size() ? (String) data.get(cell[2]) : "");
                                    }
                                    if (row == null)
                                        continue;
                                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n') {
                                        sb.append('\n');
                                    }
                                    sb.append(row);
                                    sb.append('\n');
                                }
                            }
                        }
                        if (end > pos)
                            sb.append(spanned.subSequence(pos, end));

                        joined = sb.toString();
                    }
                }
            }

            if (joined != null) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("markdown", joined));
                }
                CharSequence keep = getText();
                if (keep instanceof Spannable) {
                    Selection.removeSelection((Spannable) keep);
                }
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setTableEntries(List<MarkdownNode> list) {
        this.tableEntries = list == null ? Collections.emptyList() : list;
    }
}
