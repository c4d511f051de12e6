/*
 * Sizes horizontally scrolling cards so a chosen number fits across the list width, and helps
 * recycler views scroll and snap. setViewSize turns a visible-card count into a pixel width
 * through calculateItemWidth and writes it to the view's layout params. applyWidthRatio reads that
 * count from a dimension resource. updateItemWidth reads it from a snippet item and resizes only
 * when the width changed. smoothScrollCentered jumps near a far target before smooth scrolling,
 * and getSnapHelper maps a snap-type string to a snap helper.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.interfaces.SnippetItem
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.recycler.ItemSnapHelper
import com.zomato.ui.atomiclib.utils.recycler.StartSnapHelper
import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.snippet.core.R
import kotlin.math.floor

object ViewLayoutUtils {

    @JvmStatic
    @JvmOverloads
    fun setViewSize(
        view: View,
        visibleCards: Float,
        type: Int,
        @Px marginLeft: Int = 0,
        @Px marginTop: Int = 0,
        @Px marginRight: Int = 0,
        @Px marginBottom: Int = 0,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        recyclerViewWidth : Int? = null,
        extraSpacing: Int? = null,
        pageSpacing: Int = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_page_side),
    ) {
        val context = view.context
        // When the device-screen feature is on, the visible-card count is scaled by screen width
        // over the threshold width, so wider screens show proportionally more cards.
        val cards =
            if (DeviceScreenUtils.isFeatureEnabled()) {
                (DeviceScreenUtils.screenWidthDp / DeviceScreenUtils.minThresholdDp) * visibleCards
            } else visibleCards

        val itemWidth =
            calculateItemWidth(
                context,
                type,
                cards,
                pageSpacing = pageSpacing,
                recyclerViewWidth = recyclerViewWidth,
                extraSpacing = extraSpacing
            )

        val layoutParams = view.layoutParams
        // Views without params get fresh margin params; existing params are edited in place, and
        // margins are applied only when those params already support margins.
        if (layoutParams == null) {
            val params = ViewGroup.MarginLayoutParams(itemWidth, height)
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            view.layoutParams = params
        } else {
            layoutParams.width = itemWidth
            layoutParams.height = height
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                marginLeft,
                marginTop,
                marginRight,
                marginBottom
            )
        }
    }

    @JvmStatic
    @JvmOverloads
    fun applyWidthRatio(
        view: View,
        @DimenRes ratioRes: Int = 0,
        type : Int = 0,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        @DimenRes widthDimen: Int? = null,
        @DimenRes itemsPerScreenResId: Int? = null,
        columnSpan: Int? = null,
        screenPadding: Int? = null
    ) {
        // Callers name the items-per-screen resource ratioRes, widthDimen or itemsPerScreenResId,
        // and pass the span as type or columnSpan; screenPadding replaces the page-side spacing.
        val visibleCards = ViewUtils.getFloatFromDimen(widthDimen ?: itemsPerScreenResId ?: ratioRes, view.context)
        // Without screenPadding, setViewSize falls back to its default page-side spacing.
        if (screenPadding != null) {
            setViewSize(view, visibleCards, columnSpan ?: type, height = height, pageSpacing = screenPadding)
        } else {
            setViewSize(view, visibleCards, columnSpan ?: type, height = height)
        }
    }

    @JvmStatic
    fun smoothScrollCentered(view: RecyclerView, position: Int) {
        // runCatching swallows any failure here, so a bad position or layout state just skips the
        // scroll.
        runCatching {
            view.layoutManager?.let { layoutManager ->
                if (layoutManager !is LinearLayoutManager && layoutManager !is ZStaggeredGridLayoutManager) {
                    view.smoothScrollToPosition(position)
                    return
                }
                val currentFirstVisibleItem: Int = ScrollStateHelper.getFirstVisiblePosition(view)
                val positionDifference = currentFirstVisibleItem - position
                // A far target is first reached by an instant jump to ten items away, so the
                // smooth scroll covers about ten items at most; e.g. first visible 50 and target 5
                // give a difference of 45, a jump to 15, then an animation to 5.
                val updatedPosition = when {
                    positionDifference > 10 -> position + 10
                    positionDifference < -10 -> position - 10
                    else -> currentFirstVisibleItem
                }
                if (updatedPosition != currentFirstVisibleItem) {
                    layoutManager.scrollToPosition(updatedPosition)
                }
                // Posting defers the smooth scroll to a later pass on the UI thread, after the
                // jump has been requested.
                view.post {
                    val smoothScroller = ScrollerView.getScrollerForLmAndView(layoutManager, view)
                    smoothScroller.targetPosition = position
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    @JvmStatic
    fun calculateItemWidth(
        context: Context,
        type: Int,
        ratio: Float,
        pageSpacing: Int,
        recyclerViewWidth : Int?,
        extraSpacing: Int? = null
    ): Int {
        // VERTICAL lists take the full width and type 3 wraps its content; any other type gets an
        // equal share of the width after spacing.
        return when (type) {
            RecyclerView.VERTICAL -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            3 -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else -> {
                // The width comes from a positive recyclerViewWidth, else the screen, with one
                // page spacing per gap around the whole cards; e.g. 1080 px, ratio 2.5 and spacing
                // 32 give floor 2, spacing 96, and (1080 - 96) / 2.5 = 393.6, truncated to 393.
                val totalWidth = if(recyclerViewWidth != null && recyclerViewWidth > 0 ) recyclerViewWidth else ViewUtils.getScreenWidth(context)
                val cards = floor(ratio).toInt()
                val spacing = (cards + 1) * pageSpacing + (extraSpacing ?: 0)
                (totalWidth - spacing) / ratio
            }
        }.toInt()
    }

    @JvmStatic
    fun calculateItemWidthDefault(
        context: Context,
        type: Int,
        ratio: Float,
        pageSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
        recyclerViewWidth : Int? = null
    ): Int {
        // Page spacing defaults to the page-side dimension, and no extra spacing is passed.
        return calculateItemWidth(context,type,ratio,pageSpacing,recyclerViewWidth)
    }

    @JvmStatic
    fun getSnapHelper(snapType: String?): SnapHelper {
        // A null or unrecognised snap type falls back to PagerSnapHelper.
        return if (snapType == SnapType.STARTSNAPHELPER.type) {
            StartSnapHelper()
        } else if (snapType == SnapType.ITEMSNAPHELPER.type) {
            ItemSnapHelper()
        } else {
           PagerSnapHelper()
        }
    }

    @JvmStatic
    fun updateItemWidth(
        snippetItem: SnippetItem,
        snippetViewHolder: RecyclerView.ViewHolder?,
        columnSpan: Int,
        itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        extraHorizontalSpacing: Int? = null
    ) {
        val pageSpacing = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_page_side)
        val visibleCount = snippetItem.visibleCards
        // Nothing happens when the snippet item has no visible-card count.
        visibleCount?.let { visibleCards->
            var currentWidth = snippetViewHolder?.itemView?.layoutParams?.width
            // Wrap/match widths are not real sizes, so fall back to the measured width
            if (currentWidth == null || currentWidth == ViewGroup.LayoutParams.WRAP_CONTENT || currentWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                currentWidth = snippetViewHolder?.itemView?.width
            }
            val calculatedWidth =
                snippetViewHolder?.itemView?.context?.let {
                    // The comparison width uses the default spacing path, plus the holder's
                    // recycler width when the holder is a DataViewHolder.
                    calculateItemWidthDefault(it, columnSpan, visibleCards, recyclerViewWidth = (snippetViewHolder as? DataViewHolder<*>)?.recyclerViewWidth)
                }
            // Layout params are rewritten only when the width differs and an item view exists.
            if (calculatedWidth != currentWidth && snippetViewHolder?.itemView != null) {
                setViewSize(
                    snippetViewHolder.itemView,
                    visibleCards,
                    columnSpan,
                    height = itemHeight,
                    recyclerViewWidth = (snippetViewHolder as? DataViewHolder<*>)?.recyclerViewWidth,
                    extraSpacing = extraHorizontalSpacing,
                    pageSpacing = pageSpacing
                )
            }
        }
    }

}
