/*
 * Gson-mapped per-tab flags and onboarding data, with every field nullable and null by default.
 */
package com.daldelia.quickdelivery.config.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomTabConfigData(
    @SerializedName("should_show_in_tab")
    @Expose
    val shouldShowInTab: Boolean? = null,
    @SerializedName("should_show_aerobar")
    @Expose
    val shouldShowAerobar: Boolean? = null,
    @SerializedName("shimmer_id")
    @Expose
    val shimmerId: String? = null,
    @SerializedName("on_boarding")
    @Expose
    val onBoarding: OnBoardingData? = null,
    val showLoader: Boolean? = null,
) : Serializable
