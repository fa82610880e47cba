/*
 * Abstract FeedAdapter subclass that gives subclasses an AdLoader reference and a loading flag.
 */
package adapters;

import androidx.fragment.app.FragmentActivity;

import app.audio.AdLoader;
import androidx.recyclerview.widget.DiffUtil;

public abstract class BaseSelectAdapter extends FeedAdapter {

    public AdLoader loader;
    public boolean loading;

    public BaseSelectAdapter(FragmentActivity activity, DiffUtil.ItemCallback callback) {
        super(activity, callback);
    }

}
