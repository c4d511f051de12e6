/*
 * Runs one configuration sync per scheduled period, using the merchant id saved in the lpaconfig
 * preferences, or ALL when none is stored.
 */
package com.amazon.android.apay.commonlibrary.commonlib.arcus

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazon.android.apay.commonlibrary.commonlib.utils.ConfigUtils

class AppConfigWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            val pref = appContext.getSharedPreferences("lpaconfig", Context.MODE_PRIVATE)
            val merchantId = pref.getString("merchant_id", "ALL")!!
            val arcusClientInstance = ConfigUtils.getArcusClient(appContext, merchantId)
            arcusClientInstance.sync(AppConfigSyncCallback(appContext))
            Result.success()
        } catch (e: Exception) {
            e.message
            Result.failure()
        }
    }
}
