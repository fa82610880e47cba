/*
 * Lists share targets in a RecyclerView where at most one row is expanded. setSelectedPosition
 * tracks that row and asks for the old and new rows to rebind. bindRecord then shows the expanded
 * row's detail and, when the target has several labels, a grid of option buttons, four per row,
 * whose clicks go to SharePlatformClickListener.
 */
package app.ui2;

import adapters.BaseTemplateAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.transcript.ShareTarget;

import com.solvavan.superrecorder.helper.ExportProGate$BadgeAnchor;
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat;

import java.util.ArrayList;

public final class SourceOptionAdapter extends BaseTemplateAdapter {

	/**
	 * -1 means no row is expanded.
	 */
	public int selectedPosition = -1;
	public final Activity activity;

	public SourceOptionAdapter(Activity activity) {
		super(new AudioDiffCallback());
		this.activity = activity;
		listener = new com.applovin.impl.sdk.ad.g_2(this, 8);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = com.google.android.gms.internal.measurement.a_2.d(parent,
				point.fullsynctool2.R.layout.item_transcript_source, parent, false);
		OptionViewHolder holder = new OptionViewHolder(view);
		holder.title = view.findViewById(point.fullsynctool2.R.id.title);
		holder.detailText = view.findViewById(point.fullsynctool2.R.id.detail_text);
		holder.optionsContainer = view.findViewById(point.fullsynctool2.R.id.options_container);
		return holder;
	}

	@Override
	public final void bindRecord(RecyclerView.ViewHolder holder, int position) {
		OptionViewHolder vh = (OptionViewHolder) holder;
		ShareTarget target = (ShareTarget) getItem(position);

		vh.title.setText(target.title);

		// Only the selected row shows details. Collapsed rows hide the detail with INVISIBLE,
		// which keeps its space, and remove the options container from layout with GONE.
		if (selectedPosition == position) {
			vh.title.setSelected(true);
			vh.detailText.setVisibility(View.VISIBLE);

			String[] options = target.labels;
			// A single label is shown as detail text alone, with no buttons.
			if (options.length == 1) {
				vh.detailText.setText(options[0]);
				vh.optionsContainer.setVisibility(View.GONE);
			} else {
				Context context = vh.optionsContainer.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				int selectedIndex = target.selectedIndex;

				// Old buttons are cleared first because holders are reused across positions.
				vh.optionsContainer.removeAllViews();
				ArrayList<TextView> optionViews = new ArrayList<>(options.length);
				final int spanCount = 4;

				LinearLayout row = null;
				for (int i = 0; i < options.length; i++) {
					// A new horizontal row starts at every fourth option; every row after the
					// first gets a top margin.
					if (i % spanCount == 0) {
						boolean addTopMargin = i > 0;
						row = new LinearLayout(context);
						row.setOrientation(LinearLayout.HORIZONTAL);
						LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						if (addTopMargin) {
							rowParams.topMargin = context.getResources()
									.getDimensionPixelSize(point.fullsynctool2.R.dimen.margin_2);
						}
						row.setLayoutParams(rowParams);
						vh.optionsContainer.addView(row);
					}

					TextView button = (TextView) inflater.inflate(
							point.fullsynctool2.R.layout.item_transcript_btn, row, false);
					// The tag stores the option index. Every listener shares optionViews, which
					// holds all the buttons once the loop ends.
					button.setTag(i);
					button.setOnClickListener(new SharePlatformClickListener(this, target, optionViews, vh));
					button.setSelected(selectedIndex == i);
					button.setText(options[i]);
					androidx.core.view.i2_2.h(button, SttShareFormat.at(i),
							ExportProGate$BadgeAnchor.TOP_END);
					row.addView(button);
					optionViews.add(button);
				}

				int remainder = options.length % spanCount;
				// Example: 6 options leave remainder 2, so 2 fillers are added; 8 options give (4
				// - 0) % 4 = 0 fillers.
				int fillerCount = (spanCount - remainder) % spanCount;

				// Pads the last row so the buttons keep equal widths.
				for (int i = 0; i < fillerCount; i++) {
					View filler = new View(context);
					LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(
							0, 0, 1.0f);
					row.addView(filler, fillerParams);
				}

				String detail = "";
				// An out-of-range selectedIndex, such as -1, leaves the detail empty.
				if (selectedIndex >= 0 && selectedIndex < options.length) {
					detail = options[selectedIndex];
				}
				vh.detailText.setText(detail);
				vh.optionsContainer.setVisibility(View.VISIBLE);
			}
		} else {
			vh.title.setSelected(false);
			vh.detailText.setVisibility(View.INVISIBLE);
			vh.optionsContainer.setVisibility(View.GONE);
		}
	}

	public final void setSelectedPosition(int position) {
		// Positions past the end clamp to the last item; with an empty list this gives -1, which
		// clears the selection. Negative values are not clamped.
		if (position >= getItemCount()) {
			position = getItemCount() - 1;
		}

		int oldPosition = selectedPosition;
		// Returning on the same position avoids rebinding; otherwise only the old and new rows are
		// notified.
		if (position == oldPosition) {
			return;
		}

		if (oldPosition != -1) {
			notifyItemChanged(oldPosition);
		}

		selectedPosition = position;

		if (position != -1) {
			notifyItemChanged(position);
		}
	}
}
