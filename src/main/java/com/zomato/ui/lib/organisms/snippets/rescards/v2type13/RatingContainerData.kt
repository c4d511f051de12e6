/*
 * Holds the optional rating block of a restaurant card as parsed from JSON by Gson. Each property
 * maps to one snake_case key and is null when that key is absent. The parent card reaches this
 * block through its "rating_container" key.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The rating snippet is read from either "rating" or "rating_snippet". If both keys appear in one
 * object, Gson keeps the value it reads last. The base class, BaseTrackingData, adds the tracking
 * fields.
 */
data class RatingContainerData(
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("separator_color")
    @Expose
    val separatorColor: ColorData? = null,
    @SerializedName(value = "rating", alternate = ["rating_snippet"])
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: TextData.ALIGNMENT? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
) : BaseTrackingData()
