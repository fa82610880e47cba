package com.welnedor.mediation.sdk.adapter;

/**
 * The rewarded event callback of the shrunk build; AdmobRewardVideo posts its own lambdas instead.
 * Plain declaration (PROJECT.md convention 3): the task classes name it only in cases that no
 * built code constructs, so the entry points do nothing.
 */
class AdmobRewardVideo$1$1 {
    static void dispatchImpression(AdmobRewardVideo$1$1 callback) {
    }

    static void dispatchDismissed(AdmobRewardVideo$1$1 callback) {
    }

    static void dispatchClicked(AdmobRewardVideo$1$1 callback) {
    }
}
