/*
 * Holds the data for a credits strip row: a title, whether a credit is applied, an icon URL, and
 * the corner radii and background color used by the shared row interfaces.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * The top and bottom radii have no default values, so Kotlin callers must pass both, even if the
 * value is null.
 */
data class CreditsStripData(
    @SerializedName("title") @Expose val title: ZTextData? = null,
    @SerializedName("is_credit_applied") @Expose val isCreditApplied: Boolean? = null,
    @SerializedName("icon_url") @Expose val iconURL: String? = null,
    override var bottomRadius: Float?,
    override var topRadius: Float?,
    override var bgColorHex: String? = null,
): UniversalRvData, CornerRadiusHolder, HasBgColorHex
