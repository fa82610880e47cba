package app.ads;

import com.solvavan.superrecorder.activity.SummaryTemplatesActivity;

/** SummaryTemplatesActivity's handle on its template list: a template picked there opens its preview. */
public final class OnItemSelectListener extends ActivityRef {
    public OnItemSelectListener(SummaryTemplatesActivity activity) {
        super(activity);
    }
}
