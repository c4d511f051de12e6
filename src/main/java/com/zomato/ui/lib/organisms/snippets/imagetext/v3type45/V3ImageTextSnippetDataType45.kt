/*
 * Holds the data for one snippet, filled from JSON by Gson: each @Expose @SerializedName field
 * takes the value of its named key, and a key that is absent leaves the null default in place. The
 * class joins the shared snippet base class and its interfaces by overriding their id, click
 * actions, corner radius, toggle button, animation state, position and quantity. Properties
 * without @Expose are left at their defaults when Gson is set to require that annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

/**
 * The properties currentAnimationState and position are vars, so they can be changed on the same
 * instance. They start at 0 and Int.MIN_VALUE. Because they are constructor properties, they count
 * in equals, hashCode and copy, so two items that differ only in position do not compare equal.
 */
data class V3ImageTextSnippetDataType45(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("metadata") val metadata:Any? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("image1") val image1Data: ImageData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetItem: RatingSnippetItemData? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("right_button") override val rightToggleButton: ToggleButtonData? = null,
    override var currentAnimationState : Int = 0,
    override var position: Int = Int.MIN_VALUE,
    @Expose @SerializedName("top_tag") val topTagData: TagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null,
    @Expose @SerializedName("subtitle5_image") val subtitle5Image:ImageData? = null,
    @Expose @SerializedName("media") var media: Media? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData? = null
) : InteractiveBaseSnippetData(), UniversalRvData,
    RvItemHelper, IdentifiableData, ResCardData, ActionDataProvider, ActionDataHolder {
    // This property is declared in the class body, so equals, hashCode, toString and copy ignore
    // it. A copy starts with null here, and the value must be set again.
    var boldWordsName: SpannableStringBuilder? = null
    // The same holds for quantity: it is left out of equality and hashing, and a copy resets it to
    // 0.
    override var quantity: Int=0
}
