package com.bytedance.sdk.openadsdk.common;

import android.view.View;

import com.solvavan.superrecorder.activity.WebActivity;

/**
 * Not a Pangle class: a merged click listener of this app's shrunk build that kept the name; kind
 * picks what a click on target does.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                // The web page's retry: the error view goes and the page loads again.
                WebActivity activity = (WebActivity) target;
                if (activity.errorView != null) {
                    activity.errorView.setVisibility(View.GONE);
                }
                if (activity.progress != null) {
                    activity.progress.setVisibility(View.VISIBLE);
                }
                activity.webView.reload();
                return;
            }
            case 3: {
                // The share screen's confirm: the selected row is shared in its chosen format.
                com.solvavan.superrecorder.activity.ShareMyAudioActivity activity =
                        (com.solvavan.superrecorder.activity.ShareMyAudioActivity) target;
                int position = activity.adapter.selectedPosition;
                if (position >= 0 && position < activity.adapter.getItemCount()) {
                    activity.viewModel.onOptionSelected(
                            (app.transcript.ShareTarget) activity.adapter.getCurrentList().get(position), activity);
                }
                return;
            }
            case 5:
                // The template screen's chosen-template row: another loaded template can be picked.
                app.aisummary.SummaryTemplateHelper.showPicker((android.app.Activity) target,
                        new app.ui2.SummaryTemplatesCallback((com.solvavan.superrecorder.activity.SummaryTemplatesActivity) target));
                return;
            case 7: {
                // The pro features dialog's "upgrade now": its callback opens the pro page.
                app.dialog.FeatureListDialog dialog = (app.dialog.FeatureListDialog) target;
                dialog.notifyResult();
                dialog.dismissDialog();
                return;
            }
            case 8: {
                // The transcript's rating row: its second link closes the row.
                app.ui.result.ResultAdapter adapter = (app.ui.result.ResultAdapter) target;
                adapter.ratingPending = false;
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                // 4 (summary actions button) is not written yet.
        }
    }
}
