/*
 * Lookup key for a raw class plus its type parameters. The hash is computed by the caller and
 * stored, not derived here.
 */
package databind.type;

import com.fasterxml.jackson.databind.JavaType;

public final class TypeKey {
    public final Class rawClass;
    public final JavaType[] typeParams;
    public final int hash;

    public TypeKey(Class rawClass, JavaType[] typeParams, int hash) {
        this.rawClass = rawClass;
        this.typeParams = typeParams;
        this.hash = hash;
    }


    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (other == null)
            return false;
        if (other.getClass() != TypeKey.class)
            return false;
        TypeKey typeKey = (TypeKey) other;
        // The stored hash is compared first as a cheap filter, then rawClass by identity, then
        // each parameter with equals. Keys with the same class but different parameter counts are
        // unequal.
        if (hash == typeKey.hash && rawClass == typeKey.rawClass) {
            JavaType[] params = typeParams;
            int length = params.length;
            JavaType[] otherParams = typeKey.typeParams;
            if (length == otherParams.length) {
                for (int i = 0; i < length; i++) {
                    if (!params[i].equals(otherParams[i]))
                        return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }


    @Override
    public final String toString() {
        // Parameters are not printed, so a key for List<String> shows as java.util.List<>.
        return rawClass.getName()
                .concat("<>");
    }
}
