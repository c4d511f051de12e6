/*
 * Each new instance gets a fresh random session id and enqueues a one-time SecurityProviderWorker
 * run under a fixed unique name. The companion passes the constructor to SingletonHolder.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.utils

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

import com.amazon.android.apay.commonlibrary.instrumentationlib.worker.SecurityProviderWorker
import com.amazon.android.apay.commonlibrary.interfaces.model.ClientSdkData

import java.util.UUID

/**
 * Singleton that holds a sessionId and schedules the security provider
 * installation using [WorkManager].
 */
internal class SecurityProviderScheduler(clientSdkData: ClientSdkData) {
    companion object : SingletonHolder<SecurityProviderScheduler, ClientSdkData>(::SecurityProviderScheduler)

    val sessionId: String = UUID.randomUUID().toString()

    /**
     * REPLACE cancels any unfinished work under that name before enqueuing this request.
     */
    init {
        WorkManagerImpl.getInstance(clientSdkData.context).enqueueUniqueWork(
            "GooglePlayServicesSecurityProviderWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(SecurityProviderWorker::class.java).build())
    }
}
