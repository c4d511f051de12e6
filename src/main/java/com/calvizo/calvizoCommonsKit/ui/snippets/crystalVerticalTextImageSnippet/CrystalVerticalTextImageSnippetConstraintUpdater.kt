/*
 * Sets constraint targets in the snippet's layout, or finishes an expand or collapse animation on
 * an ExpandablePageLayout, with mode choosing the case and expand choosing the branch. Modes 0 and
 * 1 treat target as the snippet binding and value as a ConstraintType. Mode 2 is picked by the
 * secondary constructor and treats target as the page layout and value as the cancelled flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.databinding.LayoutCrystalVerticalTextImageSnippetBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout

@Suppress("UNCHECKED_CAST")
internal class CrystalVerticalTextImageSnippetConstraintUpdater(
    private val expand: Boolean,
    private val target: Any,
    private val mode: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> (value as ConstraintType).apply {
                target as LayoutCrystalVerticalTextImageSnippetBinding
                // When expanded, top and bottom both align to the secondary media view. When
                // collapsed, the top goes to glTop and the bottom to glStart.
                if (expand) {
                    topToTopOf = target.secondaryMediaView.id
                    bottomToBottomOf = target.secondaryMediaView.id
                } else {
                    topToTopOf = target.glTop.id
                    bottomToBottomOf = target.glStart.id
                }
            }
            1 -> (value as ConstraintType).apply {
                target as LayoutCrystalVerticalTextImageSnippetBinding
                endToEndOf = if (expand) target.secondaryMediaView.id else target.glMiddle.id}
            else -> with(target as ExpandablePageLayout) {
                val cancelled = value as Boolean
                // The in-progress flag is cleared whether or not the animation was cancelled; the
                // state changes below run only when it completed.
                ExpandablePageLayout.setAnimationInProgress(this, false)
                if (!cancelled) {
                    if (!expand) {
                        // On collapse the page is hidden and marked COLLAPSED before the internal
                        // callback runs, and that callback runs before the registered callbacks.
                        visibility = View.INVISIBLE
                        currentState = ExpandablePageLayout.PageState.COLLAPSED
                        internalStateCallback.onPageCollapsed()
                        // Callbacks are notified in reverse order of registration
                        val callbacks = stateCallbacks
                        for (i in callbacks.size - 1 downTo 0) {
                            callbacks[i].onPageCollapsed()
                        }
                    } else {
                        dispatchOnPageExpanded()
                    }
                }
            }
        }
    }

    /**
     * Builds the mode-2 updater, so invoke expects a Boolean and acts on this page layout.
     */
    constructor(
        target: ExpandablePageLayout,
        expand: Boolean
    ) : this(expand, target, 2)
}
