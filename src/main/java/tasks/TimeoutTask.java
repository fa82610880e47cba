package tasks;

import com.welnedor.mediation.sdk.distribution.PlacementLoader;

/**
 * kind selects what runs; target must have the type that branch casts to. kind 18 is a
 * placement's load timeout: the adapters still pending count as failed.
 */
public final class TimeoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public TimeoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                ((PlacementLoader) target).onAdapterResult(true);
                break;
            default:
                break;
        }
    }
}
