/*
 * Runs one database operation per message on the Looper's thread. It removes the oldest
 * PushMessageHandler from AdtsScanner.pendingQueue and passes it the message's what and obj; a
 * null or empty queue makes the message a no-op.
 */
package app.imagecache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

import app.push.PushMessageHandler;
import scanner.AdtsScanner;

public final class PendingHandler extends Handler {
	public PendingHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message message) {
		Vector pendingQueue = AdtsScanner.pendingQueue;
		if (pendingQueue != null && pendingQueue.size() > 0) {
			PushMessageHandler remove = (PushMessageHandler) AdtsScanner.pendingQueue.remove(0);
			if (remove != null) {
				remove.runDbOperation(message.what, message.obj);
			}
		}
	}
}
