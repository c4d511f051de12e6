package com.amazon.android.apay.commonlibrary.instrumentationlib.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

import java.security.Security

import javax.net.ssl.SSLContext

/**
 * Worker thread. Handles Google Play Security Provider installation, if needed
 */
internal class SecurityProviderWorker(private val context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {

    override fun doWork(): Result {

        //If provider is already registered, return
        val providerName = "GmsCore_OpenSSL"
        // If the provider is already registered, installation is skipped.
        var prov = Security.getProvider(providerName)
        if (prov != null) return Result.Success()

        try {
            // Google Play installer
            ProviderInstaller.installIfNeeded(context)

            // Runs only after installIfNeeded returns without throwing.
            installSecurityProvider()

        } catch (ex: GooglePlayServicesRepairableException) {
            // repairable exception, ignored
        } catch (ex: GooglePlayServicesNotAvailableException) {
            // Play Services is unavailable, so retrying cannot succeed; a repairable error is
            // still reported as success.
            return Result.Failure()
        }

        return Result.Success()
    }

    companion object {
        @JvmStatic
        fun installSecurityProvider() {
            // Try to remove the provider and insert it again towards the end of the provider list.
            val providerName = "GmsCore_OpenSSL"
            // Lookup happens before removal; if the provider is absent this is null and
            // insertProviderAt throws, which the catch swallows.
            val currentProvider = Security.getProvider(providerName)
            try {
                Security.removeProvider(providerName)
                // Position equals the current provider count, placing it at the end of the list
                // and lowest in preference.
                Security.insertProviderAt(currentProvider, Security.getProviders().size)
            } catch (e: Exception) {
                e.message
            }

            // Read the name of the provider used for TLS.
            val sslContext = SSLContext.getInstance("TLS")
            // Requesting a TLS context shows which provider now serves TLS; the name is read but
            // never used.
            val identifier = sslContext.provider.name
        }
    }

}
