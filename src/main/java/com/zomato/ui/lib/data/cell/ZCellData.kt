/*
 * Wraps a parsed CellData with an optional group ID and the settings a list item needs: span
 * layout, width, state, and a look for each of three cases (unselected, selected and disabled).
 * Every style field is a mutable var, so callers may replace the defaults after construction.
 */
package com.zomato.ui.lib.data.cell

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.R

open class ZCellData(
    val cellData: CellData?,
    val cellGroupID: String? = null
) : BaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner {

    companion object

    var disableSelectAnimation: Boolean = false

    override var spanLayoutConfig: SpanLayoutConfig? = null

    /**
     * Holds a dimension resource ID, not a pixel width, so resolve it before use.
     */
    var width: Int = R.dimen.cell_width

    var state: CellState = CellState.Default

    /**
     * Every Int field holds an Android colour or dimension resource ID, not a resolved ARGB or
     * pixel value; only textColor is an object.
     */
    data class CellUI(
        val strokeColor: Int,
        val strokeWidth: Int,
        val bgColor: Int,
        val textColor: ZColorData,
        val cornerRadius: Int
    )

    var unselectedStateUI = CellUI(
        strokeColor = R.color.sushi_grey_300,
        strokeWidth = R.dimen.dimen_point_five,
        bgColor = R.color.sushi_white,
        textColor = ZColorData.create(ColorData("black", "100")),
        cornerRadius = R.dimen.corner_radius_base

    )

    /**
     * Stroke and background share sushi_red_500, so a selected cell shows a solid red fill with
     * white text.
     */
    var selectedStateUI = CellUI(
        strokeColor = R.color.sushi_red_500,
        strokeWidth = R.dimen.dimen_point_five,
        bgColor = R.color.sushi_red_500,
        textColor = ZColorData.create(ColorData("white", "100")),
        cornerRadius = R.dimen.corner_radius_base
    )

    var disabledStateUI = CellUI(
        strokeColor = R.color.sushi_grey_300,
        strokeWidth = R.dimen.dimen_point_five,
        bgColor = R.color.sushi_grey_200,
        textColor = ZColorData.create(ColorData("black", "100")),
        cornerRadius = R.dimen.corner_radius_base
    )

    open var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
