/*
 * Tracks the selected position of a dot strip, writing state 4 for the selected position and 3 for
 * the others, and reports a pixel scroll offset to the listener. windowIndex is the selection's
 * slot in the visible window. A move that keeps it on the edge slot, maxVisible - 2 going right or
 * 1 going left, shifts the offset by size + spacing. Moving past either end wraps by replaying the
 * opposite step once per position, then setting the offset directly.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

class SlidingOverflowIndicator(
    stateCount: Int,
    private val size: Int,
    private val spacing: Int,
    override val indicatorStateSizeMap: Map<Int, Int>,
    private val listener: IndicatorState.IndicatorStateListener? = null,
    private val maxVisible: Int
) : IndicatorState(stateCount, size, spacing, indicatorStateSizeMap, listener, maxVisible) {

    override var states: IntArray = IntArray(stateCount)

    override var currentIndex: Int = 0

    private var windowIndex = 0

    private var previousWindowIndex = 0

    /**
     * The pixel scroll offset last sent to the listener, changed in steps of size + spacing.
     */
    private var overflowOffset = 0

    init {
        // The first position starts selected, every other position starts small.
        if (stateCount > 0) {
            states[0] = 4
        }
        // When every position fits, all positions after the first get state 3; otherwise the loop
        // ranges and guarded writes below together reach every index from 1 up, given a maxVisible
        // of at least 3.
        if (stateCount <= maxVisible) {
            for (index in 1 until stateCount) {
                states[index] = 3
            }
        } else {
            for (index in 1..maxVisible - 3) {
                states[index] = 3
            }
            if (maxVisible - 2 >= 0 && maxVisible - 2 < states.size) {
                states[maxVisible - 2] = 3
            }
            if (maxVisible - 1 >= 0 && maxVisible - 1 < states.size) {
                states[maxVisible - 1] = 3
            }
            for (index in maxVisible until stateCount) {
                states[index] = 3
            }
        }
    }

    override fun moveNext(animation: Boolean, extremeElementMoved: Boolean) {

        // At the last position, moving next wraps to the first, walks left once per position and
        // resets the offset without animation.
        if (currentIndex == states.size - 1) {

            currentIndex = 0
            windowIndex = 0
            previousWindowIndex = 0

            // The last position goes back to 3; the replay then marks position 0 as 4 and position
            // 1 as 3 and, because windowIndex is 0, never scrolls.
            states[states.size - 1] = 3

            repeat(states.size) {
                applyLeftOverflow(false)
            }

            overflowOffset = 0
            listener?.onPositionChanged(overflowOffset, false)

            return
        }

        // Kept so applyRightOverflow can tell that the slot stayed on the edge, which is what
        // makes the window scroll.
        previousWindowIndex = windowIndex

        // The slot advances while it is left of maxVisible - 2, on reaching the last position, or
        // when the strip fits; e.g. maxVisible 5 and 10 positions give slots 1, 2 and 3, then slot
        // 3 stays while the window scrolls, and slot 4 comes at the last position.
        currentIndex++

        if ((windowIndex < maxVisible - 2) || (currentIndex == states.size - 1) || (states.size <= maxVisible)) {
            windowIndex++
        }

        applyRightOverflow(animation, extremeElementMoved)

    }

    private fun applyRightOverflow(animation: Boolean, extremeElementMoved: Boolean) {

        states[currentIndex] = 4

        // When extremeElementMoved is true the previous position keeps its state. There is no
        // previous position only when there is a single position.
        if (!extremeElementMoved && currentIndex > 0) {
            states[currentIndex - 1] = 3
        }

        // Scrolls only when the slot was already maxVisible - 2 before this move, so the step onto
        // that slot does not scroll.
        if (windowIndex == maxVisible - 2 && previousWindowIndex == windowIndex) {

            val leftSideIndex = currentIndex - (maxVisible - 2)
            if (leftSideIndex >= 0 && leftSideIndex < states.size) {
                states[leftSideIndex] = 3
            }

            val leftSideIndex1 = currentIndex - (maxVisible - 3)
            if (leftSideIndex1 >= 0 && leftSideIndex1 < states.size) {
                states[leftSideIndex1] = 3
            }

            val leftSideIndex2 = currentIndex - (maxVisible - 1)
            if (leftSideIndex2 >= 0) {

                if (leftSideIndex2 >= 0 && leftSideIndex2 < states.size) {
                    states[leftSideIndex2] = 3
                }

                // Walks left from currentIndex - maxVisible down to 0, stops at the first state 0,
                // and sets each visited position to 3.
                val indexes = ((currentIndex - maxVisible) downTo 0)
                    .takeWhile { index ->
                        index >= 0 && index < states.size && states[index] != 0
                    }

                indexes.forEach { index ->
                    if (index >= 0 && index < states.size) {
                        states[index] = 3
                    }
                }
            }

            val rightSideIndex = currentIndex + 1
            if (rightSideIndex >= 0 && rightSideIndex < states.size) {
                states[rightSideIndex] = 3
            }

            // For example, offset 0, size 12 and spacing 8 give 20.
            val offset = overflowOffset
            overflowOffset = offset + size + spacing
            listener?.onPositionChanged(overflowOffset, animation)

        }
    }

    override fun movePrevious(animation: Boolean) {

        // At the first position, moving back wraps to the last; overflowOffset is then set to the
        // scroll position of the end of the strip.
        if (currentIndex == 0) {

            currentIndex = states.size - 1
            // The last visible slot: 4 for maxVisible 5 and 10 positions, or states.size - 1 when
            // the strip fits.
            windowIndex = minOf(states.size, maxVisible) - 1
            previousWindowIndex = windowIndex

            states[0] = 3

            // Wrap around from the first position to the last one.
            repeat(states.size) {
                applyRightOverflow(false, false)
            }

            // For example, 10 positions, maxVisible 5, size 12 and spacing 8 give 5 * 20 = 100;
            // this replaces any offset that the replay added.
            overflowOffset = maxOf(0, states.size - maxVisible) * (size + spacing)
            listener?.onPositionChanged(overflowOffset, false)

            return
        }


        previousWindowIndex = windowIndex

        // The slot moves left while it is right of slot 1, on reaching position 0, or when the
        // strip fits; otherwise it stays on 1 and applyLeftOverflow scrolls back.
        currentIndex--

        if ((windowIndex > 1) || (currentIndex == 0) || states.size <= maxVisible) {
            windowIndex--
        }

        applyLeftOverflow(animation)

    }

    private fun applyLeftOverflow(animation: Boolean) {

        states[currentIndex] = 4
        // currentIndex + 1 is missing only when there is a single position.
        if (currentIndex + 1 < states.size) {
            states[currentIndex + 1] = 3
        }

        var shouldRearrangeList = false

        // This mirrors the right-side case and scrolls only when the slot was already 1 before
        // this move.
        if (windowIndex == 1 && previousWindowIndex == windowIndex) {

            val rightSideIndex = currentIndex + maxVisible - 2

            if (rightSideIndex >= 0 && rightSideIndex < states.size) {
                states[rightSideIndex] = 3
            }

            val rightSideButIndex = currentIndex + maxVisible - 3

            if (rightSideButIndex >= 0 && rightSideButIndex < states.size) {
                states[rightSideButIndex] = 3
            }

            shouldRearrangeList = previousWindowIndex == windowIndex

            if (currentIndex + maxVisible - 1 < states.size) {
                val rightSideButTwoIndex = currentIndex + maxVisible - 1
                states[rightSideButTwoIndex] = 3

                val indexes = ((currentIndex + maxVisible)..<states.size)
                    .takeWhile { index ->
                        index >= 0 && index < states.size && states[index] != 0
                    }

                indexes.forEach { index ->
                    if (index >= 0 && index < states.size) {
                        states[index] = 3
                    }
                }
            }

            if (currentIndex - 1 >= 0 && currentIndex - 1 < states.size) {
                states[currentIndex - 1] = 3
            }
        }

        if (shouldRearrangeList) {
            // For example, offset 100, size 12 and spacing 8 give 80.
            overflowOffset -= size + spacing
            listener?.onPositionChanged(overflowOffset, animation)
        }

    }

}
