/*
 * Shows a list of picture sources as image rows loaded with Glide, and each row reports its
 * position when clicked. A null pictures list counts as empty.
 */
package app.feedback.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnedor.feedbacklib.R;

import java.util.ArrayList;

public final class PicturePreviewAdapter extends ListenerAdapter {
	public ArrayList pictures;
	@Override
	public final int getItemCount() {
		ArrayList list = this.pictures;
		if (list == null) {
			return 0;
		}
		return list.size();
	}
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PictureViewHolder vholder = (PictureViewHolder) holder;
		// The row's root view is cast to ImageView, and each element is cast to String, so any
		// other element type throws on bind.
		Glide.with(vholder.itemView).load((String) pictures.get(position)).into((ImageView) vholder.itemView);
		vholder.itemView.setOnClickListener(new PictureClickListener(this, position));
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup layoutvgroup, int viewType) {
		return new PictureViewHolder(LayoutInflater.from(layoutvgroup.getContext()).inflate(R.layout.layout_preview_picture_item, layoutvgroup, false));
	}
}
