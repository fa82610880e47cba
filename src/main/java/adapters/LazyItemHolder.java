/*
 * Row holder whose two parts are built lazily from the item view, the thumbnail by a LazyValidator
 * and the details by a DispatchFunction, each on first access.
 */
package adapters;

import android.view.View;

import ai.summary.api.DispatchFunction;
import androidx.recyclerview.widget.RecyclerView;
import discovery.DbCursorUtil;
import kotlin.Lazy;

public final class LazyItemHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final Lazy thumbnail;
    public final Lazy details;

    public LazyItemHolder(View itemView) {
        super(itemView);
        thumbnail = kotlin.LazyKt.lazy(new LazyValidator(itemView, 0));
        details = kotlin.LazyKt.lazy(new DispatchFunction(itemView, 2));
    }

}
