/*
 * Holds the Gson-parsed model for a dish rating snippet, with a title, rating, reset button and
 * click actions, shown as a recycler view item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * The rating and resetButton fields are var, so they can be replaced after parsing, while the
 * others are val. clickAction and secondaryClickActions override members of
 * InteractiveBaseSnippetData.
 */
data class DishRatingSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("rating")
    @Expose
    var rating: RatingData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("reset_button")
    @Expose
    var resetButton: ButtonData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper
