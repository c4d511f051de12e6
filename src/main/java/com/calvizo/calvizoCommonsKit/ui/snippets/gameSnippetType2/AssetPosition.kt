/*
 * Gson model that places one asset on a game board by its center coordinates, with an optional
 * click action and tag tied to that spot.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * All fields are nullable with null defaults; only centerX is var, so it can be changed after
 * parsing while centerY stays fixed, and equals and hashCode follow its current value.
 */
data class AssetPosition(
    @Expose @SerializedName("asset_catalogue_id") val assetCatalogueId: String? = null,
    @Expose @SerializedName("asset_id") val assetId: String? = null,
    @Expose @SerializedName("game_board_id") val gameBoardId: String? = null,
    @Expose @SerializedName("center_x") var centerX: Int? = null,
    @Expose @SerializedName("center_y") val centerY: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null
) : Serializable
