/*
 * Callback tied to one FeedAdapter. Each call to J adds one to the adapter's count and reloads the
 * placement while that count stays below three. L redraws row 0 unless App.isGooglePlay() returns
 * true.
 */
package adapters;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.work.z_2;

import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.solvavan.superrecorder.App;

public final class PidRetryCallback extends z_2 {
	public final FeedAdapter adapter;
	public final Activity activity;
	public PidRetryCallback(FeedAdapter feedAdapter, FragmentActivity fragmentActivity) {
		this.adapter = feedAdapter;
		this.activity = fragmentActivity;
	}

	@Override
	public final void J(String reason) {
		FeedAdapter adapter = this.adapter;
		int current = adapter.count;
		int next = current + 1;
		adapter.count = next;
		// load again, at most a few times
		if (next < 3) {
			MadsLog.load(this.activity, adapter.pid);
		}
	}

	@Override
	public final void L() {
		FeedAdapter adapter = this.adapter;
		if (!App.isGooglePlay()) {
			adapter.notifyItemChanged(0);
		}
	}
}
