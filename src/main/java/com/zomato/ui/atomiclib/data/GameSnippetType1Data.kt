/*
 * Holds a game snippet's content as Gson reads it from JSON: an asset catalogue, one animating
 * asset, a list of game boards, a title, a subtitle and a background color, each left null when
 * its key is absent.
 */
package com.zomato.ui.atomiclib.data

import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.AnimationPathItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

data class GameSnippetType1Data(
    @Expose @SerializedName("assets_catalogue") val assetCatalogue: List<AnimationPathItem>? = null,
    @Expose @SerializedName("animating_asset") val animatingAsset: AnimationPathItem? = null,
    @Expose @SerializedName("game_boards") val gameBoards: List<GameBoardItem>? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : Serializable, UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
