/*
 * Runs as each button stub's onInflated callback and maps the stub index given in the snippet's
 * init to the argument handed to ScratchCardButtonClickListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.zomato.ui.atomiclib.atom.ZTextView

// Wires the click listener and press animation onto an inflated button view
class ScratchCardViewInitializer(
    val index: Int,
    private val viewHolder: ScratchCardOfferType1SnippetVH
) : Function1<ZTextView, Unit> {
    /**
     * setOnClickListener replaces any earlier listener if this runs again for the same view.
     */
    override fun invoke(view: ZTextView) {
        // Index 0 (detailStubOne) passes 1 and any other index passes 0; both branches load the
        // same ALPHA_EFFECT press animator.
        when(index) {
            0 -> {
                view.setOnClickListener(ScratchCardButtonClickListener(viewHolder, 1))
                view.stateListAnimator = AnimationType.ALPHA_EFFECT.loadStateListAnimator(viewHolder.context)
            }
            else -> {
                view.setOnClickListener(ScratchCardButtonClickListener(viewHolder, 0))
                view.stateListAnimator = AnimationType.ALPHA_EFFECT.loadStateListAnimator(viewHolder.context)
            }
        }

    }
}
