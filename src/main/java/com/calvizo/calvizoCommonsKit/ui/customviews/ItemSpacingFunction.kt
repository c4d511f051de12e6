/*
 * Computes or applies item spacing through one Function1 object whose behaviour depends on which
 * public constructor built it. Mode 0 holds a HorizontalGroupImageGrid and, when invoked with a
 * CalvizoTextView, passes the stored spacing and fallback to setItemSpacing in the grid's scope.
 * Mode 1 holds a UniversalAdapter and, when invoked with a position, reads the item there plus its
 * neighbours at position+1 and position-1. It then walks an ordered when over their types to pick
 * a pixel value. That value comes from a dimension resource, from the stored fallbackSpacing, or
 * from the stored spacing when no branch matches. All fields are set once in the constructor, so
 * an instance can be invoked any number of times.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.V4ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.onboarding.OTPSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Mode 0 styles a text view of HorizontalGroupImageGrid; mode 1 returns the spacing for an adapter position.
class ItemSpacingFunction : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 for the grid form, 1 for the adapter form; only the two
     * public constructors set it, so it always agrees with the type of target.
     */
    val mode: Int
    /**
     * Returned as is by many mode 1 branches, and passed as the second argument to setItemSpacing
     * in mode 0.
     */
    val fallbackSpacing: Int
    /**
     * Holds the constructor's third argument; in mode 1 it is the result when no branch matches,
     * and in mode 0 it is the first argument to setItemSpacing.
     */
    val spacing: Int
    /**
     * Either a HorizontalGroupImageGrid (mode 0) or a UniversalAdapter (mode 1); invoke casts it
     * back to the type its mode expects.
     */
    val target: Any?

    constructor(fallbackSpacing: Int, target: HorizontalGroupImageGrid, index: Int) : this(
        mode = 0,
        fallbackSpacing = fallbackSpacing,
        target = target,
        spacing = index
    )

    /**
     * Adapter form: invoke then takes an Int position and returns an Int spacing in pixels.
     */
    constructor(target: UniversalAdapter, fallbackSpacing: Int, index: Int) : this(
        mode = 1,
        fallbackSpacing = fallbackSpacing,
        target = target,
        spacing = index
    )

    /**
     * Private so that mode can only be set together with a matching target type by the two public
     * constructors.
     */
    private constructor(
        mode: Int,
        fallbackSpacing: Int,
        target: Any?,
        spacing: Int
    ) {
        this.mode = mode
        this.fallbackSpacing = fallbackSpacing
        this.target = target
        this.spacing = spacing
    }

    /**
     * In mode 0 the argument must be a CalvizoTextView and the result is Unit. In mode 1 it must
     * be an Int position and the result is an Int pixel spacing.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch below that returns the fallback reads this local copy.
        val fallbackSpacing = fallbackSpacing
        if (mode == 0) {
            // The cast throws if mode 0 is invoked with anything other than a CalvizoTextView.
            val view = p1 as CalvizoTextView

            // Running inside with(target) puts the grid in scope, so setItemSpacing is resolved
            // with the grid as a receiver as well as the view.
            with(target as HorizontalGroupImageGrid) { view.setItemSpacing(spacing, fallbackSpacing) }
            return Unit
        } else {
            // Mode 1 needs a non-null Int; any other argument makes this cast throw.
            val index = p1 as Int
            // Despite its name, this local holds the item at index itself. Casting target here
            // lets later lines use target.items without another cast; the cast throws if target is
            // a non-null object that is not a UniversalAdapter.
            val adapter = (target as UniversalAdapter?)?.items?.getListItemOrNull(index)

            // item after the one at index
            val currentItem = target?.items?.getListItemOrNull(index + 1)

            // item before the one at index
            val nextItem = target?.items?.getListItemOrNull(index - 1)

            // The when branches are tested top to bottom and the first match wins. For example, a
            // ZRadioButton4Data whose following item is EmptySnippetData returns fallbackSpacing,
            // and reordering branches can change results for items that match more than one
            // condition.
            val data = adapter
            return when {
                // Each getDimensionPixelOffset call reads the resource from the application-wide
                // context in AtomicLibInit and converts it to whole pixels.
                data is ImageTextSnippetDataType12 && currentItem is ZRadioButton4Data -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // A radio button counts as last here when nothing follows it or only an
                // EmptySnippetData follows it.
                data is ZRadioButton4Data && (currentItem == null || currentItem is EmptySnippetData) -> {
                    fallbackSpacing
                }
                // Crystal type 2 gets base spacing whatever its neighbours are.
                data is CrystalSnippetDataType2 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // This resource name implies a negative offset, which would pull the next item
                // closer rather than push it away.
                data is V3ImageTextSnippetDataType31 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_negative_10)
                }
                // These types, like several below, keep whatever fallback the caller passed in.
                data is PillSnippetType2Data || data is CrystalSnippetDataType5 -> {
                    fallbackSpacing
                }
                // Multiline type 3 gets size24 only when it has a background colour; without one,
                // later branches are tried.
                data is MultilineTextSnippetDataType3 && data.bgColor != null -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.size24)
                }
                data is V2ImageTextSnippetDataType48 -> {
                    fallbackSpacing
                }
                data is V2ImageTextSnippetDataType15 -> {
                    fallbackSpacing
                }
                data is V2ImageTextSnippetType64Data -> {
                    fallbackSpacing
                }
                data is TextSnippetType20Data || data is TextSnippetType3Data -> {
                    fallbackSpacing
                }
                // Type 31 gets extra spacing only when a separator follows it.
                data is ImageTextSnippetDataType31 && currentItem is SnippetConfigSeparatorType -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                data is V2ImageTextSnippetDataType32 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                data is ZV2ImageTextSnippetDataType27 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                data is V3ImageTextSnippetDataType77 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
                data is ZV2ImageTextSnippetDataType16 -> {
                    fallbackSpacing
                }
                data is ZV2ImageTextSnippetDataType7 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.size_20)
                }
                // Matches a horizontal list whose first entry is a V2 type 1 snippet and which is
                // followed by a button renderer.
                data is HorizontalListProvider && (data.horizontalListItems.getListItemOrNull(0) is V2ImageTextSnippetDataType1) && currentItem is ZButtonItemRendererData -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                // A text separator directly above a type 64 snippet gets the smallest femto gap.
                data is ZSeparatorWithTextData && currentItem is V2ImageTextSnippetType64Data -> {
                    val spacing = (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    spacing
                }
                // Three cases are checked in order: last item after another text renderer, first
                // item with no spacing configuration, and otherwise extra.
                data is ZTextViewItemRendererData -> {
                    // size == index + 1 means index is the last position. For example, with 3
                    // items and index 2, if the item at 1 is also a text renderer the result is
                    // loose spacing.
                    if ((nextItem is ZTextViewItemRendererData) && (target as UniversalAdapter?)?.items?.size == index + 1) {
                        (
                            AtomicLibInit.getInstance()
                        ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    } else if (data.spacingConfiguration == null && index == 0) {
                        (
                            AtomicLibInit.getInstance()
                        ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                    } else {
                        (
                            AtomicLibInit.getInstance()
                        ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                }
                data is ImageTextSnippetDataType27 -> {
                    fallbackSpacing
                }
                // A separator followed by a type 79 snippet gets femto; a type 79 snippet itself
                // is handled by the next branch.
                data is SnippetConfigSeparatorType && currentItem is V2ImageTextSnippetType79Data -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
                // Type 79 gets size_32 when a V3 type 22 follows it; otherwise it keeps the
                // fallback.
                data is V2ImageTextSnippetType79Data -> {
                    if (currentItem is V3ImageTextSnippetDataType22) {
                        (
                            AtomicLibInit.getInstance()
                        ).context.resources.getDimensionPixelOffset(R.dimen.size_32)
                    } else {
                        fallbackSpacing
                    }
                }
                data is ZV3ImageTextSnippetDataType80 || data is ZTextSnippetType6Data -> {
                    fallbackSpacing
                }
                // Radio type 7 items get zero spacing except the last one, which gets size_82.
                data is ZRadioButton7Data -> {
                    val itemSize = (target as UniversalAdapter?)?.items?.size
                    // With 5 items this is 4, so only index 4 gets size_82. If items is null it
                    // becomes -1, so every non-negative index returns 0.
                    val lastItemSpacing = (itemSize ?: 0) - 1
                    if (index == lastItemSpacing) {
                        (
                            AtomicLibInit.getInstance()
                        ).context.resources.getDimensionPixelOffset(R.dimen.size_82)
                    } else {
                        0
                    }
                }
                // Any V2 type 59 gets extra spacing here, before the type 43 branch below checks
                // for one as the following item.
                data is V2ImageTextSnippetDataType59 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                // Type 43 gets extra spacing only when a V2 type 59 follows it.
                data is ImageTextSnippetDataType43 && currentItem is V2ImageTextSnippetDataType59 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                // The previous item is checked first: FormFieldDataType2 above gives extra
                // spacing. Otherwise the next item decides between base (for EmptySnippetData) and
                // macro.
                data is V2ImageTextSnippetType66Data -> {
                    if (nextItem is FormFieldDataType2) {
                        (
                            AtomicLibInit.getInstance()
                        ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    } else {
                        if (currentItem is EmptySnippetData) {
                            (
                                AtomicLibInit.getInstance()
                            ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else {
                            (
                                AtomicLibInit.getInstance()
                            ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }
                    }
                }
                data is CircularHorizontalSnapRvData -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // Uses the ViewUtils2 helper with requireContext rather than the resources lookup
                // the other branches use.
                data is ZViewPagerV2Data -> {
                    ViewUtils2.getDimenPixels(
                        R.dimen.sushi_spacing_extra,
                        AtomicLibInit.getInstance().requireContext()
                    )
                }
                // A title with non-empty text placed right after a view pager gets extra spacing.
                // getItem(index - 1) reads the same position that nextItem holds.
                data is TitleRvData && (data.titleData?.text?.isNotEmpty()) == true && (target as UniversalAdapter?)?.getItem(index - 1) is ZViewPagerV2Data -> {
                    ViewUtils2.getDimenPixels(
                        R.dimen.sushi_spacing_extra,
                        AtomicLibInit.getInstance().requireContext()
                    )
                }
                // The is checks smart-cast currentItem, so isGridItem can be read; the title gets
                // micro spacing only when the following V2 type 1 is marked as a grid item.
                data is TitleRvData && currentItem is V2ImageTextSnippetDataType1 && currentItem is GridItem && currentItem.isGridItem -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
                // V2 type 14 gets femto only when an EmptySnippetData follows it.
                data is V2ImageTextSnippetDataType14 && currentItem is EmptySnippetData -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
                // An accordion followed by anything other than another accordion, including
                // nothing, gets base spacing. Between two accordions this branch fails and later
                // branches decide.
                data is AccordionSnippetDataType14 && currentItem !is AccordionSnippetDataType14 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                data is TextSnippetType20Data -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // Type 22 uses its own verticalMargin, converted with ViewUtils2.toPixels, instead
                // of a fixed dimension.
                data is V3ImageTextSnippetDataType22 && data.verticalMargin != null -> {
                    // If this chain yields null, the stored spacing is returned instead.
                    data.verticalMargin?.let { bounds ->
                        ViewUtils2.toPixels(bounds)
                    } ?: spacing
                }
                // The three onboarding field types share base spacing whatever their neighbours
                // are.
                data is InputSnippetTypeFieldsData || data is OTPSnippetTypeFieldsData || data is TextSnippetTypeFieldsData -> {
                    val spacing = (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    spacing
                }
                // Type 34 gets extra spacing when it is last or only an EmptySnippetData follows
                // it.
                data is V3ImageTextSnippetType34Data && (currentItem == null || currentItem is EmptySnippetData) -> {
                    val spacing = (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    spacing
                }
                // Tab type 7 gets base spacing only when an EmptySnippetData follows it.
                data is TabSnippetType7Data && currentItem is EmptySnippetData -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                data is V3ImageTextSnippetDataType71 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // Needs both a bottomRadius and no following item; otherwise later branches
                // decide.
                data is TextSnippetType15Data && data.bottomRadius != null && currentItem == null -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // A type 2 text field gets base spacing when a V2 type 14 snippet follows it.
                data is TextFieldType2Data && currentItem is V2ImageTextSnippetDataType14 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                data is V4ImageTextSnippetDataType1 -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // Text type 13 gets extra spacing only when no item follows it.
                data is TextSnippetType13Data && currentItem == null -> {
                    (
                        AtomicLibInit.getInstance()
                    ).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                else -> {
                    // Reached when no branch matches; returns the third constructor argument
                    // unchanged.
                    spacing
                }
            }

        }
    }
}
