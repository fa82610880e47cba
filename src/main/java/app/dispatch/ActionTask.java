/*
 * Runs one deferred callback chosen by an integer kind, so one Runnable type can carry many
 * different posted actions. The constructor only stores kind, target and argument. run casts them
 * to the types the chosen branch expects, so a mismatched pair fails with ClassCastException when
 * the task runs, not when it is built. Kind 0 turns a payload into a player event, kinds 1 to 8
 * hand the pair to a handler method, and every other kind dismisses a popup and notifies its
 * selection callback.
 */
package app.dispatch;

import com.applovin.impl.i6_2;
import com.applovin.impl.u4_2;
import com.applovin.mediation.MaxError;
import com.ironsource.Ua;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.tb_2;
import com.ironsource.x9_2;
import com.ironsource.za_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.solvavan.superrecorder.activity.HomeActivity;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;

import app.core2.DataCursor;
import app.adapter.SegmentKey;
import app.adapter.GuideParams;
import app.audio.EventListener2;
import app.audio4.SettingsDefaults;
import app.payload.EventPayload;
import app.transcript.PlayerHost;
import app.holder.BaseViewHolder;

public final class ActionTask implements Runnable {
  /**
   * Selects the branch in run; every value outside 0 to 8, negative ones included, falls to the
   * popup branch.
   */
  public final int kind;
  public final Object target;
  public final Object argument;

  public ActionTask(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object extra = this.argument;
    Object owner = this.target;
    switch (kind) {
      case 0:
        // Reaches the player's DataCursor through the holder's headerStore, which must be an
        // EventListener2. It then allocates a fresh SegmentKey and dispatches the payload under
        // event code 1031; the same key is stored in the GuideParams and passed to dispatch.
        HeaderStore h = (HeaderStore) owner;
        EventPayload ampAmplitude = (EventPayload) extra;
        EventListener2 l = (EventListener2) h.headerStore;

        DataCursor res = (DataCursor) l.player.cursor;
        SegmentKey key = res.newSegmentKey();
        GuideParams onAmplitudeThreshold = new GuideParams(2, key, ampAmplitude);
        res.dispatch(key, 1031, onAmplitudeThreshold);
        return;
      case 1:
        i6_2.e((i6_2) owner, (MaxError) extra);
        return;
      case 2:
        u4_2.b((u4_2) owner, (u4_2.b_2) extra);
        return;
      case 3:
        tb_2.e((LevelPlayInitListener) owner, (Ua) extra);
        return;
      case 4:
        x9_2.b((x9_2) owner, (IronSourceError) extra);
        return;
      case 5:
        za_2.g((LevelPlayAdInfo) owner, (za_2) extra);
        return;
      case 6:
        com.mbridge.msdk.config.component.common.util.d_2.c((String) owner, (String) extra);
        return;
      case 7:
        WeiCpt.g((WeiCpt) owner, (com.mbridge.msdk.config.component.wei.model.a_2) extra);
        return;
      case 8:
        HomeActivity homeActivity = (HomeActivity) owner;
        String page = (String) extra;
        // getClass serves as a null check, so a null activity throws here before handleAction is
        // reached.
        homeActivity.getClass();
        SettingsDefaults.defaults.handleAction(homeActivity, page);
        return;
      default:
        BaseViewHolder popup = (BaseViewHolder) owner;
        PlayerHost onSelectOption = (PlayerHost) extra;

        String value = "";
        // The popup is dismissed even when no callback is given; a null PlayerHost only skips the
        // notification, which otherwise receives an empty string.
        popup.dismiss();
        if (onSelectOption != null) {
          onSelectOption.callback.invoke(value);
          return;
        }
        return;
    }
  }
}
