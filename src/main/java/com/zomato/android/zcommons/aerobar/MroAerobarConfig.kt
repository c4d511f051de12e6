/*
 * Groups education data and checkout configuration, each read from its own JSON key and left null
 * when missing.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MroAerobarConfig(
        @SerializedName("education")
        @Expose
        val mroEducationData: MroEducationData? = null,

        @SerializedName("checkout_config")
        @Expose
        val mroAerobarCheckoutConfig: MroAerobarCheckoutConfig? = null
): Serializable
