package app.bridge;

import java.io.IOException;

/** Thrown by a byte reader when the data ends before the bytes asked for. */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
