package adapters;

import androidx.recyclerview.widget.GridLayoutManager;

// the item at position 0 spans the whole row
public final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
	/**
	 * Number of columns the first item takes; every other item takes one.
	 */
	public final int span;
	public FullSpanLookup(int i) {
		super();
		this.span = i;
	}

	@Override
	public final int getSpanSize(int i) {
		return i == 0 ? this.span : 1;
	}
}
