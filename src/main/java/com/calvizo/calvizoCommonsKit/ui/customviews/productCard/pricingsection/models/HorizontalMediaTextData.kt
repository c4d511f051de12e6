/*
 * Describes one item of the horizontal row: its text, prefix, suffix and standalone media,
 * background, and alignment, spacing, type and theme strings, read by Gson from the JSON keys
 * named in SerializedName.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

import java.io.Serializable

/**
 * Every property is nullable with a null default, so an absent key stays null; bgConfig and
 * spacing are var and can be overwritten after parsing, while the rest are fixed once built.
 */
data class HorizontalMediaTextData(
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("prefix_media") val prefixMedia: Media? = null,
    @Expose @SerializedName("suffix_media") val suffixMedia: Media? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("bg_config") var bgConfig: BgConfig? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    @Expose @SerializedName("spacing") var spacing: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("theme") val theme: String? = null
) : Serializable
