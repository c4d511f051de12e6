/*
 * Turns analytics data into the JSON shapes that events are sent in. buildCommonPayload produces a
 * header that describes the device, session, user, app and location. The *ToJson converters
 * flatten error, performance, request, custom and certificate-failure metrics into objects.
 * buildEventRecord and wrapWithHeader then wrap such objects for sending. The only state these
 * methods share is the "event_count" counter in the "jumbo_prefs" SharedPreferences, which
 * buildEventRecord updates under a class-wide lock; most methods let JSONException propagate to
 * the caller.
 */
package com.library.zomato.jumbo2

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.calvizo.analytics.core.init.interfaces.AnalyticsCallback
import com.calvizo.analytics.core.jumbo.communicator.JumboConfig
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.structure.CachedEvent
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.CertFailureMetric
import com.library.zomato.jumbo2.tables.DevicePerformance
import com.library.zomato.jumbo2.tables.JumboAppInfo
import com.library.zomato.jumbo2.tables.LocationInfo
import com.library.zomato.jumbo2.tables.StackTrace
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

object JumboHelper {

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so either case leaves the
     * key out instead of writing a null or blank value.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun putIfNotEmpty(key: String, value: String?, jsonObject: JSONObject) {
        if (!TextUtils.isEmpty(value)) {
            jsonObject.put(key, value)
        }
    }

    /**
     * Collects identity fields from the callback and the stored session id. It then adds a
     * query-style user_agent string, a timestamp in seconds, a random unique key, a nested
     * location_info object and an app_info block of fixed values. The header is rebuilt on each
     * call, so every value reflects the moment it is built.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildCommonPayload(config: JumboConfig): JSONObject {
        val commonPayload = JSONObject()
        commonPayload.put("source", "android")
        val analyticsConfig: AnalyticsCallback = config.callback
        commonPayload.put("device_id", analyticsConfig.deviceId)
        val jumboConfig = Jumbo.config
        val sessionId = JumboPreferenceManager.getSessionId()
        commonPayload.put("session_id", sessionId)
        val userId = analyticsConfig.userId
        commonPayload.put("user_id", userId)
        // user_agent is a run of "&key=value" pairs, so each appended piece must begin with "&" to
        // keep the format parseable.
        val strBuilderUserAgent = StringBuilder()
        strBuilderUserAgent.append("&source=android_market")
        // Manufacturer, brand and model are URL-encoded because they may contain spaces or symbols
        // that would break the &-separated format; the release string is appended as it is.
        val deviceParams: String = try {
            "&version=" + Build.VERSION.RELEASE +
                "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") +
                "&device_brand=" + URLEncoder.encode(Build.BRAND, "UTF-8") +
                "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: Exception) {
            // If encoding throws, the error is logged and only the version pair is kept, so the
            // header is still produced without the device fields.
            Jumbo.logError(Exception("Could not urlencode device params for useragent", e))
            "&version=" + Build.VERSION.RELEASE
        }
        strBuilderUserAgent.append(deviceParams)
        // "sdk_version=" is left without a value here; the SDK_INT append below supplies it, so
        // any text appended in between would end up inside that value.
        strBuilderUserAgent.append("&app_version=").append(appVersion())
            .append("&app_type=bistro_android&sdk_version=")
        config.getLibraryVersion()
        config.getPlatformName()
        strBuilderUserAgent.append(Build.VERSION.SDK_INT)
            .append("&network_type=").append(analyticsConfig.networkType)
            .append("&user_lang=").append(Locale.getDefault().language)
        commonPayload.put("user_agent", strBuilderUserAgent.toString())
        // Integer division truncates milliseconds to whole seconds, for example 12345678 ms
        // becomes 12345.
        commonPayload.put("time", System.currentTimeMillis() / 1000)
        commonPayload.put("location", analyticsConfig.cpuCount)
        commonPayload.put("app_version", appVersion())
        config.getPlatformName()
        val appType = "bistro_android"
        commonPayload.put("app_type", appType)
        // Joins a random long and the millisecond clock, as in "-4821…_12345678". The random part
        // can be negative, so the key may begin with "-". Two keys match only if the same random
        // value comes up within the same millisecond.
        val uniqueKey = Random().nextLong().toString() + "_" + System.currentTimeMillis()
        commonPayload.put("unique_id_key", uniqueKey)
        val locationInfo = generateLocationInfo(analyticsConfig)
        // location_info is put as a nested JSONObject rather than a string, so receivers read its
        // four fields directly.
        val locationInfoObj = JSONObject()
        locationInfoObj.put("user_defined_latitude", locationInfo.userDefinedLatitude)
        locationInfoObj.put("user_defined_longitude", locationInfo.userDefinedLongitude)
        locationInfoObj.put("current_latitude", locationInfo.currentLatitude)
        locationInfoObj.put("current_longitude", locationInfo.currentLongitude)
        commonPayload.put("location_info", locationInfoObj)
        // app_info always carries the same unspecified values; it is serialised through
        // JumboAppInfo.toJSONObject, so its key names come from that class.
        commonPayload.put(
            "app_info",
            JumboAppInfo(
                DevicePerformance.DEVICE_PERFORMANCE_UNSPECIFIED,
                "APP_THEME_UNSPECIFIED",
                "SYSTEM_THEME_UNSPECIFIED",
                "APPEARANCE_UNSPECIFIED"
            ).toJSONObject()
        )
        for (mutableEntry in HashMap<String, Any?>().entries) {
            commonPayload.put(mutableEntry.key, mutableEntry.value)
        }
        return commonPayload
    }

    /**
     * Reads four values from the callback at call time and passes them to LocationInfo by
     * position, so the order of the arguments decides which field each value lands in.
     */
    private fun generateLocationInfo(analyticsCallback: AnalyticsCallback): LocationInfo {
        return LocationInfo(
            analyticsCallback.speed,
            analyticsCallback.accuracy,
            analyticsCallback.latitude2,
            analyticsCallback.longitude2
        )
    }

