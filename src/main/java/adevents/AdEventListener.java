package adevents;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;

/**
 * A placement's ad events, told by pid: PlacementLoader.callback receives them from the loader
 * and its adapters (io.grpc.xds.x1_2 logs them as ad flows).
 */
public interface AdEventListener {
    /** The ad of source was shown. */
    void onResult(BaseAdapter source, String placement);

    /** Every adapter failed or timed out. */
    void onError(int errorCode, String placement, String message);

    /** A load started. */
    void onPause(String placement);

    /** An adapter loaded. */
    void onStart(String placement);

    /** The ad could not be shown. */
    void onComplete(String placement, String reason);

    void onRewarded(int amount, String placement, String rewardName);

    /** The ad was clicked. */
    void onSuccess(String placement);

    /** The ad was closed. */
    void onDelete(String placement);

    void onCancel(String token);

    /** A paid event of the ad; listeners that track none ignore it. */
    default void onPaid(String placement) {
    }
}
