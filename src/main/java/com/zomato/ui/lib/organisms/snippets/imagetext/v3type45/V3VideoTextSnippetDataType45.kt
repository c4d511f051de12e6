/*
 * Holds the data for one video-and-text snippet, with each JSON key mapped to a property through
 * Gson's @SerializedName and @Expose. Besides the title, five subtitles, images, stepper, tags,
 * rating and media, it fills the members its supertypes require: id, the click actions, the right
 * toggle button, the animation state, the position and the quantity. The object is read by code
 * elsewhere.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

data class V3VideoTextSnippetDataType45(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("metadata") @Expose val metadata: Any? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("image1") @Expose val image1Data: ImageData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("rating_snippet") @Expose val ratingSnippetItem: RatingSnippetItemData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("right_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    override var currentAnimationState: Int = 0,
    override var position: Int = Int.MIN_VALUE,
    @SerializedName("top_tag") @Expose
    val topTagData: TagData? = null,
    @SerializedName("top_left_tag") @Expose
    val topLeftTagData: TagData? = null,
    @SerializedName("subtitle5_image") @Expose val subtitle5Image: ImageData? = null,
    @SerializedName("media") @Expose
    var media: Media? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData, ResCardData, ActionDataProvider, SecondaryActionsProvider {

    // Declared in the class body, so it is left out of the data class's equals, hashCode, copy and
    // toString. It has no JSON mapping and stays null until code assigns it.
    var boldWordsName: SpannableStringBuilder? = null

    // Overrides a supertype member and starts at 0. Being a body property, it also does not count
    // toward equality between two instances.
    override var quantity: Int = 0

}
