/*
 * Models the auth-token JSON that Gson maps into nested classes: an accessTokenObj that holds the
 * token string and a payload describing the user and client.
 */
package com.calvizo.consumerappsdk.ui.screens.support.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZomatoChatAuthResponse(

    @SerializedName("accessTokenObj")
    @Expose
    val accessToken: AccessToken
) {

    data class AccessToken(

        @SerializedName("token")
        @Expose
        val token: String,

        @SerializedName("payload")
        @Expose
        val payload: Payload
    ) {
        /**
         * Only the expiry (exp) is declared nullable, so callers must handle the case where it is
         * absent.
         */
        data class Payload(

            @SerializedName("displayName")
            @Expose
            val displayName: String,

            @SerializedName("uid")
            @Expose
            val userId: String,

            @SerializedName("clientId")
            @Expose
            val clientId: Int,

            @SerializedName("email")
            @Expose
            val email: String,

            @SerializedName("exp")
            @Expose
            val tokenExpiryTime: Long?
        )
    }
}
