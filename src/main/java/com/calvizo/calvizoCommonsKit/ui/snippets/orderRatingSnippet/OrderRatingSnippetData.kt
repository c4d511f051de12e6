/*
 * Gson-mapped model for an order rating snippet. It holds a map from each rating value to that
 * choice's OrderRatingData, plus the current rating, whether the order is already rated, click
 * actions and a background color. It extends BaseSnippetData and overrides the
 * secondaryClickActions, bgColor and isParent properties that its interfaces declare.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet

import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * isParent has no default, so Kotlin callers must pass it, even as null; every other field
 * defaults to null.
 */
data class OrderRatingSnippetData(
    @Expose @SerializedName("rating") var ratingMap: Map<Int, OrderRatingData>? = null,
    @Expose @SerializedName("current_rating") var currentRating: Int? = null,
    @Expose @SerializedName("is_rated") var isRated: Boolean? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")override var secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("is_parent") override var isParent: Boolean?
) : BaseSnippetData(), UniversalRvData, SecondaryActionsProvider, BgColorHolder, ParentAware
