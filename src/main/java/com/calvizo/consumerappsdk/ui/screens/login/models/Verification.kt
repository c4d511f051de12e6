package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Result of a phone, OTP or third-party login verification. A login counts only when both
 * isSuccess and isVerified hold; the user and access token are then saved.
 */
data class Verification(
    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false,
    @Expose
    @SerializedName("verified")
    var isVerified: Boolean = false,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null,
    @Expose
    @SerializedName("user")
    var user: User? = null,
    @Expose
    @SerializedName("post_login_actions")
    var postLoginActions: List<ActionItemData>? = null,
) : Serializable {

    /**
     * The logged in user as the server knows it.
     */
    data class User(
        @Expose
        @SerializedName("id")
        var userId: Long? = null,
        @Expose
        @SerializedName("name")
        var userName: String? = null,
        @Expose
        @SerializedName("phone")
        var phone: String? = null,
        @Expose
        @SerializedName("country_code")
        var countryCode: String? = null,
        @Expose
        @SerializedName("is_international")
        var isInternational: Boolean? = null,
        @Expose
        @SerializedName("wallet_id")
        var walletId: Long? = null,
    ) : Serializable
}
