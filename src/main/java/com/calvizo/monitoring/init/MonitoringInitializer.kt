/*
 * Runs at app startup through androidx.startup and wires the monitoring modules together. It
 * checks that the Application supplies the monitoring callback and stores that callback in
 * MonitoringRegistry for page info and fallback use. It then plants logging trees, registers
 * provider callbacks, starts the crash watcher and picks a RecyclerView metric implementation.
 * After that it adds a network metrics interceptor and finally registers activity-lifecycle
 * callbacks with the activity stack. The registry is filled first so that the monitors which read
 * it, such as the crash watcher, find it ready.
 */
package com.calvizo.monitoring.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.calvizo.analytics.core.init.AnalyticsInitializer
import com.calvizo.base.utility.init.BaseUtilityInitializer
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.monitoring.MonitoringActivityCallbacks
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.base.provider.ProviderCallbacks
import com.calvizo.monitoring.init.provider.CallbackProvider
import com.calvizo.monitoring.network.components.interceptors.MetricsInterceptor
import com.calvizo.monitoring.rendering.provider.DefaultRecyclerViewMonitoring
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.DroidLibsRecyclerViewMetricMonitoring
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.base.BaseRecyclerViewMetricMonitoring
import com.calvizo.monitoring.timber.DebugTree
import com.calvizo.monitoring.timber.LoggerTree
import timber.log.Timber

class MonitoringInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The context must be the Application itself and must implement CallbackProvider: the
        // callback comes from CallbackProvider, and the crash watcher's init needs an Application.
        if (context !is CallbackProvider || context !is Application) {
            throw IllegalStateException("Monitoring could not be initialized properly. Your Application must implement CrashMonitoringInitProvider.")
        }

        val callback = context.callback
        MonitoringRegistry.pageInfoCallback = callback
        MonitoringRegistry.fallbackCallback = callback
        Timber.plant(LoggerTree())
        // LoggerTree is always planted; DebugTree is added only when the callback reports debug
        // mode.
        if (callback.isDebugMode()) {
            Timber.plant(DebugTree())
        }
        with (MonitoringRegistry.monitoringProvider) {
            ProviderCallbacks.register(context, callback)

            anrMonitoringProvider.let {
                ProviderCallbacks.register(context, callback)
            }

            crashMonitoringProvider.let {
                it.crashWatcher.init(context)
            }

            memoryMonitoringProvider.let {
                ProviderCallbacks.register(context, callback)
            }

            renderingMonitoringProvider.let {
                ProviderCallbacks.register(context, callback)
                val monitoring: BaseRecyclerViewMetricMonitoring =
                    if (!RemoteConfigUtils.remoteConfig.getBoolean("recycler_view_metric_disabled")) {
                        DroidLibsRecyclerViewMetricMonitoring(context)
                    } else {
                        DefaultRecyclerViewMonitoring()
                    }
                it.recyclerViewMonitoring = monitoring
            }

            networkMonitoringProvider.let {
                ProviderCallbacks.register(context, callback)
                it.interceptors.add(MetricsInterceptor(it.reporter))
            }
        }

        ActivityStack.register(MonitoringActivityCallbacks(context, callback))
    }

    /**
     * Analytics must be ready first, because crash and memory reports are sent through
     * CalvizoAnalytics.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseUtilityInitializer::class.java, AnalyticsInitializer::class.java)
    }
}
