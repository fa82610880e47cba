/*
 * Collects string attributes as a flat list of alternating key entries and values, then turns that
 * list into a SortedArraySet.
 */
package app.attributes;

import keyvalue.AttributeEntry;

import io.opentelemetry.api.common.AttributeType;

import java.util.ArrayList;
import java.util.Comparator;

public final class StringAttributesBuilder {
    public final ArrayList attributes = new ArrayList();

    public void addAttribute(String key, String var) {
        var finalKey = (key == null ? "" : key);
        var keyAttr = new AttributeEntry(AttributeType.STRING, finalKey);
        // A null key becomes empty, and a pair with an empty key or a null value is dropped, so
        // the list only ever holds whole key-value pairs.
        if (!finalKey.isEmpty() && var != null) {
            attributes.add(keyAttr);
            attributes.add(var);
        }
    }

    public SortedArraySet build() {
        ArrayList attributes = this.attributes;
        // A single pair with a non-null key entry is wrapped directly, without the ORDER
        // comparator.
        if (attributes.size() == 2 && attributes.get(0) != null) {
            return new SortedArraySet(attributes.toArray());
        }

        Object[] elements = attributes.toArray();
        Comparator comparator = SortedArraySet.ORDER;
        // keys sit at even positions, each followed by its value
        for (int i = 0; i < elements.length; i += 2) {
            var attr = (AttributeEntry) elements[i];
            // Any key entry whose key string is empty is nulled, and its value is left in place.
            if (attr != null && attr.key.isEmpty()) {
                elements[i] = null;
            }
        }
        return new SortedArraySet(comparator, elements);
    }
}
