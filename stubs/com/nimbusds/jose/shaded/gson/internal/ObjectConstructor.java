// Stand-in for nimbus-jose-jwt's shaded Gson: com.nimbusds.jose.shaded.gson.internal.ObjectConstructor.
// Plain declaration (PROJECT.md convention 3): only the members the code calls.
package com.nimbusds.jose.shaded.gson.internal;

public interface ObjectConstructor<T> {
    T construct();
}
