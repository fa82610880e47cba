/*
 * Listener for rewarded ads. Only onReward must be implemented; verify and complete return the
 * unit value unless overridden.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import coroutines.Continuation2;

import core.UnitValue;

public interface RewardListener {

    UnitValue onReward(RewardItem rewardItem, Continuation2 continuation);

    default Object onVerify(Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onComplete(Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
