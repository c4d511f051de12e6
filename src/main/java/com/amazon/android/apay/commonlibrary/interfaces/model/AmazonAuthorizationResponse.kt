package com.amazon.android.apay.commonlibrary.interfaces.model

import android.content.Intent
import com.google.gson.annotations.SerializedName

/**
 * Class Representation of Authorization response received at end of successful or failed
 * Amazon login attempt.
 */
class AmazonAuthorizationResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("authCode")
    val authCode: String?,
    @SerializedName("lwaClientId")
    val lwaClientId: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?
) {

    companion object {
        /**
         * Constructs and returns object from response [intent] received in onActivityResult on completion of
         * successful or failed Amazon login attempt.
         */
        fun fromIntent(intent: Intent?): AmazonAuthorizationResponse {
            if (intent != null) {
                try {
                    // The !! calls and the missing status all throw; the catch below maps any of
                    // them to AUTH_ERROR.
                    if (intent.extras!!.containsKey("AUTH_STATUS")) {
                        val status = intent.extras!!.getString("AUTH_STATUS")!!
                        val authCode = intent.extras!!.getString("authCode")
                        val lwaClientId = intent.extras!!.getString("lwaClientId")
                        // The extra key is "redirectUri" although the field is serialized as
                        // "redirectUrl"; both spellings must be kept.
                        val redirectUrl = intent.extras!!.getString("redirectUri")
                        return AmazonAuthorizationResponse(status, authCode, lwaClientId, redirectUrl)
                    }
                } catch (exception: Exception) {
                    throw AmazonPayError("AUTH_ERROR", "Error while reading authorization result")
                }
            }
            // Reached both for a null intent and for extras that lack AUTH_STATUS.
            throw AmazonPayError("AUTH_ERROR", "Intent passed is null or intent does not contain status extra")
        }
    }
}
