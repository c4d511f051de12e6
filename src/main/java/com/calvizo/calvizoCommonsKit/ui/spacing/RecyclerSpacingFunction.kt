/*
 * Computes a spacing value in pixels for each position of a list backed by a UniversalAdapter,
 * packaged as a Function1 that takes an Int adapter position and returns an Int boxed as Any?. The
 * constructor's type value selects the rule set: 0 through 20 are handled inline in invoke, 21
 * through 26 are forwarded to private helpers, and any other value uses a fallback set at the end
 * of invoke. Each rule set reads the item at the position, and often the items just before and
 * after it, then tests them against snippet data classes in order, so the first matching branch
 * decides. Most rule sets fall back to defaultSpacing when nothing matches. Values come from
 * dimension resources read through ResourceUtils, AtomicLibInit or ChatUiKit, from dp values
 * carried by the item, or from defaultSpacing itself, sometimes negated. The only state is the
 * adapter and the two constructor values, so each result reflects the adapter's items at the
 * moment invoke runs.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet.LottieTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HasBorder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type8.FilterDataType8
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetDataType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Returns the spacing in pixels for the adapter position passed to [invoke];
 * [type] selects which spacing rule set is applied.
 */
class RecyclerSpacingFunction(
    adapter: UniversalAdapter?,
    val defaultSpacing: Int,
    val type: Int,
) : Function1<Any?, Any?> {
    /** Without an adapter there are no items, so every rule set falls back to its default spacing. */
    val adapter: UniversalAdapter = adapter ?: UniversalAdapter(emptyList<UniversalRvData>())

    /**
     * Casts p to an Int adapter position, so a non-Int or null p throws at the cast, and
     * dispatches on type. Each branch returns its pixel value boxed as Any?. Rule sets differ in
     * whether they read items through getListItemOrNull on adapter.items or through
     * adapter.getItem. They also differ in whether they look at the previous item, the next item
     * or both. As a result, one rule set can give the same item different values depending on its
     * neighbours.
     */
    override fun invoke(p: Any?): Any? {
        // type is fixed at construction, so one instance always applies the same rule set; a value
        // with no branch of its own falls to the else branch at the end.
        when (type) {
            // Rule set 0 starts from defaultSpacing and overrides it only when one of the
            // conditions below holds; the when has no else, so an unmatched position keeps
            // defaultSpacing.
            0 -> {
                var spacing = defaultSpacing
                val index = p as Int
                // Neighbours at index - 1 and index + 1 are fetched for every position, including
                // the first and last, where one of them lies outside the list.
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                when {
                    // ImageTextDataTypeHeader is tested first, so it gets sushi_spacing_femto
                    // regardless of its neighbours.
                    item is ImageTextDataTypeHeader -> {
                        spacing = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
                    }

                    // For ImageTextSnippetDataType2 the value depends on image2Data: null gives
                    // sushi_spacing_mini, anything else gives sushi_spacing_base.
                    item is ImageTextSnippetDataType2 -> {
                        spacing = if (item.image2Data == null) {
                            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
                        } else {
                            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                        }
                    }

                    // Matches only a separator whose type string is exactly "dashed" and that sits
                    // between an ImageTextSnippetDataType14 and a V2ImageTextSnippetDataType23. A
                    // dashed separator with any other neighbours keeps defaultSpacing.
                    item is SnippetConfigSeparatorType
                        && item.type == "dashed"
                        && prevItem is ImageTextSnippetDataType14
                        && nextItem is V2ImageTextSnippetDataType23 -> {
                        spacing = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
                    }

                    // A V2ImageTextSnippetDataType59 without gradientColorData does not match here
                    // and keeps defaultSpacing.
                    item is V2ImageTextSnippetDataType59 && item.gradientColorData != null -> {
                        spacing = ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0)
                    }

                    // This check comes last, so position -1 gets sushi_spacing_base only if no
                    // item-type rule above matched first.
                    index == -1 -> {
                        spacing = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                    }
                }
                return spacing
            }

            // Rule set 1 returns either 0 or defaultSpacing. The listed item types get 0, as does
            // a separator directly after a CrystalSnippetDataType1 that has footerData. Every
            // other position gets defaultSpacing.
            1 -> {
                var spacing = 0
                val index = p as Int
                val item = getListItemOrNull(index, adapter.items)
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                // Two different CrystalSnippetDataType1 classes are involved: the imported one is
                // tested on prevItem, while the one written with its full package name is excluded
                // as item. A null item passes every !is test and a null prevItem fails the is
                // test, so a position with no item yields defaultSpacing. Example: a prevItem of
                // imported CrystalSnippetDataType1 with footerData, followed by a separator item,
                // gives 0.
                if (!(prevItem is CrystalSnippetDataType1 && prevItem.footerData != null && item is SnippetConfigSeparatorType) &&
                    item !is com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1 &&
                    item !is DeliveryInstructionsV2Data &&
                    item !is WatermarkSnippetData &&
                    item !is LottieTextSnippetData &&
                    item !is BHorizontalContainerData &&
                    item !is TitleRvData &&
                    item !is BV2ImageTextSnippetDataType53 &&
                    item !is CrystalMapSnippetV2Data &&
                    item !is CrystalMapSnippetData) {
                    spacing = defaultSpacing
                }
                return spacing
            }

            // Rule set 2 gives sushi_spacing_macro between two consecutive CrystalSnippetDataType6
            // items, 0 for the last adapter position, and defaultSpacing for everything else.
            // Example with itemCount 3: positions 0 and 1 get defaultSpacing, or macro if they
            // start such a pair, and position 2 gets 0.
            2 -> {
                val index = p as Int
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return when {
                    // The pair test comes before the last-position test, but a last item has no
                    // next item, so it never matches here and still reaches the 0 case.
                    item != null && nextItem != null && item is CrystalSnippetDataType6 && nextItem is CrystalSnippetDataType6 -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.sushilib.R.dimen.sushi_spacing_macro)
                    }
                    // itemCount is read at call time, so adding or removing items changes which
                    // position counts as last.
                    index != adapter.itemCount - 1 -> {
                        defaultSpacing
                    }
                    else -> {
                        0
                    }
                }
            }

            // Rule set 3 likewise returns only 0 or defaultSpacing, choosing 0 for excluded types.
            3 -> {
                val index = p as Int
                // This mirrors rule set 1, but with a different exclusion list. Here
                // ImageTextDataTypeHeader and ImageTextSnippetDataType12 are excluded, and the
                // calvizo crystal and map types are not.
                var spacing = 0
                val item = getListItemOrNull(index, adapter.items)
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                // As in rule set 1, a separator directly after a CrystalSnippetDataType1 with
                // footerData gets 0; here that class is the imported one.
                if (!(prevItem is CrystalSnippetDataType1 && prevItem.footerData != null && item is SnippetConfigSeparatorType) &&
                    item !is DeliveryInstructionsV2Data &&
                    item !is WatermarkSnippetData &&
                    item !is LottieTextSnippetData &&
                    item !is ImageTextDataTypeHeader &&
                    item !is BHorizontalContainerData &&
                    item !is TitleRvData &&
                    item !is ImageTextSnippetDataType12
                ) {
                    spacing = defaultSpacing
                }
                return spacing
            }

            // Rule set 4 follows rule set 2 with one extra rule. A ZV3ImageTextSnippetType30Data
            // gets sushi_spacing_page_side when the next item is the same type or when nothing
            // follows it. So a trailing ZV3ImageTextSnippetType30Data gets page_side instead of
            // the 0 the last position would otherwise get.
            4 -> {
                val index = p as Int
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return when {
                    // Dimensions in this rule set come from getDimensionPixelSize2, while rule set
                    // 2 reads the same macro resource through getDimensionPixelOffset2.
                    item is CrystalSnippetDataType6 && nextItem is CrystalSnippetDataType6 -> {
                        ResourceUtils.getDimensionPixelSize2(com.zomato.sushilib.R.dimen.sushi_spacing_macro)
                    }
                    item is ZV3ImageTextSnippetType30Data
                        && (nextItem is ZV3ImageTextSnippetType30Data || nextItem == null) -> {
                        ResourceUtils.getDimensionPixelSize2(com.zomato.sushilib.R.dimen.sushi_spacing_page_side)
                    }
                    // Example with itemCount 4 and a plain item at position 3: both type rules
                    // fail, 3 equals itemCount - 1, so the result is 0.
                    index != adapter.itemCount - 1 -> {
                        defaultSpacing
                    }
                    else -> {
                        0
                    }
                }
            }

            // Rule set 5 singles out only CheckBoxSnippetType4Data, whose spacing comes from the
            // zcommons sushi_spacing_extra resource; every other position, including one with no
            // item, gets defaultSpacing.
            5 -> {
                val index = p as Int
                return if (getListItemOrNull(index, adapter.items) is CheckBoxSnippetType4Data) {
                    ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_extra)
                } else {
                    defaultSpacing
                }
            }

            // Rule set 6 reads the item through adapter.getItem rather than getListItemOrNull, so
            // how an out-of-range position behaves depends on UniversalAdapter.
            6 -> {
                val index = p as Int
                val item = adapter.getItem(index)
                val spacing: Int = when {
                    item is TitleRvData || item is VideoSnippetDataType7 -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_femto)
                    }
                    item is V2ImageTextSnippetDataType13 -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_micro)
                    }
                    item is ZTextSnippetType9Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.dimen_18)
                    }

                    item is SectionHeaderType5Data -> {
                        // This value is read through the Android Resources of
                        // AtomicLibInit.context, whose getDimensionPixelOffset converts the
                        // dimension to pixels and truncates it to an Int.
                        AtomicLibInit.context.resources
                            .getDimensionPixelOffset(com.zomato.android.zcommons.R.dimen.size_24)
                    }
                    item is ZTextSnippetType9Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.dimen_18)
                    }
                    // shouldRemoveOffset must be exactly true; null or false falls to else. The
                    // result is the negated default, for example -24 when defaultSpacing is 24.
                    item is ImageTextSnippetDataType12 && item.shouldRemoveOffset == true -> {
                        -defaultSpacing
                    }
                    else -> {
                        defaultSpacing
                    }
                }
                return spacing
            }

            // Rule set 7 matches on the item alone and calls adapter.getItem again for each
            // condition. Branches are tried top to bottom, and the first true one decides.
            7 -> {
                val index = p as Int
                return when {
                    adapter.getItem(index) is SnippetHeaderType4DataV2 || adapter.getItem(index) is V2ImageTextSnippetType79Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_base)
                    }
                    // Only the first element of horizontalListItems is inspected. A
                    // HorizontalListProvider whose first child is V3ImageTextSnippetDataType54
                    // gets sushi_spacing_base whatever its other children are.
                    adapter.getItem(index) is HorizontalListProvider &&
                        getListItemOrNull(
                            0,
                            (adapter.getItem(index) as HorizontalListProvider).horizontalListItems
                        ) is V3ImageTextSnippetDataType54 -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_base)
                    }
                    // TextSnippetType3Data gets the same zcommons dimen_14 here and in rule set 8.
                    adapter.getItem(index) is TextSnippetType3Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.dimen_14)
                    }
                    adapter.getItem(index) is V2ImageTextSnippetType79Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_extra)
                    }
                    adapter.getItem(index) is SectionHeaderType5Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.size_4)
                    }
                    else -> {
                        defaultSpacing
                    }
                }
            }

            // Rule set 8 spaces a SnippetHeaderType4DataV2 by its position: sushi_spacing_base at
            // position 0 and sushi_spacing_alone anywhere else. Other types get fixed resources or
            // defaultSpacing.
            8 -> {
                val index = p as Int
                return when {
                    adapter.getItem(index) is SnippetHeaderType4DataV2 -> {
                        if (index == 0) {
                            ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_base)
                        } else {
                            ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_alone)
                        }
                    }
                    adapter.getItem(index) is V2ImageTextSnippetDataType13 -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.size_3)
                    }
                    adapter.getItem(index) is TextSnippetType3Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.dimen_14)
                    }
                    adapter.getItem(index) is V2ImageTextSnippetType79Data -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_extra)
                    }
                    else -> {
                        defaultSpacing
                    }
                }
            }

            // Rule set 9 reads the item through adapter.getItem and returns a fixed ui lib
            // resource for V2ImageTextSnippetDataType40 or GameSnippetType1Data, otherwise
            // defaultSpacing.
            9 -> {
                val index = p as Int
                val item = adapter.getItem(index)
                return when {
                    item is V2ImageTextSnippetDataType40 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_button_icon_padding)
                    }
                    item is GameSnippetType1Data -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    else -> defaultSpacing
                }
            }

            // Rule set 10 chooses the spacing mostly from the pair (item, nextItem), with one rule
            // that also checks prevItem. Branches are evaluated in order and the first match wins.
            // Placing a new rule above an existing one can therefore change the result for pairs
            // both rules cover.
            10 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return when {
                    // Position -1 is handled here before any type rule, unlike rule set 0, where
                    // it is tested last.
                    index == -1 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                    }
                    // Only the spacing after an ImageTextSnippetDataType13 changes here, and only
                    // when an ImageTextSnippetDataType32 comes next.
                    item is ImageTextSnippetDataType13 && nextItem is ImageTextSnippetDataType32 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_16)
                    }
                    // Matches an ImageTextSnippetDataType1 followed by a horizontal list whose
                    // first element is ImageTextSnippetDataType13. The is check smart-casts
                    // nextItem to HorizontalListProvider so its horizontalListItems can be read.
                    item is ImageTextSnippetDataType1
                        && nextItem is HorizontalListProvider
                        && getListItemOrNull(0, nextItem.horizontalListItems) is ImageTextSnippetDataType13 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_alone)
                    }
                    item is ImageTextSnippetDataType13 && nextItem is V2RestaurantCardDataType3 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    // These pairs sit directly next to each other
                    item is HorizontalRvData &&
                        getListItemOrNull(0, item.horizontalListItems) is V2ImageTextSnippetDataType17 &&
                        nextItem is ImageTextSnippetDataType13 -> {
                        0
                    }
                    item is ImageTextSnippetDataType16 && nextItem is ZCarouselGalleryRvData -> {
                        0
                    }
                    // TitleRvData and ImageTextSnippetDataType35 get sushi_spacing_base whatever
                    // follows them, because this test comes ahead of the pair rules below.
                    item is TitleRvData || item is ImageTextSnippetDataType35 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                    }
                    item is TagLayoutDataType1 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0)
                    }
                    // This rule needs all three positions: a ZButtonItemRendererData preceded by
                    // V2ImageTextSnippetDataType23 and followed by an ImageTextSnippetDataType14,
                    // a separator or the load-more row. Example: for
                    // [V2ImageTextSnippetDataType23, button, separator], the button gets
                    // sushi_spacing_loose.
                    item is ZButtonItemRendererData &&
                        (nextItem is ImageTextSnippetDataType14
                            || nextItem is SnippetConfigSeparatorType
                            || nextItem is UniversalLoadMoreRenderer.LoadMoreRendererData) &&
                        prevItem is V2ImageTextSnippetDataType23 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    // A HorizontalRvData directly before a TitleRvData takes sushi_spacing_base
                    // before the first-element-specific HorizontalRvData rules below are tried.
                    nextItem is TitleRvData && item is HorizontalRvData -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                    }
                    // The first element of the horizontal list decides which of these
                    // HorizontalRvData rules applies; later elements are never inspected.
                    item is HorizontalRvData &&
                        getListItemOrNull(0, item.horizontalListItems) is ImageTextSnippetDataType13 &&
                        nextItem is SectionHeaderVR.Data -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
                    }
                    // A horizontal list starting with ImageTextSnippetDataType5 and followed by
                    // either restaurant card type gets sushi_spacing_loose; the next rule does the
                    // same for lists starting with ImageTextSnippetDataType17.
                    item is HorizontalRvData &&
                        getListItemOrNull(0, item.horizontalListItems) is ImageTextSnippetDataType5 &&
                        (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    item is HorizontalRvData &&
                        getListItemOrNull(0, item.horizontalListItems) is ImageTextSnippetDataType17 &&
                        (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    // The separator's type string must equal "thick" exactly; other separator
                    // types after a V2ImageTextSnippetDataType23 continue to later rules.
                    nextItem is SnippetConfigSeparatorType &&
                        nextItem.type == "thick" &&
                        item is V2ImageTextSnippetDataType23 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    item is InfoRailSnippetDataType1 &&
                        (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    item is ZVideoShowcaseSnippetData &&
                        (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    item is InfoRailSnippetDataType1 &&
                        (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    item is ZVideoShowcaseSnippetData &&
                        (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    // Any HorizontalRvData starting with ImageTextSnippetDataType5 that was not
                    // followed by a restaurant card, a case handled above, lands here with
                    // sushi_spacing_femto.
                    item is HorizontalRvData &&
                        getListItemOrNull(0, item.horizontalListItems) is ImageTextSnippetDataType5 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
                    }
                    item is ImageTextSnippetDataType2 && nextItem is ZTvSwitchDataWithEndText -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_alone)
                    }
                    // The nested rules apply only when neither item nor nextItem is a
                    // SectionHeaderType3; if either one is, the outer else gives
                    // sushi_spacing_alone. Example: for [ImageTextSnippetDataType13,
                    // SectionHeaderType3], no earlier outer rule matches, the nested block is
                    // skipped, and position 0 gets alone.
                    nextItem !is SectionHeaderType3 && item !is SectionHeaderType3 -> {
                        when {
                            // Inside this block, item and nextItem are already known not to be
                            // SectionHeaderType3.
                            item is ImageTextSnippetDataType13 &&
                                nextItem is HorizontalRvData &&
                                getListItemOrNull(0, nextItem.horizontalListItems) is ImageTextSnippetDataType17 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)
                            }
                            item is HorizontalRvData &&
                                getListItemOrNull(0, item.horizontalListItems) is ImageTextSnippetDataType17 &&
                                nextItem is TitleRvData -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                            }
                            item is HorizontalRvData &&
                                getListItemOrNull(0, item.horizontalListItems) is ImageTextSnippetDataType43 &&
                                nextItem is SectionHeaderVR.Data -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0)
                            }
                            // A ZResCardBaseData gets size_20 when a TitleRvData or a
                            // HorizontalRvData follows it.
                            item is ZResCardBaseData && nextItem is TitleRvData -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.size_20)
                            }
                            item is ZResCardBaseData && nextItem is HorizontalRvData -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.size_20)
                            }
                            item is ZCarouselGalleryRvData && nextItem is TitleRvData -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                            }
                            item is HorizontalRvData &&
                                getListItemOrNull(0, item.horizontalListItems) is ZV2ImageTextSnippetDataType16 &&
                                nextItem is ZButtonItemRendererData -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0)
                            }
                            // && binds tighter than ||, so this reads as a type 1 grid item or a
                            // type 3 grid item; isGridItem must be exactly true in both cases.
                            item is ImageTextSnippetDataType1 && item.isGridItem == true ||
                                item is ImageTextSnippetDataType3 && item.isGridItem == true -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                            }
                            item is ImageTextSnippetDataType39 && nextItem is ImageTextSnippetDataType39 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
                            }
                            nextItem is V2ImageTextSnippetDataType23 &&
                                item is V2ImageTextSnippetDataType23 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.size_20)
                            }
                            nextItem is V2ImageTextSnippetDataType23 &&
                                item is SnippetConfigSeparatorType -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.size_20)
                            }
                            item is ZV2ImageTextSnippetDataType22 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
                            }
                            nextItem is SnippetConfigSeparatorType &&
                                item is ImageTextSnippetDataType14 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                            }
                            item is SnippetConfigSeparatorType && nextItem is ImageTextSnippetDataType13 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
                            }
                            nextItem is ImageTextSnippetDataType14 && item is TagLayoutDataType1 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                            }
                            item is ZButtonItemRendererData && nextItem is SnippetConfigSeparatorType -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
                            }
                            // A SectionHeaderVR.Data before a horizontal list starting with
                            // ImageTextSnippetDataType13 gets sushi_spacing_base. One directly
                            // before a plain ImageTextSnippetDataType13 gets sushi_spacing_micro
                            // below.
                            item is SectionHeaderVR.Data &&
                                nextItem is HorizontalListProvider &&
                                getListItemOrNull(0, nextItem.horizontalListItems) is ImageTextSnippetDataType13 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                            }
                            item is SectionHeaderVR.Data && nextItem is ImageTextSnippetDataType13 -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
                            }
                            // The same pair appears in rule set 11, where the value is attached to
                            // the TransactionTabsData instead of to the item before it.
                            item is V2ImageTextSnippetDataType62 &&
                                nextItem is TransactionTabsData -> {
                                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)
                            }
                            else -> {
                                // This return leaves invoke directly with defaultSpacing instead
                                // of yielding a value to the enclosing when; the result is the
                                // same.
                                return defaultSpacing
                            }
                        }
                    }
                    else -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_alone)
                    }
                }
            }

            // Rule set 11 mostly looks backwards, choosing the spacing from the pair (prevItem,
            // item); one rule also needs nextItem. For V2ImageTextSnippetDataType62 followed by
            // TransactionTabsData, it gives sushi_spacing_page_side to the TransactionTabsData.
            // Rule set 10 gives that same resource to the V2ImageTextSnippetDataType62 before it.
            11 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return when {
                    item is V2ImageTextSnippetDataType23
                        && prevItem is ImageTextSnippetDataType14 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.size_20)
                    }
                    item is SectionHeaderVR.Data
                        && prevItem is ImageTextSnippetDataType3 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)

                    }
                    prevItem is ImageTextSnippetDataType32
                        && item is SectionHeaderVR.Data -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)

                    }
                    // Both sides must carry a non-null bgColor; if either is null the pair falls
                    // through and may end at defaultSpacing.
                    item is ImageTextSnippetDataType14
                        && item.bgColor != null
                        && prevItem is TagLayoutDataType1
                        && prevItem.bgColor != null -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)
                    }
                    // A ZCollapsibleButtonRendererData gets sushi_spacing_mini after either
                    // ImageTextSnippetDataType1 or ImageTextSnippetDataType3; after anything else
                    // it gets defaultSpacing.
                    item is ZCollapsibleButtonRendererData && prevItem is ImageTextSnippetDataType1 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
                    }
                    item is ZCollapsibleButtonRendererData && prevItem is ImageTextSnippetDataType3 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
                    }
                    // This needs a SectionHeaderVR.Data between two V2RestaurantCardDataType3
                    // items; a header at either end of the list is missing a neighbour and does
                    // not match.
                    item is SectionHeaderVR.Data && prevItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                    }
                    // As in rule set 10, only the first element of the preceding horizontal list
                    // is examined.
                    item is TitleRvData && prevItem is HorizontalListProvider &&
                        getListItemOrNull(0, prevItem.horizontalListItems) is ImageTextSnippetDataType13 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
                    }
                    item is SectionHeaderVR.Data && prevItem is HorizontalListProvider &&
                        getListItemOrNull(0, prevItem.horizontalListItems) is ImageTextSnippetDataType13 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
                    }
                    // Any V2ImageTextSnippetDataType62 gets sushi_spacing_femto regardless of its
                    // neighbours.
                    item is V2ImageTextSnippetDataType62 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
                    }
                    item is TransactionTabsData && prevItem is V2ImageTextSnippetDataType62 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side)
                    }
                    else -> {
                        defaultSpacing
                    }
                }
            }

            12 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return defaultSpacing
            }

            13 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return defaultSpacing
            }

            14 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return defaultSpacing
            }

            // Rule set 15 mixes dimensions from two resource classes: the ui lib R for the first
            // four rules and zcommons R for the last two.
            15 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return when {
                    item is ZTextViewItemRendererData || item is FilterDataType1 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.size_24)
                    }
                    prevItem is FilterDataType1 && item is ZTextViewItemRendererData -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_alone)
                    }
                    prevItem is FilterDataType8 && item is ZTextViewItemRendererData -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
                    }
                    prevItem is ZTextViewItemRendererData && item is TabSnippetType5Data -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base_negative)
                    }
                    (prevItem is HorizontalRvData || prevItem is FilterDataType6) &&
                        item is ZButtonItemRendererData -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_micro)
                    }
                    // Applies only at position 0; a ZFilterContainerWrapperData anywhere else gets
                    // defaultSpacing.
                    item is ZFilterContainerWrapperData && index == 0 -> {
                        ResourceUtils.getDimensionPixelOffset2(com.zomato.android.zcommons.R.dimen.sushi_spacing_mini)
                    }
                    else -> {
                        defaultSpacing
                    }
                }
            }

            // Rule set 16 changes only a ZFilterContainerWrapperData that directly follows a
            // FilterDataType8.
            16 -> {
                val index = p as Int
                val prevItem = getListItemOrNull(index - 1, adapter.items)
                val item = getListItemOrNull(index, adapter.items)
                val nextItem = getListItemOrNull(index + 1, adapter.items)
                return when {
                    item is ZFilterContainerWrapperData && prevItem is FilterDataType8 -> {
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
                    }
                    else -> defaultSpacing
                }
            }

            // Rule set 17 takes the spacing from the item's own itemSpacing, in dp, converted to
            // pixels by ViewUtils2.dpToPx. start is preferred, and end is used only when start is
            // null. Example: start 8 and end 12 gives dpToPx(8); start null and end 12 gives
            // dpToPx(12); both null, or no itemSpacing, gives defaultSpacing.
            17 -> {
                val index = p as Int
                val item = getListItemOrNull(index, adapter.items)
                return when {
                    item is BaseSnippetData
                        && item.itemSpacing?.start != null -> {
                        ViewUtils2.dpToPx(
                            item.itemSpacing?.start!!
                        )
                    }
                    item is BaseSnippetData
                        && item.itemSpacing?.end != null -> {
                        ViewUtils2.dpToPx(
                            item.itemSpacing?.end!!
                        )
                    }
                    else -> {
                        defaultSpacing
                    }
                }
            }

            // Rule set 18 starts at defaultSpacing and sets space from ChatUiKit dimensions for a
            // few item types, depending on the item before them.
            18 -> {
                var space = defaultSpacing
                val position = p as Int
                val items = adapter.items
                val currentItem = getListItemOrNull(position, items)
                val prevItem = getListItemOrNull(position - 1, items)
                when {
                    currentItem is ItemSelectionV2Data -> {
                        space = ChatUiKit.getDimensionOffset(
                            R.dimen.dimen_10
                        )
                    }
                    // A ZIconTextSnippetType1Data keeps defaultSpacing unless it directly follows
                    // an ItemSelectionV2Data.
                    currentItem is ZIconTextSnippetType1Data -> {
                        if (prevItem is ItemSelectionV2Data) {
                            space = ChatUiKit.getDimensionOffset(
                                R.dimen.sushi_spacing_loose
                            )
                        }
                    }
                    currentItem is ZSeparatorWithTextData -> {
                        // Any ZSeparatorWithTextData gets a resource value here:
                        // sushi_spacing_base after a ZIconTextSnippetType1Data, and dimen_10 after
                        // anything else, including no item at all.
                        space = when (prevItem) {
                            is ZIconTextSnippetType1Data -> {
                                ChatUiKit.getDimensionOffset(
                                    R.dimen.sushi_spacing_base
                                )
                            }
                            else -> {
                                ChatUiKit.getDimensionOffset(
                                    R.dimen.dimen_10
                                )
                            }
                        }
                    }
                }
                return space
            }

            // Rule set 19 reads the item through adapter.getItem and special-cases only
            // ChatWindowData.
            19 -> {
                val position = p as Int
                val currentItem = adapter.getItem(position)
                return when (currentItem) {
                    is ChatWindowData -> {
                        ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_femto)

                    }
                    else -> {
                        defaultSpacing
                    }
                }
            }

            // Rule set 20 gives sushi_spacing_extra both to HorizontalRvData and to any
            // BaseSnippetData; only other items, or a missing one, get defaultSpacing.
            20 -> {
                val position = p as Int
                val currentItem = getListItemOrNull(position, adapter.items)
                return when {
                    currentItem is HorizontalRvData -> {
                        AtomicLibInit.context.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }

                    currentItem is BaseSnippetData -> {
                        AtomicLibInit.context.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }

                    else -> defaultSpacing
                }
            }

            // Rule sets 21 through 26 delegate to private helpers, which receive the raw p and do
            // their own Int cast.
            21 -> {
                return getV4PairSpacing(p)
            }

            22 -> {
                return getExpandableFormSpacing(p)
            }

            23 -> {
                return getRadioButtonSpacing(p)
            }

            24 -> {
                return getSnippetSpacing(p)
            }

            25 -> {
                return getNegativeTopSpacing(p)
            }

            26 -> {
                return getNegativeHeaderSpacing(p)
            }

            else -> {
                // This is the fallback rule set for any type value without its own branch,
                // including negative values. Its dimensions come from the walletkit R class.
                val position = p as Int
                // `item` is read from the previous position and `currentItem` from this one, so
                // the checks combining them test an element against its predecessor.
                val item = getListItemOrNull(position - 1, adapter.items)
                val currentItem = getListItemOrNull(position, adapter.items)
                when {
                    currentItem is SnippetHeaderType4DataV2 -> {
                        return ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
                    }

                    currentItem is TextSnippetType19Data -> {
                        return ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
                    }

                    // V2ImageTextSnippetType79Data gets sushi_spacing_extra only after a separator
                    // or a TooltipSnippetType2Data; otherwise it falls to defaultSpacing.
                    currentItem is V2ImageTextSnippetType79Data &&
                        (item is SnippetConfigSeparatorType || item is TooltipSnippetType2Data) -> {
                        return ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
                    }

                    currentItem is TooltipSnippetType2Data -> {
                        return ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
                    }

                    // Both horizontal types get the negated base resource; if that resource
                    // resolves to 8 px, the result is -8.
                    currentItem is HorizontalRvData -> {
                        return -ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_base)
                    }

                    currentItem is ZCarouselGalleryRvData -> {
                        return -ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_base)
                    }

                    else -> {
                        return defaultSpacing
                    }
                }
            }
        }
    }

    /**
     * Gives sushi_spacing_base, via AtomicLibInit.getDimensionOffset, to a
     * V4ImageTextSnippetType14Data that is immediately followed by another one. Example: for [V4,
     * V4, V4, X], positions 0 and 1 get base. Position 2, the last of the run, and position 3 get
     * defaultSpacing.
     */
    private fun getV4PairSpacing(p: Any?): Any? {
        val position = p as Int

        val prevItem = getListItemOrNull(position - 1, adapter.items)
        val item = getListItemOrNull(position, adapter.items)
        val nextItem = getListItemOrNull(position + 1, adapter.items)
        return when {
            item is V4ImageTextSnippetType14Data && nextItem is V4ImageTextSnippetType14Data -> {
                AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base)
            }

            else -> defaultSpacing
        }
    }

    /**
     * Only ExpandableFormSnippetType1Data gets a resource value, dimen_16.
     * V2ImageTextSnippetDataType59 and V2ImageTextSnippetType79Data are matched explicitly but
     * return defaultSpacing like every other item.
     */
    private fun getExpandableFormSpacing(p: Any?): Any? {
        val position = p as Int

        val prevItem = getListItemOrNull(position - 1, adapter.items)
        val item = getListItemOrNull(position, adapter.items)
        val nextItem = getListItemOrNull(position + 1, adapter.items)
        return when {
            item is V2ImageTextSnippetDataType59 -> {
                defaultSpacing
            }

            item is V2ImageTextSnippetType79Data -> {
                defaultSpacing
            }

            item is ExpandableFormSnippetType1Data -> {
                AtomicLibInit.getDimensionOffset(R.dimen.dimen_16)
            }

            else -> defaultSpacing
        }
    }

    /**
     * Runs a chain of separate when blocks, each of which may return early; if none returns, the
     * result is defaultSpacing. Because the blocks run in order, an item that fits several blocks
     * takes the value of the first block whose inner conditions all hold. An item whose inner
     * conditions fail in one block carries on to the next.
     */
    private fun getRadioButtonSpacing(p: Any?): Any? {
        val position = p as Int
        val item = getListItemOrNull(position, adapter.items)
        val prevItem = getListItemOrNull(position - 1, adapter.items)
        val nextItem = getListItemOrNull(position + 1, adapter.items)
        // Computed once and reused by the first three blocks, which together split
        // ZRadioButton6Data by shouldAddOffset, removeSnippetInset and radioColor.
        val isRadioButton6 = item is ZRadioButton6Data
        when {
            isRadioButton6 -> {
                val offsetAware = item as? OffsetHolder
                if (offsetAware?.shouldAddOffset == true) {
                    val radioData = item
                    // removeSnippetInset != true treats null and false alike. With shouldAddOffset
                    // true, removeSnippetInset not true and radioColor set, the result is
                    // sushi_spacing_loose. The next block handles the same case when radioColor is
                    // missing.
                    if (radioData?.removeSnippetInset != true) {
                        val radioColor = item?.radioColor
                        if (radioColor != null) {
                            return AtomicLibInit.context.resources
                                .getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                        }
                    }
                }
            }
        }
        when {
            // This block is reached with shouldAddOffset true and removeSnippetInset not true only
            // when radioColor was null, so this case gives size28.
            isRadioButton6 -> {
                val offsetAware = item as? OffsetHolder
                if (offsetAware?.shouldAddOffset == true) {
                    val radioData = item
                    if (radioData?.removeSnippetInset != true) {
                        return AtomicLibInit.context.resources
                            .getDimensionPixelOffset(R.dimen.size28)
                    }
                }
            }
        }
        when {
            // Covers the remaining offset case, removeSnippetInset exactly true, with
            // sushi_spacing_extra. A ZRadioButton6Data whose shouldAddOffset is not true passes
            // all three blocks and continues to the checks below.
            isRadioButton6 -> {
                val offsetAware = item as? OffsetHolder
                if (offsetAware?.shouldAddOffset == true) {
                    val radioData = item
                    if (radioData?.removeSnippetInset == true) {
                        return AtomicLibInit.context.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                }
            }
        }
        when {
            // A SectionHeaderVR.Data that is not an OffsetHolder, or whose shouldAddOffset is not
            // true, gets nothing here and continues down the chain.
            item is SectionHeaderVR.Data -> {
                val offsetAware = item as? OffsetHolder
                if (offsetAware?.shouldAddOffset == true) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                }
            }
        }
        when {
            // Only the first adapter position qualifies; a V2ImageTextSnippetDataType19 elsewhere
            // continues to the later blocks.
            position == 0 && item is V2ImageTextSnippetDataType19 -> {
                return AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
        }
        when {
            item is V3ImageTextSnippetDataType81 -> {
                val offsetAware = item as? OffsetHolder
                if (offsetAware?.shouldAddOffset == true) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
        }
        when {
            // This needs a non-null bgColor and, through the BaseSnippetData cast, shouldAddOffset
            // exactly true. If the item is not a BaseSnippetData, the as? cast yields null and the
            // block does nothing.
            item is V3ImageTextSnippetDataType22 -> {
                val bgColor = item?.bgColor
                if (bgColor != null) {
                    val snippetData = item as? BaseSnippetData
                    if (snippetData?.shouldAddOffset == true) {
                        return AtomicLibInit.context.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                }
            }
        }
        when {
            // Applies the same three conditions as the block above to separators, giving size_12.
            item is SnippetConfigSeparatorType -> {
                val bgColor = item?.bgColor
                if (bgColor != null) {
                    val snippetData = item as? BaseSnippetData
                    if (snippetData?.shouldAddOffset == true) {
                        return AtomicLibInit.context.resources
                            .getDimensionPixelOffset(R.dimen.size_12)
                    }
                }
            }
        }
        when {
            item is TextSnippetType20Data -> {
                val offsetAware = item.shouldAddOffset
                if (offsetAware == true) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.size_24)
                }
            }
        }
        when {
            item is AccordionSnippetDataType11 -> {
                if (item.shouldAddOffset == true) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
        }
        when {
            // This is the general case for any BgColorHolder with a bgColor and shouldAddOffset
            // true: it gives size_24, except that an ImageTextSnippetDataType13 at position 0
            // keeps defaultSpacing. Types handled by earlier blocks reach this one only if their
            // own conditions failed there.
            item is BgColorHolder -> {
                val bgColor = item.bgColor
                if (bgColor != null) {
                    val snippetData = item as? BaseSnippetData
                    if (snippetData?.shouldAddOffset == true) {
                        return when {
                            item is ImageTextSnippetDataType13 && position == 0 -> {
                                defaultSpacing
                            }

                            else -> AtomicLibInit.context.resources
                                .getDimensionPixelOffset(R.dimen.size_24)
                        }
                    }
                }
            }
        }
        when {
            // These two branches share one when, so only the first matching one is tried; a
            // CheckBoxModel without insideborder falls through to the later blocks.
            item is ImageTextSnippetDataType43 &&
                prevItem is SnippetHeaderType4DataV2 -> {
                return AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            item is CheckBoxModel -> {
                val insideborder = item.insideborder
                if (insideborder != null) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.size_20)
                }
            }
        }
        when {
            item is SectionHeaderType5Data -> {
                if (item.shouldAddOffset == true) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.size_24)
                }
            }
        }
        when {
            // These two types return size_24 unconditionally, with no check of an offset flag.
            item is AccordionSnippetDataType14 -> {
                return AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.size_24)
            }
            item is ZMultilineTextSnippetDataType12 -> {
                return AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.size_24)
            }
        }
        when {
            // The border is read through the HasBorder interface; a ZRadioButton4Data that does
            // not implement it, or has no border, gets no value here.
            item is ZRadioButton4Data -> {
                val border = (item as? HasBorder)?.border
                if (border != null) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
            }
        }
        when {
            // Here the border is read from the separator itself, not from the ZRadioButton4Data
            // that follows it.
            item is SnippetConfigSeparatorType && nextItem is ZRadioButton4Data -> {
                val border = (item as? HasBorder)?.border
                if (border != null) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
            }
        }

        when {
            // InteractiveSnippetDataType7 is the last check before the default and gets
            // sushi_spacing_base with no further condition.
            item is InteractiveSnippetDataType7 -> {
                return AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        }
        return defaultSpacing
    }

    /**
     * Checks one separator case in its own block, then runs a single ordered when over item,
     * prevItem and nextItem in which the first matching branch decides. Anything unmatched gets
     * defaultSpacing.
     */
    private fun getSnippetSpacing(p: Any?): Any? {
        val position = p as Int
        val item = getListItemOrNull(position, adapter.items)
        val nextItem = getListItemOrNull(position + 1, adapter.items)
        val prevItem = getListItemOrNull(position - 1, adapter.items)
        // Computed once and reused by every separator rule below.
        val isSeparator = item is SnippetConfigSeparatorType
        when {
            // A separator after an ImageTextSnippetDataType35 gets sushi_spacing_femto only when
            // that item has a verticalMargin; without one it continues into the main when.
            isSeparator && prevItem is ImageTextSnippetDataType35 -> {
                val verticalMargin = prevItem?.verticalMargin
                if (verticalMargin != null) {
                    return AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }

        return when {
            // The first three rules give sushi_spacing_extra to these item types regardless of
            // their neighbours.
            item is InstructionsV4Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is TextFieldType2Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is UploadPhotosSnippetType1Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is AddRatingSnippetType3Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.size_20)
            }
            // insideborder must be non-null; a CheckBoxModel without it can still match the
            // CheckBoxModel rule further down when a separator follows it.
            item is CheckBoxModel && item.insideborder != null -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // A TextSnippetType3Data after a separator, and a separator after a
            // V3ImageTextSnippetDataType81, both get sushi_spacing_femto.
            item is TextSnippetType3Data && prevItem is SnippetConfigSeparatorType -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            isSeparator &&
                prevItem is V3ImageTextSnippetDataType81 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // Same rule as in getRadioButtonSpacing: V2ImageTextSnippetDataType19 gets
            // sushi_spacing_nano only at position 0.
            item is V2ImageTextSnippetDataType19 && position == 0 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
            item is V2ImageTextSnippetDataType32 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // cornerRadius must be non-null; an ImageTextSnippetDataType35 without it gets
            // defaultSpacing.
            item is ImageTextSnippetDataType35 && item.cornerRadius != null -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ZV2ImageTextSnippetDataType7 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ImageTextSnippetDataType22 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            item is TitleRvData && prevItem is V2ImageTextSnippetDataType32 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ZSeparatorWithTextData &&
                prevItem is ZTextViewItemRendererData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // Applies only when the adapter holds exactly this one item; a null items list
            // compares as null and fails the check.
            item is TextSnippetType13Data &&
                adapter.items?.size == 1 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is V2ImageTextSnippetType64Data &&
                position == 0 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is V2ImageTextSnippetType64Data &&
                prevItem is ZSeparatorWithTextData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            item is ZV2ImageTextSnippetDataType27 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is MultilineTextSnippetDataType3 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.size_12)
            }
            // An ImageTextSnippetDataType13 at position 0 or right after an EmptySnippetData skips
            // this rule and, matching nothing later, gets defaultSpacing.
            item is ImageTextSnippetDataType13 && position > 0 &&
                prevItem !is EmptySnippetData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            item is ZTextViewItemRendererData &&
                prevItem is ImageTextSnippetDataType13 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // A TextSnippetType13Data that is the only item has already matched the rule above, so
            // this rule applies only in longer lists.
            item is TextSnippetType13Data &&
                prevItem is ZTextViewItemRendererData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.size_21)
            }
            item is ZTextViewItemRendererData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ImageTextSnippetDataType10 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.dimen_20)
            }
            // The gap around a CheckBoxModel is asymmetric. A separator before it gets
            // sushi_spacing_femto. A CheckBoxModel without insideborder that comes before a
            // separator gets sushi_spacing_extra; one with insideborder already took the earlier
            // rule.
            isSeparator &&
                (nextItem is CheckBoxModel) -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            item is CheckBoxModel &&
                nextItem is SnippetConfigSeparatorType -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ZRadioButton7Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is TextFieldType2Data &&
                prevItem is EmptySnippetData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // Any V2ImageTextSnippetDataType59 gets sushi_spacing_extra, and a separator that
            // directly follows one gets sushi_spacing_femto.
            item is V2ImageTextSnippetDataType59 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            isSeparator &&
                prevItem is V2ImageTextSnippetDataType59 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // The value depends on the predecessor: sushi_spacing_base after an EmptySnippetData,
            // and sushi_spacing_macro otherwise, including at position 0.
            item is V2ImageTextSnippetType66Data -> {
                if (prevItem is EmptySnippetData) {
                    AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                } else {
                    AtomicLibInit.context.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
            }
            item is ZV3ImageTextSnippetDataType80 &&
                prevItem is SnippetConfigSeparatorType -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            item is V2ImageTextSnippetType79Data &&
                prevItem is SnippetConfigSeparatorType -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // SnippetHeaderType4DataV2 and ImageTextSnippetDataType43 are spaced by which of them
            // comes first. A header after a type 43 item gets sushi_spacing_micro, and a type 43
            // item after a header gets sushi_spacing_femto.
            item is SnippetHeaderType4DataV2 &&
                prevItem is ImageTextSnippetDataType43 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            item is ImageTextSnippetDataType43 &&
                prevItem is SnippetHeaderType4DataV2 -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // nextItem == null limits this to a trailing ImageTextSnippetDataType43, or to one
            // whose next lookup yields null.
            item is ImageTextSnippetDataType43 &&
                prevItem is ImageTextSnippetDataType12 && nextItem == null -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            item is SnippetHeaderType4DataV2 &&
                prevItem is MultilineTextSnippetType4Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            // CircularHorizontalSnapRvData after a TitleRvData, and a TitleRvData before one, both
            // get sushi_spacing_macro; there is one rule for each side of the pair.
            item is CircularHorizontalSnapRvData &&
                prevItem is TitleRvData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            item is TitleRvData &&
                nextItem is CircularHorizontalSnapRvData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            // A separator directly after an EmptySnippetData gets sushi_spacing_femto, unless a
            // CheckBoxModel also follows it, a case an earlier rule handles.
            item is SnippetConfigSeparatorType &&
                prevItem is EmptySnippetData -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // A missing list also counts as a match here
            item is HorizontalRvData &&
                item is HorizontalListProvider &&
                getListItemOrNull(0, (item as HorizontalListProvider).horizontalListItems) is InfoRailType4Data &&
                item.horizontalListItems
                    ?.indexOfFirst {
                        (it as? InfoRailType4Data)?.shouldRemoveTopPadding == true
                    } != -1 -> {
                // indexOfFirst returns -1 only when no element has shouldRemoveTopPadding true,
                // and the first element must also be an InfoRailType4Data. Example:
                // [InfoRail(false), InfoRail(true)] gives index 1 and this femto value, while
                // [InfoRail(false)] gives -1 and moves on.
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            item is V3ImageTextSnippetType34Data -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ZRadioButton4Data &&
                prevItem is SnippetConfigSeparatorType -> {
                AtomicLibInit.context.resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            else -> defaultSpacing
        }
    }

    /**
     * Maps five item types to fixed dimensions, mixing the ui lib R and walletkit R classes; every
     * other item gets defaultSpacing.
     */
    private fun getNegativeTopSpacing(p: Any?): Any? {
        val position = p as Int
        val item = getListItemOrNull(position, adapter.items)
        return when {
            item is TabSnippetType6Data -> {
                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base_negative)
            }
            item is HorizontalSnapRvData -> {
                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base_negative)
            }
            item is MultilineTextSnippetDataType1 -> {
                ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
            }
            item is TimelineDataType2 -> {
                ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
            }
            item is ImageTextSnippetDataType37 -> {
                ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_base)
            }
            else -> defaultSpacing
        }
    }

    /**
     * SnippetHeaderType4DataV2 gets the walletkit sushi_spacing_extra, and HeaderSnippetDataType11
     * gets the negated walletkit sushi_spacing_base; a base of 8 px would yield -8. Every other
     * item gets defaultSpacing.
     */
    private fun getNegativeHeaderSpacing(p: Any?): Any? {
        val position = p as Int
        val item = getListItemOrNull(position, adapter.items)
        return when {
            item is SnippetHeaderType4DataV2 -> {
                ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_extra)
            }
            item is HeaderSnippetDataType11 -> {
                -(ResourceUtils.getDimensionPixelOffset2(com.zomato.walletkit.R.dimen.sushi_spacing_base))
            }
            else -> defaultSpacing
        }
    }

}
