/*
 * CertFailureMetric is built from a Builder whose constructor requires the event name and three
 * booleans, which stay non-null in the metric; every other field is nullable and starts as null,
 * except the device model and SDK version, which default to the running device. Several properties
 * take a different name from their builder field; for example certDomainFailedCount becomes
 * certApiSslFailCount, and failureReason becomes reInitFailureReason. The alias properties and the
 * with/set methods write the same backing fields, so whichever was assigned last wins. build
 * copies every field once, into read-only properties.
 */
package com.library.zomato.jumbo2.tables

import android.os.Build
import okhttp3.TlsVersion

/**
 * One event of certificate pinning, as the "app_ssl_pinning_metrics" table records it: what
 * happened (eventName), the pinning and engine set-up it happened under, and the details of a
 * failure. Instances come from [Builder.build]; JumboHelper turns them into the table's JSON.
 */
class CertFailureMetric private constructor(builder: Builder) {

    /**
     * eventName is a val of the builder's constructor, so it cannot change after the builder is
     * created.
     */
    val eventName: EventName = builder.eventName
    val certApiSslFailCount: Int? = builder.certDomainFailedCount
    val appType: String? = builder.appType
    val appVersion: String? = builder.appVersion
    val osVersion: String? = builder.sdkVersion
    val deviceName: String? = builder.deviceModel
    /**
     * This is the OkHttp TlsVersion's javaName, for example TlsVersion.TLS_1_2 gives "TLSv1.2",
     * and it is null while no version is set.
     */
    val tlsVersion: String? = builder.tlsCiphers?.javaName
    val isPinningEnabled: Boolean = builder.isPinningEnabled
    val isCronetEnabledViaFirebase: Boolean? = builder.isCronetEnabledViaFirebase
    val isPinningEnabledViaFirebase: Boolean? = builder.isPinningEnabledViaFirebase
    val isAppBlockerShown: Boolean? = builder.isAppBlockerShown
    val isTryAgainShown: Boolean? = builder.isTryAgainShown
    val isReinitClientSuccess: Boolean? = builder.isClientReInitialised
    val processedCertVariant: ProcessedCertVariant? = builder.processedCertVariant
    val pinningMechanism: PinningMechanism? = builder.pinningMechanism
    val networkEngineVariant: NetworkEngineVariant? = builder.networkClientVariant
    val isEngineBuildFailed: Boolean? = builder.isEngineBuildFailed
    val engineBuildFailedReason: String? = builder.engineBuildFailedReason
    val reinitClientMechanism: ReInitClientMechanism? = builder.reInitClientMechanism
    val responseCode: Int? = builder.responseCode
    val certFetchMechanism: CertFetchMechanism? = builder.certFetchMechanism
    val reInitFailureReason: String? = builder.failureReason
    val fallbackHandlingExceptionStacktrace: String? = builder.stackTrace
    val fallbackExceptionType: String? = builder.exceptionClass
    val baseUrl: String? = builder.baseUrl
    val isCertOffending: Boolean? = builder.isCertOffending
    val isUrlOffending: Boolean? = builder.isUrlOffending
    val isPinningDefaultValueUsed: Boolean = builder.isPinningDefaultValueUsed
    val isMiniClientInitializationNeeded: Boolean = builder.isMiniClientInitializationNeeded
    val isFallbackUsed: Boolean? = builder.fallbackUsed

    /**
     * Mutable fields set one by one, then [build]. Some fields are set under two names by the
     * network code (tlsVersion and tlsCiphers, pinningEnabled and isPinningEnabled, mechanism for
     * either mechanism); each pair writes one field.
     */
    class Builder(
        val eventName: EventName,
        var isPinningEnabled: Boolean,
        var isPinningDefaultValueUsed: Boolean,
        var isMiniClientInitializationNeeded: Boolean
    ) {
        var appType: String? = null
        var appVersion: String? = null
        var baseUrl: String? = null
        /**
         * This default is read when the builder is created; a manufacturer M and a model X give "M
         * X". It can be overwritten, including with null.
         */
        var deviceModel: String? = "${Build.MANUFACTURER} ${Build.MODEL}"
        /**
         * This defaults to the API level as text, for example 34 gives "34".
         */
        var sdkVersion: String? = "${Build.VERSION.SDK_INT}"
        var certDomainFailedCount: Int? = null
        var tlsCiphers: TlsVersion? = null
        var isCronetEnabledViaFirebase: Boolean? = null
        var isPinningEnabledViaFirebase: Boolean? = null
        var isAppBlockerShown: Boolean? = null
        var isTryAgainShown: Boolean? = null
        var isClientReInitialised: Boolean? = null
        var processedCertVariant: ProcessedCertVariant? = null
        var pinningMechanism: PinningMechanism? = null
        var networkClientVariant: NetworkEngineVariant? = null
        var isEngineBuildFailed: Boolean? = null
        var engineBuildFailedReason: String? = null
        var reInitClientMechanism: ReInitClientMechanism? = null
        var responseCode: Int? = null
        var certFetchMechanism: CertFetchMechanism? = null
        var failureReason: String? = null
        var stackTrace: String? = null
        var exceptionClass: String? = null
        var isCertOffending: Boolean? = null
        var isUrlOffending: Boolean? = null
        var fallbackUsed: Boolean? = null

        /**
         * tlsVersion has no storage of its own, so reading it returns tlsCiphers and assigning it
         * replaces tlsCiphers.
         */
        var tlsVersion: TlsVersion?
            get() = tlsCiphers
            set(value) {
                tlsCiphers = value
            }

        /**
         * The Java setter of isPinningEnabled is already named setPinningEnabled, so this
         * property's setter would have the same JVM signature and needs another name.
         */
        @set:JvmName("setPinningEnabledValue")
        var pinningEnabled: Boolean
            get() = isPinningEnabled
            set(value) {
                isPinningEnabled = value
            }

        /**
         * The mechanism of the event: a PinningMechanism goes to pinningMechanism, a
         * ReInitClientMechanism to reInitClientMechanism.
         */
        var mechanism: Enum<*>?
            get() = pinningMechanism ?: reInitClientMechanism
            set(value) {
                // The when has no else branch, so null or any other enum leaves both fields
                // unchanged. The getter returns pinningMechanism when both fields are set.
                when (value) {
                    is PinningMechanism -> pinningMechanism = value
                    is ReInitClientMechanism -> reInitClientMechanism = value
                }
            }

        /**
         * This returns the builder itself, so calls can be chained before build.
         */
        fun withNetworkEngineVariant(variant: NetworkEngineVariant): Builder = apply { networkClientVariant = variant }

        /**
         * This delegates to withNetworkEngineVariant, so both names set networkClientVariant.
         */
        fun setEngineVariant(variant: NetworkEngineVariant): Builder = withNetworkEngineVariant(variant)

        fun withPinningMechanism(mechanism: PinningMechanism): Builder = apply { pinningMechanism = mechanism }

        /**
         * This is another name for withPinningMechanism; it has the same effect as assigning a
         * PinningMechanism through mechanism.
         */
        fun withMechanism(mechanism: PinningMechanism): Builder = withPinningMechanism(mechanism)

        /**
         * Every call returns a new metric copied from the current fields, so the builder can be
         * reused for another event.
         */
        fun build(): CertFailureMetric = CertFailureMetric(this)
    }
}
