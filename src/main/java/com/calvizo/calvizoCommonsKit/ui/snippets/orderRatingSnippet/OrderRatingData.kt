/*
 * Gson-mapped content for a single rating choice of an order rating snippet: two images, title and
 * subtitle texts, and a click action. Each field maps to the JSON key in its annotation, is
 * nullable and defaults to null. It is Serializable, so Java serialization can write it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OrderRatingData(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("right_image") var rightImage: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @Expose @SerializedName("title2") var title2: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : Serializable
