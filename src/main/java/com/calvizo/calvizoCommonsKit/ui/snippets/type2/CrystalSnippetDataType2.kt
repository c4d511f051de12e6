/*
 * Holds one snippet's parsed payload, with each property filled from the JSON key named in its
 * SerializedName. The class also takes on the base snippet, recycler item, interaction,
 * accessibility and background-color contracts, so a renderer can bind it like any other snippet
 * item. Every content property is optional.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener

/**
 * subtitle reads the JSON key subtitle1, not subtitle. bgColor has no default, so every Kotlin
 * caller must pass it, even if only as null. ratingSnippet and bgColor are var, and the data-class
 * equals and hashCode include them, so changing either after the item is in a hashed collection or
 * a diffed list changes how it compares.
 */
data class CrystalSnippetDataType2(
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("title_tag") val titleTag: TagData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("rating_snippet") var ratingSnippet: BRatingSnippetItemData? = null,
    @Expose @SerializedName("left_button") val leftButton: ButtonDataWithLoader? = null,
    @Expose @SerializedName("middle_button") val middleButton: ButtonDataWithLoader? = null,
    @Expose @SerializedName("show_button_separator") val showButtonSeparator: Boolean? = null,
    @Expose @SerializedName("should_show_vertical_separator") val shouldShowVerticalSeparator: Boolean? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonDataWithLoader? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("button_padding") val buttonPadding: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, SnippetInteractionListener, AccessibleItem, BgColorHolder {

    // This override replaces the toString the data class would generate. Any property added to the
    // constructor must be appended here by hand, or it will be missing from logs. The order
    // follows the constructor.
    override fun toString(): String =
        "CrystalSnippetDataType2(leftImage=$leftImage, title=$title, titleTag=$titleTag, " +
                "subtitle=$subtitle, subtitle2=$subtitle2, ratingSnippet=$ratingSnippet, " +
                "leftButton=$leftButton, middleButton=$middleButton, " +
                "showButtonSeparator=$showButtonSeparator, shouldShowVerticalSeparator=$shouldShowVerticalSeparator, " +
                "rightButton=$rightButton, rightIconData=$rightIconData, rightImage=$rightImage, bgImage=$bgImage, " +
                "clickAction=$clickAction, buttonPadding=$buttonPadding, bgColor=$bgColor)"
}
