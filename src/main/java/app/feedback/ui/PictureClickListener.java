/*
 * Reports a preview picture click to PicturePreviewAdapter's IntCallback with the position it was
 * bound at, and does nothing while that callback is null.
 */
package app.feedback.ui;

import android.view.View;

import util.callback.IntCallback;

public final class PictureClickListener implements View.OnClickListener {

    public final PicturePreviewAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PicturePreviewAdapter adapter = this.adapter;
        // The callback is read at click time, so one set later still applies.
        IntCallback listener = adapter.listener;
		if (listener != null) {
			listener.onIndex(this.position);
		}
    }

    public PictureClickListener(PicturePreviewAdapter picturePreviewAdapter, int i) {
        this.adapter = picturePreviewAdapter;
        this.position = i;
    }
}
