/*
 * Each forwarding hook passes the activity and one matching Lifecycle.Event to
 * GuideViewHolder.dispatchLifecycleEvent. Only the Post hooks of create, start and resume and the
 * Pre hooks of pause, stop and destroy forward anything.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import gif.codec.GuideViewHolder;

/**
 * Activity callbacks (API 29+) that hand each created/started/resumed event, after the activity's
 * own step, and each paused/stopped/destroyed event, before it, to the activity's lifecycle.
 */
public final class p0_2 implements Application.ActivityLifecycleCallbacks {

    /**
     * The plain callbacks stay empty because forwarding here as well would send each event twice,
     * once from this hook and once from its Pre or Post partner.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    /**
     * The Pre and Post hooks are only called on API 29 and later, so below that this class sends
     * no events.
     */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        GuideViewHolder.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPostStarted(Activity activity) {
        GuideViewHolder.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPostResumed(Activity activity) {
        GuideViewHolder.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        GuideViewHolder.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityPreStopped(Activity activity) {
        GuideViewHolder.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    /**
     * No Lifecycle.Event matches saving state, so nothing is forwarded.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        GuideViewHolder.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
