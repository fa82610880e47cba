/*
 * Defines the callbacks for an ad's lifecycle: load, show, impression, click, swipe, close,
 * dismiss, paid value, app and custom events. Every method has a default body that returns w_2.a
 * without doing anything, so an implementor overrides only the events it cares about. Each method
 * takes a qm.f_2 continuation last. Some declare an Object return type and others w_2, and an
 * override must keep that return type.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import mm.w_2;

public interface AdEventListener {
    /**
     * The error argument is ignored here. An override receives it to learn why showing failed.
     */
    default Object onAdFailedToShow(FullScreenContentError fullScreenContentError, qm.f_2 continuation) {
        return w_2.a;
    }

    default w_2 onAdClicked(qm.f_2 continuation) {
        return w_2.a;
    }

    default w_2 onAdShown(qm.f_2 continuation) {
        return w_2.a;
    }

    default Object onAdClosed(qm.f_2 continuation) {
        return w_2.a;
    }

    default Object onAdCompleted(qm.f_2 continuation) {
        return w_2.a;
    }

    default Object onAdDismissed(qm.f_2 continuation) {
        return w_2.a;
    }

    default w_2 onAdSwiped(qm.f_2 continuation) {
        return w_2.a;
    }

    default Object onAdImpression(qm.f_2 continuation) {
        return w_2.a;
    }

    default Object onAdLoaded(qm.f_2 continuation) {
        return w_2.a;
    }

    default Object onAdOpened(qm.f_2 continuation) {
        return w_2.a;
    }

    /**
     * The AdValue carries the paid amount reported by the ads SDK and is dropped unless
     * overridden.
     */
    default w_2 onPaidEvent(AdValue adValue, qm.f_2 continuation) {
        return w_2.a;
    }

    default w_2 onAppEvent(String name, String data, qm.f_2 continuation) {
        return w_2.a;
    }

    default w_2 onCustomEvent(String name, qm.f_2 continuation) {
        return w_2.a;
    }
}
