/*
 * Copies the successful responses of page-tagged requests into the widget page cache. As a
 * CwPageCacheWriter, it also forwards page fetches to the same cache manager. For each response,
 * it decides whether caching is worthwhile from the device performance class and the free heap. It
 * then reads the body once and passes the text to cachePage. It returns a rebuilt response that
 * carries the copied body.
 */
package com.daldelia.quickdelivery.network.interceptor

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.network.ApiRequestTag
import com.calvizo.calvizoCommonsKit.network.IResponseCachingDataHolder
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.valuemodels.SerializedCwPageResponse
import com.calvizo.commonWidgetizedUiKit.service.cache.CwPageCacheWriter
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.devicedetails.extensions.getDevicePerformanceClass
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseCachingInterceptor : Interceptor, CwPageCacheWriter {

    /**
     * The single CwCacheManager object shared by both roles: fetchPage reads through it and
     * intercept writes through it.
     */
    val cacheManager: CwCacheManager = CwCacheManager

    override fun fetchPage(
        cwBasePageResponse: CwBasePageResponse,
        apiParams: ApiParams,
        layoutConfig: Int?,
        onSuccessCallback: ((Map<String, Any?>) -> Unit)?,
        onErrorCallback: ((Throwable) -> Unit)?
    ) {
        // This is pure delegation: results and errors reach the caller only through the callbacks
        // passed along.
        cacheManager.fetchPage(
            cwBasePageResponse,
            apiParams,
            layoutConfig,
            onSuccessCallback,
            onErrorCallback
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing tag, or one that is not a caching holder, yields null, and the response is
        // returned unchanged.
        val tagHolder: IResponseCachingDataHolder? = request.tag(ApiRequestTag::class.java)
                as? IResponseCachingDataHolder
        var response = chain.proceed(request)
        if (tagHolder != null && response.isSuccessful) {
            val contentLength = response.body!!.contentLength()
            val deviceType = DeviceDetails.getDevicePerformanceClass(1)
            // Low-performance devices never cache. A body of unknown (-1) or zero length skips the
            // memory check and is still cached on other devices.
            if (deviceType == PerformanceLevel.LOW || contentLength <= 0) {
                if (deviceType == PerformanceLevel.LOW) {
                    return response
                }
            } else {
                // Check if memory is available if you know the content length; prevents OOM
                val runtime: Runtime by DeviceDetails.runtimeLazy
                // Free heap is the maximum heap minus the used heap. For example, a 256 MB max
                // with 200 MB total and 40 MB free leaves 96 MB, so a 100 MB body is returned
                // uncached.
                val availableMemory = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
                if (contentLength >= availableMemory) return response
            }
            // string() consumes the body, so a copy is handed downstream
            val bodyData = response.body!!.string()
            val responseBodyCopy = bodyData.toResponseBody(response.body!!.contentType())
            val params = tagHolder.getApiParams()
            val layoutConfig = tagHolder.getPageId()
            // The tag's page id serves as the layout config, and no callback is given.
            cacheManager.cachePage(SerializedCwPageResponse(bodyData).value, params, layoutConfig, null)
            // The original response is closed after its text is copied, and the rebuilt response
            // holds the body as an in-memory string.
            response.close()
            response = response.newBuilder().body(responseBodyCopy).build()
        }
        return response
    }

}
