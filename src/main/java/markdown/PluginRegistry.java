/*
 * origin keeps the given list while plugins starts empty, sized to it; register appends a plugin
 * only when equals finds no match, so registering A, B, A yields [A, B].
 */
package markdown;

import java.util.ArrayList;
import java.util.List;

import app.spans.TextViewRenderer;

/**
 * Orders the plugins: each registered once, in the order given.
 */
public final class PluginRegistry {
    public final List<TextViewRenderer> origin;
    public final ArrayList<TextViewRenderer> plugins;

    public PluginRegistry(List<TextViewRenderer> plugins) {
        this.origin = plugins;
        this.plugins = new ArrayList<>(plugins.size());
    }

    public void register(TextViewRenderer plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }
}
