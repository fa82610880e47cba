/*
 * Empty abstract RecyclerView adapter base, extended by FileItemAdapter.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemAdapter extends RecyclerView.Adapter {

}
