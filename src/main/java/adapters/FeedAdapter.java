/*
 * Base list adapter that keeps row 0 for a placement and leaves every other row to subclasses. The
 * constructor decides once whether the placement may be shown and starts loading it, registering
 * PidRetryCallback for later results. submitList shifts the data down by one row, and view type,
 * holder creation and grid span all treat position 0 as the full-width placement row.
 */
package adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdManager;
import androidx.recyclerview.widget.DiffUtil;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.welnedor.mediation.sdk.distribution.PlacementLoader;
import com.welnedor.mediation.sdk.distribution.SdkHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FeedAdapter extends BaseTemplateAdapter {
	/**
	 * Counts the calls PidRetryCallback.J has made, which caps the number of reloads.
	 */
	public int count;
	public final Activity activity;
	/**
	 * Placement id, or null when showing is not allowed. bindRecord checks it before calling the
	 * SDK.
	 */
	public final String pid;
	public FeedAdapter(FragmentActivity fragmentActivity, DiffUtil.ItemCallback utlists) {
		super(utlists);
		this.activity = (Activity) fragmentActivity;
		if (!TextUtils.isEmpty("feed_selector") && AdManager.INSTANCE.canShowAd("feed_selector")) {
			this.pid = "feed_selector";
			String pid = this.pid;
			// An already loaded placement is not loaded again, so the callback is registered only
			// for a fresh load.
			if (!MadsLog.isLoaded(pid)) {
				MadsLog.setCallback(pid, new PidRetryCallback(this, fragmentActivity));
				MadsLog.load(fragmentActivity, pid);
			}
		} else {
			this.pid = null;
		}
	}

	// position 0 is reserved for the ad: an empty list gets a placeholder, otherwise the first item is doubled
	@Override
	public final void submitList(List items) {
		List copy;
		if (items == null) {
			copy = new ArrayList();
		} else {
			copy = new ArrayList(items);
		}
		if (copy.isEmpty()) {
			copy.add(null);
		} else {
			// The input is copied first, so the caller's list is left unchanged. For example, [a,
			// b] becomes [a, a, b]: row 0 holds a copy of a that is never bound as data, and
			// source index i ends up at position i+1.
			copy.add(0, copy.get(0));
		}
		super.submitList(copy);
	}

	@Override
	public final void bindRecord(RecyclerView.ViewHolder viewHolder, int position) {
		FeedViewHolder feedViewHolder = (FeedViewHolder) viewHolder;
		// Row 0 never reaches bindItemView; it only triggers a show attempt.
		if (position != 0) {
			bindItemView(feedViewHolder, position);
		} else {
			String pid = this.pid;
			if (!TextUtils.isEmpty(pid)) {
				boolean shown = false;
				Map placements = SdkHolder.manager.placements;
				PlacementLoader placement = (PlacementLoader) placements.get(pid);
				if (placement == null) {
					MadsLog.warn("can not found pid for %s on check shown", pid);
				} else {
					MadsLog.debug("check pid<%s> shown.", placement.pid);
					BaseAdapter adapter = placement.getCurrentAdapter();
					if (adapter == null) {
						shown = false;
					} else {
						shown = adapter.isShown();
					}
					MadsLog.debug("target index<%d> for pid<%s> shown:%s", Integer.valueOf(placement.targetIndex), placement.pid, Boolean.valueOf(shown));
				}
				// Shows only when nothing is already on screen and the placement is loaded. A
				// missing placement leaves shown false, so the decision falls to isLoaded.
				if (!shown && MadsLog.isLoaded(pid)) {
					MadsLog.show(pid, this.activity, (ViewGroup) feedViewHolder.itemView);
				}
			}
		}
	}

	@Override
	public final int getItemCount() {
		return super.getItemCount();
	}

	@Override
	public final int getItemViewType(int i) {
		// Type 1 marks the reserved row and matches the branch in onCreateViewHolder; all data
		// rows share type 0.
		return i == 0 ? 1 : 0;
	}

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// In a grid, FullSpanLookup stretches row 0 across every span. Other layout managers are
		// left unchanged.
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			int spanCount = gridLayoutManager.getSpanCount();
			GridLayoutManager.SpanSizeLookup lookup = new FullSpanLookup(spanCount);
			lookup.setSpanIndexCacheEnabled(true);
			gridLayoutManager.setSpanSizeLookup(lookup);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			return new AdItemViewHolder(com.google.android.gms.internal.measurement.a_2.d(parent, 2131558582, parent, false));
		} else {
			return createFeedViewHolder(parent);
		}
	}

	/**
	 * The positions passed to subclasses still include the reserved row.
	 */
	public abstract FeedViewHolder createFeedViewHolder(ViewGroup parent);
	public abstract void bindItemView(FeedViewHolder holder, int position);

}
