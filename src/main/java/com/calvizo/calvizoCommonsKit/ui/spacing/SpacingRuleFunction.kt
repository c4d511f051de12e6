/*
 * Turns one adapter and a fixed rule number into a callable that answers spacing questions about a
 * list position. Each call casts its argument to a position and reads the item there, and often
 * the items before and after it, from the adapter's current items. It returns either a Boolean,
 * telling whether a spacing or decoration applies, or an Int pixel offset read from dimension
 * resources. The rule number given at construction picks one of 29 numbered branches (0 to 28),
 * and any other number falls into a default check. The result type therefore depends on the rule,
 * and callers must cast it to the type that rule returns.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet.LottieTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsData
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
// The header check lives on the base spacing config; the rules call it by this name.
import com.calvizo.calvizoCommonsKit.ui.spacing.BaseCalvizoSpacingConfig.Companion as SpacingConfiguration
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.rv.SpanLayoutConfigStaggeredLayoutManager
import com.calvizo.calvizoCommonsKit.utils.spacingConfig.ImageTextType44SpacingProvider
import com.calvizo.calvizoCommonsKit.utils.spacingConfig.ImageTextType44WideSpacingProvider
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R
import com.zomato.android.zcommons.R as ZcommonsR
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holds only the adapter and the rule number, so every answer reflects the adapter's items at the
 * moment of the call. The same instance gives different results if the list changes between calls.
 * Because it implements (Any?) -> Any?, it can be passed wherever a one-argument function is
 * expected, but its return has to be cast by the caller.
 */
