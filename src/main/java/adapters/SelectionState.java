/*
 * Mutable pair of a fragment and an index; SimpleListAdapter shows the fragment as a page.
 */
package adapters;

import app.list.BaseRecordFragment;

public final class SelectionState {

    public BaseRecordFragment value;
    public int index;

}
