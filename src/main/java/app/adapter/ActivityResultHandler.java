/*
 * Keeps three values from construction and passes them to whichever callback runs. As a
 * ViewCallback, onResult casts holder to WebViewAuthorizationFragment and extras to String, then
 * hands them with the ActivityResult to WebViewAuthorizationFragment.u. As a ListenerEvent, invoke
 * branches on kind.
 */
package app.adapter;

import androidx.activity.result.ActivityResult;

import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment;

import app.launch.ViewCallback;

import app.push2.ListenerEvent;

public final class ActivityResultHandler implements ListenerEvent, ViewCallback {
    public final int kind;
    public final Object holder;
    public final Object extras;

    public ActivityResultHandler(int kind, Object holder, Object extras) {
        this.kind = kind;
        this.holder = holder;
        this.extras = extras;
    }

    @Override
    public void onResult(Object result) {
        WebViewAuthorizationFragment.u(
                (WebViewAuthorizationFragment) holder,
                (String) extras,
                (ActivityResult) result);
    }

    @Override
    public void invoke(Object target) {
        // Kind 0 does nothing; any other kind casts target to Target, so a target of another type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                break;
            case 1:
            default:
                Target listener = (Target) target;
                break;
        }
    }
}
