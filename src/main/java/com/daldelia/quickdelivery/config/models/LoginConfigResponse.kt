/*
 * Holds the login configuration as parsed by Gson, with each JSON key bound through
 * SerializedName. Every field is nullable and defaults to null, so a key missing from the payload
 * reads as null rather than false or empty.
 */
package com.daldelia.quickdelivery.config.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginConfigResponse(
    @Expose
    @SerializedName("is_international_user")
    val isInternationalUser: Boolean? = null,
    @Expose
    @SerializedName("is_international_order_enabled")
    val isInternationalOrderEnabled: Boolean? = null,
    @Expose
    @SerializedName("is_loginwith_z_enabled")
    val isLoginWithZEnabled: Boolean? = null,
    @Expose
    @SerializedName("is_whatsapp_login_enabled")
    val isWhatsappLoginEnabled: Boolean? = null,
    @Expose
    @SerializedName("disabled_country_ids")
    val disabledCountryIds: List<Int>? = null
) : Serializable {

    /**
     * Mirrors the SerializedName keys above; renaming a key means changing both places.
     */
    companion object {
        const val IS_INTERNATIONAL_USER = "is_international_user"
        const val IS_INTERNATIONAL_ORDER_ENABLED = "is_international_order_enabled"
        const val IS_LOGIN_WITH_Z_ENABLED = "is_loginwith_z_enabled"
        const val IS_WHATSAPP_LOGIN_ENABLED = "is_whatsapp_login_enabled"
        const val DISABLED_COUNTRY_IDS = "disabled_country_ids"
    }
}
