/*
 * Extension helpers for RecyclerView and its layout managers: visible-position lookups that merge
 * staggered spans, id-based position search, jump-then-smooth scrolling, diff application,
 * deferred scrolls and scroll and state listeners. The two observeScroll forms chain: the second
 * wraps the first, which shares one mutable offset between a ScrollTrackingListener that
 * accumulates it and a ScrollResetObserver that can reset it on removals. Video containers get a
 * player selector that caps autoplay for product cards.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.ui.animation.common.DelayedCallbackRunnable
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import kotlin.jvm.internal.Ref

/**
 * True only when this playable is a view holder whose binding position maps, in a
 * UniversalAdapter, to product card data of either kind; another adapter or no item gives false.
 */
fun Playable?.isProductCardAt(adapter: RecyclerView.Adapter<*>?): Boolean {
    val universalAdapter = adapter as? UniversalAdapter
    val item: Any =
        universalAdapter?.getItem((this as? RecyclerView.ViewHolder)?.bindingAdapterPosition ?: -1)
            ?: return false
    val itemData: UniversalRvData? = item as? UniversalRvData
    return itemData is BaseProductCardData || itemData is BaseProductCardDataV2
}

fun VerticalTabRecyclerView.observeScroll(
    onStateChanged: (prev: Int, now: Int) -> Any?,
    onScrolled: (dy: Int, offset: Int) -> Unit,
) {
    // Shared with the observer and listener below, so a reset made on removal is seen by the next
    // scroll callback.
    val offsetRef = Ref.IntRef()

    // The observer goes on the adapter present now; an adapter set later gets none.
    adapter?.let {
        it.registerAdapterDataObserver(ScrollResetObserver(this, offsetRef))
    }

    addOnScrollListener(
        ScrollTrackingListener(
            offsetRef = offsetRef,
            recyclerView = this,
            onScrolledCallback = onScrolled,
            onScrollStateChangedCallback = onStateChanged
        )
    )
}

/**
 * Turns the running offset into per-event differences and a reached-top signal; state changes are
 * handed to FunctionDispatcher(9).
 */
fun VerticalTabRecyclerView.observeScroll(
    onScrolledBy: (dy: Int, diff: Int) -> Unit,
    onScrolledToTop: () -> Unit,
) {
    // -1 until the first scroll event has been seen
    var offset: Int = -1

    observeScroll(
        onScrolled = { dy: Int, newOffset: Int ->
            if (newOffset == 0) {
                onScrolledToTop()
            }
            if (offset != -1) {
                onScrolledBy(dy, newOffset - offset)
            }
            offset = newOffset
        },
        onStateChanged = FunctionDispatcher(9)
    )
}

/**
 * Runs the callback at once for an empty adapter; otherwise it registers a waiter keyed to the
 * current item count, so the callback follows a later layout that meets its conditions. Without an
 * adapter nothing runs.
 */
fun BContainer.invokeWhenLaidOut(callback: () -> Unit) {
    adapter?.let { adapter ->
        val count: Int = adapter.itemCount
        if (count == 0 || count > adapter.itemCount) {
            callback()
            return
        }

        viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutWaiter(this, count, adapter, callback)
        )
    }
}

/**
 * Smallest fully visible position; for staggered grids it is the minimum across spans, so spans
 * reporting 4 and 3 give 3. No spans gives Int.MAX_VALUE, and a null or other manager gives -1.
 */
fun RecyclerView.LayoutManager?.findFirstCompletelyVisibleItem(): Int =
    when (this) {
        is LinearLayoutManager -> findFirstCompletelyVisibleItemPosition()
        is StaggeredGridLayoutManager -> IntArray(spanCount)
            .apply {
                findFirstCompletelyVisibleItemPositions(this)
            }
            .minOrNull() ?: Int.MAX_VALUE

        else -> -1
    }

/**
 * Same rule as above, for partly visible items.
 */
fun RecyclerView.LayoutManager?.findFirstVisibleItem(): Int =
    when (this) {
        is LinearLayoutManager -> findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> IntArray(spanCount)
            .apply {
                findFirstVisibleItemPositions(this)
            }
            .minOrNull() ?: Int.MAX_VALUE

        else -> -1
    }

/**
 * Index of the first UniversalAdapter item whose identification id equals the given one; a null
 * id, another adapter or no match gives -1.
 */
fun RecyclerView.findItemPositionById(identificationId: String?): Int {
    val id = identificationId ?: return -1

    return (adapter as? UniversalAdapter)?.items?.indexOfFirst { item ->
        (item as? IdentificationDataHolder)?.identificationData?.id == id
    } ?: -1
}

