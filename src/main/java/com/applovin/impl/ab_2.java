package com.applovin.impl;

import android.util.Log;

import app.markdown.MarkdownNode;
import app.markdown.list.RenderRunnable;
import app.markdown.list.TextSupplier;
import app.markdown2.MarkdownBlocks;

import com.welnedor.markdown.ui.MarkdownSelectableView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Not an AppLovin class: a merged task of this app's shrunk build that kept the name. Kind 1 loads
 * the document of a MarkdownSelectableView (target) from a TextSupplier (source) on the view's
 * worker thread; requestId is the load's number from the view's requestCounter.
 */
public final class ab_2 implements Runnable {
    public final Object target;
    public final Object source;
    public final int requestId;
    public final int kind;

    public ab_2(Object target, Object source, int requestId, int kind) {
        this.target = target;
        this.source = source;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                MarkdownSelectableView view = (MarkdownSelectableView) target;
                // A newer load has started since this one was queued, so its work would be dropped.
                if (requestId != view.requestCounter.get()) return;
                String text;
                try {
                    text = ((TextSupplier) source).get();
                } catch (IOException e) {
                    // An unreadable document shows as empty.
                    Log.w("MarkdownSelectableView", "markdown load failed", e);
                    text = null;
                }
                // Entries, their rendered rows and the reading text are all built here, off the
                // main thread; RenderRunnable publishes them unless a newer load came meanwhile.
                ArrayList<MarkdownNode> entries = MarkdownBlocks.parse(text);
                HashMap<Long, CharSequence> spans = new HashMap<>();
                for (MarkdownNode entry : entries) {
                    spans.put(entry.id, view.contextHelper.render(entry.text));
                }
                CharSequence rendered = view.contextHelper.render(text);
                view.mainHandler.post(new RenderRunnable(view, requestId, entries, spans, rendered));
                return;
            default:
        }
    }
}
