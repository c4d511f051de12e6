/*
 * Groups onboarding entry and exit content with an indicator style; each part defaults to null, so
 * any may be absent from the JSON.
 */
package com.daldelia.quickdelivery.config.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnBoardingConfig(
    @Expose
    @SerializedName("entry_data")
    val entryData: OnBoardingData? = null,
    @Expose
    @SerializedName("exit_data")
    val exitData: OnBoardingData? = null,
    @Expose
    @SerializedName("indicator_config")
    val indicatorConfig: BottomTabsIndicatorConfigData? = null,
) : Serializable
