package app.audio;

/**
 * The audio focus manager that DispatchTask's kind 0 hands a focus change to. Plain declaration
 * (PROJECT.md convention 3): no built code constructs that kind; only the members it calls.
 */
public interface AudioSegment {
    void setFocusState(int state);

    void executeCommand(int command);

    void abandonFocus();
}
