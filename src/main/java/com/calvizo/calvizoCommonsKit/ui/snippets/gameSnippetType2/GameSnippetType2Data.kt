/*
 * Holds the Gson-mapped data for one game snippet: an asset catalogue, an animating asset, a list
 * of game boards and a background colour, each read from its own JSON key. The two fields without
 * @Expose, isRecycled and spanLayoutConfig, hold list state and span layout for the recycler
 * rather than payload values.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

import java.io.Serializable

/**
 * Every mapped field defaults to null, so a response that lacks a key still builds an object.
 * Callers must handle empty lists and missing assets.
 */
data class GameSnippetType2Data(
    @Expose @SerializedName("assets_catalogue") val assetCatalogue: List<AnimationPathItem>? = null,
    @Expose @SerializedName("animating_asset") val animatingAsset: AnimationPathItem? = null,
    @Expose @SerializedName("game_boards") val gameBoards: List<GameBoardItem>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    var isRecycled: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
