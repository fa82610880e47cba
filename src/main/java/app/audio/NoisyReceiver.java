/*
 * Listens for the AUDIO_BECOMING_NOISY broadcast and reposts the event, as itself, onto a Handler.
 * When run there, it asks the listener's player to update play-when-ready with false. It does so
 * only while its registrar still reports being registered.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
    public final NoisyReceiverRegistrar owner;
    public final Handler handler;
    public final EventListener2 listener;

    public NoisyReceiver(NoisyReceiverRegistrar noisyReceiverRegistrar, Handler handler, EventListener2 listener) {
        super();
        this.owner = noisyReceiverRegistrar;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Posting moves the player call onto the handler's thread.
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        // Checking registered at run time drops an event that was posted just before unregister.
        if (this.owner.registered) this.listener.player.updatePlayWhenReady(-1, 3, false);
    }
}
