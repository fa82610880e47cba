package app.ads;

/**
 * Holds the screen that an adapter or view reports to: SummaryTemplateAdapter's clicks open the
 * preview from the SummaryTemplatesActivity held here.
 */
public class ActivityRef {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }
}
