package androidx.appcompat.widget;

import com.welnedor.mediation.sdk.distribution.InitCallback;

/**
 * A merged class of the shrunk build. Built with (owner, extra, callback) it is the init callback
 * that app.ads.MultiTypeHandler.initialize installs on the placement manager: each result goes on
 * to callback. Built with a kind (text.buffer.SharedExecutorHolder) it only keeps the kind.
 */
public final class o3_2 implements InitCallback {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final InitCallback callback;

    public o3_2(int kind) {
        this.kind = kind;
        this.owner = null;
        this.extra = null;
        this.callback = null;
    }

    public o3_2(Object owner, Object extra, InitCallback callback) {
        this.kind = 0;
        this.owner = owner;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null) {
            callback.onFailure(message);
        }
    }
}
