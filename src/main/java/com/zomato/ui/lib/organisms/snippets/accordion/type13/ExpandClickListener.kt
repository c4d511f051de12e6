/*
 * Handles taps on the accordion's icon and title. Action 0 is attached to the icon. It flips the
 * snippet data's isExpanded flag, refreshes which views are visible, and animates the icon's
 * rotation over 150 ms. Any other action is attached to the title and re-dispatches the tap to the
 * icon, so both entry points share one toggle path.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import android.animation.ValueAnimator
import android.view.View

class ExpandClickListener(val snippet: ZAccordionSnippetType13, val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0-> {
                // Cancelling the old animator first stops two animations from writing rotation at
                // once. The new animation starts from whatever angle the icon currently has.
                snippet.expandAnimator?.cancel()
                // As in updateVisibility, a null state counts as collapsed here, so the first
                // click expands.
                val isExpanded = snippet.snippetData?.isExpanded ?: false
                snippet.snippetData?.isExpanded = !isExpanded

                snippet.updateVisibility()

                val startRotation = snippet.iconView?.rotation ?: 0f
                // Open rotates to 0 degrees and closed rotates to 180 degrees. For example, a tap
                // during a half-finished close animation (say at 90 degrees) animates from 90 back
                // to 0.
                val endRotation = if (snippet.snippetData?.isExpanded == true) 0f else 180f
                snippet.expandAnimator = ValueAnimator.ofFloat(startRotation, endRotation)
                snippet.expandAnimator?.duration = 150
                snippet.expandAnimator?.addUpdateListener {
                    (it.animatedValue as? Float)?.let { rotationVal ->
                        snippet.iconView?.rotation = rotationVal
                    }
                }

                snippet.expandAnimator?.start()
            }

            else -> {
                // The icon was given ExpandClickListener(this, 0) in the snippet's init, so a
                // title tap ends up running the same toggle as an icon tap.
                snippet.iconView?.performClick()
            }
        }
    }
}
