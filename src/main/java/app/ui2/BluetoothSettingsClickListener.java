/*
 * Dialog button handler that opens the system Bluetooth settings screen from the given activity,
 * whichever button was pressed.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvavan.superrecorder.activity.MicSourceActivity;

public final class BluetoothSettingsClickListener implements DialogInterface.OnClickListener {
	public final MicSourceActivity activity;

	public BluetoothSettingsClickListener(MicSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int i = MicSourceActivity.NO_REQUEST;
		MicSourceActivity activity = this.activity;
		activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
	}
}
