/*
 * Models one game board read by Gson from JSON: an id, a background animation path and asset
 * positions, each null when missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameBoardItem(
    @Expose @SerializedName("id") val gameBoardId: String? = null,
    @Expose @SerializedName("background") val background: AnimationPathItem? = null,
    @Expose @SerializedName("assets_position") val assetPosition: List<AssetPosition>? = null
) : Serializable
