package androidx.appcompat.widget;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.PlacementLoader;

/**
 * A merged task of the shrunk build; kind picks what run() does with target.
 * 2: a feed ad loaded 30 minutes ago has expired, so the placement drops it (its adapters are
 * released and no target is kept) and the next request loads a fresh one.
 * 5: the task slot of app.audio4.SpeechConsumptionManager; nothing posts it.
 */
public final class f2_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            PlacementLoader loader = (PlacementLoader) target;
            loader.targetIndex = -1;
            for (BaseAdapter adapter : loader.adapters) {
                adapter.release();
            }
        }
    }
}
