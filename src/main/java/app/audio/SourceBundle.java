/*
 * Groups a source, a callback and a ShareDialogHolder in fields that are fixed once set. The
 * constructor takes the narrower GuideViewHolder and HealthCheckOrBuilder types and stores them as
 * ActionBuilder and SourceCallback.
 */
package app.audio;

import app.task.ActionBuilder;
import app.task.GuideViewHolder;
import app.task.SourceCallback;

public final class SourceBundle {
    public final ActionBuilder source;
    public final SourceCallback config;
    public final ShareDialogHolder factory;

    public SourceBundle(GuideViewHolder guideViewHolder, HealthCheckOrBuilder healthCheckOrBuilder, ShareDialogHolder shareDialogHolder) {
        this.source = guideViewHolder;
        this.config = healthCheckOrBuilder;
        this.factory = shareDialogHolder;
    }
}
