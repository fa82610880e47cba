/*
 * Applies a boolean to a target when run: kind 0 updates the player's playWhenReady, and every
 * other kind passes the flag with a view to ViewUtils.showKeyboard.
 */
package app.dispatch;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import app.audio.EventListener2;
import app.audio.ExoPlayer2;
import app.audio.PlanItem;

public final class ViewUpdateTask implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean visible;

  public ViewUpdateTask(int kind, Object target, boolean visible) {
    this.kind = kind;
    this.target = target;
    this.visible = visible;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    boolean visible = this.visible;
    Object target = this.target;
    switch (kind) {
      case 0:
        EventListener2 listener2 = (EventListener2) ((HeaderStore) target).headerStore;
        ExoPlayer2 exoPlayer = listener2.player;
        // A message goes out only when the value changes, so repeating the current value sends no
        // event. On a change the listeners get message 23 with a PlanItem carrying the new value.
        if (exoPlayer.playWhenReady != visible) {
          exoPlayer.playWhenReady = visible;
          PlanItem planItem = new PlanItem(visible);
          exoPlayer.listeners.sendMessage(23, planItem);
        }
        return;
      default:
        View view = (View) target;
        // The flag is passed as showKeyboard's second argument; this code does not choose between
        // showing and hiding.
        ViewUtils.showKeyboard(view, visible);
        return;
    }
  }
}
