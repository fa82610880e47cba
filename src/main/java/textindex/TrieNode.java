package textindex;

import java.util.HashMap;

/**
 * One node of a character trie: its character, its children by character, its depth below the
 * root, and for the end of an inserted phrase (terminal) the keyword stored for it.
 */
public final class TrieNode {
    public final char ch;
    public final HashMap<Character, TrieNode> children = new HashMap<>();
    public int depth;
    public boolean terminal;
    public String keyword;

    public TrieNode(char ch) {
        this.ch = ch;
    }
}
