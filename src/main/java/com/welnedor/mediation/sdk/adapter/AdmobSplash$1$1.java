package com.welnedor.mediation.sdk.adapter;

/**
 * The app-open event callback of the shrunk build; AdmobSplash posts its own lambdas instead.
 * Plain declaration (PROJECT.md convention 3): the task classes name it only in cases that no
 * built code constructs, so the entry points do nothing.
 */
class AdmobSplash$1$1 {
    static void dispatchImpression(AdmobSplash$1$1 callback) {
    }

    static void dispatchDismissed(AdmobSplash$1$1 callback) {
    }

    static void dispatchClicked(AdmobSplash$1$1 callback) {
    }
}
