package app.yubikey;

import app.ads.DispatchRunnable;
import app.ads.ExportTask;

import com.yubico.yubikit.android.transport.usb.h_2;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import util.codec.ValueCallback;

// Counts a connected USB device, runs or schedules a follow-up task, posts work to the UI thread
// and then throws a NullPointerException

public final class PromptCallback implements ValueCallback
{
  public final YubiKeyPromptActivity activity;

  public PromptCallback(YubiKeyPromptActivity yubiKeyPromptActivity) {
    this.activity = yubiKeyPromptActivity;
  }

  @Override
  public final void invoke(Object param)
  {
    final h_2 device = (h_2) param;
    YubiKeyPromptActivity activity = this.activity;
    int count = activity.d + 1;
    activity.d = count;
    ExportTask task = new ExportTask(activity, 15);
    // If device.a is already terminated, the task runs at once. Otherwise it is stored in
    // device.g.
    if (device.a.isTerminated())
    {
      task.run();
    }
    else
    {
      device.g = task;
    }

    activity.runOnUiThread((Runnable) (new DispatchRunnable(
      activity, 22)));
    activity.getIntent().getExtras();
    // throw null raises NullPointerException, so invoke never returns normally. The UI post above
    // is queued before this throw.
    throw null;
  }
}
