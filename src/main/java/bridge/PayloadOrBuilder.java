package bridge;

import com.welnedor.mediation.sdk.distribution.InitCallback;
import com.welnedor.mediation.sdk.distribution.MadsLog;

/**
 * Callback of this app's build; target is the object that asked (10: MainActivity starting the ad
 * SDK). The outcome is only logged: placements load when a screen asks for them.
 */
public final class PayloadOrBuilder implements InitCallback {
    public final Object target;
    public final int kind;

    public PayloadOrBuilder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        MadsLog.debug("ad sdk initialized for %s.", target.getClass().getSimpleName());
    }

    @Override
    public final void onFailure(String message) {
        MadsLog.error("ad sdk initialize failed: %s", message);
    }
}
