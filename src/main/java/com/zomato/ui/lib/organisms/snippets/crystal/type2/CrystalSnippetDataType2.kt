/*
 * Holds one crystal type 2 snippet as Gson reads it from JSON. Each constructor property is filled
 * from the JSON key named in its @SerializedName. Because every parameter has a default, keys
 * missing from the payload keep those defaults: null for most fields, and false for the two
 * Boolean flags. The class also implements the shared snippet and recycler-view item types, and
 * overrides the clickAction they declare, so a list can hold it beside other items. ratingSnippet
 * and selectedButtonId are var and can change after parsing, and selectedButtonId has no JSON key
 * annotation.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * As a data class, its equals and hashCode cover every constructor property, including the mutable
 * selectedButtonId. Two instances with the same payload but different selections therefore compare
 * unequal. The property subtitle is read from the key subtitle1, while subtitle2 keeps its own
 * name.
 */
data class CrystalSnippetDataType2(
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("title_tag") @Expose val titleTag: TagData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("rating_snippet") @Expose var ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("left_button") @Expose val leftButton: ToggleButtonData? = null,
    @SerializedName("middle_button") @Expose val middleButton: ToggleButtonData? = null,
    @SerializedName("show_button_separator") @Expose val showButtonSeparator: Boolean? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("bottom_right_image") @Expose val bottomRightImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("should_use_text_container_button") @Expose val shouldUseTextContainerButton: Boolean? = false,
    @SerializedName("button_alignment") @Expose val buttonAlignment: ButtonAlignment? = null,
    @SerializedName("should_round_buttons") @Expose val shouldRoundButtons: Boolean? = false,
    @SerializedName("add_button_padding") @Expose val addButtonPadding : Int? = null,
    var selectedButtonId: String? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, AccessibleItem
