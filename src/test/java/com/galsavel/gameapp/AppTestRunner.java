/*
 * Makes JUnit run the job tests in Robolectric while the test backend starts once when the runner
 * is built. The runner keeps the backend's classes outside the sandbox's class loader, so it and
 * the tests share one Backend.
 */
package com.galsavel.gameapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with the backend stand-in started before the app and shared with the tests. */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.init();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without these exclusions the sandbox would load its own copy of Backend, with statics
        // the runner never initialised.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(Backend.class.getName())
                .doNotAcquirePackage("standin.backend")
                .build();
    }
}
