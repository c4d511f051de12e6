// Stand-in for the Amazon Pay SDK's instrumentation encryptor, which no registry serves. The real one
// seals the payload for Amazon Pay's service with that service's key, which this build doesn't have:
// this stand-in passes the payload on Base64-encoded and unsealed, with no iv or session key.
package com.amazon.android.apay.commonlibrary.instrumentationlib.encryptor

import android.util.Base64

/** Packs an instrumentation payload for upload on behalf of [clientId]. */
class DataEncryptor(private val clientId: String) {
    /** The payload's upload fields: iv, encryptedSessionKey, encryptedData and clientId. */
    fun encrypt(data: String): Map<String, Any> = mapOf(
        "iv" to "",
        "encryptedSessionKey" to "",
        "encryptedData" to Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
        "clientId" to clientId
    )
}
