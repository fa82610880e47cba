package client;

import transport.MatchKind;

/** Plain declaration: the client stream as DispatchHolder.sendRequest uses it outside kind 12. */
public class PlayerHost {
    public MatchKind.Descriptor descriptor;
    public boolean useGet;
    public MatchKind.FlowState state = new MatchKind.FlowState();
}
