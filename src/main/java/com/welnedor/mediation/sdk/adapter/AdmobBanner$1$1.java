package com.welnedor.mediation.sdk.adapter;

/**
 * The banner event callback of the shrunk build. Plain
 * declaration (PROJECT.md convention 3): the task classes name it only in cases that no built code
 * constructs, so the entry points do nothing.
 */
class AdmobBanner$1$1 {
    static void dispatchClick(AdmobBanner$1$1 callback) {
    }

    static void dispatchImpression(AdmobBanner$1$1 callback) {
    }
}
