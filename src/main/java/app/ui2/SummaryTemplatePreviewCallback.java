/*
 * Stores the template key picked in a dialog as the selected summary template, then shows that
 * selection's display name in the preview screen's title. The name is read back from
 * SummaryTemplateHelper.selected after setSelected has run.
 */
package app.ui2;

import app.aisummary.SummaryTemplateHelper;
import app.dialog.ResultCallback;
import com.solvavan.superrecorder.activity.SummaryTemplatePreviewActivity;

public final class SummaryTemplatePreviewCallback implements ResultCallback {
    public final SummaryTemplatePreviewActivity activity;

    public SummaryTemplatePreviewCallback(SummaryTemplatePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        SummaryTemplateHelper.setSelected((String) value);
        int defaultValue = SummaryTemplatePreviewActivity.defaultValue;
        activity.titleView.setText(SummaryTemplateHelper.getDisplayName(SummaryTemplateHelper.selected));
    }
}
