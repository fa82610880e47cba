/*
 * Wraps a GuideViewHolder built from an ActionBuilder, and exposes its timeline and a per-instance
 * identity through QueryParameterBuilder.
 */
package app.audio;

import java.util.ArrayList;

import app.player.Timeline;
import app.task.ActionBuilder;
import app.task.GuideViewHolder;

public final class MediaSourceHolder implements QueryParameterBuilder {
    public final GuideViewHolder source;
    public final ArrayList items;
    public final Object uid;
    public int refCount;
    public boolean closed;

    public MediaSourceHolder(ActionBuilder actionBuilder, boolean z) {
        this.source = new GuideViewHolder(actionBuilder, z);
        this.items = new ArrayList();
        // A fresh Object gives each holder a uid that is unique and compared by identity.
        this.uid = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        // The source's timeline is read on each call, so the result reflects the source's current
        // value rather than one captured at construction.
        return source.timeline;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
