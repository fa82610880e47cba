/*
 * Declares an ad loader that also receives ad events. Its bind, attach, load and destroy calls
 * each take a continuation and return an Object.
 */
package app.ads;

import dramerex.on0;
import dramerex.sc3;

import android.view.View;

import app.coroutine.Continuation2;

public interface AdLoader2 extends AdEventListener {
    Object bind(final sc3 request);

    Object attach(final View view, final on0 config, final String label, final Continuation2 continuation);

    Object attach(final View view, final Continuation2 continuation);

    Object load(final Continuation2 continuation);

    Object destroy(final Continuation2 continuation);
}