/**
 * Largest fully visible position across spans; no spans gives Int.MIN_VALUE, and a null or other
 * manager gives -1.
 */
fun RecyclerView.LayoutManager?.findLastCompletelyVisibleItem(): Int =
    when (this) {
        is LinearLayoutManager -> findLastCompletelyVisibleItemPosition()
        is StaggeredGridLayoutManager -> IntArray(spanCount)
            .apply {
                findLastCompletelyVisibleItemPositions(this)
            }
            .maxOrNull() ?: Int.MIN_VALUE

        else -> -1
    }

/**
 * Same rule as above, for partly visible items.
 */
fun RecyclerView.LayoutManager?.findLastVisibleItem(): Int =
    when (this) {
        is LinearLayoutManager -> findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> IntArray(spanCount)
            .apply {
                findLastVisibleItemPositions(this)
            }
            .maxOrNull() ?: Int.MIN_VALUE

        else -> -1
    }

/**
 * Checks against the inclusive fully visible range; the elvis exits only when there is no layout
 * manager. With no spans the range runs from MAX to MIN and is empty, so the result is false.
 */
fun RecyclerView.isPositionVisible(position: Int): Boolean {
    val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItem() ?: return false
    val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItem() ?: return false

    return position in firstVisibleItem..lastVisibleItem
}

/**
 * With first visible 50, target 5 and threshold 10, the difference is 45, so it jumps to 15 at
 * once; a difference within the threshold skips the jump.
 */
fun RecyclerView.smoothScrollToPositionWithOffset(
    position: Int,
    jumpThreshold: Int,
    extraOffset: Int,
    speedFactor: Float?
) {
    val layoutManager = layoutManager
    if (layoutManager != null) {
        val firstVisibleItem = layoutManager.findFirstVisibleItem()
        val difference = firstVisibleItem - position
        // Jump close to the target first so the smooth scroll stays short
        val dest = when {
            difference > jumpThreshold -> position + jumpThreshold
            difference < -jumpThreshold -> position - jumpThreshold
            else -> firstVisibleItem
        }
        if (dest != firstVisibleItem) {
            scrollToPosition(dest)
        }

        // Posted, so the task with the target, extra offset and speed runs after this call
        // returns, behind the jump just requested.
        post(ImageLoadTask(this, position, extraOffset, speedFactor))
    } else {
        smoothScrollToPosition(position)
    }
}

/**
 * The four-argument form with the default jump threshold of 10 items (the one a missing
 * smooth-scroll start offset falls back to).
 */
fun RecyclerView.smoothScrollToPositionWithOffset(
    position: Int,
    extraOffset: Int,
    speedFactor: Float?
) {
    smoothScrollToPositionWithOffset(position, DEFAULT_SMOOTH_SCROLL_JUMP_THRESHOLD, extraOffset, speedFactor)
}

private const val DEFAULT_SMOOTH_SCROLL_JUMP_THRESHOLD = 10

/**
 * The diff is computed before the list is swapped, so a callback reading the adapter's items still
 * sees the old ones. Dispatch comes after the swap, so the notified positions match the new list.
 */
fun UniversalAdapter.applyDiffResult(
    diffingCallback: DiffUtil.Callback,
    items: List<UniversalRvData>
) {
    val diffResult = DiffUtil.calculateDiff(diffingCallback)
    this.items.clear()
    this.items.addAll(items)
    diffResult.dispatchUpdatesTo(this)
}

/**
 * Scrolls only to a position inside the item count and at or past the last visible one: with last
 * visible 7, positions 7 and up scroll while 3 does nothing. A null or unsupported layout manager
 * never scrolls.
 */
fun RecyclerView.scrollToPositionSafely(position: Int) {
    if (position >= 0 && position < (layoutManager?.itemCount ?: 0) &&
        layoutManager.findLastVisibleItem().let { it != -1 && position > it - 1 }
    ) {
        layoutManager?.scrollToPosition(position)
    }
}

/**
 * The layout manager is read now and its kind picks the action; the action runs 150 ms later
 * through DelayedCallbackRunnable.
 */
fun VerticalTabRecyclerView.postScrollToPosition(
    position: Int,
    offset: Int = 0,
) {
    val action: () -> Any? =
        when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> ScrollToOffsetAction(position, layoutManager, offset, 0)
            is StaggeredGridLayoutManager -> ScrollToOffsetAction(position, layoutManager, offset, 1)
            else -> SearchBarFactory(16)
        }
    postDelayed(DelayedCallbackRunnable(action, 1), 150)
}

/**
 * Installs the default cache manager and a selector that picks autoplay-enabled playables: other
 * items always, product cards only when canPlayInline and while the limit lasts.
 */
