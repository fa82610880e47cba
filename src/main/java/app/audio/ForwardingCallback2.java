/*
 * Adapts one delegate object to six callback interfaces: each method casts delegate to the type it
 * needs and forwards the call to it. An instance only works through the interface that matches its
 * delegate's actual type, because any other method fails its cast with ClassCastException.
 */
package app.audio;

import app.items.Item;
import androidx.media3.common.Player;
import app.push2.Consumer;
import app.push2.ListenerEvent;
import app.text.CharPredicate;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient;
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class ForwardingCallback2 implements
  ListenerEvent,
  Consumer,
  OnH5AdsEventListener,
  Continuation,
  CharPredicate,
  ConsumeCallback {

  public final Object delegate;

  public ForwardingCallback2(Object delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void invoke(Object o) {
    // Forwards the state field of the PlaybackInfo delegate to onPlaybackStateChanged.
    PlaybackInfo b = (PlaybackInfo) delegate;
    ((Player.Listener) o).onPlaybackStateChanged(b.state);
  }

  @Override
  public final void onH5AdsEvent(String event) {
    H5AdsWebViewClient.b((H5AdsWebViewClient) delegate, event);
  }

  @Override
  public final Object then(Task task) {
    return CrashlyticsWorker.c((SuccessContinuation) delegate, task);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void accept(Object item) {
    ((ImmutableList.Builder<Item>) delegate).add((Item) item);
  }

  /** FFmpeg progress of an app.audio4.AudioEditor: posted to it as a message with the percent as arg1. */
  @Override
  public final void onProgress(int progress) {
    app.net.MainThread.sendMessage((app.net.MessageCallback) delegate, 0, progress, 0, null);
  }

  @Override
  public final boolean matches(char c) {
    // Extends the delegate predicate to also accept '.', space and tab, asking the delegate first.
    // A digit predicate then accepts '7' and '.' but still rejects ','.
    return ((CharPredicate) delegate).matches(c) || c == '.' || c == ' ' || c == '\t';
  }
}
