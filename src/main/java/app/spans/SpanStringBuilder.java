/*
 * Builds text in a StringBuilder while keeping spans apart, as SpanRange entries on a stack, and
 * rebuilds Spanned output only when asked. The CharSequence appends copy spans from Spanned input,
 * shifted to where the text will land, before adding the characters; appending a single char adds
 * text only. subSequence picks the recorded ranges that touch the requested window and returns a
 * SpannableStringBuilder carrying them, or plain characters when none touch it.
 */
package app.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpanStringBuilder implements Appendable, CharSequence {
    public final StringBuilder text = new StringBuilder();
    public final ArrayDeque<SpanRange> spanStack = new ArrayDeque<>(8);

    public SpanStringBuilder() {
        // "" is not Spanned, so copySpans returns at once and the stack starts empty.
        copySpans(0, "");
    }

    /**
     * Flattens nested Object arrays, pushing each non-null leaf span over start..end with
     * SPAN_EXCLUSIVE_EXCLUSIVE; null entries at any level are skipped.
     */
    public static void addSpanRecursive(SpanStringBuilder ssb, Object span, int start, int end) {
        if (span == null) return;

        if (span.getClass().isArray()) {
            for (Object obj : (Object[])span) {
                addSpanRecursive(ssb, obj, start, end);
            }
        } else {
            ssb.spanStack.push(new SpanRange(start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, span));
        }
    }

    public void appendChar(char c) {
        text.append(c);
    }

    @Override
    public Appendable append(char c) {
        text.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence csq, int start, int end) {
        var seq = csq.subSequence(start, end);
        // Spans must be copied before the append, because their offset is the text length before
        // the new characters; span positions from the cut subsequence are relative to its start.
        copySpans(text.length(), seq);
        text.append(seq);
        return this;
    }

    @Override
    public Appendable append(CharSequence csq) {
        copySpans(text.length(), csq);
        text.append(csq);
        return this;
    }

    public void copySpans(int baseOffset, CharSequence text) {
        // Plain input such as a String carries no spans and adds nothing to the stack.
        if (!(text instanceof Spanned)) return;
        var s = (Spanned) text;
        boolean ssb = text instanceof SpannedText;

        var spans = s.getSpans(0, s.length(), Object.class);
        int spanCount = spans != null ? spans.length : 0;
        if (spanCount <= 0) return;

        var stack = spanStack;
        // SpannedText input is pushed from its last span to its first, and other Spanned input
        // from first to last, so for spans [A, B] the first case leaves A on top of the stack and
        // the second leaves B on top.
        if (ssb) {
            for (int i = spanCount - 1; i >= 0; i--) {
                Object span = spans[i];
                int start = s.getSpanStart(span) + baseOffset;
                int end = s.getSpanEnd(span) + baseOffset;
                int flags = s.getSpanFlags(span);
                stack.push(new SpanRange(start, end, flags, span));
            }
        } else {
            for (int i = 0; i < spanCount; i++) {
                Object span = spans[i];
                int start = s.getSpanStart(span) + baseOffset;
                int end = s.getSpanEnd(span) + baseOffset;
                int flags = s.getSpanFlags(span);
                stack.push(new SpanRange(start, end, flags, span));
            }
        }
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        var text = this.text;
        int textLength = text.length();
        List<SpanRange> ranges;

        // An empty, reversed or out-of-range window uses no ranges and falls through to
        // text.subSequence, which throws for indexes outside the text.
        if (!(end > start && start >= 0 && end <= textLength)) {
            ranges = Collections.emptyList();
        } else {
            var stack = this.spanStack;
            // For the full text every range is taken; the stack copy lists the newest first, so
            // reversing it gives oldest-first order, the same order the descending iterator gives
            // below.
            if (start == 0 && textLength == end) {
                var spanRanges = new ArrayList<>(stack);
                Collections.reverse(spanRanges);
                ranges = Collections.unmodifiableList(spanRanges);
            } else {
                var spanRanges = new ArrayList<SpanRange>(0);
                for (var iterator = stack.descendingIterator(); iterator.hasNext(); ) {
                    var region = iterator.next();
                    // Keeps a range that starts inside the window, ends inside it, or covers it;
                    // for window 4..10, ranges 2..5, 8..12 and 1..20 are kept while 10..12 and
                    // 1..4 are dropped.
                    if (region.start >= start && region.start < end
                            || (region.end <= end && region.end > start)
                            || (region.start < start && region.end > end)) {
                        spanRanges.add(region);
                    }
                }
                ranges = Collections.unmodifiableList(spanRanges);
            }
        }

        if (ranges.isEmpty()) {
            return text.subSequence(start, end);
        } else {
            // Spans are applied in oldest-first order onto a fresh copy of just the window's
            // characters.
            var ssb = new SpannableStringBuilder(text.subSequence(start, end));
            int length = ssb.length();
            for (var r : ranges) {
                // Range 5..7 in window 4..10 gives s = 1 and e = min(6, 7 - 4) = 3. The start is
                // clamped at 0 and the end at the window length.
                int s = Math.max(0, r.start - start);
                int e = Math.min(length, r.end - start);
                ssb.setSpan(r.span, s, e, r.flags);
            }
            return ssb;
        }
    }

    @Override
    public String toString() {
        // Returns only the characters; the recorded spans are left out.
        return text.toString();
    }

}
