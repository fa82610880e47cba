/*
 * Composes two conversions: the text passes through both this converter's own trie and character
 * mapping and the converter in next, with reverseOrder choosing which one runs first.
 */
package app.convert;

import app.bridge.MultiDelegate;

import java.util.Map;

public final class ChainedTextConverter extends TextConverter {
    
    public TextConverter next;
    // When set, this converter runs before the next one instead of after it
    public boolean reverseOrder;
    
    public ChainedTextConverter(Map map, MultiDelegate multiDelegate, int maxKeyLength) {
        super(map, multiDelegate, maxKeyLength);
    }
    
    @Override
    public final String convert(String str) {
        // next must be set before convert is called, because it is dereferenced on both paths.
        boolean reverse = this.reverseOrder;
        TextConverter textConverter = this.next;
        if (reverse) {
            return textConverter.convert(super.convert(str));
        }
        return super.convert(textConverter.convert(str));
    }
}
