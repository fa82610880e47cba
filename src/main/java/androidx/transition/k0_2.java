package androidx.transition;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.bridge.MultiDelegate;
import app.convert.ChainedTextConverter;
import app.convert.TextConverter;

/**
 * Merged static helpers of the shrunk build (not a transition class): argument and state checks,
 * the Chinese script converters built from the asset tables, and a cached method descriptor.
 */
public final class k0_2 {

    /** The health-check watch method, built once. */
    public static volatile Object b;

    public static void o(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void i(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }

    public static void j(boolean argument, String message) {
        if (!argument) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T p(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Value must be at least min. */
    public static int k(int value, int min, String name) {
        if (value < min) {
            throw new IllegalArgumentException(name + ": " + value + " (expected: >= " + min + ")");
        }
        return value;
    }

    /** The initial capacity must stay below the maximum one. */
    public static void m(int initialCapacity, int maxCapacity) {
        if (initialCapacity >= maxCapacity) {
            throw new IllegalArgumentException("initialCapacity: " + initialCapacity + " (expected: < " + maxCapacity + ")");
        }
    }

    /**
     * A converter from the asset table name (lines "from<TAB>to", alternatives after the first
     * space ignored); reverse reads each line as to -> from.
     */
    public static TextConverter w(AssetManager assets, String name, boolean reverse) {
        HashMap chars = new HashMap();
        MultiDelegate trie = new MultiDelegate(13);
        int maxKeyLength = load(assets, name, reverse, chars, trie);
        return new TextConverter(chars, trie, maxKeyLength);
    }

    /**
     * A regional converter from the asset table name chained with base: with reverse the table is
     * read backwards and applied before base, otherwise base runs first.
     */
    public static ChainedTextConverter x(AssetManager assets, TextConverter base, String name, boolean reverse) {
        HashMap chars = new HashMap();
        MultiDelegate trie = new MultiDelegate(13);
        int maxKeyLength = load(assets, name, reverse, chars, trie);
        ChainedTextConverter converter = new ChainedTextConverter(chars, trie, maxKeyLength);
        converter.next = base;
        converter.reverseOrder = reverse;
        return converter;
    }

    /** Fills single characters into chars and phrases into trie; returns the longest key length. */
    private static int load(AssetManager assets, String name, boolean reverse, HashMap chars, MultiDelegate trie) {
        int maxKeyLength = 1;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab <= 0) {
                    continue;
                }
                String from = line.substring(0, tab).trim();
                String to = line.substring(tab + 1).trim();
                int space = to.indexOf(' ');
                if (space > 0) {
                    to = to.substring(0, space);
                }
                if (reverse) {
                    String swap = from;
                    from = to;
                    to = swap;
                }
                if (from.isEmpty() || to.isEmpty()) {
                    continue;
                }
                if (from.length() == 1 && to.length() == 1) {
                    chars.put(from.charAt(0), to.charAt(0));
                } else {
                    trie.insertWord(to, from);
                    maxKeyLength = Math.max(maxKeyLength, from.length());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return maxKeyLength;
    }
}
