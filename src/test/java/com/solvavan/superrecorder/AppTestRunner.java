package com.solvavan.superrecorder;

import java.net.URL;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the app's own classes of the kotlin.* packages loaded inside its sandbox. Robolectric leaves every
 * kotlin.* class to the outer class loader (the Kotlin runtime), but the app's merged classes there
 * (kotlin/jvm/internal/i_2, n_2, AppUtils.kt) use Android types, which exist only inside the sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            // The test class's static set-up (a local host's start) runs before the first app start, under surefire as
            // under JUnitCore: the app reads some hosts once.
            Class.forName(testClass.getName(), true, testClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.startsWith("kotlin.") && isAppClass(name) || super.shouldAcquire(name);
            }
        };
    }

    /** A class compiled from this project (a class file in a folder), not one of a library jar. */
    static boolean isAppClass(String name) {
        URL url = AppTestRunner.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
        return url != null && "file".equals(url.getProtocol());
    }
}
