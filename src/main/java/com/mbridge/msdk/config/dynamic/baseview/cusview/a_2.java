package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.DialogInterface;
import android.view.View;

import app.core2.SttModelEntry;
import app.dialog.CustomAlertDialogBuilder;
import app.model.download.ModelDownloader2;

/**
 * Not a Mintegral class: a merged click listener of this app's shrunk build that kept the name;
 * kind picks what a click does with owner and data.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public a_2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // The neutral button of the app's alert dialog: its listener hears the click,
                // then the dialog closes.
                CustomAlertDialogBuilder builder = (CustomAlertDialogBuilder) owner;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) data;
                if (listener != null) {
                    listener.onClick(builder.createdDialog, DialogInterface.BUTTON_NEUTRAL);
                }
                if (builder.createdDialog != null) {
                    builder.createdDialog.dismiss();
                }
                return;
            }
            default:
                // 2: the offline STT panel's "download": the missing model is fetched.
                ModelDownloader2.getInstance().requestDownload(((SttModelEntry) data).offlineInfo);
        }
    }
}
