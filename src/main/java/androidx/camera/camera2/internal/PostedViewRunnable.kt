/*
 * Posted work for views that can only run after layout, such as widening touch areas, resizing
 * text, tabs and bottom sheets, or scrolling lists. Each constructor stores one view or holder in
 * object1, a second value in objectParams and an integer in index, and run() casts them according
 * to flag. The meaning of index depends on the branch: a pixel margin, an adapter position, a text
 * size step, a scroll offset or a height. Callers must pair each flag with the types its branch
 * casts to, or run() throws a ClassCastException.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import kotlin.jvm.internal.Ref
import kotlin.math.max
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

// Runnable whose action is selected by flag; object1 and objectParams are the captured values.
// Its camera2, media3, exoplayer and profileinstaller cases are the libraries' own and are built
// from their jars; the cases here are the app's.
class PostedViewRunnable : Runnable {
    /**
     * Selects the branch in run(); any value without its own case runs the bottom-sheet branch at
     * the end.
     */
    val flag : Int
    /**
     * Read differently by each branch, so the same number can be pixels in one case and an adapter
     * position in another.
     */
    val index : Int
    val object1 : Any?
    val objectParams : Any?

    constructor(index : Int, holder : RecyclerView.ViewHolder, adapter : CalvizoUniversalAdapter) {
        // Fixed to the branch that gives a data holder its list's measured width and then rebinds
        // the item at index.
        flag = 9
        this.index = index
        object1 = holder
        objectParams = adapter
    }

    /**
     * The two general constructors differ only in parameter order, so callers can pass their
     * arguments either way.
     */
    constructor(object1 : Any?, index : Int, objectParams : Any?, flag : Int) {
        this.flag = flag
        this.object1 = object1
        this.index = index
        this.objectParams = objectParams
    }

    constructor(object1 : Any?, objectParams : Any?, index : Int, flag : Int) {
        this.flag = flag
        this.object1 = object1
        this.objectParams = objectParams
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (flag) {
            // Widens object1's hit rect by index pixels on every side and installs it as the
            // parent's touch delegate; with index 10, a 40 px wide view takes touches across 60
            // px. The hit rect is only valid once the view has been laid out.
            8->{
                val wrapper = Rect()
                val touchableView = object1 as View
                touchableView.getHitRect(wrapper)
                wrapper.top -= index
                wrapper.left -= index
                wrapper.bottom += index
                wrapper.right += index
                val touchDelegate = TouchDelegate(wrapper,touchableView)
                (objectParams as View).touchDelegate = touchDelegate
            }
            9->{
                var recyclerViewWidth : Int? = null

                var holder = object1 as RecyclerView.ViewHolder
                var adapter = objectParams as CalvizoUniversalAdapter
                if(holder is DataViewHolder<*>) {
                    // The width stays null when the adapter has no attached list, and that null is
                    // still written to the holder.
                    if(adapter.attachedRecyclerView != null) {
                        recyclerViewWidth = adapter.attachedRecyclerView?.measuredWidth
                    }
                    holder.recyclerViewWidth = recyclerViewWidth
                }
                // The rebind happens even when the holder is not a DataViewHolder.
                adapter.attachedRecyclerView?.adapter?.notifyItemChanged(index)
            }
            10 -> {
                val ztextView = object1 as ZTextView
                // Acts only when the last line is ellipsized; the layout is null until the view is
                // first laid out.
                if (ztextView.getLineCount() > 0 && ztextView.getLayout() != null && ztextView.getLayout().getEllipsisCount(ztextView.getLineCount() - 1) > 0) {
                    val lineHeight = objectParams as Int?
                    val requiredHeight = lineHeight ?: ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(30))
                    val allowedHeight = ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(index))
                    // The given line height, or else the pixel size of text size 30, becomes the
                    // smallest autosize size, and the size named by index becomes the largest.
                    // Autosizing is set only when the smallest is below the largest.
                    if (requiredHeight < allowedHeight) {
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(ztextView, requiredHeight, allowedHeight, 1, TypedValue.COMPLEX_UNIT_PX)
                    }
                }
            }
            13->{
                (object1 as GameSnippetView).let {it ->
                    var horizontalScrollView = it.scrollView
                    if (horizontalScrollView != null) {
                        var zgsEdgePadding = it.startPadding ?: 0
                        var maxWidth = ((objectParams as Ref.ObjectRef<*>).element as Number).toInt()
                        var endPadding =  it.endPadding ?: 0
                        // Scrolls to the middle of the content plus an offset of index; with
                        // maxWidth 300, start padding 40 and end padding 20, the middle is 180,
                        // and index 10 scrolls to 190.
                        var center = (maxWidth + endPadding + zgsEdgePadding) / 2
                        horizontalScrollView.smoothScrollTo(center + index, 0)
                    }
                }
            }
            14->{
                // Skips the scroll when the layout manager is no longer attached to a window.
                if(((object1 as RecyclerView.LayoutManager).isAttachedToWindow)) {
                    (objectParams as RecyclerView).smoothScrollToPosition(index)
                }
            }
            // Same widening as flag 8, but the touchable view must be a ZIconFontTextView and the
            // parent a ViewGroup.
            15->{
                val rectBottom: Rect = Rect()

                val touchableView = object1 as ZIconFontTextView
                touchableView.getHitRect(rectBottom)
                rectBottom.top -= index
                rectBottom.bottom += index
                rectBottom.left -= index
                rectBottom.right += index
                (objectParams as ViewGroup).touchDelegate = TouchDelegate(rectBottom, touchableView)

            }
            16->{
                (object1 as ZTabSnippetType5).let {
                    if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                        var allowedHeight = it.layoutParams
                        val data = objectParams as TabSnippetType5Data?
                        var updatedHeight = data?.run { subTabConfig?.tabHeight ?: data.tabConfig?.tabHeight }
                        // Non-sticky wrap-content tabs take their height from the first tab's content.
                        if (updatedHeight != null && updatedHeight == ViewGroup.LayoutParams.WRAP_CONTENT && data != null && data.isNonSticky) {
                            var sticknyInitialHeight = it.getTabAt(0)?.customView?.height ?: 0
                            // The height is a mini spacing, plus the taller of the first tab's
                            // custom view and the measured tab layout, plus index.
                            updatedHeight = it.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + max(sticknyInitialHeight, it.getMeasuredHeight()) + index
                            if (updatedHeight == 0) {
                                updatedHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                        // A null height, meaning neither the sub-tab nor the tab config set one,
                        // falls back to the default tab snippet height.
                        allowedHeight.height = updatedHeight ?: it.context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
                        // Adds the dimen_12 spacing only to a fixed positive height whose first
                        // item allows more than one title line.
                        if (allowedHeight.height > 0 && (data?.run { items?.firstOrNull()?.run { titleData?.maxLines ?: 1 } ?: 1 } ?: 1) > 1) {
                            allowedHeight.height = allowedHeight.height + it.resources.getDimensionPixelOffset(R.dimen.dimen_12)
                        }
                        // Assigning the params back makes the view lay out again with the new
                        // height.
                        it.layoutParams = allowedHeight
                    }
                }

            }
            17-> {
                (object1 as CircularHorizontalSnapViewHolder).let {
                    it.recyclerView.layoutManager?.let { layoutManager ->
                        layoutManager.findViewByPosition(index)?.let { view ->
                            val values = (objectParams as CircularHorizontalSnapRvData).snapHelperObject.calculateDistanceToFinalSnap(
                                layoutManager,
                                view
                            )
                            // calculateDistanceToFinalSnap gives the x and y distances to the snap
                            // point; a null or short array counts as 0, and a zero distance skips
                            // the scroll.
                            val dx = if (values != null && values.isNotEmpty()) values[0] else 0
                            val dy = if (values != null && 1 < values.size) values[1] else 0
                            if (dx != 0 || dy != 0) {
                                it.recyclerView.scrollBy(dx, dy)
                            }

                        }

                    }
                }

            }
            18->{
                var dashboardAdapter = (object1 as ZWalletDashboardFragment).adapter
                if (dashboardAdapter != null) {
                    // The old position goes to the horizontal list as a partial-update payload, so
                    // that item scrolls rather than fully rebinding.
                    var oldposition = (objectParams as Ref.IntRef).element
                    dashboardAdapter.notifyItemChanged(
                        index,
                        HorizontalListVR.HorizontalVRPayload.ScrollToPosition(oldposition))
                }
            }

            else ->{
                (object1 as RetryV2BottomSheetFragment).let {
                    val activity: Activity? = it.getActivity()
                    // Does nothing once the hosting activity is finishing or destroyed.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val maxHeight = it.peekView?.measuredHeight ?: 0
                        // The peek height is the peek view's measured height plus index; a 400 px
                        // peek view and an index of 200 give 600 px.
                        val totalHeight = maxHeight + index
                        val bottomSheet = objectParams as View
                        val behavior = BottomSheetBehavior.from(bottomSheet.parent as View)
                        behavior.setPeekHeight(totalHeight)
                        // The sheet's height is set to index, and the params are only written back
                        // when the height differs.
                        bottomSheet.layoutParams?.takeIf { it.height != index }?.let { layoutParams ->
                            layoutParams.height = index
                            bottomSheet.layoutParams = layoutParams
                        }
                    }
                }

            }
        }
    }
}
