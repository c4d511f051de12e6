/*
 * Defines a filter item shown as UniversalRvData, combining the accessibility, background color,
 * secondary actions, identity, right image and span layout contracts. Display data is read-only.
 * Applied, disabled, shimmer, visibility, background color and span layout are vars, so their
 * state can change on an existing item.
 */
package com.zomato.ui.atomiclib.data.filters.base

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

interface BaseFilterItem: UniversalRvData, AccessibleItem, BgColorHolder,
    SecondaryActionsProvider, IdentifiableData, HasRightImage, SpanLayoutConfigOwner {
    val cornerRadius: Int?
    override val clickAction: ActionItemData?
    val elevation: Float?
    val sectionId: String?
    val colorConfig: FilterItemColorConfig?
    var showShimmer: Boolean?
    val crossIcon: IconData?
    var isApplied: Boolean?
    var isDisabled: Boolean?
    var shouldInvisible: Boolean?
    val postKey: String?
    override var bgColor: ColorData?
    override val secondaryClickActions: List<ActionItemData>?
    override val id: String?
    override val titleData: TextData?

    override var spanLayoutConfig: SpanLayoutConfig?

    override fun getItemSpan(position: Int): Int
}
