/*
 * Interface constant holding one shared CompatAdapter, created once when the interface
 * initializes.
 */
package app.image;

import app.adapter2.CompatAdapter;

public interface ImageDecoderConstants {
    CompatAdapter emptyPool = new CompatAdapter();
}
