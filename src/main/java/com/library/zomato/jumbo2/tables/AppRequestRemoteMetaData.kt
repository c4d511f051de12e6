package com.library.zomato.jumbo2.tables

/**
 * What the request metric records of the server that answered; built with [Builder].
 */
class AppRequestRemoteMetaData private constructor(
    val remoteServerName: String?
) {

    /** Mutable fields set one by one, then [build]. */
    class Builder(
        var remoteServerName: String? = null
    ) {
        fun build(): AppRequestRemoteMetaData = AppRequestRemoteMetaData(remoteServerName)
    }
}
