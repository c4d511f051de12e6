/*
 * Gson model for one game board: its id, a background given as an animation path item, and the
 * asset positions placed on it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key id maps to gameBoardId; assetPosition is var, so the list can be replaced after
 * parsing.
 */
data class GameBoardItem(
    @Expose @SerializedName("id") val gameBoardId: String? = null,
    @Expose @SerializedName("background") val background: AnimationPathItem? = null,
    @Expose @SerializedName("assets_position") var assetPosition: List<AssetPosition>? = null
): Serializable
