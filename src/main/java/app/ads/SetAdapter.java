/*
 * Presents a p83 built from any Collection under the java.util.Set interface.
 */
package app.ads;

import dramerex.p83;

import java.util.Collection;
import java.util.Set;

public final class SetAdapter extends p83 implements Set {
    public SetAdapter(Collection collection) {
        super(collection);
    }
}
