/*
 * Acts as a callback that binds one child view of a CrystalMapSnippetVH, chosen by actionType: 0
 * applies the holder's button data, 1 attaches click action 2 with an alpha press animation, and
 * any other value binds the background image.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView
import com.calvizo.calvizoCommonsKit.utils.applyStateAnimation
import com.zomato.ui.atomiclib.atom.ZButton

class CrystalMapBindAction(val holder: CrystalMapSnippetVH, val actionType: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (actionType) {
            0 -> {
                // The hard cast throws if p is not a ZButton, so callers must pass the view that
                // matches actionType.
                val trailingIcon = p as ZButton
                trailingIcon.applyButtonData(holder.snippetData?.button)
            }
            1 -> {
                val trailingIcon = p as ZButton
                trailingIcon.setOnClickListener(CrystalMapClickListener(holder, 2))
                applyStateAnimation(trailingIcon, AnimationType.ALPHA_EFFECT)
            }
            else -> {
                (p as BottomClipLottieImageView).bindMedia(holder.snippetData?.bgImage, false)
            }
        }
    }
}