    /**
     * The header is nested as an object, but the payload is the event serialised to a string, so a
     * receiver must parse the payload a second time. The flag passed to CachedEvent is true only
     * when eventId is neither null nor empty, and the id itself is not written into the JSON.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun wrapWithHeader(headerJSON: JSONObject, event: JSONObject, eventId: String): CachedEvent {
        val latencySendEvent = JSONObject()
        latencySendEvent.put("header", headerJSON)
        latencySendEvent.put("payload", event.toString())
        return CachedEvent(
            latencySendEvent, TextUtils.isEmpty(eventId).not()
        )
    }

    /**
     * This hard-coded string feeds both the user_agent and the app_version header field, so
     * changing it changes both.
     */
    private fun appVersion(): String {
        return "2.19.0"
    }

    /**
     * Wraps an event object with its key, a trimmed url and a sequence_id. The sequence_id is
     * stored in preferences, so it keeps counting across calls and process restarts.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildEventRecord(key: String, url: String?, eventObj: JSONObject): JSONObject {
        val eventRecord = JSONObject()
        eventRecord.put("key", key)
        eventRecord.put("value", eventObj)
        // Trimming with it <= ' ' removes spaces and control characters from both ends. A null url
        // becomes an empty string, so the "url" key is always present.
        eventRecord.put("url", url?.trim { it <= ' ' } ?: "")
        val aLong: Long
        // The read, increment and write all happen inside one lock on the class, so two threads
        // calling this method cannot read the same count and produce duplicate ids. apply()
        // updates the in-memory preferences at once and writes to disk in the background, so the
        // next read sees the new count.
        synchronized(JumboHelper::class.java) {
            val sharedPreferences =
                JumboPreferenceManager.getInstance().context.getSharedPreferences(
                    "jumbo_prefs", Context.MODE_PRIVATE
                )
            // On first use the stored default of 0 yields 1; every later call adds 1 to the last
            // value written.
            aLong = sharedPreferences.getLong("event_count", 0) + 1
            val editor = JumboPreferenceManager.getInstance().context.getSharedPreferences(
                "jumbo_prefs", Context.MODE_PRIVATE
            ).edit()
            editor.putLong("event_count", aLong)
            editor.apply()
        }
        // sequence_id is written as a string, not a number, so consumers compare it as text unless
        // they convert it.
        eventRecord.put("sequence_id", aLong.toString())
        return eventRecord
    }

    /**
     * Copies each field of the metric to a snake_case key. JSONObject.put with a null value
     * removes the key, so null fields simply do not appear in the output.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun errorMetricToJson(error: AppErrorMetric): JSONObject {
        val errorObj = JSONObject()
        errorObj.put("event_name", error.eventName)
        errorObj.put("component", error.component)
        errorObj.put("app_type", error.appType)
        errorObj.put("app_version", error.appVersion)
        errorObj.put("os_version", error.osVersion)
        errorObj.put("device_name", error.deviceName)
        errorObj.put("network_type", error.networkType)
        errorObj.put("network_operator", error.networkOperator)
        errorObj.put("network_operator_type", error.networkOperatorType)
        errorObj.put("error_message", error.errorMessage)
        errorObj.put("request_id", error.requestId)
        errorObj.put("amazon_trace_id", error.amazonTraceId)
        errorObj.put("akamai_request_id", error.akamaiRequestId)
        errorObj.put("page_name", error.pageName)
        errorObj.put("business_type", error.businessType)
        errorObj.put("is_canary", error.isCanary)
        errorObj.put("is_internet_connected", error.isConnected)
        errorObj.put("entity_id", error.entityId)
        errorObj.put("entity_type", error.entityType)
        errorObj.put("http_status_code", error.httpStatusCode)
        errorObj.put("error_code", error.errorCode)
        errorObj.put("error_type", error.errorType)
        // A stacktrace object is added only when errorContext is non-null, built through
        // StackTrace.toJSONObject.
        error.errorContext?.also {
            errorObj.put(
                "stacktrace", StackTrace(it).toJSONObject()
            )
        }
        errorObj.put("error_class_name", error.errorClassName)
        errorObj.put("child_page_name", error.childPageName)
        errorObj.put("thread_name", error.threadName)
        // metaData is passed to the JSONObject constructor, so it goes out as a nested object
        // rather than a string, and only when it is non-null.
        error.metaData?.also { errorObj.put("metadata", JSONObject(it)) }
        errorObj.put("media_threshold_in_kb", error.mediaThresholdInKB)
        errorObj.put("media_size_in_kb", error.mediaSizeInKB)
        return errorObj
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun perfMetricToJson(perfMetric: AppPerfMetric): JSONObject {
        val perfObj = JSONObject()
        perfObj.put("event_name", perfMetric.eventName)
        perfObj.put("page_name", perfMetric.pageName)
        perfObj.put("app_type", perfMetric.appType)
        perfObj.put("app_version", perfMetric.appVersion)
        perfObj.put("os_version", perfMetric.osVersion)
        perfObj.put("device_name", perfMetric.deviceName)
        perfObj.put("country_id", perfMetric.countryId)
        perfObj.put("entity_id", perfMetric.entityId)
        perfObj.put("entity_type", perfMetric.entityType)
        perfObj.put("business_type", perfMetric.businessType)
        perfObj.put("network_type", perfMetric.networkType)
        perfObj.put("network_operator", perfMetric.networkOperator)
        // The metric's durationTaken is published under the shorter key "duration".
        perfObj.put("duration", perfMetric.durationTaken)
        val perfFrameInfo = perfMetric.frameInfo
        if (perfFrameInfo != null) {
            perfFrameInfo.also {
                val frameInfo = JSONObject().apply {
                    put("slow_frames", perfFrameInfo.slowFrames)
                    put("frame_counts", perfFrameInfo.frameCounts)
                }
                perfObj.put("frame_info", frameInfo)
            }
        }
        // Unlike the plain puts above, is_debug is added only when it is non-null.
        perfMetric.isDebug?.also { perfObj.put("is_debug", it) }
        perfMetric.cpuInfo?.also {
            perfObj.put(
                "cpu_info", JSONObject().apply {
                    put("total_cores", it.totalCores)
                    put("available_cores", it.availableCores)
                    put("clock_speed", it.clockSpeed)
                    put("rel_avg_usage", it.relAvgUsage)
                }
            )
        }
        perfMetric.memoryInfo?.also {
            perfObj.put(
                "memory_info", JSONObject().apply {
                    put("app_memory", it.appMemory)
                    put("available_os_memory", it.availableOsMemory)
                    put("native_heap_free", it.nativeHeapFree)
                    put("native_allocated_heap", it.nativeAllocatedHeap)
                    put("native_heap_size", it.nativeHeapSize)
                    put("private_with_shared_memory", it.privateWithSharedMemory)
                    put("device_ram", it.deviceRam)
                    put("app_max_memory", it.appMaxMemory)
                }
            )
        }
        // Several keys are renamed here: downloads becomes total_downloads, and the cache-usage
        // values become *_cache_hit_ratio.
        perfMetric.networkInfo?.also { nInfo ->
            perfObj.put(
                "network_usage_info", JSONObject().apply {
                    put("total_downloads", nInfo.downloads)
                    put("total_uploads", nInfo.uploads)
                    put("image_downloads", nInfo.imageDownloads)
                    put("video_downloads", nInfo.videoDownloads)
                    put("image_cache_hit_ratio", nInfo.imageCacheUsage)
                    put("video_cache_hit_ratio", nInfo.videoCacheUsage)
                }
            )
        }
        perfMetric.appStartupTimeInfo?.also {
            perfObj.put("app_startup_time_info", JSONObject().apply {
                // Only this group catches JSONException, which put raises for values such as a
                // non-finite number. The error is logged, the remaining startup fields are
                // skipped, and the partial object is still attached. In every other group the
                // exception reaches the caller instead.
                try {
                    put("code_load_time", it.dexLoadTime)
                    put("app_attr_init_time", it.appClassAttributesInitTime)
                    put("system_init_time", it.contentProviderInitTime)
                    put("app_init_time", it.appOnCreateTime)
                    put("screen_attr_init_time", it.activityClassAttributesInitTime)
                    put("screen_pre_init_time", it.activityPreOnCreateTime)
                    put("screen_init_time", it.activityOnCreateTime)
                } catch (e: JSONException) {
                    Jumbo.logError(e)
                }
            })
        }
        return perfObj
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun requestMetricToJson(requestMetric: AppRequestMetric): JSONObject {
        val requestObj = JSONObject()
        requestObj.put("component", requestMetric.component)
        requestObj.put("app_type", requestMetric.appType)
        requestObj.put("app_version", requestMetric.appVersion)
        requestObj.put("os_version", requestMetric.osVersion)
        requestObj.put("device_name", requestMetric.deviceName)
        requestObj.put("request_method", requestMetric.requestMethod)
        requestObj.put("request_payload_size", requestMetric.requestPayloadSize)
        requestObj.put("request_content_type", requestMetric.requestContentType)
        requestObj.put("request_content_encoding", requestMetric.requestContentEncoding)
        requestObj.put("request_accept_encoding", requestMetric.requestAcceptEncoding)
        requestObj.put("protocol", requestMetric.protocol)
        requestObj.put("response_code", requestMetric.responseCode)
        requestObj.put("response_time", requestMetric.responseTime)
        requestObj.put("response_payload_size", requestMetric.responsePayloadSize)
        requestObj.put("response_content_type", requestMetric.responseContentType)
        requestObj.put("response_content_encoding", requestMetric.responseContentEncoding)
        requestObj.put("response_accept_encoding", requestMetric.responseAcceptEncoding)
        requestObj.put("network_type", requestMetric.networkType)
        requestObj.put("network_operator", requestMetric.networkOperator)
        requestObj.put("network_operator_type", requestMetric.networkOperatorType)
        requestObj.put("tls_version", requestMetric.tlsVersion)
        requestObj.put("country_id", requestMetric.countryId)
        requestObj.put("connect_time", requestMetric.connectTime)
        requestObj.put("resolve_time", requestMetric.resolveTime)
        requestObj.put("error_message", requestMetric.errorMessage)
        requestObj.put("edge_ip_address", requestMetric.edgeIpAddress)
        requestObj.put("request_id", requestMetric.requestId)
        requestObj.put("amazon_trace_id", requestMetric.amazonTraceId)
        requestObj.put("cf_ray_trace_id", requestMetric.cloudflareTraceId)
        requestObj.put("akamai_request_id", requestMetric.akamaiRequestId)
        requestObj.put("connection_state", requestMetric.connectionState)
        requestObj.put("page_name", requestMetric.pageName)
        requestObj.put("is_internet_connected", requestMetric.isInternetConnected)
        requestObj.put("is_cached_response", requestMetric.isCachedResponse)
        requestObj.put("stacktrace", requestMetric.errorContext)
        requestObj.put("error_type", requestMetric.url)
        requestObj.put("is_vpn_active", requestMetric.isVpnActive)
        // request_remote_metadata holds just the server name, under the key "remote_server".
        requestMetric.remoteServerMetaData?.also {
            requestObj.put(
                "request_remote_metadata", JSONObject().apply {
                    put("remote_server", it.remoteServerName)
                }
            )
        }
        return requestObj
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun customMetricToJson(event: AnalyticsEvent2): JSONObject {
        val eventObj = JSONObject()
        eventObj.put("ename", event.eventName)
        putIfNotEmpty("var1", event.var1, eventObj)
        putIfNotEmpty("var2", event.var2, eventObj)
        putIfNotEmpty("var3", event.var3, eventObj)
        putIfNotEmpty("var4", event.var4, eventObj)
        putIfNotEmpty("var5", event.var5, eventObj)
        putIfNotEmpty("var6", event.var6, eventObj)
        return eventObj
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun certFailureMetricToJson(certFailureMetric: CertFailureMetric): JSONObject {
        val certFailureObj = JSONObject()
        certFailureObj.put("event_name", certFailureMetric.eventName)
        certFailureObj.put(
            "cert_api_ssl_fail_count", certFailureMetric.certApiSslFailCount
        )
        certFailureObj.put("app_type", certFailureMetric.appType)
        certFailureObj.put("app_version", certFailureMetric.appVersion)
        certFailureObj.put("os_version", certFailureMetric.osVersion)
        certFailureObj.put("device_name", certFailureMetric.deviceName)
        certFailureObj.put("tls_version", certFailureMetric.tlsVersion)
        certFailureObj.put("is_pinning_enabled", certFailureMetric.isPinningEnabled)
        certFailureObj.put(
            "is_cronet_enabled_via_firebase", certFailureMetric.isCronetEnabledViaFirebase
        )
        certFailureObj.put(
            "is_pinning_enabled_via_firebase", certFailureMetric.isPinningEnabledViaFirebase
        )
        certFailureObj.put("is_app_blocker_shown", certFailureMetric.isAppBlockerShown)
        certFailureObj.put("is_try_again_shown", certFailureMetric.isTryAgainShown)
        certFailureObj.put(
            "is_reinit_client_success", certFailureMetric.isReinitClientSuccess
        )
        certFailureObj.put(
            "processed_cert_variant", certFailureMetric.processedCertVariant
        )
        certFailureObj.put("pinning_mechanism", certFailureMetric.pinningMechanism)
        certFailureObj.put(
            "network_engine_variant", certFailureMetric.networkEngineVariant
        )
        certFailureObj.put("is_engine_build_failed", certFailureMetric.isEngineBuildFailed)
        certFailureObj.put(
            "engine_build_failed_reason", certFailureMetric.engineBuildFailedReason
        )
        certFailureObj.put(
            "reinit_client_mechanism", certFailureMetric.reinitClientMechanism
        )
        certFailureObj.put("response_code", certFailureMetric.responseCode)
        certFailureObj.put(
            "cert_fetch_mechanism", certFailureMetric.certFetchMechanism
        )
        certFailureObj.put(
            "re_init_failure_reason", certFailureMetric.reInitFailureReason
        )
        // The fallback stacktrace is stored as the value the metric holds, without the StackTrace
        // conversion that errorMetricToJson applies.
        certFailureObj.put(
            "fallback_handling_exception_stacktrace",
            certFailureMetric.fallbackHandlingExceptionStacktrace
        )
        certFailureObj.put(
            "fallback_exception_type", certFailureMetric.fallbackExceptionType
        )
        return certFailureObj
    }
}
