/*
 * Models one tappable item with an image, text, count, click action and animation type; isActive
 * and animation_type are var, so that state can change after parsing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class BType255Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_active") var isActive: Boolean? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("count") val count: Int? = null,
    @Expose @SerializedName("animation_type") var animation_type: AnimationType
) : BaseWidgetData(), Serializable
