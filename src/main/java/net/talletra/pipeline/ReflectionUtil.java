package net.talletra.pipeline;

import app.util2.AppUtils;
import app.util2.TransportLogger;

import java.security.AccessController;
import java.security.PrivilegedActionException;

/**
 * Utility methods for reflective calls.
 */
public abstract class ReflectionUtil {
    public static final TransportLogger logger = AppUtils.getLogger(ReflectionUtil.class.getName());
    public static final MethodCache methodCache = new MethodCache();

    /**
     * Returns whether the given public method of {@code handler} is annotated with {@link ExecutionGuard}.
     */
    public static boolean hasAnnotatedMethod(Class<?> handler, String methodName, Class<?>... parameterTypes)
            throws PrivilegedActionException {
        // The action never returns null, so unboxing cannot throw; a missing method gives false
        // rather than an exception.
        return (Boolean) AccessController.doPrivileged(new AnnotationPresenceAction(handler, methodName, parameterTypes));
    }
}
