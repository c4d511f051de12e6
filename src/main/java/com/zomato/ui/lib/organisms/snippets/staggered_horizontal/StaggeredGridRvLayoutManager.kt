package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays items out on a grid of square spans: [spanSize] spans across the cross axis and as many as
 * needed along the scroll axis ([orientation]). Each item asks [spanSizeLookup] how many columns
 * and rows it takes, and [StaggeredSpanPlacer] puts it at the top-left of the first free
 * rectangle that holds it, so bigger items leave no gaps that smaller ones could fill later.
 *
 * [fixedWidth] gives the width to divide into spans before the list has been laid out
 * (Int.MIN_VALUE leaves it to the screen width). With [measureFully] the list measures itself to
 * the full length of its content when its size along the scroll axis is not fixed, so a
 * wrap-content list nested in another list shows every item.
 */
class StaggeredGridRvLayoutManager(
    val orientation: Orientation,
    val spanSize: Int,
) : RecyclerView.LayoutManager() {

    /** The axis the grid grows and scrolls along. */
    enum class Orientation { VERTICAL, HORIZONTAL }

    /**
     * Gives the [SpanSize] of the item at an adapter position. The function may answer a
     * [SpanSize] or a column count (the item then takes one row); anything else takes one span.
     */
    open class SpanSizeLookup(val lookupFunction: ((Int) -> Any?)? = null) {

        open fun getSpanSize(position: Int): SpanSize =
            when (val result = lookupFunction?.invoke(position)) {
                is SpanSize -> result
                is Int -> SpanSize(result, 1)
                else -> SpanSize(1, 1)
            }
    }

    var spanSizeLookup: SpanSizeLookup? = null

    /** Width in pixels used to size the spans before layout; Int.MIN_VALUE when unset. */
    var fixedWidth: Int = Int.MIN_VALUE

    /** Measures the list to its whole content along the scroll axis when that size is not fixed. */
    var measureFully: Boolean = false

    /** Lets RecyclerView run predictive item animations on this layout. */
    var usePredictiveAnimations: Boolean = false

    /** Leaves measuring to RecyclerView's auto-measure instead of [onMeasure]. */
    var useAutoMeasure: Boolean = false

    /** Scroll offset in pixels along the scroll axis. */
    private var scrollOffset = 0

    /** Cell of each adapter position, in spans, from the last placement. */
    private var cells: Map<Int, Rect> = emptyMap()

    /** Spans taken along the scroll axis by all items. */
    private var lengthInSpans = 0

    init {
        if (spanSize < 1) {
            throw InvalidMaxSpansException(spanSize)
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

    override fun canScrollVertically(): Boolean = orientation == Orientation.VERTICAL

    override fun canScrollHorizontally(): Boolean = orientation == Orientation.HORIZONTAL

    override fun supportsPredictiveItemAnimations(): Boolean = usePredictiveAnimations

    override fun isAutoMeasureEnabled(): Boolean = useAutoMeasure

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int,
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val scrollAxisMode = if (orientation == Orientation.VERTICAL) heightMode else widthMode
        if (!measureFully || scrollAxisMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val placer = placeItems(state.itemCount)
        val contentLength = (lengthInSpans * placer.getSpanLength()).roundToInt()
        if (orientation == Orientation.VERTICAL) {
            val width = View.MeasureSpec.getSize(widthSpec)
            val height = contentLength + paddingTop + paddingBottom
            setMeasuredDimension(width, chooseSize(heightSpec, height, height))
        } else {
            val height = View.MeasureSpec.getSize(heightSpec)
            val width = contentLength + paddingLeft + paddingRight
            setMeasuredDimension(chooseSize(widthSpec, width, width), height)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            cells = emptyMap()
            lengthInSpans = 0
            scrollOffset = 0
            return
        }
        val placer = placeItems(state.itemCount)
        scrollOffset = min(scrollOffset, maxScroll(placer.getSpanLength()))
        fill(recycler, placer.getSpanLength())
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler)

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentLength()

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = contentLength()

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = visibleLength()

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = visibleLength()

    override fun scrollToPosition(position: Int) {
        val cell = cells[position] ?: return
        val spanLength = StaggeredSpanPlacer(this, orientation).getSpanLength()
        val start = if (orientation == Orientation.VERTICAL) cell.top else cell.left
        scrollOffset = min((start * spanLength).roundToInt(), maxScroll(spanLength))
        requestLayout()
    }

    /** Places every item of the adapter in span units, keeping the cells for layout. */
    private fun placeItems(itemCount: Int): StaggeredSpanPlacer {
        val placer = StaggeredSpanPlacer(this, orientation)
        val lookup = spanSizeLookup
        var length = 0
        for (position in 0 until itemCount) {
            val size = lookup?.getSpanSize(position) ?: SpanSize(1, 1)
            val crossSpans = if (orientation == Orientation.VERTICAL) size.columns else size.rows
            if (crossSpans < 1 || crossSpans > spanSize) {
                throw InvalidSpanSizeException(crossSpans, spanSize)
            }
            val cell = placer.placeItem(position, size)
            placer.cachedRects[position] = cell
            takeFromFreeRects(placer, cell)
            length = max(length, if (orientation == Orientation.VERTICAL) cell.bottom else cell.right)
        }
        cells = HashMap(placer.cachedRects)
        lengthInSpans = length
        return placer
    }

    /**
     * Splits every free rectangle that [cell] overlaps into the parts around it, drops the parts
     * that lie inside another free rectangle, and keeps them in placing order (by row then column
     * for a vertical grid).
     */
    private fun takeFromFreeRects(placer: StaggeredSpanPlacer, cell: Rect) {
        val freeRects = placer.freeRects
        val pieces = mutableListOf<Rect>()
        val iterator = freeRects.iterator()
        while (iterator.hasNext()) {
            val free = iterator.next()
            if (!Rect.intersects(free, cell)) continue
            iterator.remove()
            if (cell.left > free.left) pieces.add(Rect(free.left, free.top, cell.left, free.bottom))
            if (cell.right < free.right) pieces.add(Rect(cell.right, free.top, free.right, free.bottom))
            if (cell.top > free.top) pieces.add(Rect(free.left, free.top, free.right, cell.top))
            if (cell.bottom < free.bottom) pieces.add(Rect(free.left, cell.bottom, free.right, free.bottom))
        }
        for (piece in pieces) {
            val covered = freeRects.any { it.contains(piece) } ||
                pieces.any { it !== piece && it.contains(piece) && it != piece }
            if (!covered && freeRects.none { it == piece }) {
                freeRects.add(piece)
            }
        }
        if (orientation == Orientation.VERTICAL) {
            freeRects.sortWith(compareBy<Rect>({ it.top }, { it.left }))
        } else {
            freeRects.sortWith(compareBy<Rect>({ it.left }, { it.top }))
        }
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || delta == 0) return 0
        val spanLength = StaggeredSpanPlacer(this, orientation).getSpanLength()
        val target = (scrollOffset + delta).coerceIn(0, maxScroll(spanLength))
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler, spanLength)
        return consumed
    }

    /** Lays out the items whose cells show in the visible window (all of them with [measureFully]). */
    private fun fill(recycler: RecyclerView.Recycler, spanLength: Float) {
        detachAndScrapAttachedViews(recycler)
        val visibleEnd = scrollOffset + visibleLength()
        for ((position, cell) in cells.entries.sortedBy { it.key }) {
            val left = (cell.left * spanLength).roundToInt()
            val top = (cell.top * spanLength).roundToInt()
            val right = (cell.right * spanLength).roundToInt()
            val bottom = (cell.bottom * spanLength).roundToInt()
            val start = if (orientation == Orientation.VERTICAL) top else left
            val end = if (orientation == Orientation.VERTICAL) bottom else right
            if (!measureFully && (end <= scrollOffset || start >= visibleEnd)) continue

            val view = recycler.getViewForPosition(position)
            addView(view)
            val insets = Rect()
            calculateItemDecorationsForChild(view, insets)
            val cellWidth = right - left
            val cellHeight = bottom - top
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    max(0, cellWidth - insets.left - insets.right),
                    View.MeasureSpec.EXACTLY,
                ),
                View.MeasureSpec.makeMeasureSpec(
                    max(0, cellHeight - insets.top - insets.bottom),
                    View.MeasureSpec.EXACTLY,
                ),
            )
            val offsetX = paddingLeft - if (orientation == Orientation.HORIZONTAL) scrollOffset else 0
            val offsetY = paddingTop - if (orientation == Orientation.VERTICAL) scrollOffset else 0
            layoutDecorated(view, left + offsetX, top + offsetY, right + offsetX, bottom + offsetY)
        }
        val scrap = recycler.scrapList.toList()
        for (holder in scrap) {
            recycler.recycleView(holder.itemView)
        }
    }

    private fun contentLength(): Int =
        (lengthInSpans * StaggeredSpanPlacer(this, orientation).getSpanLength()).roundToInt()

    private fun visibleLength(): Int =
        if (orientation == Orientation.VERTICAL) {
            height - paddingTop - paddingBottom
        } else {
            width - paddingLeft - paddingRight
        }

    private fun maxScroll(spanLength: Float): Int =
        max(0, (lengthInSpans * spanLength).roundToInt() - visibleLength())
}
