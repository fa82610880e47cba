/*
 * Checkbox listener for FeedAdapter2. The button's tag indexes selectionStore.audios, and the
 * record found there is removed from pendingAudios if present, otherwise added. The checked
 * argument is ignored, so each change flips membership.
 */
package adapters;

import android.widget.CompoundButton;

import app.audio2.AudioRecordItem;
import app.transcript.AudioDeleteViewModel;

import java.util.ArrayList;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FeedAdapter2 adapter;

    public SelectionCheckListener(FeedAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        FeedAdapter2 adapter = this.adapter;
        int index = (Integer) button.getTag();
        AudioDeleteViewModel store = adapter.selectionStore;
        java.util.List<AudioRecordItem> all = store.audios;
        AudioRecordItem item = all.get(index);
        java.util.List<AudioRecordItem> target = store.pendingAudios;
        if (target.contains(item)) {
            target.remove(item);
        } else {
            target.add(item);
        }
    }

}
