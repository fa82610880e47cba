/*
 * Checks, inside a privileged action, whether a public method named by name and parameter types
 * carries the ExecutionGuard annotation. The constructor stores the lookup key, and run repeats
 * the lookup on each call. A missing method gives false instead of an exception.
 */
package net.talletra.pipeline;

import app.util2.TransportLogger;

import java.lang.reflect.Method;
import java.security.PrivilegedExceptionAction;

/**
 * Simple {@link PrivilegedExceptionAction} to detect if a method has a particular annotation.
 */
public final class AnnotationPresenceAction implements PrivilegedExceptionAction<Boolean> {
    public final Class<?> targetClass;
    public final String methodName;
    public final Class<?>[] parameterTypes;

    public AnnotationPresenceAction(Class<?> targetClass, String methodName, Class<?>[] parameterTypes) {
        this.targetClass = targetClass;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public Boolean run() {
        try {
            // getMethod sees only public methods, including inherited ones, so a method that
            // exists but is not public takes the NoSuchMethodException path and yields false.
            Method m = targetClass.getMethod(methodName, parameterTypes);
            return m.isAnnotationPresent(ExecutionGuard.class);
        } catch (NoSuchMethodException e) {
            // If the method can't be found, assume execution can't be skipped.
            TransportLogger logger = ReflectionUtil.logger;
            if (logger.isDebugEnabled()) {
                logger.debug("Class {} missing method {}, assume we can not skip execution", targetClass, methodName, e);
            }
            return Boolean.FALSE;
        }
    }
}
