package reflecttypes

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

/** Resolves generic supertypes (MediaUtils.getCollectionElementType). */
object TypeResolver {
    /**
     * The generic form under which rawType (the raw class of context) extends or implements
     * supertype, e.g. Collection<E> for ArrayList; supertype itself when it is not found.
     */
    @JvmStatic
    fun genericSupertype(context: Type, rawType: Class<*>, supertype: Class<*>): Type {
        if (supertype == rawType) {
            return context
        }
        if (supertype.isInterface) {
            val interfaces = rawType.interfaces
            for (i in interfaces.indices) {
                if (interfaces[i] == supertype) {
                    return rawType.genericInterfaces[i]
                } else if (supertype.isAssignableFrom(interfaces[i])) {
                    return genericSupertype(rawType.genericInterfaces[i], interfaces[i], supertype)
                }
            }
        }
        if (!rawType.isInterface) {
            var current: Class<*> = rawType
            while (current != Any::class.java) {
                val parent = current.superclass ?: break
                if (parent == supertype) {
                    return current.genericSuperclass
                } else if (supertype.isAssignableFrom(parent)) {
                    return genericSupertype(current.genericSuperclass, parent, supertype)
                }
                current = parent
            }
        }
        return supertype
    }

    /** Resolves the type variables of toResolve against context (visited guards recursion in Gson). */
    @JvmStatic
    fun resolve(context: Type, contextRawType: Class<*>, toResolve: Type, visited: MutableSet<Type?>): Type {
        return `$Gson$Types`.resolve(context, contextRawType, toResolve)
    }
}
