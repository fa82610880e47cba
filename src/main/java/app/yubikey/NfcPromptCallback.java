/*
 * Casts the value to the NFC device type, which throws ClassCastException for any other type. It
 * then reads a static field of the prompt activity and its intent extras without using either.
 */
package app.yubikey;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import util.codec.ValueCallback;

// Callback for an NFC device; it ends by throwing a NullPointerException

public final class NfcPromptCallback implements ValueCallback
{
	public final YubiKeyPromptActivity activity;

	public NfcPromptCallback(YubiKeyPromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void invoke(Object o) {
		com.yubico.yubikit.android.transport.nfc.c_2 device = (com.yubico.yubikit.android.transport.nfc.c_2) o;
		Object unused = YubiKeyPromptActivity.k;
		activity.getIntent().getExtras();
		throw null;
	}

}
