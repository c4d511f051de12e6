package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.tables.network.AppType

/**
 * No build() is present in the Builder, so this private constructor cannot be reached through it.
 */
class AppMetaData private constructor(
    val osVersion: String?,

    val deviceModel: String?,

    val appVersion: String?,

    val appType: AppType,
) {
    companion object

    /**
     * appType falls back to APP_TYPE_UNSPECIFIED rather than null.
     */
    data class Builder(
        var osVersion: String? = null,
        var deviceModel: String? = null,
        var appVersion: String? = null,
        val appType: AppType = AppType.APP_TYPE_UNSPECIFIED,
    )
}
