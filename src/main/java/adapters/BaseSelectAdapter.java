package adapters;

import androidx.fragment.app.FragmentActivity;

import app.audio.AdLoader;
import app.net.MainThread;

/**
 * Adds an AdLoader field and a loading flag to FeedAdapter.
 */
public abstract class BaseSelectAdapter extends FeedAdapter {

    public AdLoader loader;
    public boolean loading;

    public BaseSelectAdapter(FragmentActivity activity, MainThread callback) {
        super(activity, callback);
    }

}
