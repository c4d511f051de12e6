/*
 * Holds the data for a multiline text snippet: an optional title, a list of items, a background
 * colour and a bottom container. It answers per-position margin queries by passing them to a
 * mutable border margin configuration, and every section may be null, so consumers must handle
 * absent parts.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration

/**
 * All constructor values default to null, so an empty instance is valid; as a data class,
 * equality, hashCode and copy cover only these four properties, not the margin or spacing fields
 * in the body.
 */
data class ZMultilineTextSnippetDataType12(
    override val zTitleData: ZTextData? = null,
    val items: List<ZMultilineType12ItemsData>? = null,
    override var bgColor: ColorData? = null,
    val bottomContainerData: ZMultilineType12BottomContainerData? = null
) : BaseSnippetData(),
    ZTitleProvider,
    BgColorHolder,
    UniversalRvData,
    BorderItemDecoration.MarginConfigProvider,
    SpacingConfigurationHolder {

    companion object {}

    /**
     * Mutable and set after construction; while it is null, every margin getter below returns
     * Int.MIN_VALUE.
     */
    override var borderMarginConfiguration: BorderItemDecoration.MarginConfig? = null
    /**
     * Declared in the body, so a copy() of this object starts with this value back at null.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    // Int.MIN_VALUE means no margin is configured for the position
    override fun getBottomMargin(currentPosition: Int): Int = borderMarginConfiguration?.getBottomMargin(currentPosition) ?: Int.MIN_VALUE

    /**
     * Left, right and top follow the same pattern as bottom, and the position is passed through
     * unchanged with no bounds check here.
     */
    override fun getLeftMargin(currentPosition: Int): Int = borderMarginConfiguration?.getLeftMargin(currentPosition) ?: Int.MIN_VALUE

    override fun getRightMargin(currentPosition: Int): Int = borderMarginConfiguration?.getRightMargin(currentPosition) ?: Int.MIN_VALUE

    override fun getTopMargin(currentPosition: Int): Int = borderMarginConfiguration?.getTopMargin(currentPosition) ?: Int.MIN_VALUE
}
