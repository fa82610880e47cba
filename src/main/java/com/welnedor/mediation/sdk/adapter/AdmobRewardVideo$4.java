package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

/**
 * The reward listener of the shrunk build; AdmobRewardVideo posts its own lambda instead. Plain
 * declaration (PROJECT.md convention 3): the task classes name it only in cases that no built code
 * constructs, so the entry points do nothing.
 */
class AdmobRewardVideo$4 {
    static void dispatchReward(AdmobRewardVideo$4 listener, RewardItem reward) {
    }
}
