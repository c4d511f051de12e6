/*
 * Measures how much more of the heap limit is in use while a fragment is shown, compared with a
 * baseline taken when monitoring starts. startMonitoring stores the baseline, then runs a loop on
 * the fragment's lifecycle scope that records the highest rise every 2 seconds. stopMonitoring
 * cancels that loop and records the final net rise. One job field is shared by every fragment this
 * instance watches.
 */
package com.calvizo.monitoring.memory.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.monitoring.memory.consumption.base.BaseMemoryConsumptionMonitoring
import com.calvizo.monitoring.memory.consumption.models.MemoryConsumption
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DroidLibsMemoryConsumptionMonitoring : BaseMemoryConsumptionMonitoring() {

    private var memoryCheckJob: Job? = null

    override fun startMonitoring(component: Fragment) {
        // Used heap over max heap: total 200 MB minus free 50 MB, over max 400 MB, gives 37.5.
        val startPercentage = with(DeviceDetails.runtime) {
            (((totalMemory() - freeMemory()).toFloat() / maxMemory()) * 100)
        }
        MemoryConsumption(startPercentage).also { metric ->
            val key = fragmentKey(component)
            // Only the first start for a key sets the baseline, so a later start still measures
            // from the earlier one.
            if (!metricsByFragment.containsKey(key)) {
                metricsByFragment[key] = metric
            }
        }
        // Cancels whatever loop is running, even one started for a different fragment.
        memoryCheckJob?.cancel()
        memoryCheckJob =
            component.lifecycleScope.launch(
                context = Dispatchers.IO + MemoryCheckExceptionHandler(
                    CoroutineExceptionHandler
                )
            ) {
                // Samples memory usage every 2 seconds while the fragment stays resumed
                while (component.isResumed && isActive) {
                    delay(2000L)
                    updateConsumption(component, setConsumption = false)
                }
            }
    }

    override fun stopMonitoring(component: Fragment) {
        memoryCheckJob?.cancel()
        updateConsumption(component, setConsumption = true)
    }

    /**
     * The IO loop and stopMonitoring can update the same metric at the same time.
     */
    @Synchronized
    private fun updateConsumption(fragment: Fragment, setConsumption: Boolean) {
        val metric = getMetric(fragment) ?: return
        val startPercentage = metric.startPercentage
        val consumptionPercentage = with(DeviceDetails.runtime) {
            (((totalMemory() - freeMemory()).toFloat() / maxMemory()) * 100) - startPercentage
        }
        if (consumptionPercentage > metric.peakConsumptionPercentage) {
            metric.peakConsumptionPercentage = consumptionPercentage
        }
        if (setConsumption) {
            // A drop below the baseline, such as 37.5 falling to 30 (giving -7.5), is stored as 0.
            metric.consumptionPercentage = consumptionPercentage.coerceAtLeast(0f)
        }
        putMetric(fragment, metric)
    }
}
