/*
 * Gson model for a footer row that holds a title, a right-side image and a click action, each read
 * from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The JSON key title maps to titleData, which differs from the field name. All three fields are
 * nullable and default to null.
 */
data class BottomContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
