/*
 * Maps classes to string type ids and ids back to JavaTypes. Class-to-id lookups go through e,
 * which caches results by class name in the concurrent map d. Id-to-type lookups read the map e
 * given at construction. Both maps are supplied by the caller, so this class only fills d.
 */
package i9;

import c9.t_2;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.cfg.MapperConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import v8.c_2;
import v8.e_2;

public final class l_2 extends k_2
{
    public final MapperConfig c;

    public final boolean f;
    public final ConcurrentHashMap d;
    public final HashMap e;

    public l_2(MapperConfig config, JavaType baseType,
            ConcurrentHashMap typeToId, HashMap idToType)
    {
        super(baseType, config.getTypeFactory());
        c = config;
        d = typeToId;
        e = idToType;
        // The flag is read once, so later changes to the config do not affect lookups.
        f = config.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_VALUES);
    }

    @Override
    public final String a(Object value) {
        // The value must be non-null; its runtime class decides the id.
        return e(value.getClass());
    }

    @Override
    public final JavaType b(e_2 context, String id) {
        if (f) {
            // The lookup matches only if the keys in e were stored lowercased.
            id = id.toLowerCase();
        }
        return (JavaType) e.get(id);
    }

    @Override
    public final String c() {
        TreeSet result = new TreeSet<>();
        Set<Map.Entry<String, JavaType>> set = e.entrySet();
        for (Map.Entry<String, JavaType> entry : set) {
            JavaType type = (JavaType) entry.getValue();
            // Only concrete types are listed; the TreeSet sorts the ids, so the result reads like
            // "[Bar, Foo]".
            if (type.isConcrete()) {
                result.add(entry.getKey());
            }
        }
        return result.toString();
    }

    @Override
    public final String d(Class subType, Object value) {
        // With a null value, the declared subType names the id instead.
        if (value == null) {
            return e(subType);
        }
        return e(value.getClass());
    }

    public final String e(Class cls) {
        if (cls == null) {
            return null;
        }
        String str = cls.getName();
        ConcurrentHashMap cacheMap = d;
        String typeName = (String) cacheMap.get(str);
        // On a cache miss the name is computed once per class name; if callers race, each one
        // stores its result and the last put wins.
        if (typeName == null) {
            JavaType type = a.constructType(cls);
            Class raw = type.getRawClass();
            MapperConfig cfg = c;
            // A non-null name from the annotation introspector takes precedence over the
            // class-name fallback.
            if (cfg.isAnnotationProcessingEnabled()) {
                c_2 annotatedClass = cfg.introspectClassAnnotations(raw);
                typeName = cfg.getAnnotationIntrospector().findTypeName(((t_2)annotatedClass).e);
            }
            if (typeName == null) {
                // No annotated name: use the simple class name
                String pkgName = raw.getName();
                int lastDot = pkgName.lastIndexOf('.');
                // Example: "com.example.Foo" gives "Foo", a nested "a.Outer$Inner" gives
                // "Outer$Inner", and a class in no package keeps its full name.
                typeName = (lastDot < 0) ? pkgName : pkgName.substring(lastDot + 1);
            }
            cacheMap.put(str, typeName);
        }
        return typeName;
    }

    @Override
    public final String toString() {
        return String.format("[%s; id-to-type=%s]", l_2.class.getName(), e);
    }
}
