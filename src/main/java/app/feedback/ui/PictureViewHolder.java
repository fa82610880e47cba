/*
 * Bare holder whose itemView is the image the preview adapter loads into.
 */
package app.feedback.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PictureViewHolder extends RecyclerView.ViewHolder {
	public PictureViewHolder(View view) {
		super(view);
	}
}
