/*
 * Describes one game board as Gson reads it from JSON: an id, a background and a list of asset
 * positions.
 */
package com.zomato.ui.atomiclib.data

import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.AnimationPathItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves it null.
 */
data class GameBoardItem(
    @Expose @SerializedName("game_board_id") val gameBoardId: String? = null,
    @Expose @SerializedName("background") val background: AnimationPathItem? = null,
    @Expose @SerializedName("assets_position") val assetPosition: List<AssetPosition>? = null
) : Serializable
