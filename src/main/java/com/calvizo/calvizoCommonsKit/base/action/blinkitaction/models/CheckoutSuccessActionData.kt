/*
 * Carries an optional deeplink for a checkout success action. deeplink has no default, so Kotlin
 * callers must pass it, even as null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CheckoutSuccessActionData(
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?
): Serializable {
    val type: String
        get() = "checkout_success"
}
