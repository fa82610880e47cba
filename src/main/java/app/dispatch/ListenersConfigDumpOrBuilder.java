package app.dispatch;

/** Plain declaration: an event source of the player as TaskRunnable2 case 0 reads it: its listener. */
public class ListenersConfigDumpOrBuilder {
    public Object listener;
}
