/*
 * Callback for an item click, given the view, its position and a tag.
 */
package adapters;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position, Object tag);

}
