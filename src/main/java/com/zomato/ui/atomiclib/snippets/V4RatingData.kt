/*
 * Rating data with an optional title, colour and click action, which also carries
 * BaseTrackingData's inherited members and is Serializable.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All properties are vals, so changed values come from copy() rather than reassignment.
 */
data class V4RatingData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
