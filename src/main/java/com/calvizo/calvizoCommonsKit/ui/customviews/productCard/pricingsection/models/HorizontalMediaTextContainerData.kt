/*
 * Describes a horizontal row of media-and-text items with its background, character limit,
 * alignment and spacing, mapped by Gson from snake_case JSON keys.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable with a null default; maxCharCount is the only var, so it can be changed
 * after parsing, and flipperItemSpacing is a string while itemSpacing is an Int.
 */
data class HorizontalMediaTextContainerData(
    @Expose @SerializedName("items") val items: List<HorizontalMediaTextData>? = null,
    @Expose @SerializedName("bg_config") val bgConfig: BgConfig? = null,
    @Expose @SerializedName("max_char_count") var maxCharCount: Int? = null,
    @Expose @SerializedName("items_alignment") val itemsAlignment: String? = null,
    @Expose @SerializedName("flipper_item_spacing") val flipperItemSpacing: String? = null,
    @Expose @SerializedName("item_spacing") val itemSpacing: Int? = null
) : Serializable
