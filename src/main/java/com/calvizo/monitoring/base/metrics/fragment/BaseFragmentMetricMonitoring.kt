/*
 * Ties metric monitoring to the fragment stack by registering as a callback during init. Showing a
 * fragment starts monitoring it. Hiding it stops monitoring, reports any metric stored for it to
 * listeners, and then discards that metric. Subclasses store metrics with putMetric while
 * monitoring, keyed by the fragment's toString.
 */
package com.calvizo.monitoring.base.metrics.fragment

import android.app.Application
import androidx.fragment.app.Fragment
import com.calvizo.base.utility.stack.fragment.FragmentStackManager
import com.calvizo.base.utility.stack.fragment.callbacks.FragmentStackCallback
import com.calvizo.monitoring.base.metrics.base.BaseMetricMonitoring
import com.calvizo.monitoring.base.metrics.interfaces.MetricListener
import java.io.Serializable
import java.lang.ref.WeakReference

abstract class BaseFragmentMetricMonitoring<M : Serializable, L : MetricListener<Fragment, M>> :
    BaseMetricMonitoring<Fragment, M, L>(), FragmentStackCallback {

    companion object {
        /**
         * Two fragments with the same toString share one metric slot.
         */
        fun fragmentKey(fragment: Fragment) = fragment.toString()
    }

    var fragmentRef: WeakReference<Fragment>? = null

    val metricsByFragment by lazy { mutableMapOf<String, M?>() }

    // fragment related
    final override fun onFragmentShown(fragment: Fragment) {
        // Only the latest shown fragment is held, and only weakly.
        this.fragmentRef = WeakReference(fragment)
        startMonitoring(fragment)
    }

    final override fun onFragmentHidden(fragment: Fragment) {
        this.fragmentRef = null

        // This runs before getMetric, so a metric stored inside stopMonitoring is still reported.
        stopMonitoring(fragment)

        val metric = getMetric(fragment)
        if (metric != null) {
            reportMetrics(fragment, metric)
        }
        // Removal happens even when no metric was found, so nothing carries over to a later show.
        metricsByFragment.remove(fragmentKey(fragment))
    }

    // application related
    final override fun init(application: Application) {
        super.init(application)
        FragmentStackManager.addCallback(this)
    }

    // metric related
    fun getMetric(component: Fragment): M? = metricsByFragment[fragmentKey(component)]

    fun putMetric(component: Fragment, metric: M) {
        metricsByFragment[fragmentKey(component)] = metric
    }
}
