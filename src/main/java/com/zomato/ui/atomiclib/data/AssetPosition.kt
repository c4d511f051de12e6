/*
 * Groups a catalogue id, an asset id, a game board id, an integer centre point, a click action and
 * a tag, all read by Gson from JSON.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an object that lacks any key still parses;
 * centerX and centerY use camel-case JSON keys, unlike the snake-case ids.
 */
data class AssetPosition(
    @SerializedName("asset_catalogue_id")
    @Expose
    val assetCatalogueId: String? = null,

    @SerializedName("asset_id")
    @Expose
    val assetId: String? = null,

    @SerializedName("game_board_id")
    @Expose
    val gameBoardId: String? = null,

    @SerializedName("centerX")
    @Expose
    val centerX: Int? = null,

    @SerializedName("centerY")
    @Expose
    val centerY: Int? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null
) : Serializable
