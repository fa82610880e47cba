package app.ads;

import android.app.Activity;
import android.view.View;

import com.solvavan.superrecorder.activity.ManagerTagActivity;
import com.solvavan.superrecorder.activity.SummaryTemplatePreviewActivity;

import app.aisummary.SummaryTemplateHelper;

/**
 * kind selects the branch, and target must have the type that branch casts to, or onClick throws
 * ClassCastException.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((ManagerTagActivity) target).finish();
                return;
            default: {
                // kind 4, "use": the previewed template becomes the selected one, and the template
                // list that launched the preview gets RESULT_OK.
                SummaryTemplatePreviewActivity activity = (SummaryTemplatePreviewActivity) target;
                SummaryTemplateHelper.setSelected(activity.templateId);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
