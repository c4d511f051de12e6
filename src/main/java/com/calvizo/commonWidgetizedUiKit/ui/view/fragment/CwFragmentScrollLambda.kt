/*
 * Handles scroll callbacks against one shared ScrollTracker, with kind choosing the handler. Kind
 * 0 dispatches pending actions and then clears them. Kinds 1 and 2 run FIRST_ITEM_VISIBLE actions
 * only when first moves beyond the highest or lowest index recorded. The remaining kinds do the
 * same for quarter-offset actions against lastScrollPosition, where Int.MIN_VALUE means none
 * recorded. Each handler writes first back to the tracker.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

class CwFragmentScrollLambda(private val state: CwFragment.ScrollTracker, private val kind: Int) :
    Function2<Int, Int, Unit> {
    override fun invoke(first: Int, second: Int) {
        when (kind) {
            0 -> {
                // && binds tighter than ||, so this reads (first == 1 && second == 2) || second ==
                // 0.
                if (first == 1 && second == 2 || second == 0) {
                    state.dispatchActions(state.pendingActions)
                    // Clearing after dispatch stops the same actions from running on the next
                    // call.
                    state.pendingActions.clear()
                }
            }
            1 -> {
                val upActions = state.observedScrollData.filter {
                    it.type == "FIRST_ITEM_VISIBLE" && it.direction != "DOWN"
                }
                // Example: with maxVisibleIndex 4, first 5 and second 12 the actions run once, and
                // a repeat call with first 5 does nothing.
                if (second > 0 && first > state.maxVisibleIndex) {
                    state.processScrollData(upActions, CwFragmentRangeCheck(state, first, 1))
                }
                state.maxVisibleIndex = first
            }
            2 -> {
                val downActions = state.observedScrollData.filter {
                    it.type == "FIRST_ITEM_VISIBLE" && it.direction != "UP"
                }.reversed()
                if (second < 0 && first < state.minVisibleIndex) {
                    state.processScrollData(downActions, CwFragmentRangeCheck(first, state, 0))
                }
                state.minVisibleIndex = first
            }
            else -> {
                val actions = state.observedScrollData.filter {
                    it.type == "FIRST_ITEM_VISIBLE_WITH_QUARTER_OFFSET"
                }
                if (second > 0 && (state.lastScrollPosition == Int.MIN_VALUE || first > state.lastScrollPosition)) {
                    state.processScrollData(
                        actions.filter { it.direction != "DOWN" },
                        CwFragmentRangeCheck(state, first, 2)
                    )
                    // The return skips the upward check and the second write of the same position.
                    state.lastScrollPosition = first
                    return
                }
                // Scrolling up: handle the matching actions in reverse order
                if (second < 0 && (state.lastScrollPosition == Int.MIN_VALUE || first < state.lastScrollPosition)) {
                    state.processScrollData(
                        actions.filter { it.direction != "UP" }.asReversed(),
                        CwFragmentRangeCheck(first, state, 3)
                    )
                }
                state.lastScrollPosition = first
            }
        }
    }
}
