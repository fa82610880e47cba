package adapters;

import android.text.TextUtils;

import app.audio4.ParsedTag;
import app.audio4.TagStore;
import app.dialog.ResultCallback;
import app.net.MainThread;

/**
 * Rename result of a tag row's text dialog: the tag at the row's bind-time index takes the new,
 * sanitized name in the list and the map, the tags file is rewritten and the row is rebound.
 */
public final class TagRenameCallback implements ResultCallback {
    public final SelectableListAdapter adapter;
    public final int index;

    public TagRenameCallback(SelectableListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onResult(Object result) {
        String name = TagStore.sanitizeTag(result == null ? null : result.toString());
        if (TextUtils.isEmpty(name)) return;
        TagStore store = TagStore.getInstance();
        ParsedTag tag = store.tagList.get(index);
        tag.value = name;
        store.tagMap.put(tag.key, name);
        MainThread.send(store, 2);
        store.notifyChanged();
        adapter.notifyItemChanged(index);
    }
}
