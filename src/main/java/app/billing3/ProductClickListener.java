/*
 * Handles a click in one of two ways, chosen by kind: it buys a product from a retention dialog or
 * acts on the summary action selected in an adapter. The purchase path dismisses the dialog before
 * it starts the purchase. The summary path opens a share dialog only when the note list has more
 * than two entries. Otherwise it shares directly through the document.
 */
package app.billing3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.n4_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DurationRunnable;
import app.aisummary.SummaryAction;
import app.audio.DispatchRunnable;
import app.audio.RecorderUiListener;
import androidx.appcompat.app.AlertDialog;
import app.billing2.DonateProduct;
import app.dialog.ShareAppAdapter;
import app.dialog.SummaryActionDialog;
import app.documents.SafDocument;
import adapters.ItemSectionAdapter;

import com.bytedance.sdk.openadsdk.activity.single.a_2;
import com.welnedor.billing.BaseProfessionalActivity;
import com.solvavan.superrecorder.R;

import java.util.List;

/**
 * kind 为 0 时购买所选商品，否则分享或直接处理所选摘要操作。
 */
public final class ProductClickListener implements View.OnClickListener {
    /**
     * 0: owner is a BaseProfessionalActivity, extra an AlertDialog and data a DonateProduct.
     * Otherwise they are a SafDocument, a note List and an ItemSectionAdapter.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object data;

    public ProductClickListener(Object owner, int kind, Object extra, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BaseProfessionalActivity activity = (BaseProfessionalActivity) owner;
                AlertDialog dialog = (AlertDialog) extra;
                DonateProduct product = (DonateProduct) data;

                dialog.dismiss();
                // Along with the product id, a fixed string label is passed as the purchase
                // source.
                activity.purchaseSku(product.productId, "订阅_挽留V2");
                break;
            default:
                SafDocument document = (SafDocument) owner;
                List abstractNotes = (List) extra;
                ItemSectionAdapter adapter = (ItemSectionAdapter) data;
                SummaryAction summaryAction = adapter.getSelectedItem();
                // Nothing happens when the adapter has no selected item.
                if (summaryAction != null) {
                    // The threshold is strict: 3 notes open the share dialog, while 2 or fewer go
                    // straight to shareNotes.
                    boolean aiEnabled = abstractNotes.size() > 2;
                    if (aiEnabled) {
                        Activity hostActivity = (Activity) document.owner;
                        SummaryActionDialog summaryActionDialog =
                                new SummaryActionDialog(hostActivity, summaryAction, abstractNotes, new DurationRunnable(document, 19),
                                        new DispatchRunnable(19, document, summaryAction));
                        // With a null or finishing host, the SummaryActionDialog object is still
                        // created but no Dialog is built or shown.
                        if (hostActivity != null && !hostActivity.isFinishing()) {
                            summaryActionDialog.dialog = new Dialog(hostActivity, R.style.ShareSummaryDialog);
                            View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_share_summary, null, false);
                            contentView.findViewById(R.id.close).setOnClickListener(new a_2(summaryActionDialog, 7));
                            TextView title = contentView.findViewById(R.id.summary_title);
                            // The task text is shown wrapped in double quotes.
                            title.setText("\"" + summaryAction.task + "\"");
                            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
                            // Share targets are laid out four per row.
                            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
                            recyclerView.setAdapter(new ShareAppAdapter(abstractNotes, new RecorderUiListener(summaryActionDialog, 10), new n4_2(summaryActionDialog, 18)));
                            summaryActionDialog.dialog.setContentView(contentView);
                            summaryActionDialog.dialog.setCancelable(true);
                            Window window = summaryActionDialog.dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                // Width is 90% of the screen, so 1080 px gives 972 px; -2 is
                                // WRAP_CONTENT for the height, and the transparent background lets
                                // the layout's own shape show.
                                window.setLayout((int) (hostActivity.getResources().getDisplayMetrics().widthPixels * 0.9f), -2);
                                // 17 is Gravity.CENTER.
                                window.setGravity(17);
                            }
                            summaryActionDialog.dialog.show();
                        }
                    } else {
                        document.shareNotes(summaryAction);
                    }
                }
                break;
        }
    }
}
