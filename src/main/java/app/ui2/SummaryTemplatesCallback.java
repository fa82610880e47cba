/*
 * Stores the template key picked in a dialog as the selected summary template, then shows that
 * selection's display name in the templates screen's summary view. The name is read back from
 * SummaryTemplateHelper.selected after setSelected has run.
 */
package app.ui2;

import app.aisummary.SummaryTemplateHelper;
import app.dialog.ResultCallback;
import com.solvavan.superrecorder.activity.SummaryTemplatesActivity;

public final class SummaryTemplatesCallback implements ResultCallback {
    public final SummaryTemplatesActivity activity;

    public SummaryTemplatesCallback(SummaryTemplatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        SummaryTemplateHelper.setSelected((String) value);
        int defaultValue = SummaryTemplatesActivity.defaultValue;
        activity.summaryView.setText(SummaryTemplateHelper.getDisplayName(SummaryTemplateHelper.selected));
    }
}
