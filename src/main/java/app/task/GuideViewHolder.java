package app.task;

import app.player.Timeline;

/** A media source that wraps another one and exposes its timeline (plain declaration of the members used). */
public class GuideViewHolder extends ActionBuilder {
    public final ActionBuilder wrapped;
    public final boolean useLazyPreparation;
    public Timeline timeline;

    public GuideViewHolder(ActionBuilder wrapped, boolean useLazyPreparation) {
        this.wrapped = wrapped;
        this.useLazyPreparation = useLazyPreparation;
    }
}
