/*
 * Shares through one chosen app on tap, using the item currently selected in an ItemSectionAdapter
 * as the action. Nothing happens when no item is selected. The SafDocument's sheet is dismissed
 * only when the share call returns true, so a failed share leaves it open for another try.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.core.view.i2_2;

import adapters.ItemSectionAdapter;
import app.aisummary.SummaryAction;
import app.documents.SafDocument;
import com.solvavan.superrecorder.helper.aisummary.TaskAppShareHelper$TaskApp;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SafDocument helper;
    public final ItemSectionAdapter appInfoProvider;
    public final TaskAppShareHelper$TaskApp app;

    public ShareAppClickListener(SafDocument safDocument, TaskAppShareHelper$TaskApp taskAppShareHelper$TaskApp, ItemSectionAdapter itemSectionAdapter) {
        this.helper = safDocument;
        this.app = taskAppShareHelper$TaskApp;
        this.appInfoProvider = itemSectionAdapter;
    }

    @Override
    public final void onClick(View view) {
        SafDocument safDocument = this.helper;
        safDocument.getClass();
        SummaryAction selectedItem = this.appInfoProvider.getSelectedItem();
        if (selectedItem != null && i2_2.I((Activity) safDocument.owner, this.app, selectedItem)) {
            safDocument.dismissSheet();
        }
    }
}
