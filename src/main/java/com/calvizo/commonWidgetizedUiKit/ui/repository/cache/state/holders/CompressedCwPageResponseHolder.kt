/*
 * Serves a cached page response that is held as gzip bytes and is decoded again on every read.
 * getResponse inflates the bytes to text and parses that text into a CwBasePageResponse. It wraps
 * each of these two stages in its own sub-trace of one named performance trace. A failure in
 * either stage is sent to the error logger with a type that names the stage.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.holders

import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorLogger
import com.calvizo.base.utility.extensions.gunzipToString
import com.calvizo.base.utility.extensions.toObject
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.performance.PerformanceManagers

class CompressedCwPageResponseHolder(
    private val compressedResponse: ByteArray,
    override val cacheConfig: CwCacheConfig,
) : ICwResponseDataHolder {

    /**
     * Logs every error under the same cache-read tag. When params are absent, the URL is empty, so
     * errors without request data are still reported.
     */
    private fun trackError(e: Throwable, params: ApiParams?, type: String) {
        val url = params?.url ?: ""
        ErrorLogger.logErrorMessage(url, e, type, "RESPONSE_CACHING_GET_ERROR")
    }

    override fun getResponse(params: ApiParams?, id: Int?): CwBasePageResponse? {
        // Falls back to the params hash (or 0) when no id is given
        val traceId = id?.toString() ?: (params?.hashCode() ?: 0).toString()

        val url = params?.url ?: ""

        // Every later trace call reuses traceId, so the sub-traces and attributes all attach to
        // this one trace. For example, an id of 7 gives "7", and no id with null params gives "0".
        PerformanceManagers.getJumboManager().startNamedTrace(traceId, "CACHE_METRICS")

        PerformanceManagers.getJumboManager().startSubTrace(traceId, "DECOMPRESSION", "DECOMPRESSION")
        val decompressed = compressedResponse
            .gunzipToString {
                trackError(
                    it,
                    params,
                    "DECOMPRESSION_ERROR"
                )
            }
        PerformanceManagers.getJumboManager().stopSubTrace(traceId, "DECOMPRESSION")

        PerformanceManagers.getJumboManager().startSubTrace(traceId, "DESERIALIZATION", "DESERIALIZATION")
        // A null result from decompression skips parsing, so the method returns null. The
        // DESERIALIZATION sub-trace still opens and closes around no work.
        val response = decompressed?.let {
            it.toObject<CwBasePageResponse> { error ->
                trackError(error, params, "PARSING_ERROR")
            }
        }
        PerformanceManagers.getJumboManager().stopSubTrace(traceId, "DESERIALIZATION")

        // The attributes are added before stopTrace closes the trace. With no compressionConfig,
        // IS_COMPRESSED is recorded as the text "null".
        PerformanceManagers.getJumboManager().putAttributes(
            traceId,
            mapOf(
                "URL" to url,
                "IS_COMPRESSED" to
                    cacheConfig.compressionConfig?.shouldCompress.toString(),
                "CACHE_OPERATION_TYPE" to "GET"
            )
        )
        PerformanceManagers.getJumboManager().stopTrace(traceId)

        return response
    }

}