fun Container.setupAutoplayPlayerSelector(autoplayLimit: Int) {
    cacheManager = CacheManager.DEFAULT
    playerSelector = object : PlayerSelector {
        override fun select(
            container: Container,
            items: ArrayList<Playable?>
        ): Collection<Playable?> {
            // Reset on each select call, so the cap applies per selection in list order: a limit
            // of 2 with three eligible product cards picks the first two.
            var limit = autoplayLimit
            return items.filter {
                val videoData = (it as? VideoItem)?.getVideoData()
                when {
                    videoData?.snippetVideoConfig?.autoplay?.toInt() == 1 &&
                        !it.isProductCardAt(container.adapter) -> true

                    // Product card videos autoplay only while the limit lasts
                    videoData?.snippetVideoConfig?.autoplay?.toInt() == 1 && it.canPlayInline() &&
                        it.isProductCardAt(container.adapter) && limit > 0 -> {
                        limit--
                        true
                    }

                    else -> false
                }
            }
        }
    }
}

/**
 * Aims an OffsetSmoothScroller at the position and runs the action after scrollDelayTime ms, or
 * synchronously when the delay is zero or negative. isScrolled hears from the scroller each time
 * it measures the distance to the target view.
 */
fun RecyclerView.smoothScrollToWithCallback(
    position: Int,
    extraDy: Int = 0,
    speedFactor: Float? = null,
    scrollDelayTime: Long = 150L,
    verticalSnapPreference: Int = -1,
    isScrolled: (isScrolling: Boolean) -> Unit = {}
) {
    val smoothScroller: OffsetSmoothScroller =
        OffsetSmoothScroller(
            verticalSnapPreference,
            isScrolled,
            extraDy,
            speedFactor,
            context
        )
    smoothScroller.targetPosition = position
    val action = CaseDispatchLambda(20, this, smoothScroller)

    if (scrollDelayTime > 0L) {
        postDelayed(DelayedAction(action, 22), scrollDelayTime)
    } else {
        action.invoke()
    }
}

/**
 * The position of the first visible item, the same as findFirstVisibleItem().
 */
fun RecyclerView.LayoutManager?.getFirstVisibleItemPosition(): Int = findFirstVisibleItem()

/**
 * The position of the first visible item, the same as findFirstVisibleItem().
 */
fun RecyclerView.LayoutManager?.firstVisibleItemPosition(): Int = findFirstVisibleItem()

/**
 * The position of the last visible item, the same as findLastVisibleItem().
 */
fun RecyclerView.LayoutManager?.lastVisibleItemPosition(): Int = findLastVisibleItem()

/**
 * The adapter position of the snippet whose identification id is [id], the same as
 * findItemPositionById.
 */
fun RecyclerView.getSnippetPosition(id: String?): Int = findItemPositionById(id)

/**
 * The position of the last visible item, read as a property.
 */
val RecyclerView.LayoutManager?.lastVisiblePosition: Int
    get() = findLastVisibleItem()

/**
 * The position of the first visible item, the same as findFirstVisibleItem().
 */
fun RecyclerView.LayoutManager?.firstVisiblePosition(): Int = findFirstVisibleItem()

/**
 * Reports the visible range on every scroll ([onVisibleRangeChanged] gets the first and last
 * visible adapter positions) and every change of scroll state ([onStateChanged] gets the previous
 * and the new state).
 */
fun RecyclerView.addScrollListener(
    onVisibleRangeChanged: (firstVisible: Int, lastVisible: Int) -> Unit,
    onStateChanged: (previousState: Int, newState: Int) -> Any?,
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Starts idle, so the first change reports idle as the previous state; unlike
        // ScrollTrackingListener, every call is passed on, repeats included.
        private var previousState = RecyclerView.SCROLL_STATE_IDLE

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A null layout manager reports -1 for both ends.
            onVisibleRangeChanged(
                recyclerView.layoutManager.findFirstVisibleItem(),
                recyclerView.layoutManager.findLastVisibleItem()
            )
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            onStateChanged(previousState, newState)
            // Stored after the callback, so the callback sees the old state.
            previousState = newState
        }
    })
}

/**
 * Each time the list comes to rest, calls [onIdle] with the adapter position that
 * [visibleIndexProvider] reads at that moment (-1 when it gives none).
 */
fun RecyclerView.addScrollIdleListener(
    onIdle: (visibleIndex: Int) -> Unit,
    visibleIndexProvider: () -> Any?,
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onIdle(visibleIndexProvider() as? Int ?: RecyclerView.NO_POSITION)
            }
        }
    })
}
