// Stand-in for nimbus-jose-jwt's shaded Gson: com.nimbusds.jose.shaded.gson.InstanceCreator.
// Plain declaration (PROJECT.md convention 3): only the members the code calls.
package com.nimbusds.jose.shaded.gson;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {
    T createInstance(Type type);
}
