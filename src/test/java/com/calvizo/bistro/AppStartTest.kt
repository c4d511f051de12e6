package com.calvizo.bistro

import com.calvizo.bistro.home.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host: like a device, it creates the manifest's content providers (the
 * one that starts Firebase among them) before the application's onCreate, which Robolectric leaves
 * off by default.
 * The sandbox also loads the program's own class that the shrunk build left in the kotlin
 * package (kotlin.reflect.MergedHelpers), which Robolectric would leave to the outer loader with the rest of
 * kotlin., where it could not see the program's classes.
 * Each test class gets a sandbox of its own (its configuration equals no other), dropped after the
 * class with the JVM's crash handler that the app set, so a JVM that runs several test classes gives
 * each start of the app fresh static state, as a new process on a device.
 * The JVM's default crash handler is the host's, as Android's runtime gives each process one (it logs
 * the crash): the crash reporters that the app installs hand each crash on to it, and fail with none.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var classLoaderConfig: InstrumentationConfiguration? = null

    override fun run(notifier: RunNotifier) {
        Thread.setDefaultUncaughtExceptionHandler(hostCrashHandler)
        try {
            super.run(notifier)
        } finally {
            val manager = RobolectricTestRunner::class.java.getDeclaredField("sandboxManager").apply { isAccessible = true }.get(this)
            @Suppress("UNCHECKED_CAST")
            val sandboxes = manager.javaClass.getDeclaredField("sandboxesByKey").apply { isAccessible = true }.get(manager) as MutableMap<Any, AndroidSandbox>
            synchronized(manager) {
                sandboxes.values.forEach { it.shutdown() }
                sandboxes.clear()
            }
            Thread.setDefaultUncaughtExceptionHandler(hostCrashHandler)
        }
    }

    private val hostCrashHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        System.err.println("FATAL EXCEPTION: ${thread.name}")
        throwable.printStackTrace()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration = classLoaderConfig ?: run {
        val config = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        object : InstrumentationConfiguration(
            config.classNameTranslations, config.interceptedMethods, config.instrumentedPackages,
            config.instrumentedClasses, config.classesToNotAcquire, config.packagesToNotAcquire,
            config.classesToNotInstrument, config.packagesToNotInstrument, config.classesToNotInstrumentRegex
        ) {
            override fun shouldAcquire(name: String): Boolean =
                name == "kotlin.reflect.MergedHelpers" || name.startsWith("kotlin.reflect.MergedHelpers$") || super.shouldAcquire(name)

            override fun equals(other: Any?): Boolean = this === other

            override fun hashCode(): Int = System.identityHashCode(this)
        }.also { classLoaderConfig = it }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * The program's start as the manifest joins it: BistroApplication is the application, and the
 * launcher activity HomeActivity comes up under it.
 */
@RunWith(AppHostRunner::class)
class AppStartTest {

    @Test
    fun homeActivityStartsUnderBistroApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BistroApplication.instance)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }
}
