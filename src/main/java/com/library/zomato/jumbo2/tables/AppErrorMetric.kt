/*
 * Holds one app error record as a set of read-only, nullable properties. The constructor is
 * private, so the nested Builder is the only way to create one. Callers fill a Builder, by named
 * arguments or by reassigning its var fields, then call build, which passes each field to the
 * constructor.
 */
package com.library.zomato.jumbo2.tables

/**
 * No property is checked here, so any of them can be null and nothing makes related fields agree,
 * such as errorType and httpStatusCode.
 */
class AppErrorMetric private constructor(
    val eventName: String?,

    val pageName: String?,

    val component: String?,

    val businessType: String?,

    val entityId: String?,

    val entityType: String?,

    val appType: String?,

    val appVersion: String?,

    val osVersion: String?,

    val deviceName: String?,

    val networkType: String?,

    val networkOperator: String?,

    val networkOperatorType: String?,

    val isCanary: Boolean?,

    val isConnected: Boolean?,

    val httpStatusCode: Int?,

    val errorCode: Int?,

    val errorType: ErrorType?,

    val errorMessage: String?,

    val errorContext: String?,

    val requestId: String?,

    val amazonTraceId: String?,

    val akamaiRequestId: String?,

    val errorClassName: String?,

    val childPageName: String?,

    val threadName: String?,

    val metaData: HashMap<String, String>?,

    val mediaThresholdInKB: Long?,

    val mediaSizeInKB: Long?,
) {

    /**
     * Kind of failure stored in errorType; it stays null unless set on the Builder.
     */
    enum class ErrorType {
        API_ERROR,
        PARSING_ERROR,
        IMAGE_LOADING_ERROR,
        IMAGE_SIZE_ERROR,
        VIDEO_SIZE_ERROR,
        CONTRACT_VALIDATION_ERROR,
        API_TIMEOUT,
        FATAL_CRASH,
        ANR,
    }

    /**
     * It is empty, but it lets extension functions be called as AppErrorMetric.name.
     */
    companion object

    /**
     * Only the var properties can be reassigned after the Builder is made. The val ones, such as
     * component or requestId, must be given as constructor arguments or through the copy method
     * that a data class gets.
     */
    data class Builder(
        var eventName: String? = null,
        var pageName: String? = null,
        val component: String? = null,
        val businessType: String? = null,
        val entityId: String? = null,
        val entityType: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var networkType: String? = null,
        var networkOperator: String? = null,
        var networkOperatorType: String? = null,
        val isCanary: Boolean? = null,
        var isConnected: Boolean? = null,
        val httpStatusCode: Int? = null,
        val errorCode: Int? = null,
        var errorType: ErrorType? = null,
        var errorMessage: String? = null,
        var errorContext: String? = null,
        val requestId: String? = null,
        val amazonTraceId: String? = null,
        val akamaiRequestId: String? = null,
        val errorClassName: String? = null,
        val childPageName: String? = null,
        val threadName: String? = null,
        val metaData: HashMap<String, String>? = null,
        val mediaThresholdInKB: Long? = null,
        val mediaSizeInKB: Long? = null,
    ) {
        fun build(): AppErrorMetric {
            // Arguments are positional, so their order must match the constructor exactly. Many
            // are String?, so swapping two would still compile but store values under the wrong
            // names. metaData is passed as the same map object, so later changes to that map show
            // up in the built metric.
            return AppErrorMetric(
                eventName,
                pageName,
                component,
                businessType,
                entityId,
                entityType,
                appType,
                appVersion,
                osVersion,
                deviceName,
                networkType,
                networkOperator,
                networkOperatorType,
                isCanary,
                isConnected,
                httpStatusCode,
                errorCode,
                errorType,
                errorMessage,
                errorContext,
                requestId,
                amazonTraceId,
                akamaiRequestId,
                errorClassName,
                childPageName,
                threadName,
                metaData,
                mediaThresholdInKB,
                mediaSizeInKB,
            )
        }
    }
}
