package holder;

import java.util.ArrayList;

/**
 * A merged holder of the shrunk build, built as new FragmentHolder(kind). Kind 16 holds an empty
 * item list (app.cache.entry.SortedEntryMap.EMPTY); kind 13 is the push handler's store
 * (alts.endpoint.AdsUtils.initPushManager), which nothing reads.
 */
public final class FragmentHolder {
    public final int kind;
    public Object items;

    public FragmentHolder(int kind) {
        this.kind = kind;
        if (kind == 16) {
            items = new ArrayList<>();
        }
    }

    /**
     * Called by the push handler (app.push.PushMessageHandler) before each push_data database
     * operation. Plain declaration (PROJECT.md convention 3): nothing is left to set up here.
     */
    public static void prepare() {
    }
}
