package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet

import android.animation.Animator

/**
 * Runs as an Animator callback that turns off the overlay animation flag on the holder's current
 * data; every type value does the same, and null data does nothing.
 */
class OverlayAnimationListener(val snippetVH: GiftWrappingSnippetVH, val type: Int):
    (Animator) -> Unit {

    override fun invoke(it: Animator) {
        when(type) {
            0 -> {
                snippetVH.data?.overlayAnimationData?.animate = false
            }
            else -> {
                snippetVH.data?.overlayAnimationData?.animate = false
            }
        }
    }
}
