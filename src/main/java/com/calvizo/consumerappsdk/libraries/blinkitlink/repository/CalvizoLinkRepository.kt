/*
 * Resolves a link with a GET to the resolve-link endpoint on the given host, sending the Google
 * advertising id and the stored session id as headers. The ad id lookup is best-effort: any
 * failure is logged, and the request still goes out.
 */
package com.calvizo.consumerappsdk.libraries.blinkitlink.repository

import com.calvizo.consumerappsdk.libraries.blinkitlink.models.CalvizoLinkResponse
import com.calvizo.consumerappsdk.libraries.blinkitlink.service.CalvizoLinkService
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.network.repository.ServiceRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import timber.log.Timber

class CalvizoLinkRepository :
    ServiceRepository<CalvizoLinkService>(CalvizoLinkService::class.java, clientType = "third_party") {

    suspend fun resolveLink(baseUrl: String, link: String): CalvizoLinkResponse? {

        val context = DeviceDetails.applicationContext
        var googleAdId: String? = null

        runCatching {

            // getAdvertisingIdInfo throws when called on the main thread; that or any other
            // failure is logged and leaves googleAdId null.
            val adInfo = runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            }.onFailure {
                Timber.d(it)
            }.getOrNull()

            // Ignore blank or zeroed-out advertising ids
            adInfo?.id?.takeIf { it.isNotBlank() && it.any { c -> c != '0' && c != '-' } }
                ?.let { googleAdId = it }
        }.onFailure {
            Timber.d(it)
        }

        val sessionId = JumboPreferenceManager.getSessionId()

        val resolveUrl = "https://${baseUrl}/sdk/v1/resolve-link"

        // A null googleAdId means Retrofit leaves the device_id header off.
        val linkResponse = service.getLinkResponse(googleAdId, sessionId, resolveUrl, link)

        return linkResponse
    }
}
