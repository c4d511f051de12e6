/*
 * Bundles the OS version, device model and app version strings, which may be null, with an AppType
 * that is never null, all in read-only properties.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.tables.network.AppType

/**
 * The app and device an event comes from; made with [Builder.build].
 */
class AppMetaData private constructor(
    val osVersion: String?,

    val deviceModel: String?,

    val appVersion: String?,

    val appType: AppType,
) {
    companion object

    data class Builder(
        var osVersion: String? = null,
        var deviceModel: String? = null,
        var appVersion: String? = null,
        val appType: AppType = AppType.APP_TYPE_UNSPECIFIED,
    ) {
        /**
         * appType defaults to APP_TYPE_UNSPECIFIED, so even Builder().build() has a type. Because
         * appType is a val, it must be set at construction or through copy.
         */
        fun build(): AppMetaData = AppMetaData(osVersion, deviceModel, appVersion, appType)
    }
}
