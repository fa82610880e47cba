/*
 * Rewrites text greedily: at each position it emits the keyword of the longest trie phrase that
 * starts there, or else one character mapped through charMap or left as it is. convert wraps the
 * string in a reader and a writer and hands them to convertStream. convertStream keeps a lookahead
 * window of maxKeyLength characters in a PushbackReader and returns the unused characters to it
 * after each step.
 */
package app.convert;

import app.bridge.MultiDelegate;
import textindex.TrieNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

public class TextConverter {
    
    /**
     * Keys and values are Character, and a character without an entry passes through unchanged.
     */
    public final Map charMap;
    public final MultiDelegate trie;
    /**
     * Size of both the lookahead buffer and the pushback capacity; it must be at least 1, since
     * PushbackReader rejects a smaller size.
     */
    public final int maxKeyLength;
    
    public TextConverter(Map map, MultiDelegate multiDelegate, int maxKeyLength) {
        this.charMap = map;
        this.trie = multiDelegate;
        this.maxKeyLength = maxKeyLength;
    }
    
    public String convert(String str) {
        StringReader stringReader = new StringReader(str);
        StringWriter stringWriter = new StringWriter();
        try {
            // An IOException is only printed, and whatever was written before it is still
            // returned.
            convertStream(stringReader, stringWriter);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }
    
    public final void convertStream(StringReader stringReader, StringWriter stringWriter) throws IOException {
        int size = this.maxKeyLength;
        // The pushback capacity equals the buffer size, so unreading up to count characters always
        // fits.
        PushbackReader pushbackReader = new PushbackReader(new BufferedReader(stringReader), size);
        char[] buffer = new char[size];
        while (true) {
            int count = pushbackReader.read(buffer);
            if (count == -1) {
                return;
            }
            // Walk the trie to find the longest phrase that starts at the buffer head
            TrieNode node = (TrieNode) trie.target;
            TrieNode match = null;
            for (int i = 0; i < count; i++) {
                char c = buffer[i];
                node = (TrieNode) node.children.get(c);
                if (node == null) {
                    break;
                } else if (node.terminal) {
                    match = node;
                }
            }
            if (match != null) {
                int length = match.depth;
                stringWriter.write(match.keyword);
                // Example with maxKeyLength 3: reading abc where ab is a phrase gives depth 2, so
                // the keyword is written and c, one character from offset 2, is pushed back for
                // the next round.
                pushbackReader.unread(buffer, length, count - length);
            } else {
                // No phrase matched: convert a single character through the char map
                pushbackReader.unread(buffer, 0, count);
                char c2 = (char) pushbackReader.read();
                Character ch = (Character) charMap.get(c2);
                if (ch != null) {
                    c2 = ch.charValue();
                }
                stringWriter.write(c2);
            }
        }
    }
}
