/*
 * Packs several small view callbacks into one Function1 object. The constructor fixes an integer
 * argument, a selector and a receiver, and invoke switches on the selector to run one branch
 * against that receiver. Each branch returns Unit except kind 7, which returns a SpanSize worked
 * out from the receiver's section data. No state changes between calls, so one instance always
 * acts with the same index and target.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonTypeImageText
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.ScrollToPositionRunnable
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.SpanSize
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredListViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.getInnerRecyclerView
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH

/**
 * Runs one of several view callbacks, chosen by [kind], on [target] with [index].
 */
class ViewActionFunction(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    /**
     * p1's type depends on kind: an Int position for 7, a CalvizoTextView for 0 and a
     * ConstraintType for 3; the other kinds ignore it. Every branch casts target and p1 unchecked,
     * so a wrong pairing throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 7 each have their own branch. Any other value, negative ones included,
        // falls through to the pager branch at the end.
        when (kind) {
            7 -> {
                val intValue = p1 as Int
                val holder = target as StaggeredListViewHolder
                val spanSize: SpanSize
                // With an adapter item, the width and height come from the section at the same
                // position, each defaulting to 1 when the data, the list or that entry is missing.
                // For example, a section of width 2 with no height gives SpanSize(2, 1). With no
                // item, index becomes the width and the height is 1.
                if (holder.adapter.getItem(intValue) != null) {
                    val width = holder.data?.sectionsData?.let { getListItemOrNull(intValue, it) }?.width ?: 1
                    val height = holder.data?.sectionsData?.let { getListItemOrNull(intValue, it) }?.height ?: 1
                    spanSize = SpanSize(width, height)
                } else {
                    spanSize = SpanSize(index, 1)
                }
                return spanSize
            }

            0 -> {
                val view = p1 as CalvizoTextView
                val indicator = target as ThreeDotIndicator
                // Formats indicator_position_text with a one-based position and index. For
                // example, position 2 with index 5 passes 3 and 5.
                view.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        22,
                        null,
                        ResourceUtils.getFormattedString(R.string.indicator_position_text, indicator.position + 1, index)
                    )
                )
                return Unit
            }

            1 -> {
                val container = (target as ProductBundlePreviewVH).binding.itemPreviewContainer
                // A view is removed only when index is below childCount. With 3 children, index 3
                // leaves the container unchanged.
                if (container.childCount > index) {
                    container.removeViewAt(index)
                }
                return Unit
            }

            2 -> {
                (target as BCarouselVH).customViewPager2Methods.scrollTo(index, null, true)
                return Unit
            }

            3 -> {
                val type = p1 as ConstraintType
                // The end-to-end link is cleared before the new start and top links are set. Here
                // index is used as the start margin, not as a position.
                type.endToEndOf = -1
                val text = target as CompoundButtonTypeImageText
                type.startToEndOf = text.binding.imageView.id
                type.topToBottomOf = text.binding.titleText.id
                type.marginStart = index
                return Unit
            }

            4 -> {
                val fragment = target as CalvizoPrintPreviewFragment
                // The scroll happens only while the preview is open. Otherwise the call does
                // nothing.
                if (fragment.previewOpened) {
                    fragment.scrollToImagePreview(index)
                }
                return Unit
            }

            // Notifies the item at index with a SliderPoint(0) payload, so a holder that handles
            // payloads can take the partial-bind path. A sheet with no adapter gets no call.
            5 -> {
                (target as BaseGenericBottomSheet).adapter?.notifyItemChanged(
                    index,
                    InteractiveSnippetAction.SliderPoint(0)
                )
                return Unit
            }

            6 -> {
                val sheet = target as GenericFormBottomSheet
                // The runnable is posted on the sheet's RecyclerView and runs 250 ms later, with
                // index as its second argument and 0 as its third.
                sheet.recyclerView.postDelayed(ScrollToPositionRunnable(sheet, index, 0), 250L)
                return Unit
            }

            else -> {
                // Marks the page at index as selected and its two neighbours as not selected.
                val pager: ZViewPagerV2 = target as BillBoardType1VH
                (pager.viewPager2?.let { getInnerRecyclerView(it) }
                    ?.findViewHolderForAdapterPosition(index)?.itemView as? V2ImageTextSnippetType67)
                    ?.setPageSelected(true)
                (pager.viewPager2?.let { getInnerRecyclerView(it) }
                    ?.findViewHolderForAdapterPosition(index - 1)?.itemView as? V2ImageTextSnippetType67)
                    ?.setPageSelected(false)
                (pager.viewPager2?.let { getInnerRecyclerView(it) }
                    ?.findViewHolderForAdapterPosition(index + 1)?.itemView as? V2ImageTextSnippetType67)
                    ?.setPageSelected(false)
                // A lookup that finds no holder at its position, such as index - 1 when index is
                // 0, or a view that is not a V2ImageTextSnippetType67, leaves that page untouched.
                return Unit
            }
        }
    }
}
