package app.audio;

/**
 * The focus listener DispatchTask's kind 0 runs for, holding its focus manager. Plain declaration
 * (PROJECT.md convention 3): no built code constructs that kind; only the field it reads.
 */
public final class BaseViewHolder {
    public AudioSegment segment;
}
