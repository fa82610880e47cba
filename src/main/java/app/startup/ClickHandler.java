/*
 * Acts as one View.OnClickListener whose behaviour is set at construction by kind, together with a
 * target and an extra object. Kind 0 shows a BillActivity's emptyView and restarts its
 * BillListLoader from page 1. Kind 1 opens a preview of the SummaryTemplate at the clicked row
 * through the hosting activity's result launcher. Any other kind dismisses a
 * CustomAlertDialogBuilder's dialog and then forwards the click to an optional DialogInterface
 * listener.
 */
package app.startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActivityRef;
import app.dialog.CustomAlertDialogBuilder;
import app.task4.BillListLoader;

import adapters.DetailViewHolder;
import adapters.SummaryTemplateAdapter;

import com.welnedor.android.app.activity.BillActivity;
import com.evvivel.ai_summary.model.SummaryTemplate;
import com.solvavan.superrecorder.activity.SummaryTemplatePreviewActivity;
import com.solvavan.superrecorder.activity.SummaryTemplatesActivity;

public final class ClickHandler
    implements android.view.View.OnClickListener
{

    public ClickHandler(int i, Object obj, Object obj1)
    {
        kind = i;
        target = obj;
        extra = obj1;
    }

    @Override
    public final void onClick(android.view.View view)
    {

        switch(kind){
            case 0:
                BillActivity billactivity = (BillActivity)target;
                BillListLoader billlistloader = (BillListLoader)extra;
                // Shows emptyView, then resets hasMore, pageNum and loading; loadNextPage is
                // called last so it sees the reset state.
                billactivity.emptyView.setVisibility(View.VISIBLE);
                billlistloader.hasMore = true;
                billlistloader.pageNum = 1;
                billlistloader.loading = false;
                billlistloader.loadNextPage();
                break;
            case 1:
                SummaryTemplateAdapter carrier = (SummaryTemplateAdapter) target;
                RecyclerView.ViewHolder holder =(DetailViewHolder)extra;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                ActivityRef activity = carrier.callback;
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound. That
                // click, like one with no callback, is ignored.
                if (bindingAdapterPosition != -1) {
                    if (activity != null) {
                        // The adapter position indexes items directly, so items must match the
                        // order the adapter shows.
                        SummaryTemplate template =         (SummaryTemplate)        carrier.items.get(bindingAdapterPosition);
                        ActivityRef activityRef =         (ActivityRef)            activity;
                        String templateId =         template.getId();
                        String title =         template.getTitle();
                        String intro =         template.getIntro();
                        String preview =         template.getPreview();
                        // The callback's activity must be a SummaryTemplatesActivity; it supplies
                        // both the launcher and the audio id.
                        SummaryTemplatesActivity templatesActivity =     (SummaryTemplatesActivity)activityRef.activity;
                        androidx.activity.result.ActivityResultLauncher launcher =         templatesActivity.resultLauncher;
                        long audioId =         templatesActivity.audioId;
                        Intent intent =     new Intent(templatesActivity, SummaryTemplatePreviewActivity.class);
                        // The audio id and the template's id, title, intro and preview travel as
                        // extras. Launching through resultLauncher sends the preview's result back
                        // to that activity.
                        intent.putExtra("extra_audio_id", audioId);
                        intent.putExtra("extra_template_id", templateId);
                        intent.putExtra("extra_title", title);
                        intent.putExtra("extra_intro", intro);
                        intent.putExtra("extra_preview", preview);
                        launcher.launch(intent);
                    }
                }
                break;
            default:
                CustomAlertDialogBuilder customalertdialogbuilder = (CustomAlertDialogBuilder)target;
                DialogInterface.OnClickListener onclicklistener = (android.content.DialogInterface.OnClickListener)extra;
                // The dialog is dismissed before the listener runs. The listener receives the
                // dialog and the clicked view's id as its which argument.
                customalertdialogbuilder.createdDialog.dismiss();
                if(onclicklistener != null)
                    onclicklistener.onClick(customalertdialogbuilder.createdDialog, view.getId());
                break;
        }
    }

    public final int kind;
    public final Object target, extra;
}
