/*
 * Holds a single e51 wrapping an empty Optional, created when the class loads.
 */
package app.ads;

import dramerex.e51;

import java.util.Optional;

public abstract class EmptyOptionalHolder {
    public static final e51 EMPTY_OPTIONAL = e51.a(Optional.empty());
}
