/*
 * Gson-mapped bottom navigation config (tabs, sticker, onboarding, indicator, page sliding flag),
 * with every field nullable and null by default.
 */
package com.daldelia.quickdelivery.config.response

import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomNavConfigData(
    @SerializedName("tabs")
    @Expose
    val tabs: List<BottomTabData>? = null,
    @SerializedName("sticker")
    @Expose
    val sticker: StickerData? = null,
    @SerializedName("on_boarding_config")
    @Expose
    val onBoardingConfig: OnBoardingConfig? = null,
    @SerializedName("indicator_config")
    @Expose
    val indicatorConfig: BottomTabsIndicatorConfigData? = null,
    @SerializedName("is_page_sliding_enabled")
    @Expose
    val isPageSlidingEnabled: Boolean? = null,
) : Serializable {
    /**
     * Null tabs count as zero, so a null, empty or one-tab list gives false, and two or more tabs
     * give true.
     */
    fun isValidToShow() = (tabs?.size ?: 0) > 1

    /**
     * The hash uses only tabs and sticker, while equals still compares every field.
     */
    override fun hashCode(): Int = hashCombine(tabs, sticker)
}
