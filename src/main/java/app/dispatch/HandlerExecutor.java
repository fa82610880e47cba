/*
 * Adapts an Android Handler to Executor, so each command runs on the handler's looper thread.
 */
package app.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    // The boolean from post is ignored, so a command posted after the looper has quit is dropped
    // without notice.
    this.handler.post(command);
  }
}
