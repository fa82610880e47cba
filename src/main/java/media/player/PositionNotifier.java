/*
 * Posts a fixed playback position to the ServiceMessenger handler, with the long boxed as the
 * message object; nothing is sent if the handler is null.
 */
package media.player;

public final class PositionNotifier implements Runnable {

    public final ServiceMessenger player;
    public final long position;

    public PositionNotifier(ServiceMessenger player, long position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void run() {
        ServiceMessenger p = player;
        if (ServiceMessenger.getHandler(p) != null) {
            // Message 106 carries the playback position
            ServiceMessenger.getHandler(p).obtainMessage(106, position)
                    .sendToTarget();
        }
    }
}
