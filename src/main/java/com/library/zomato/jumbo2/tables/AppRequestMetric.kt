/*
 * AppRequestMetric is filled in through its Builder, whose fields are public vars set one at a
 * time. Builder.build passes the builder to the private constructor, which copies every field once
 * into a read-only property, so later assignments to the builder do not change a metric already
 * built. logJob wraps the built metric and the request URL in a Runnable that calls
 * Jumbo.trackRequestMetric; nothing is stored until that Runnable runs.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper

/**
 * One HTTP call as the "app_request_metrics" table records it: the request, the response, the
 * connection and the network it went over. Instances come from [Builder.build]; JumboHelper
 * turns them into the table's JSON.
 */
class AppRequestMetric private constructor(builder: Builder) {

    /**
     * Each property is read from the builder only here, at construction, so the metric is a
     * snapshot of the builder at the moment build is called.
     */
    val component: String? = builder.component
    val appType: String? = builder.appType
    val appVersion: String? = builder.appVersion
    val osVersion: String? = builder.osVersion
    val deviceName: String? = builder.deviceName
    val requestMethod: String? = builder.requestMethod
    val requestPayloadSize: Long? = builder.requestPayloadSize
    val requestContentType: String? = builder.requestContentType
    val requestContentEncoding: String? = builder.requestContentEncoding
    val requestAcceptEncoding: String? = builder.requestAcceptEncoding
    val protocol: String? = builder.protocol
    val responseCode: Int? = builder.responseCode
    val responseTime: Long? = builder.responseTime
    val responsePayloadSize: Long? = builder.responsePayloadSize
    val responseContentType: String? = builder.responseContentType
    val responseContentEncoding: String? = builder.responseContentEncoding
    val responseAcceptEncoding: String? = builder.responseAcceptEncoding
    /**
     * These three network fields are typed Any?, so the builder accepts any object, and the metric
     * keeps whatever reference was assigned, unchanged.
     */
    val networkType: Any? = builder.networkType
    val networkOperator: Any? = builder.networkOperator
    val networkOperatorType: Any? = builder.networkOperatorType
    val tlsVersion: String? = builder.tlsVersion
    /**
     * countryId is an Int here, so a caller holding the id as text must convert it before
     * assigning it to the builder.
     */
    val countryId: Int? = builder.countryId
    val connectTime: Long? = builder.connectTime
    val resolveTime: Long? = builder.resolveTime
    val errorMessage: String? = builder.errorMessage
    val edgeIpAddress: String? = builder.edgeIpAddress
    val requestId: String? = builder.requestId
    val amazonTraceId: String? = builder.amazonTraceId
    val cloudflareTraceId: String? = builder.cloudflareTraceId
    val akamaiRequestId: String? = builder.akamaiRequestId
    /**
     * Null means the state was never set, which is not the same as CONNECTION_STATE_UNSPECIFIED.
     */
    val connectionState: ConnectionState? = builder.connectionState
    val pageName: String? = builder.pageName
    val isInternetConnected: Boolean? = builder.isInternetConnected
    val isCachedResponse: Boolean? = builder.isCachedResponse
    val errorContext: String? = builder.errorContext
    val errorType: String? = builder.errorType
    val isVpnActive: Boolean? = builder.isVpnActive
    val remoteServerMetaData: AppRequestRemoteMetaData? = builder.remoteServerMetaData

    /** The kind of error the call ended with, as the table's error_type column holds it. */
    val url: String?
        get() = errorType

    /** How the call got its connection. */
    enum class ConnectionState {
        /**
         * This is the first constant, so its ordinal is 0.
         */
        CONNECTION_STATE_UNSPECIFIED,
        ESTABLISHED,
        REUSED,
        FAILED
    }

    /**
     * The job that stores this metric for the request to [requestUrl]; run it on Jumbo's worker.
     */
    fun logJob(requestUrl: String): Runnable = Runnable { Jumbo.trackRequestMetric(this, requestUrl) }

    /** Mutable fields set one by one, then [build]. */
    class Builder {
        /**
         * Every builder field starts as null, so calling build with nothing set gives a metric
         * whose properties are all null.
         */
        var component: String? = null
        var appType: String? = null
        var appVersion: String? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var requestMethod: String? = null
        var requestPayloadSize: Long? = null
        var requestContentType: String? = null
        var requestContentEncoding: String? = null
        var requestAcceptEncoding: String? = null
        var protocol: String? = null
        var responseCode: Int? = null
        var responseTime: Long? = null
        var responsePayloadSize: Long? = null
        var responseContentType: String? = null
        var responseContentEncoding: String? = null
        var responseAcceptEncoding: String? = null
        var networkType: Any? = null
        var networkOperator: Any? = null
        var networkOperatorType: Any? = null
        var tlsVersion: String? = null
        var countryId: Int? = null
        var connectTime: Long? = null
        var resolveTime: Long? = null
        var errorMessage: String? = null
        var edgeIpAddress: String? = null
        var requestId: String? = null
        var amazonTraceId: String? = null
        var cloudflareTraceId: String? = null
        var akamaiRequestId: String? = null
        var connectionState: ConnectionState? = null
        var pageName: String? = null
        var isInternetConnected: Boolean? = null
        var isCachedResponse: Boolean? = null
        var errorContext: String? = null
        var errorType: String? = null
        var isVpnActive: Boolean? = null
        var remoteServerMetaData: AppRequestRemoteMetaData? = null

        /**
         * Each call creates a new metric, so one builder can be changed and built again without
         * affecting a metric built earlier.
         */
        fun build(): AppRequestMetric = AppRequestMetric(this)
    }
}
