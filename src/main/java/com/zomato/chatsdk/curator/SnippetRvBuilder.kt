/*
 * Turns chat snippet response entries into recycler-view rows, appends them to a list the caller
 * owns, and styles each row from the entry's config. addSnippetList handles list entries (an
 * optional header plus typed items), and addSingleSnippet handles entries holding one snippet.
 * Both run the same steps in the same order: spacing, corner radius, background, border. That
 * order matters because applyCornerRadius reads the itemSpacing that applyItemSpacing has just
 * written. A non-null previous entry acts as an enclosing canvas whose radii and BlankCanvasData
 * colour replace the entry's own.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

object SnippetRvBuilder {

    /**
     * Appends the header, if any, then each item that matches the layout type; snippetIndex and
     * snipperSize only feed the corner-radius checks against 0 and snipperSize.
     */
    fun addSnippetList(
        previousSnippetList: ChatSnippetResponseData?,
        snippetList: ChatSnippetResponseData,
        rvList: ArrayList<UniversalRvData>,
        snippetIndex: Int,
        snipperSize: Int,
    ) {
        // The layout's snippetType wins over the entry's own type; it decides which cast each item
        // must pass.
        val snippetType = snippetList.layoutData?.snippetType ?: snippetList.type
        (snippetList.snippetData as? SnippetItemListResponse<*>)?.header?.apply {
            // The header is added only when its type is "snippet_header_type_4" and its data
            // casts; it is treated as both first and last.
            val snippet =
                data?.takeIf { type == "snippet_header_type_4" } as? SnippetHeaderType4DataV2
            snippet?.let {
                applyItemSpacing(it, snippetList, true, true)
                // A null snippetList is passed here, so without a previous entry the header's top
                // and bottom radius end up null.
                applyCornerRadius(it, previousSnippetList, null, snippetIndex, snipperSize, true, true)
                applyBgColor(it, previousSnippetList)
                applyBorder(it, snippetList)
                rvList.add(it)
            }
        }
        val itemList = (snippetList.snippetData as? SnippetItemListResponse<*>)?.itemList
        // Items whose class does not match snippetType give null and are skipped; index still
        // counts them, so isFirst and isLast refer to positions in the full itemList.
        itemList?.forEachIndexed { index, it ->
            when (snippetType) {
                "v2_image_text_snippet_type_9" -> it as? V2ImageTextSnippetDataType9

                "v2_image_text_snippet_type_79" -> it as? V2ImageTextSnippetType79Data

                "v2_image_text_snippet_type_37" -> it as? V2ImageTextSnippetDataType37

                else -> null
            }?.let { snippet ->
                val isFirst = index == 0
                // With three items, lastIndex is 2, so only the item at index 2 gets the bottom
                // spacing and bottom radius.
                val isLast = index == itemList.lastIndex
                applyItemSpacing(snippet, snippetList, isFirst, isLast)
                applyCornerRadius(
                    snippet,
                    previousSnippetList,
                    snippetList,
                    snippetIndex,
                    snipperSize,
                    index == 0,
                    index == itemList.lastIndex
                )
                applyBgColor(snippet, previousSnippetList)
                applyBorder(snippet, snippetList)
                rvList.add(snippet)
            }
        }
    }

    /**
     * Tries each cast in turn and keeps the first match. An ActionSnippetType2Data is rebuilt as a
     * ZButtonItemRendererData, with empty text and a ColorData("theme", "500") as fallbacks. If
     * its buttonData is null, nothing is added.
     */
    fun addSingleSnippet(
        previousSnippetList: ChatSnippetResponseData?,
        snippetList: ChatSnippetResponseData,
        rvList: ArrayList<UniversalRvData>,
        snippetIndex: Int,
        snipperSize: Int,
    ) {

        ((snippetList.snippetData as? EmptySnippetData)
            ?: (snippetList.snippetData as? SnippetHeaderType4DataV2)
            ?: (snippetList.snippetData as? ZSeparatorWithTextData)
            ?: (snippetList.snippetData as? ActionSnippetType2Data)?.let { actionsSnippet ->
                actionsSnippet.buttonData?.let { button ->
                    ZButtonItemRendererData(
                        zButtonItemData = ZButtonItemData(
                            widthType = -1,
                            heightType = -2,
                            text = TextData(button.text ?: "", null, null),
                            buttonType = button.type,
                            buttonDimension = button.size,
                            action = button.clickAction,
                            buttonColor = button.bgColor ?: ColorData(
                                "theme",
                                "500"
                            ),
                            id = button.identificationData?.id
                        ),
                        id = actionsSnippet.id
                    )
                }
            } ?: (snippetList.snippetData as? ZMultiSelectDropdownCheckboxSnippetData)
            )?.let {
            // A single snippet is both the first and the last row, so it gets spacing and radius
            // on all edges.
            applyItemSpacing(it, snippetList, true, true)
            applyCornerRadius(
                it,
                previousSnippetList,
                snippetList,
                snippetIndex,
                snipperSize,
                true,
                true
            )
            applyBgColor(it, previousSnippetList)
            applyBorder(it, snippetList)
            rvList.add(it)
        }
    }

    /**
     * Without a previous entry the colour is left untouched. With one whose data is not
     * BlankCanvasData, bgColor is set to null.
     */
    fun applyBgColor(
        it: UniversalRvData,
        previousSnippetList: ChatSnippetResponseData?
    ) {
        if (previousSnippetList != null) {
            (it as? BgColorHolder)?.apply {
                bgColor = (previousSnippetList.snippetData as? BlankCanvasData)?.bgColor
            }
        }
    }

    /**
     * Overwrites border even when the config has none, clearing any earlier value.
     */
    fun applyBorder(
        it: UniversalRvData,
        snippetList: ChatSnippetResponseData
    ) {
        (it as? BaseSnippetData)?.apply { border = snippetList.snippetConfig?.border }
    }

    /**
     * Works in two phases. First it sets topRadius and bottomRadius on any BaseSnippetData. Then,
     * for the four listed item types, it builds per-corner radius data, and with a previous entry
     * that data can reuse the phase-one values.
     */
    fun applyCornerRadius(
        it: UniversalRvData,
        previousSnippetList: ChatSnippetResponseData?,
        snippetList: ChatSnippetResponseData?,
        snippetIndex: Int,
        snipperSize: Int,
        isFirst: Boolean = false,
        isLast: Boolean = false,
    ) {
        if (it is BaseSnippetData) {
            (it as? BaseSnippetData)?.topRadius = when {
                // Under a canvas, only the first row of the entry at snippetIndex 0 takes the
                // canvas top radius. For example, snippetIndex 2 gives null even for its first
                // item.
                previousSnippetList != null -> when (snippetIndex == 0) {
                    true -> when (isFirst) {
                        true -> previousSnippetList.snippetConfig?.topRadius
                        false -> null
                    }

                    false -> null
                }

                // Without a canvas, the first row takes the entry's own top radius and every other
                // row gets null.
                isFirst -> snippetList?.snippetConfig?.topRadius
                else -> null
            }
            (it as? BaseSnippetData)?.bottomRadius = when {
                // Under a canvas, the bottom radius comes from the canvas only for the last row
                // when snippetIndex equals snipperSize.
                previousSnippetList != null -> when (snippetIndex == snipperSize) {
                    true -> when (isLast) {
                        true -> previousSnippetList.snippetConfig?.bottomradius
                        false -> null
                    }

                    false -> null
                }

                isLast -> snippetList?.snippetConfig?.bottomradius
                else -> null
            }
        }
        // Types not listed here keep only the phase-one topRadius and bottomRadius and get no
        // SnippetCornerRadiusData.
        when (it) {
            is V2ImageTextSnippetType79Data,
            is V2ImageTextSnippetDataType37,
            is V2ImageTextSnippetDataType9,
            is ZMultiSelectDropdownCheckboxSnippetData,
                -> {
                // Without a canvas, the outer edges take the entry's config radius and the inner
                // edges take 0f.
                when (previousSnippetList) {
                    null -> run {
                        val topRadius = when (isFirst) {
                            true -> snippetList?.snippetConfig?.topRadius
                            false -> 0f
                        }
                        val bottomRadius = when (isLast) {
                            true -> snippetList?.snippetConfig?.bottomradius
                            false -> 0f
                        }
                        (it as? SnippetCornerRadiusHolder)?.apply {
                            snippetCornerRadiusData = SnippetCornerRadiusData(
                                topLeftRadius = topRadius,
                                topRightRadius = topRadius,
                                bottomLeftRadius = bottomRadius,
                                bottomRightRadius = bottomRadius
                            )
                        }
                    }

                    else -> run {
                        // The snippet's own radius is kept only while it has no spacing on that edge
                        val topRadius = when (isFirst) {
                            // Example: a first item given 12f from the canvas in phase one, with
                            // itemSpacing.top null, keeps 12f. If applyItemSpacing set a top
                            // spacing, it takes the entry's own config top radius instead.
                            true -> when {
                                (it as? BaseSnippetData)?.topRadius != null ->
                                    when {
                                        (it as? BaseSnippetData)?.itemSpacing?.top == null ->
                                            (it as? BaseSnippetData)?.topRadius

                                        else -> snippetList?.snippetConfig?.topRadius
                                    }

                                else -> snippetList?.snippetConfig?.topRadius
                            }

                            // Rows that are not first get a flat 0f top edge, so stacked items
                            // join without gaps in rounding.
                            false -> 0f
                        }
                        // Mirrors the top logic for the last row, checking itemSpacing.bottom
                        // against the phase-one bottomRadius.
                        val bottomRadius = when (isLast) {
                            true -> when {
                                (it as? BaseSnippetData)?.bottomRadius != null ->
                                    when {
                                        (it as? BaseSnippetData)?.itemSpacing?.bottom == null ->
                                            (it as? BaseSnippetData)?.bottomRadius

                                        else ->
                                            snippetList?.snippetConfig?.bottomradius
                                    }

                                else -> snippetList?.snippetConfig?.bottomradius
                            }

                            false -> 0f
                        }
                        (it as? SnippetCornerRadiusHolder)?.apply {
                            snippetCornerRadiusData = SnippetCornerRadiusData(
                                topLeftRadius = topRadius,
                                topRightRadius = topRadius,
                                bottomLeftRadius = bottomRadius,
                                bottomRightRadius = bottomRadius
                            )
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Replaces itemSpacing with a fresh ItemSpacing on each call, so earlier values are dropped.
     * Start and end come from config for every row, top only for the first row and bottom only for
     * the last. With three items, item 0 gets top, item 2 gets bottom, and item 1 gets neither.
     */
    fun applyItemSpacing(
        it: UniversalRvData,
        snippetList: ChatSnippetResponseData,
        isFirst: Boolean = false,
        isLast: Boolean = false,
    ) {
        (it as? BaseSnippetData)?.apply {
            itemSpacing = ItemSpacing().apply {
                start = snippetList.snippetConfig?.itemSpacing?.start
                end = snippetList.snippetConfig?.itemSpacing?.end
            }
        }
        if (isFirst) (it as? BaseSnippetData)?.itemSpacing?.top =
            snippetList.snippetConfig?.itemSpacing?.top
        if (isLast) (it as? BaseSnippetData)?.itemSpacing?.bottom =
            snippetList.snippetConfig?.itemSpacing?.bottom
        (it as? SpacingConfigHolder)?.apply {
            // SpacingConfigHolder rows take the entry's spacingConfig whole, even when it is null.
            spacingConfigData = snippetList.spacingConfig
        }
    }
}
