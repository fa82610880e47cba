/*
 * Follows the same one-operation-per-message pattern but drains AdtsScanner.queuedQueue. Any
 * exception from the removal or from runDbOperation is caught and printed, so it does not leave
 * handleMessage.
 */
package app.imagecache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

import app.push.PushMessageHandler;
import scanner.AdtsScanner;

public final class QueuedHandler extends Handler {
	public QueuedHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			Vector queuedQueue = AdtsScanner.queuedQueue;
			if (queuedQueue != null && queuedQueue.size() > 0) {
				PushMessageHandler remove = (PushMessageHandler) AdtsScanner.queuedQueue.remove(0);
				if (remove != null) {
					remove.runDbOperation(message.what, message.obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
