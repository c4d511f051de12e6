/*
 * Reacts to remote configuration sync results by scheduling, replacing or cancelling the periodic
 * AppConfigWorker, which then runs the next sync with a new instance of this callback.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback
import java.util.concurrent.TimeUnit

class AppConfigSyncCallback(context: Context) : ConfigurationSyncCallback {
    private val holder = WorkManagerHolder(context)

    override fun onConfigurationModified(configuration: Configuration) {
        val wobj = configuration.asJsonObject
        // syncInterval is read in milliseconds; a missing key or JSON gives 15 minutes, and
        // WorkManager raises shorter periodic intervals to its 15-minute minimum.
        val interval = wobj?.optLong("syncInterval", TimeUnit.MINUTES.toMillis(15)) ?: TimeUnit.MINUTES.toMillis(15)
        val workRequest = PeriodicWorkRequest.Builder(AppConfigWorker::class.java, interval, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build().also {
                // REPLACE swaps out any existing schedule under the same unique name, so only one
                // periodic worker exists.
                holder.workManager.enqueueUniquePeriodicWork("AppConfigWorker", ExistingPeriodicWorkPolicy.REPLACE, it)
            }
    }

    override fun onConfigurationUnmodified(configuration: Configuration) {
        // configuration was not modified, no work to do
    }

    override fun onFailure(ex: Exception) {
        ex.message
        holder.workManager.cancelUniqueWork("AppConfigWorker")
    }

    override fun onThrottle(throttleTime: Long) {
        // Only throttles longer than 15 minutes (900000 ms) stop the schedule; for example, 600000
        // ms leaves it running.
        if (throttleTime > TimeUnit.MINUTES.toMillis(15)) {
            holder.workManager.cancelUniqueWork("AppConfigWorker")
        }
    }
}
