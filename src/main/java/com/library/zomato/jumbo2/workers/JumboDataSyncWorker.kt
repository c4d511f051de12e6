/*
 * Runs as a WorkManager job that syncs pending Jumbo events through the shared JCacheSyncManager,
 * creating that manager first if none exists. The result of the sync decides whether WorkManager
 * records success or schedules a retry.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo

class JumboDataSyncWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Jumbo.log(TAG, "running jumbo data sync service")
        // The manager is created here if absent and stored on the shared field, so later callers
        // reuse this instance.
        if (null == JCacheSyncManager.instance) {
            JCacheSyncManager.instance = JCacheSyncManager()
        }

        // A false result returns retry, so WorkManager runs the job again later instead of
        // dropping the pending events.
        return if (JCacheSyncManager.instance.syncPendingEvents()) {
            Jumbo.log(TAG, "on sync completed in JumboDataSyncService")
            Result.success();
        } else {
            Jumbo.log(TAG, "on sync failed in JumboDataSyncService")
            Result.retry();
        }

    }

    companion object {
        /**
         * Tag used for every log message this worker writes.
         */
        const val TAG = "JumboDataSyncWorker"

        /** The name the sync is enqueued under, so that at most one of it is pending. */
        const val UNIQUE_WORK_NAME = "jumbo_data_sync"
    }
}
