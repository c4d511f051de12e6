/*
 * Maps recycler payloads to pause or resume calls on an animation listener, each keyed by a reason
 * string.
 */
package com.zomato.ui.lib.utils.rv.helper

import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.AnimDataHolder

object AnimationPauser {

    // Pauses or resumes animations for lifecycle and complete-visibility payloads.
    fun handlePayload(
        animationEventListener: AnimationPauserListener,
        payload: Any,
        data: AnimDataHolder
    ) {
        // Only RESUMED resumes; STARTED pauses, and lower states such as CREATED change nothing.
        if (payload is Lifecycle.State) {
            if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                animationEventListener.resumeAnimation("animation_pauser_lifecycle")
                // Lifecycle pauses are also recorded in the holder's pauser set, if present.
                data.baseAnimData?.animationPauserSet?.remove("animation_pauser_lifecycle")
            } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                animationEventListener.pauseAnimation("animation_pauser_lifecycle")
                data.baseAnimData?.animationPauserSet?.add("animation_pauser_lifecycle")
            }
        } else if (payload is CompletelyVisiblePayload) {
            // Visibility pauses are not recorded in animationPauserSet.
            if (payload.visible) {
                animationEventListener.resumeAnimation("animation_pauser_completely_visible")
            } else {
                animationEventListener.pauseAnimation("animation_pauser_completely_visible")
            }
        }
    }
}
