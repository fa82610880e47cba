package app.yubikey;

import androidx.appcompat.widget.m4;
import androidx.appcompat.widget.n4_2;

import com.yubico.yubikit.android.transport.usb.h_2;
import com.yubico.yubikit.android.ui.OtpActivity;

import util.codec.ValueCallback;

// Counts a connected USB device, runs or schedules a follow-up task and posts work to the UI thread

public final class OtpSessionCallback implements ValueCallback
{
  public final OtpActivity activity;

  public OtpSessionCallback(OtpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void invoke(Object param)
  {
    final h_2 device = (h_2) param;
    OtpActivity activity = this.activity;
    int count = activity.m + 1;
    activity.m = count;
    m4 task = new m4(activity, 21);
    // If device.a is already terminated, the task runs at once on this thread. Otherwise it is
    // stored in device.g.
    if (device.a.isTerminated())
    {
      task.run();
    }
    else
    {
      device.g = task;
    }

    // This post runs in both branches.
    activity.runOnUiThread((Runnable) (new n4_2(
      activity, 26)));
  }

}
