// Stand-in for nimbus-jose-jwt's shaded Gson: com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor,
// with the shrunk build's name (q) for building an instance through a no-argument constructor.
package com.nimbusds.jose.shaded.gson.internal;

import com.nimbusds.jose.shaded.gson.InstanceCreator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ConstructorConstructor {
    private ConstructorConstructor() {
    }

    public static Object q(Constructor<?> constructor) {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke constructor " + constructor, e);
        }
    }

    /** A registered instance creator builds the instance for the type. */
    public static Object c(InstanceCreator<?> instanceCreator, Type type) {
        return instanceCreator.createInstance(type);
    }

    /** The default implementation for a Collection type: an empty ArrayList. */
    public static Object e() {
        return new ArrayList<>();
    }

    /** The default implementation for a Map type: an empty LinkedHashMap. */
    public static Object i() {
        return new LinkedHashMap<>();
    }
}
