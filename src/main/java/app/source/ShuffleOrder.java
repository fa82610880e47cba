package app.source;

/**
 * A shuffle order as app.audio.ConcatenatedTimeline reads it: the child indices in shuffled order
 * and, for each child, its position in that order. Nothing built constructs one (PROJECT.md
 * convention 3).
 */
public class ShuffleOrder {
    public int[] shuffled;
    public int[] indexInShuffled;
}
