package worker;

import app.task4.SpeechStreamClient;

import com.google.protobuf.ByteString;

/**
 * Named worker thread; kind picks its loop. 1: sends the queued audio of a SpeechStreamClient to
 * its open stream, in order, until the client stops or the thread is interrupted.
 */
public final class WorkerThread extends Thread {
    public final int kind;
    public final Object target;

    public WorkerThread(int kind, Object target, String name) {
        super(name);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                SpeechStreamClient client = (SpeechStreamClient) target;
                try {
                    while (!isInterrupted() && !client.stopped) {
                        ByteString data = client.audioQueue.take();
                        SpeechStreamClient.sendAudio(client, data);
                    }
                } catch (InterruptedException e) {
                    // Interrupted by stop(): the loop ends.
                }
                return;
            }
            default:
        }
    }
}
