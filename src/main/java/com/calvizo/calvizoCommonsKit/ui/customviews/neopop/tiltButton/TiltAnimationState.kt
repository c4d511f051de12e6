package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton

/**
 * Phase and direction of a tilt animation.
 */
class TiltAnimationState {
    var phase: AnimationPhase = AnimationPhase.IdlePhase
        private set

    /** Direction of the next tilt: forward leans toward the positive angle. */
    var isForward: Boolean = true

    fun applyPhase(newPhase: AnimationPhase) {
        phase = newPhase
    }

    /**
     * Idle before any tilt, pressed while the tilt runs from a touch, held while it floats on.
     */
    sealed class AnimationPhase {
        object IdlePhase : AnimationPhase()
        object PressedPhase : AnimationPhase()
        object HeldPhase : AnimationPhase()
    }
}
