/*
 * Holds the data for one game snippet as read by Gson: the asset catalogue, an animating asset,
 * the game boards, a title, a subtitle and a background colour. Each field is null when its JSON
 * key is missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

data class GameSnippetType1Data(
    @SerializedName("assets_catalogue")
    @Expose
    val assetCatalogue: List<AnimationPathItem>? = null,
    @SerializedName("animating_asset")
    @Expose
    val animatingAsset: AnimationPathItem? = null,
    @SerializedName("game_boards")
    @Expose
    val gameBoards: List<GameBoardItem>? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
): BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
