/*
 * Holds the JSON payload for one widget, which Gson fills from the server keys named in each
 * @SerializedName. @Expose keeps every field when Gson is set to skip fields that lack it. The
 * fields mix plain strings, such as URLs and deeplinks, with richer UI models for text, images,
 * colors, icons and animation, plus a snippet config and a click action. Extending BaseWidgetData
 * and implementing UniversalRvData lets one instance serve as both a widget model and a
 * recycler-view list item.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Any key
 * missing from the JSON therefore stays null, and callers must null-check each field before they
 * bind it.
 */
data class BType261Data(
    @Expose
    @SerializedName("image_url")
    val imageUrl: String?     = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: String? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: String? = null,
    @SerializedName("tag") @Expose val tag: String? = null,
    @SerializedName("right_icon") @Expose val rightIcon: String? = null,
    @SerializedName("heading") @Expose val heading: TextData? = null,
    @SerializedName("sub_heading") @Expose val subHeading: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("right_animation_data")
    val rightAnimationData: AnimationData? = null,
    @Expose
    @SerializedName("top_right_icon")
    val topRightIcon: IconData? = null,
    @Expose
    @SerializedName("mid_right_icon")
    val midRightIcon: IconDataV2? = null,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseWidgetData(), UniversalRvData
