/*
 * Carries the content of a rewards footer as parsed from JSON. It holds a title in plain or
 * markdown form, up to three subtitles, a background colour, an image and a suffix icon. Every
 * property is nullable and defaults to null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Anything declared in BaseTrackingData is inherited but left out of the generated equals,
 * hashCode, toString and copy. Those use only the eight constructor properties listed here.
 */
data class RewardsFooterData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("title_v2") @Expose var titleV2: MarkdownTextData? = null,
    @SerializedName("subtitle1") @Expose var subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose var subtitle3: TextData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null
) : BaseTrackingData()
