/*
 * Gson fills the annotated constructor fields from the card's JSON keys, and any key that is
 * absent stays null. The shared restaurant card binder reads these fields through
 * ZResCardBaseData, while the other supertypes supply the vertical subtitles, rating size and
 * animation state that this class overrides. Only bgColor and borderColor are var, so they can be
 * replaced after parsing, while every other wire field is read-only. The two body properties carry
 * no @Expose annotation and hold state set on the view side, not data from the server.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import java.io.Serializable

/**
 * Network model for the v2 restaurant card type 1, bound by the shared restaurant card binder:
 * image, title, subtitle, info title, rating, vertical subtitles, toggle button and colours.
 * ratingSize is set by the card view before binding.
 */
data class V2RestaurantCardDataType1(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitle: TextData? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData? = null,
    @Expose @SerializedName("rating") override val rating: RatingData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("right_bottom_feature_image") override val rightBottomFeatureImage: ImageData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("is_ad") override val isAd: Boolean? = null,
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, ZResCardBaseData, BaseSnippetData2, RatingSizeProvider,
    AnimDataHolder {

    // Because this property and baseAnimData are declared in the body, the data class leaves them
    // out of equals, hashCode, toString and copy. Two cards that differ only here compare equal,
    // and copy() starts again at WEIGHT_200 with null animation state, whatever the view set on
    // the original.
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_200

    /** Animation state of the card's view, kept across rebinds (AnimationPauser reads it). */
    override var baseAnimData: BaseAnimData? = null
}
