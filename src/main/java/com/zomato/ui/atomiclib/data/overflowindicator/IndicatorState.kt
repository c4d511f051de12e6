/*
 * Keeps one state per dot for a paging indicator that shows at most maxVisible dots, with small
 * overflow dots at the window edges. The init block builds the starting layout. moveNext and
 * movePrevious shift the selection by one and track how far the selection sits inside the window
 * through windowStart. When the window has to scroll, they move the overflow dots, hide dots that
 * fall outside, change totalOffset by one dot plus gap, and notify the listener. getVisibleRange
 * gives a slice of indices around the selection.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

// Dot states: 4 selected, 3 regular, 2 medium overflow dot, 1 small overflow dot, 0 hidden.
open class IndicatorState(
    totalCount: Int,
    private val dotWidth: Int,
    private val gapWidth: Int,
    open val indicatorStateSizeMap: Map<Int, Int>,
    private val listener: IndicatorStateListener? = null,
    private val maxVisible: Int,
) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun getStateSize(state: Int): Int {
        return indicatorStateSizeMap[state] ?: 0
    }

    open var states: IntArray = IntArray(totalCount)
    open var currentIndex = 0
    /**
     * Rises by one per moveNext up to maxVisible - 2 and falls toward 1 on movePrevious; a move
     * that leaves it at that value scrolls the window.
     */
    var windowStart = 0 // Track first visible window position
    var lastWindowStart = 0 // Track last window start to detect movements
    var visibleCount: Int? = null
    /**
     * Running scroll offset in pixels, changed by dotWidth + gapWidth per scroll and passed to the
     * listener.
     */
    var totalOffset = 0

    fun getVisibleRange(): Pair<Int, Int> {
        val currentIndex = this.currentIndex
        // With visibleCount null the span is 8 each side. For example, currentIndex 3 with 10 dots
        // gives (0, 10), because 3 - 8 clamps to 0 and 11 clamps to states.size.
        val start = (currentIndex - (visibleCount ?: 8)).let { if (it <= 0) 0 else it }
        val end = (currentIndex + (visibleCount ?: 8)).let {
            if (states.size > it) it else states.size
        }
        return Pair(start, end)
    }

    init {
        states = IntArray(totalCount)

        // For example, 10 dots with maxVisible 6 start as [4,3,3,3,2,1,0,0,0,0].
        if (totalCount > DEFAULT_INDEX)
            states[DEFAULT_INDEX] = 4

        if (totalCount <= maxVisible) {
            // All items visible - normal sizing
            for (index in DEFAULT_INDEX + 1 until totalCount) {
                states[index] = 3
            }
        } else {
            // Show only maxVisible items initially
            for (index in DEFAULT_INDEX + 1 until maxVisible - 2) {
                states[index] = 3
            }

            // Overflow indicators
            states[maxVisible - 2] = 2
            states[maxVisible - 1] = 1

            // Everything else is hidden
            for (index in maxVisible until totalCount) {
                states[index] = 0
            }
        }
    }

    open fun moveNext(
        animate: Boolean,
        movingFromFakeDot: Boolean,
    ) {
        if (currentIndex >= states.size - 1) return

        currentIndex = currentIndex + 1

        lastWindowStart = windowStart

        // Reaching the last index also bumps windowStart past maxVisible - 2, so the early return
        // below skips the scroll and never writes states[currentIndex + 1] past the end.
        if (lastWindowStart < maxVisible - 2 ||
            currentIndex == states.size - 1 ||
            states.size <= maxVisible
        ) windowStart++

        states[currentIndex] = 4

        // When moving from a fake dot, the previous entry keeps its state instead of becoming a
        // regular dot.
        if (!movingFromFakeDot) states[currentIndex - 1] = 3

        if (windowStart != maxVisible - 2 || lastWindowStart != windowStart) return

        // With 10 dots and maxVisible 6, the first four moves only raise windowStart to 4. The
        // fifth move scrolls, turning the states into [1,1,2,3,3,4,1,0,0,0].
        states[currentIndex - (maxVisible - 2)] = 1
        states[currentIndex - (maxVisible - 3)] = 2

        if (currentIndex - (maxVisible - 1) >= DEFAULT_INDEX) {
            states[currentIndex - (maxVisible - 1)] = 1
            val positionsToHide = mutableListOf<Int>()

            // Walks left from just beyond the new leftmost small dot and stops at the first dot
            // already hidden, so only newly exposed dots get cleared.
            for (i in currentIndex - maxVisible downTo DEFAULT_INDEX)
                if (states[i] == 0) {
                    break
                } else {
                    positionsToHide.add(i)
                }

            for (position in positionsToHide) {
                states[position] = 0
            }
        }

        // Show the next indicator as a small overflow dot
        states[currentIndex + 1] = 1

        totalOffset += (dotWidth + gapWidth)

        listener?.onPositionChanged(totalOffset, animate)
    }

    open fun movePrevious(animate: Boolean) {
        if (currentIndex == DEFAULT_INDEX) return

        currentIndex = currentIndex - 1

        lastWindowStart = windowStart

        if (lastWindowStart > 1 ||
                currentIndex == 0 ||
            states.size <= maxVisible
        ) windowStart--

        states[currentIndex] = 4
        states[currentIndex + 1] = 3
        // Moving onto index 0 always changes windowStart, so shouldMove stays false there and
        // states[currentIndex - 1] is never read at -1.
        val shouldMove = windowStart == 1 && lastWindowStart == windowStart

        if (shouldMove) {
            states[currentIndex + maxVisible - 2] = 1
            states[currentIndex + maxVisible - 3] = 2

            // Handle states that need to be cleared
            val positionsToHide = mutableListOf<Int>()

            // Move the small overflow dot to the right end of the visible window
            if (currentIndex + maxVisible - 1 < states.size) {
                states[currentIndex + maxVisible - 1] = 1
            }

            // Hide any additional indicators after the visible window
            var checkPosition = currentIndex + maxVisible
            while (checkPosition < states.size) {
                if (states[checkPosition] == 0) break
                positionsToHide.add(checkPosition)
                checkPosition++
            }

            // Apply the hiding
            for (position in positionsToHide) {
                states[position] = 0
            }

            states[currentIndex - 1] = 1
        }

        // Calculate position offset based on appropriate direction
        if (shouldMove) {
            totalOffset -= (dotWidth + gapWidth)
            listener?.onPositionChanged(totalOffset, animate)
        }
    }

    interface IndicatorStateListener {
        fun onPositionChanged(newOffset: Int, animate: Boolean)

        companion object {
            // Reports a zero offset with animation on.
            fun notifyInitial(listener: IndicatorStateListener) {
                listener.onPositionChanged(0, true)
            }
        }
    }
}
