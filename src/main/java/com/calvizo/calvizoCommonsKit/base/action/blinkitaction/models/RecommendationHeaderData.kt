/*
 * Describes a recommendation header parsed by Gson: heading texts, background colour and image, a
 * left image, a right animation, two icons, click and secondary actions, and layout and snippet
 * configs. Every property is nullable with a null default, so any subset of keys may arrive.
 * Shared UI code can read the background colour, identification and actions through the
 * implemented interfaces, because the overriding properties satisfy them. Java serialization of
 * this class also needs each nested value type to be serializable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * bgColor and identificationData are var, so they can be reassigned after parsing, including
 * through their interfaces. All other properties are fixed once built.
 */
data class RecommendationHeaderData(
    @SerializedName("heading") @Expose val heading: TextData? = null,
    @SerializedName("sub_heading") @Expose val subHeading: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_animation_data") @Expose val rightAnimationData: AnimationData? = null,
    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("mid_right_icon") @Expose val midRightIcon: IconDataV2? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutConfig? = null,
    @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig? = null,
    @SerializedName("identification_data") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : IdentificationDataHolder, BgColorHolder, AccessibleItem, SecondaryActionsProvider, Serializable
