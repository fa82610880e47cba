/*
 * Contract for a selection view: it receives mode lists and exposes a selected index, and its
 * three hooks default to empty.
 */
package app.recorder.source;

import java.util.List;

public interface SourceSelectionView {
	void onItemsUpdated(List modeList, boolean refresh);

	int getSelectedIndex();

	void setSelectedIndex(int position);

	default void onSttResumed() {
	}

	default void onSttChanged() {
	}

	default void onFirstShow() {
	}
}