class SpacingRuleFunction(val adapter: UniversalAdapter, val ruleIndex: Int) : (Any?) -> Any? {
    /**
     * A single expression-bodied when chooses the branch from ruleIndex on every call. Each
     * branch's value, whether a Boolean or an Int, is returned boxed as Any?. Any ruleIndex
     * outside 0 to 28, negatives included, runs the final else check.
     */
    override fun invoke(p1: Any?): Any? = when (ruleIndex) {
            // Boolean rule. It starts from three qualifying forms: an RvItemHelper, a
            // SpanAwareMarker, or a separator placed exactly between an ImageTextSnippetDataType14
            // before it and a V2ImageTextSnippetDataType23 after it. It then drops Type12, Type28,
            // radio buttons, coloured Type32 items and Type8 items that carry layoutConfigData.
            // The Type8 test is true for every non-Type8 item, because the safe cast yields null.
            0 -> {
                // The argument must be an Int position. A null or any other type makes this cast
                // throw, and the same holds for every branch below.
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                // Neighbours are read through getListItemOrNull, while the current item comes from
                // getItem. When a neighbour lookup gives null, every is check on it is false, so
                // cases that need a neighbour simply do not match at the list edges.
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                (
                        data is RvItemHelper
                                ||
                                ((data is SnippetConfigSeparatorType) && (prevItem is ImageTextSnippetDataType14) && (nextItem is V2ImageTextSnippetDataType23))
                                ||
                                (data is SpanAwareMarker)
                        ) &&
                        data !is ImageTextSnippetDataType12 &&
                        data !is ImageTextSnippetDataType28 &&
                        data !is ZRadioButton3Data &&
                        !(data is ImageTextSnippetDataType32 && data.bgColor != null) &&
                        (data as? ImageTextSnippetDataType8)?.layoutConfigData == null
            }
            // Boolean rule that mirrors several cases of rule 4. The first InfoRailType5 item, a
            // first-row Type43 grid item whose own position field is 0, a video showcase after a
            // horizontal container, and coloured items all appear in both rules.
            1 -> {
                val position = p1 as Int
                val rv = adapter
                val data = getListItemOrNull(position, rv.items)
                // At position 0 this looks up index -1. The comparisons against the previous item
                // then only match if that lookup returns an item.
                val previousItem = getListItemOrNull(position - 1, rv.items)

                // Any Type36 item, or an InfoRailType5 item at adapter position 0, passes
                // outright. All other items must not be a Type63 with a left background image, and
                // must match one of the grouped cases. For example, a plain item that follows an
                // item with a non-null bgColor passes, unless that previous item is an
                // ImageTextDataTypeHeader.
                data is ImageTextSnippetDataType36Item ||
                        (data is InfoRailType5Data && position == 0) ||
                        ((data as? V2ImageTextSnippetType63Data)?.leftContainer?.bgImageData == null &&
                                ((previousItem is BHorizontalContainerData && data is ZVideoShowcaseSnippetData) ||
                                        (data is GridItem && data.isGridItem && data.isFirstRowItem && data is ImageTextSnippetDataType43 && data.position == 0) ||
                                        (data as? BgColorHolder)?.bgColor != null ||
                                        ((previousItem as? BgColorHolder)?.bgColor != null &&
                                                (data as? BgColorHolder)?.bgColor == null &&
                                                previousItem !is ImageTextDataTypeHeader)))
            }
            // Boolean rule that is true for everything except three cases. It returns false for
            // accordion type 3 items, for Type63 items whose left container has a background
            // image, and for a separator that sits directly before an accordion type 3 item.
            2 -> {
                val position = p1 as Int
                val rv = adapter
                val data = getListItemOrNull(position, rv.items)
                val nextData = getListItemOrNull(position + 1, rv.items)

                // Non-Type63 items pass the middle test because the safe-call chain yields null
                // for them.
                data !is ZAccordionSnippetDataType3 &&
                        !((data as? V2ImageTextSnippetType63Data)?.leftContainer?.bgImageData != null) &&
                        !(data is SnippetConfigSeparatorType && nextData is ZAccordionSnippetDataType3)
            }
            // Int rule that returns a pixel offset from the current item and the item after it.
            // Items that match no branch get the dimen_0 dimension.
            3 -> {
                val position = p1 as Int
                val rv = adapter
                val data = getListItemOrNull(position, rv.items)
                val nextData = getListItemOrNull(position + 1, rv.items)

                // The first matching branch wins, so order decides overlaps. For example, a header
                // followed by a horizontal container returns page-side spacing at the
                // BHorizontalContainerData branch, before any later branch that tests the
                // container's first child can apply.
                when {
                    // A position of -1 returns base spacing before any item type is consulted.
                    position == -1 -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    // A Type32 item followed by a grid item picks between two sizes from the grid
                    // item's type. A Type43 grid item gives loose spacing, and any other grid item
                    // gives extra spacing.
                    data is ImageTextSnippetDataType32 && nextData is GridItem && nextData.isGridItem ->
                        if (nextData is ImageTextSnippetDataType43) {
                            ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_loose)
                        } else {
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                        }
                    // The header check is applied to the current item here. The four branches that
                    // follow choose page-side or extra spacing depending on which grid or
                    // horizontal type comes next.
                    SpacingConfiguration.isHeaderData(data) && nextData is ImageTextSnippetDataType10 && nextData.isGridItem ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    SpacingConfiguration.isHeaderData(data) && nextData is ImageTextSnippetDataType3 && nextData.isGridItem ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    SpacingConfiguration.isHeaderData(data) && nextData is BHorizontalContainerData ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    SpacingConfiguration.isHeaderData(data) && nextData is GridItem && nextData.isGridItem && nextData is ImageTextSnippetDataType2 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    // Two consecutive Type14 items get only nano spacing between them. A Type14
                    // followed by anything else falls through to later branches.
                    data is ImageTextSnippetDataType14 && nextData is ImageTextSnippetDataType14 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_nano)
                    // Only the last row of a Type43 grid gets the alone spacing. Earlier rows of
                    // that grid fall through and usually reach the zero default.
                    data is ImageTextSnippetDataType43 && data.isGridItem && data.isLastRowItem ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_alone)
                    // A button followed by header data also gets the alone spacing, the same value
                    // as the last row of a Type43 grid.
                    data is ZButtonItemRendererData && SpacingConfiguration.isHeaderData(nextData) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_alone)
                    (data is HorizontalListProvider && getListItemOrNull(0, data.horizontalListItems) is V2ImageTextSnippetDataType57 || data is V2ImageTextSnippetDataType57) && nextData is ImageTextSnippetDataType40 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    // A V2ImageTextSnippetDataType57 counts here whether it is the next item
                    // itself or the first child of the next horizontal list. This mirrors the
                    // preceding branch, which tests the current item the same way.
                    SpacingConfiguration.isHeaderData(data) && (nextData is HorizontalListProvider && getListItemOrNull(0, nextData.horizontalListItems) is V2ImageTextSnippetDataType57 || nextData is V2ImageTextSnippetDataType57) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    // This branch handles every horizontal container that is not followed by
                    // header data. A grid item or V2RestaurantCardDataType3 after the container
                    // gives size_20, and anything else gives mini spacing. As a result, later
                    // container branches only ever see containers that are followed by header
                    // data.
                    data is BHorizontalContainerData && !SpacingConfiguration.isHeaderData(nextData) ->
                        if (nextData is GridItem && nextData.isGridItem || nextData is V2RestaurantCardDataType3) {
                            ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.size_20)
                        } else {
                            ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_mini)
                        }
                    // Grid items of Type3 and Type13 that are not in the last row get page-side
                    // spacing. Their last rows fall through to later branches.
                    data is GridItem && data.isGridItem && !data.isLastRowItem && data is ImageTextSnippetDataType3 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    data is GridItem && data.isGridItem && !data.isLastRowItem && data is ImageTextSnippetDataType13 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    // The last row of a Type2 grid gets size_36 only when header data follows it.
                    data is GridItem && data.isGridItem && data.isLastRowItem && data is ImageTextSnippetDataType2 && SpacingConfiguration.isHeaderData(nextData) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.size_36)
                    // Header data followed by a restaurant card type 3 or a Type13 item gets extra
                    // spacing.
                    SpacingConfiguration.isHeaderData(data) && (nextData is V2RestaurantCardDataType3 || nextData is ImageTextSnippetDataType13) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    (data as? BgColorHolder)?.bgColor != null && data !is ImageTextDataTypeHeader ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // A tag layout gets page-side spacing regardless of its neighbours.
                    data is TagLayoutDataType1 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side)
                    SpacingConfiguration.isHeaderData(data) && (nextData as? BgColorHolder)?.bgColor != null ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // These three branches share the snippets_between_spacing dimension. It
                    // applies to a carousel before header data, and to a simple restaurant card on
                    // either side of a separator.
                    data is ZCarouselGalleryRvData && SpacingConfiguration.isHeaderData(nextData) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.snippets_between_spacing)
                    data is SimpleRestaurantCardType1 && nextData is SnippetConfigSeparatorType ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.snippets_between_spacing)
                    data is SnippetConfigSeparatorType && nextData is SimpleRestaurantCardType1 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.snippets_between_spacing)
                    (data is BHorizontalContainerData && data.items?.let { getListItemOrNull(0, it) } is ImageTextSnippetDataType36) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    (SpacingConfiguration.isHeaderData(data) && nextData is BHorizontalContainerData && nextData.items?.let { getListItemOrNull(0, it) } is ImageTextSnippetDataType36) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // An order history snippet always gets extra spacing once it reaches this
                    // point, whatever comes next.
                    data is OrderHistorySnippetType2Data ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // Type60 items get base spacing both between two of them and when header data
                    // precedes the first of them.
                    data is V2ImageTextSnippetType60Data && nextData is V2ImageTextSnippetType60Data ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    SpacingConfiguration.isHeaderData(data) && nextData is V2ImageTextSnippetType60Data ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    // A Type57 item directly followed by a button gets macro spacing. A Type57
                    // item followed by a Type40 item was already given base spacing by an earlier
                    // branch.
                    data is V2ImageTextSnippetDataType57 && nextData is ZButtonItemRendererData ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_macro)
                    (data as? V2ImageTextSnippetType63Data)?.leftContainer?.bgImageData != null ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    // Two cases share femto spacing: a Type63 item with a left background image,
                    // and any item with a right image that is followed by a type 3 tab snippet.
                    data is HasRightImage && nextData is TabSnippetType3Data ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    // Containers not followed by header data have already returned at the earlier
                    // container branch. This branch therefore covers the remaining containers that
                    // are followed by header data, and gives them extra spacing.
                    data is BHorizontalContainerData && (SpacingConfiguration.isHeaderData(nextData)) ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // Consecutive Type13 items get extra spacing. A lone Type13 item reaches the
                    // later branches instead.
                    data is ImageTextSnippetDataType13 && nextData is ImageTextSnippetDataType13 ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // Headers that reach this point get femto spacing. Coloured headers were
                    // excluded from the colour branch above, so they can also arrive here.
                    data is ImageTextDataTypeHeader ->
                        ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    else -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.dimen_0)
                }
            }
            // Int rule that reads the previous and next items. Unlike rule 3, its default is extra
            // spacing rather than zero.
            4 -> {
                val position = p1 as Int
                val rv = adapter
                val data = getListItemOrNull(position, rv.items)
                val previousItem = getListItemOrNull(position - 1, rv.items)
                val nextItem = getListItemOrNull(1 + position, rv.items)

                // Several branches here return the same extra spacing as the default. They still
                // matter because they stop later branches from matching. For example, a video
                // showcase that follows a coloured horizontal container gets extra spacing from
                // the previous-colour branch, not base spacing.
                when {
                    // A position of -1 returns femto spacing before any item is read.
                    position == -1 -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    data is InfoRailType5Data && position == 0 -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    data is V2ImageTextSnippetDataType59 && position == 0 -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    data is GridItem && data.isGridItem && data.isFirstRowItem && data is ImageTextSnippetDataType43 && data.position == 0 -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_mini)
                    // A Type14 item gets extra spacing when either neighbour is also a Type14. A
                    // lone Type14 item falls through to the remaining branches.
                    data is ImageTextSnippetDataType14 && (previousItem is ImageTextSnippetDataType14 || nextItem is ImageTextSnippetDataType14) -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    (data as? BgColorHolder)?.bgColor != null  && data !is ImageTextDataTypeHeader -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    (previousItem as? BgColorHolder)?.bgColor != null && (data as? BgColorHolder)?.bgColor == null -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                    // A horizontal container whose first child is a Type36 item gets femto
                    // spacing.
                    data is BHorizontalContainerData && data.items?.let { getListItemOrNull(0, it) } is ImageTextSnippetDataType36 -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    (data as? V2ImageTextSnippetType63Data)?.leftContainer?.bgImageData != null -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_femto)
                    // The video showcase case returns base spacing only when none of the colour
                    // branches above matched first.
                    previousItem is BHorizontalContainerData && data is ZVideoShowcaseSnippetData -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_base)
                    else -> ResourceUtils.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_extra)
                }
            }
            // Int rule that turns an item's span share into a small count, and returns 2 for items
            // that do not implement SpanLayoutConfigOwner.
            5 -> {
                val position = p1 as Int
                val rv = adapter

                // Least common multiple of the span counts 1 to 4
                var spans = 1
                // If gcd returns the greatest common divisor, the loop moves spans through 1, 2, 6
                // and then 12, since 6*4/gcd(6,4) = 24/2 = 12.
                for (span in 1..4) {
                    spans = spans * span / SpanLayoutConfigStaggeredLayoutManager.gcd(spans, span)
                }
                val item = rv.getItem(position)
                (item as? SpanLayoutConfigOwner)?.let {
                    // The owner reports how many of the 12 spans the item covers.
                    val itemSpan = it.getItemSpan(spans)
                    // The result uses integer division. A 12-span item gives 2/(12/12) = 2, and a
                    // 6-span item gives 2/(12/6) = 1. A 4-span item gives 2/(12/4) = 2/3 = 0, and
                    // a 3-span item gives 2/(12/3) = 2/4 = 0.
                    2 / (spans / itemSpan)
                } ?: 2
            }
            // Boolean rule that is true unless the current item is one of the listed types. It
            // shares its first five exclusions with rule 9, then adds Type53, grid containers and
            // both map snippet types.
            6 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)

                // For Type44 items the exclusion depends on
                // ImageTextType44SpacingProvider.hasColorSwitchAnimation. Rule 9 asks the wide
                // spacing provider instead, so the two rules can disagree about the same Type44
                // item.
                val isValid = data !is SnippetConfigSeparatorType &&
                        !(data is CrystalSnippetDataType1 || data is CrystalSnippetDataType2 || data is ZCarouselGalleryRvData) &&
                        !(data is BottomImageSubtitleRendererData) &&
                        !(data is ActionSnippetType4Data) &&
                        !(data is CrystalSnippetDataType6 && data.bgColor != null) &&
                        !(data is V2ImageTextSnippetDataType44 && ImageTextType44SpacingProvider.hasColorSwitchAnimation(data)) &&
                        !(data is BV2ImageTextSnippetDataType53) &&
                        !(data is GridContainerData) &&
                        !(data is CrystalMapSnippetV2Data || data is CrystalMapSnippetData)
                isValid
            }
            // Boolean rule built as one long chain of exclusions, where any single match makes the
            // result false.
            7 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                // The previous item decides several exclusions. These are a carousel after a
                // separator whose type is the string "triangle", a Type37 item, a type 1 crystal
                // item after a type 6 crystal item, and an instruction list.
                val prevItem = getListItemOrNull(position - 1, rv.items)
                // A Type37 item passes only when it follows a separator, or follows a type 6
                // crystal item with a bottom message container. Instruction lists pass only after
                // a type 6 crystal item. The fully qualified type 1 crystal class near the end is
                // a different class from the imported one tested earlier, so both are excluded
                // separately.
                val isValid = data !is SnippetConfigSeparatorType &&
                        !(data is DeliveryInstructionsV2Data) &&
                        !(data is BottomImageSubtitleRendererData) &&
                        !(data is BHorizontalContainerData) &&
                        !(data is ZCarouselGalleryRvData && (prevItem as? SnippetConfigSeparatorType)?.type == "triangle") &&
                        !(data is V2ImageTextSnippetDataType37 && prevItem !is SnippetConfigSeparatorType && !(prevItem is CrystalSnippetDataType6 && prevItem.bottomMessageContainer != null)) &&
                        !(data is CrystalSnippetDataType1 && prevItem is CrystalSnippetDataType6) &&
                        !(data is CrystalSnippetDataType6 && data.bgColor != null) &&
                        !(data is ImageTextDataTypeHeader) &&
                        !(data is InstructionListSnippetData && prevItem !is CrystalSnippetDataType6) &&
                        !(data is ActionSnippetType4Data) &&
                        !(data is V2ImageTextSnippetDataType44 && ImageTextType44SpacingProvider.hasColorSwitchAnimation(data)) &&
                        !(data is WatermarkSnippetData) &&
                        !(data is OrderRatingData) &&
                        !(data is GridContainerData) &&
                        !(data is CrystalMapSnippetV2Data || data is CrystalMapSnippetData) &&
                        !(data is com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1) &&
                        !(data is ImageTextRatingSnippetDataV2)
                isValid
            }
            // Boolean rule evaluated as a series of overrides. Each later if replaces the earlier
            // value, so the last matching line decides the result, and moving a line changes the
            // outcome.
            8 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                // A separator starts as valid only when it is the last item. Every other type
                // starts as valid.
                var isValid = data !is SnippetConfigSeparatorType || position == rv.itemCount - 1
                if (data is OrderRatingData && nextItem is RiderTipSnippetData) isValid = false
                if (data is CrystalSnippetDataType6 && nextItem is CrystalSnippetDataType6 && prevItem is SnippetConfigSeparatorType) isValid = false
                if (data is InstructionListSnippetData && prevItem !is CrystalSnippetDataType6) isValid = false
                if (data is LottieTextSnippetData) isValid = false
                // This forces headers to true, but later lines can still turn it back off. For
                // example, a header followed by a BottomImageSubtitleRendererData ends false.
                if (data is ImageTextDataTypeHeader) isValid = true
                if (data is BHorizontalContainerData || data is DeliveryInstructionsV2Data) isValid = false
                if (data is V2ImageTextSnippetDataType37 && nextItem !is SnippetConfigSeparatorType) isValid = false
                if (data is BottomImageSubtitleRendererData || nextItem is BottomImageSubtitleRendererData) isValid = false
                // For a type 6 crystal item with a bottom message container, the earlier value is
                // discarded. The result becomes true only if a horizontal container or a separator
                // comes next. The colour check on the following line can still make it false.
                if (data is CrystalSnippetDataType6 && data.bottomMessageContainer != null) {
                    isValid = nextItem is BHorizontalContainerData || nextItem is SnippetConfigSeparatorType
                }
                if (data is CrystalSnippetDataType6 && data.bgColor != null) isValid = false
                if (data is ActionSnippetType4Data) isValid = false
                if (data is V2ImageTextSnippetDataType44 && ImageTextType44SpacingProvider.hasColorSwitchAnimation(data)) isValid = false
                // A following watermark forces true for any item except a horizontal container,
                // even for a separator that is not last. Later lines still override it, so a
                // Type53 item before a watermark ends false.
                if (data !is BHorizontalContainerData && nextItem is WatermarkSnippetData) isValid = true
                if (data is CrystalSnippetDataType6 && nextItem is RiderTipSnippetData) isValid = false
                if (data is RiderTipSnippetData && nextItem is CrystalSnippetDataType6) isValid = false
                // The lines from here to the end only ever set false, except for none, so no item
                // type listed below can come out true.
                if (data is BV2ImageTextSnippetDataType53) isValid = false
                if (data is GridContainerData) isValid = false
                if (data is CrystalMapSnippetV2Data || data is CrystalMapSnippetData) isValid = false
                if (data is com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1) isValid = false
                if (data is VerticalTextImageSnippetData && nextItem is CrystalSnippetDataType2) isValid = false
                if (data is ImageTextRatingSnippetDataV2) isValid = false
                isValid
            }
            // Boolean rule that shares rule 6's first five exclusions, but checks Type44 through
            // the wide spacing provider and additionally excludes Type12 and the all-controls
            // video type.
            9 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)

                val isValid = data !is SnippetConfigSeparatorType &&
                        !(data is CrystalSnippetDataType1 || data is CrystalSnippetDataType2 || data is ZCarouselGalleryRvData) &&
                        !(data is BottomImageSubtitleRendererData) &&
                        !(data is ActionSnippetType4Data) &&
                        !(data is CrystalSnippetDataType6 && data.bgColor != null) &&
                        !(data is V2ImageTextSnippetDataType44 && ImageTextType44WideSpacingProvider.hasColorSwitchAnimation(data)) &&
                        !(data is ImageTextSnippetDataType12) &&
                        !(data is BVideoAllControlsData)
                isValid
            }
            // Boolean rule shaped as a long exclusion chain joined by two rescue cases that can
            // override it.
            10 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                val prevItem = getListItemOrNull(position - 1, rv.items)

                // A type 6 crystal item with no previous item passes even though the chain
                // excludes coloured type 6 items, and a ZV3 type 30 item passes after a type 6
                // crystal item. These are exactly the two cases for which rule 12 returns a
                // non-zero size.
                val isValid = (data !is ImageTextTagSnippetData &&
                        !(data is SnippetConfigSeparatorType) &&
                        !(data is DeliveryInstructionsV2Data) &&
                        !(data is BottomImageSubtitleRendererData) &&
                        !(data is BHorizontalContainerData) &&
                        !(data is ZCarouselGalleryRvData && (prevItem as? SnippetConfigSeparatorType)?.type == "triangle") &&
                        !(data is V2ImageTextSnippetDataType37 && prevItem !is SnippetConfigSeparatorType && !(prevItem is CrystalSnippetDataType6 && prevItem.bottomMessageContainer != null)) &&
                        !(data is CrystalSnippetDataType1 && prevItem is CrystalSnippetDataType6) &&
                        !(data is CrystalSnippetDataType6 && data.bgColor != null) &&
                        !(data is CrystalSnippetDataType6 && prevItem is CrystalSnippetDataType6) &&
                        !(data is ImageTextDataTypeHeader) &&
                        !(data is InstructionListSnippetData && prevItem !is CrystalSnippetDataType6) &&
                        !(data is ActionSnippetType4Data) &&
                        !(data is V2ImageTextSnippetDataType44 && ImageTextType44WideSpacingProvider.hasColorSwitchAnimation(data)) &&
                        !(data is WatermarkSnippetData) &&
                        !(data is ZV3ImageTextSnippetType30Data && prevItem is ZV3ImageTextSnippetType30Data)) ||
                        (data is CrystalSnippetDataType6 && prevItem == null) ||
                        (data is ZV3ImageTextSnippetType30Data && prevItem is CrystalSnippetDataType6)
                isValid
            }
            // Boolean rule written in the same override style as rule 8. It forces headers to
            // false instead of true, and omits several of rule 8's checks.
            11 -> {
                val position = p1 as Int
                val data = adapter.getItem(position)
                val prevItem = getListItemOrNull(position - 1, adapter.items)
                val nextItem = getListItemOrNull(position + 1, adapter.items)
                // As in rule 8, a separator starts as valid only when it is the last item.
                var isValid = data !is SnippetConfigSeparatorType || position == adapter.itemCount - 1
                if (data is InstructionListSnippetData && prevItem !is CrystalSnippetDataType6) isValid = false
                if (data is LottieTextSnippetData) isValid = false
                // Headers always stay false here, because no later line sets them back to true.
                if (data is ImageTextDataTypeHeader) isValid = false
                if (data is BHorizontalContainerData || data is DeliveryInstructionsV2Data) isValid = false
                if (data is V2ImageTextSnippetDataType37 && nextItem !is SnippetConfigSeparatorType) isValid = false
                if (data is BottomImageSubtitleRendererData || nextItem is BottomImageSubtitleRendererData) isValid = false
                if (data is CrystalSnippetDataType6 && data.bottomMessageContainer != null) {
                    isValid = nextItem is BHorizontalContainerData || nextItem is SnippetConfigSeparatorType
                }
                if (data is CrystalSnippetDataType6 && data.bgColor != null) isValid = false
                if (data is ActionSnippetType4Data) isValid = false
                if (data is V2ImageTextSnippetDataType44 && ImageTextType44WideSpacingProvider.hasColorSwitchAnimation(data)) isValid = false
                if (data !is BHorizontalContainerData && nextItem is WatermarkSnippetData) isValid = true
                if (data is CrystalSnippetDataType6 && nextItem is RiderTipSnippetData) isValid = false
                if (data is RiderTipSnippetData && nextItem is CrystalSnippetDataType6) isValid = false
                // These two lines run last, so they decide every type 6 crystal item they match.
                // One that follows another type 6 item becomes true, even if it is coloured. One
                // with no previous item becomes false.
                if (data is CrystalSnippetDataType6 && prevItem is CrystalSnippetDataType6) isValid = true
                // This makes the first type 6 item false here, while rule 10 rescues the same case
                // to true.
                if (data is CrystalSnippetDataType6 && prevItem == null) isValid = false
                isValid
            }
            // Int rule that gives the action-item drawable size for the two cases rule 10 rescues,
            // and 0 for everything else.
            12 -> {
                val position = p1 as Int
                val items = adapter.items
                val data = getListItemOrNull(position, items)
                val prevData = getListItemOrNull(position - 1, items)

                when {
                    // The size is read with getDimensionPixelSize, while most other rules use
                    // getDimensionPixelOffset.
                    data is CrystalSnippetDataType6 && prevData == null -> {
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size)
                    }
                    data is ZV3ImageTextSnippetType30Data && prevData is CrystalSnippetDataType6 -> {
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size)
                    }
                    else -> 0
                }
            }
            // Boolean rule that is true only for the four listed types. It returns false for a
            // null lookup and for every other type.
            13 -> {
                val position = p1 as Int
                val items = adapter.items
                val data = getListItemOrNull(position, items)
                when (data) {
                    is TextSnippetType19Data,
                    is ZCarouselGalleryRvData,
                    is ImageTextSnippetDataType13,
                    is CheckBoxSnippetType4Data -> true
                    else -> false
                }
            }
            // Boolean rule covering the three types that rule 16 gives special sizes to. Of these,
            // only the carousel also appears in rule 13.
            14 -> {
                val position = p1 as Int
                val items = adapter.items
                val data = getListItemOrNull(position, items)
                when (data) {
                    is HorizontalPillRvData,
                    is ZCarouselGalleryRvData,
                    is ImageTextSnippetDataType43 -> true
                    else -> false
                }
            }
            // Boolean rule whose two types are both also in rule 13's list.
            15 -> {
                val position = p1 as Int
                val items = adapter.items
                val data = getListItemOrNull(position, items)
                when (data) {
                    is CheckBoxSnippetType4Data,
                    is TextSnippetType19Data -> true
                    else -> false
                }
            }
            // Int rule that reads its dimensions from the second resource class. A carousel gets
            // size_28 right after a pill row and extra spacing otherwise, and a Type43 item gets
            // the alone spacing.
            16 -> {
                val position = p1 as Int
                val items = adapter.items
                val data = getListItemOrNull(position, items)
                val prevData = getListItemOrNull(position - 1, items)
                when (data) {
                    is ZCarouselGalleryRvData -> {
                        // Only the item directly before the carousel is checked. A carousel that
                        // comes two items after a pill row gets extra spacing.
                        if (prevData is HorizontalPillRvData) {
                            ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_28)
                        } else ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_extra)
                    }
                    is ImageTextSnippetDataType43 -> ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_alone)
                    else -> ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_extra)
                }
            }
            // Boolean rule that is false for six types and true for everything else. It fetches
            // the same item once for each test, so all six checks see the item at that position
            // when the call runs.
            17 -> {
                val position = p1 as Int
                adapter.getItem(position) !is SnippetConfigSeparatorType &&
                        adapter.getItem(position) !is ZImageViewItemRendererData &&
                        adapter.getItem(position) !is ImageTextSnippetDataType12 &&
                        adapter.getItem(position) !is VideoSnippetDataType4 &&
                        adapter.getItem(position) !is TitleRvData &&
                        adapter.getItem(position) !is HorizontalRvData
            }
            // Boolean rule that is false for separators and for the last position. It is also
            // false for the first item of a Type12 pair, because when both current and next are
            // Type12 the first clause fails. A Type12 item followed by anything else stays true.
            18 -> {
                val position = p1 as Int
                val rv = adapter
                val current = rv.getItem(position)
                val next = rv.getItem(position + 1)
                (current !is ImageTextSnippetDataType12 || next !is ImageTextSnippetDataType12) &&
                        current !is SnippetConfigSeparatorType &&
                        position != rv.itemCount - 1
            }
            // Int rule chosen from the current and next items, with the first matching branch
            // winning.
            19 -> {
                val position = p1 as Int
                val rv = adapter
                val current = rv.getItem(position)
                val next = rv.getItem(position + 1)
                // Branches that test only the next item come before most tests of the current
                // item. So any item followed by a button gets loose spacing, and any item followed
                // by a separator gets page-side spacing, whatever the current type is.
                when {
                    current is ZTickerSnippetType2Data && next is ZImageViewItemRendererData ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_20)
                    next is ZButtonItemRendererData ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_loose)
                    next is SnippetConfigSeparatorType ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                    // A horizontal list whose first child is Type60, followed by a Type60 item,
                    // gets micro spacing. This must come before the general horizontal-list branch
                    // below, which would otherwise return loose spacing.
                    current is HorizontalRvData && CommonUtils.getOrNull(0, current.horizontalListItems) is V2ImageTextSnippetType60Data && next is V2ImageTextSnippetType60Data ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_micro)
                    // Loose spacing before a title applies only when the current item is a
                    // horizontal list. Any other item before a title gets size_32 from the next
                    // branch.
                    current is HorizontalRvData && next is TitleRvData ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_loose)
                    next is TitleRvData ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_32)
                    // Every remaining horizontal-list item returns here. The branch below, which
                    // tests the next item, therefore only sees non-list current items.
                    current is HorizontalRvData ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_loose)
                    // The spacing depends on the first child of the next list. A Type3 child gives
                    // page-side spacing, a Type59 or Type60 child gives size_32, and anything else
                    // gives extra spacing.
                    next is HorizontalRvData -> {
                        val nextItem = next?.horizontalListItems?.let { CommonUtils.getOrNull(0, it) }
                        when {
                            nextItem is ImageTextSnippetDataType3 ->
                                ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                            // This and the next check test the first child of the next
                            // horizontal list.
                            nextItem is V2ImageTextSnippetDataType59 ->
                                ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_32)
                            // A Type60 child only triggers size_32 when the current item is not
                            // itself Type60. Between Type60 items the spacing falls back to extra.
                            current !is V2ImageTextSnippetType60Data && nextItem is V2ImageTextSnippetType60Data ->
                                ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_32)
                            else -> ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_extra)
                        }
                    }
                    else -> {
                        // These are the same choices as in the list branch, but they test the next
                        // item itself rather than its first child.
                        when {
                            next is V2ImageTextSnippetDataType59 ->
                                ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_32)
                            current !is V2ImageTextSnippetType60Data && next is V2ImageTextSnippetType60Data ->
                                ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_32)
                            else -> ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_extra)
                        }
                    }
                }
            }
            // Int rule that uses only the current item. A horizontal list that opens with an
            // InfoRailType4 child gets nano spacing, and everything else gets page-side spacing.
            20 -> {
                val position = p1 as Int
                val rv = adapter
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val currentItem = getListItemOrNull(position, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                // Only the first child is inspected. An empty list, or a list whose first child is
                // another type, gets page-side spacing.
                if (currentItem is HorizontalListProvider && getListItemOrNull(0, currentItem.horizontalListItems) is InfoRailType4Data) {
                    ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_nano)
                } else {
                    ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                }
            }
            // Boolean rule that is false for seven listed types and true for all others, including
            // a null lookup.
            21 -> {
                val position = p1 as Int
                val rv = adapter
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val currentItem = getListItemOrNull(position, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                currentItem !is TitleRvData &&
                        currentItem !is ImageTextCheckBox3Data &&
                        currentItem !is MultilineTextSnippetDataType5 &&
                        currentItem !is V2RestaurantCardDataType8 &&
                        currentItem !is ImageTextSnippetDataType12 &&
                        currentItem !is VideoSnippetDataType4 &&
                        currentItem !is ImageTextSnippetDataType39
            }
            // Boolean rule that is always false at position 0, and otherwise false only for the
            // three listed types.
            22 -> {
                val position = p1 as Int
                val rv = adapter
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val currentItem = getListItemOrNull(position, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                // The position check comes first, so the first item is excluded whatever its type.
                position != 0 &&
                        currentItem !is ImageTextCheckBox3Data &&
                        currentItem !is MultilineTextSnippetDataType5 &&
                        currentItem !is ImageTextSnippetDataType12
            }
            // Boolean rule that is true only for a corner-radius holder whose bottom radius is
            // greater than 0, and only when it is not one of the two excluded types.
            23 -> {
                val position = p1 as Int
                val rv = adapter
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val currentItem = getListItemOrNull(position, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                (currentItem !is ImageTextCheckBox3Data &&
                        currentItem !is ImageTextSnippetDataType12) &&
                        (currentItem as? CornerRadiusHolder)?.bottomRadius?.let { it.toFloat() > 0 } ?: false
            }
            // Int rule that uses the same bottom-radius test as rule 23, but only after three type
            // checks that take priority.
            24 -> {
                val position = p1 as Int
                val rv = adapter
                val currentItem = getListItemOrNull(position, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                // A button with a bottom radius still gets page-side spacing, because the button
                // branch matches before the radius branch. A radius of 0 or a missing radius also
                // leads to page-side spacing through the else branch.
                when {
                    currentItem is HorizontalListProvider &&
                            getListItemOrNull(0, currentItem.horizontalListItems) is InfoRailType4Data ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_macro)
                    currentItem is MultilineTextSnippetDataType5 ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_extra)
                    currentItem is ZButtonItemRendererData ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                    (currentItem as? CornerRadiusHolder)?.bottomRadius?.let { it.toFloat() > 0 } ?: false ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_loose)
                    else ->
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                }
            }
            // Int rule based on the current item's top radius.
            25 -> {
                val position = p1 as Int
                val rv = adapter
                val prevItem = getListItemOrNull(position - 1, rv.items)
                val currentItem = getListItemOrNull(position, rv.items)
                val nextItem = getListItemOrNull(position + 1, rv.items)

                // A top radius greater than 0 gives size_20. Every other case, including items
                // that do not hold a radius, gives page-side spacing.
                if ((currentItem as? CornerRadiusHolder)?.topRadius?.let { it.toFloat() > 0 } ?: false) {
                    ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.size_20)
                } else {
                    if (prevItem is SnippetConfigSeparatorType && currentItem is ZButtonItemRendererData)
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                    else
                        ResourceUtils.getDimensionPixelOffset(ZcommonsR.dimen.sushi_spacing_page_side)
                }
            }
            // Boolean rule that is false for six types, including separators and Type12, and true
            // for everything else.
            26 -> {
                val position = p1 as Int
                val rv = adapter
                rv.getItem(position) !is ZTextSnippetType11Data &&
                        rv.getItem(position) !is SnippetHeaderType4DataV2 &&
                        rv.getItem(position) !is SnippetConfigSeparatorType &&
                        rv.getItem(position) !is ZTextRvData &&
                        rv.getItem(position) !is AccordionSnippetDataType5 &&
                        rv.getItem(position) !is ImageTextSnippetDataType12
            }
            // Boolean rule that is false for the listed types and true for everything else. The
            // first matching branch decides the result.
            27 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                val nextItem = getListItemOrNull(position + 1, rv.items)
                val prevItem = getListItemOrNull(position - 1, rv.items)
                when {
                    data is VideoSnippetDataType7 -> false
                    data is SnippetConfigSeparatorType -> false
                    data is EmptySnippetData -> false
                    // A V2 type 79 item is excluded only when a separator comes directly before
                    // it. Otherwise it stays true.
                    data is V2ImageTextSnippetType79Data && prevItem is SnippetConfigSeparatorType -> false
                    data is SnippetConfigSeparatorType && nextItem is V2ImageTextSnippetType79Data -> false
                    data is ZMultilineTextSnippetDataType12 -> false
                    data is ZV3ImageTextSnippetDataType73 -> false
                    data is ZTextRvData -> false
                    else -> true
                }
            }
            // Boolean rule that is true only for the listed types, and false for everything else.
            28 -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                when {
                    // The last position is checked first, so even a separator or an empty snippet
                    // at the end of the list returns true.
                    position == rv.itemCount - 1 -> true
                    data is ImageTextSnippetDataType13 -> true
                    data is ImageTextSnippetDataType35 -> true
                    data is SnippetHeaderType4DataV2 -> true
                    data is V2ImageTextSnippetType79Data -> true
                    data is TextSnippetType14Data -> true
                    data is EmptySnippetData -> false
                    data is SnippetConfigSeparatorType -> false
                    data is V2ImageTextSnippetDataType13 -> false
                    data is SectionHeaderType5Data -> true
                    // A horizontal list passes only when its first child is a V3 type 54 item. An
                    // empty list fails this check.
                    data is HorizontalListProvider -> getListItemOrNull(0, data.horizontalListItems) is V3ImageTextSnippetDataType54
                    else -> false
                }
            }
            else -> {
                val position = p1 as Int
                val rv = adapter
                val data = rv.getItem(position)
                // Default check for any unlisted rule number. It is true for an RvItemHelper or a
                // ZTextViewItemRendererData, unless the item is an InfoRailType9, a sticky snippet
                // type 1 or a game snippet type 1.
                data !is InfoRailType9Data &&
                        data !is StickySnippetType1Data &&
                        data !is GameSnippetType1Data &&
                        (data is RvItemHelper || data is ZTextViewItemRendererData)
            }
        }
}
