package record;

/**
 * Older recorder version: the recording clock of an SttRecorder. Plain declaration.
 */
public final class RecordTimer {
    public long position;

    public long getPosition() {
        return position;
    }
}
