package transport;

/** Plain declaration: the command that opens a stream with its request headers. */
public class CreateRequestCommand {
    public final RequestHeaders headers;
    public final Object state;
    public final boolean countsForInUse;
    public final boolean get;

    public CreateRequestCommand(RequestHeaders headers, Object state, boolean countsForInUse, boolean get) {
        this.headers = headers;
        this.state = state;
        this.countsForInUse = countsForInUse;
        this.get = get;
    }
}
