package player.common;

/**
 * The timeline an analytics segment (app.adapter.SegmentKey) belongs to. Plain declaration
 * (PROJECT.md convention 3): the analytics callbacks only hand it on.
 */
public class MediaFormat {
}
