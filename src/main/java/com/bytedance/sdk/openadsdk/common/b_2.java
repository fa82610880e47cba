package com.bytedance.sdk.openadsdk.common;

import android.view.View;

import com.solvavan.superrecorder.R;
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
            case 4: {
                // The summary's action items button: a sheet lists the items (one chosen at a
                // time) with what can be done with the chosen one: add it to the calendar, share
                // it.
                com.solvavan.superrecorder.activity.SummaryResultActivity activity =
                        (com.solvavan.superrecorder.activity.SummaryResultActivity) target;
                java.util.List actions = activity.getActionItems();
                com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                        new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                app.documents.SafDocument sheet = new app.documents.SafDocument();
                sheet.owner = activity;
                sheet.setContext(activity.getString(R.string.summary_action_items_title));
                sheet.setTarget(dialog);
                View content = android.view.LayoutInflater.from(activity).inflate(R.layout.sheet_action_items, null);
                adapters.ItemSectionAdapter items = new adapters.ItemSectionAdapter(actions);
                androidx.recyclerview.widget.RecyclerView list = content.findViewById(R.id.recycler_view);
                list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
                list.setAdapter(items);
                android.widget.LinearLayout row = content.findViewById(R.id.action);
                sheet.addActionItem(row, R.layout.item_sheet_action, null,
                        activity.getString(R.string.summary_add_to_calendar), false,
                        new app.dialog.ClickRouter(0, sheet, items));
                sheet.addActionItem(row, R.layout.item_sheet_action,
                        androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_share),
                        activity.getString(R.string.share), false,
                        v -> sheet.shareNotes(items.getSelectedItem()));
                dialog.setContentView(content);
                dialog.show();
                return;
            }
            default:
        }
    }
}
