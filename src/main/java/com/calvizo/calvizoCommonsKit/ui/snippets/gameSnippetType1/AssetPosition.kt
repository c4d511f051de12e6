/*
 * Gson-mapped, serializable placement of an asset on a game board. It ties together catalogue,
 * asset and board ids with integer center coordinates, an optional click action and a tag. All
 * fields are nullable and default to null, so a missing key leaves its field null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

@Keep
data class AssetPosition (
    @SerializedName("asset_catalogue_id")
    @Expose
    val assetCatalogueId: String? = null,

    @SerializedName("asset_id")
    @Expose
    val assetId: String? = null,

    @SerializedName("game_board_id")
    @Expose
    val gameBoardId: String? = null,

    @SerializedName("center_x")
    @Expose
    val centerX: Int? = null,

    @SerializedName("center_y")
    @Expose
    val centerY: Int? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null
): Serializable
