/*
 * Carries the state of a paged offer strip. The exposed fields are filled from JSON by Gson, while
 * the unannotated ones, such as the current snippet id, UI state map, height and pager positions,
 * are set only in code. Implementing BaseViewPagerData lets pager code read and update the current
 * page, next page, scroll state and visibility on this object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import com.calvizo.calvizoCommonsKit.base.data.RuleSetBlockUiData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData

/**
 * The pager fields are vars, so the same instance is mutated as pages change.
 */
data class MultipleOfferStripSnippetData(
    @Expose @SerializedName("items") override var items: List<UniversalRvData>?=null,
    @Expose @SerializedName("indicator_config") val indicatorConfig: IndicatorConfig? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    @Expose @SerializedName("bg_color_hex") val bgColorHex: String? = null,
    @Expose @SerializedName("nudge") val nudge: NudgeData? = null,
    val currentSnippetId: String? = null,
    var uiStateMap: Map<String, Map<String, RuleSetBlockUiData>>? = null,
    val height: Int? = null,
    override var currentPosition: Int = 0,
    override var nextPosition: Int = 0,
    override var pagerScrollState: Int? = null,
    override var isPageVisible: Boolean = true,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("indicators_bottom_gap") val indicatorsBottomGap: Float? = null
) : BaseSnippetData(), BaseViewPagerData
