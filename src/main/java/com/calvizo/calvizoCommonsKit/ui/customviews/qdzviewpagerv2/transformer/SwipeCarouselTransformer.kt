/*
 * Lays ViewPager2 pages out as a fanned carousel: pages farther from the centre are drawn lower,
 * scaled down, tilted and pulled back over the centre. Pages at or beyond maxOffsetPage + 1 are
 * hidden. The page that last settled at the centre is remembered by hash code. While that page is
 * dragged between 0.1 and 0.9 of a page away, it swings out and back, with one haptic click each
 * time it passes halfway. Because this state lives in the instance, sharing one transformer
 * between pagers would mix their active pages.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.transformer

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.base.core.extensions.performHapticClick
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class SwipeCarouselTransformer(private val maxOffsetPage: Int) : ViewPager2.PageTransformer {

    /**
     * True once the click has fired for the current swing, and cleared when the swing drops back
     * under halfway.
     */
    private var announced = false

    companion object {

        private fun lerp(factor: Float, start: Float, stop: Float): Float {
            return start + factor * (stop - start)
        }
    }

    /**
     * Hash code of the page last seen at the centre, where -1 means none yet.
     */
    private var activePageHash = -1

    override fun transformPage(page: View, position: Float) {
        // Nearer pages get a higher Z, so they draw above farther ones.
        ViewCompat.setTranslationZ(page, -abs(position))

        // With maxOffsetPage 2, pages with abs(position) below 3 are visible and the rest are
        // transparent.
        page.alpha = when {
            abs(position) < (1 + maxOffsetPage) -> 1f
            else -> 0f
        }

        // Only the active page takes the swing branch, and only mid-drag, so near 0 or 1 it falls
        // to the regular stacking branches.
        if (page.hashCode() == activePageHash && abs(position) < 0.9f && abs(position) > 0.1f) {
            val sign = sign(position)

            // Maps abs(position) 0.1 to 0.9 onto 0 to 1; for example, 0.1 gives 0, 0.5 gives 0.5
            // and 0.9 gives 1.
            val subProgress = abs(position) * 1.25f - 0.125f
            val centralX = page.width / 2f
            // Peak sideways offset; for example, width 400 gives a step of 320, and at subProgress
            // 0.5 the result is 320 × 0.5 × 0.5 + 200 = 280.
            val extremeTranslation = page.width / 1.25f * subProgress * 0.5f + centralX

            val translationX: Float
            val rotation: Float
            val scale: Float
            // In the first half the page moves out to the peak, tilts to 45° and shrinks to 0.5;
            // in the second half it returns to 0 offset, 3° and 0.874.
            if (subProgress <= 0.5f) {
                val scaledPercent = subProgress / 0.5f
                translationX = lerp(scaledPercent, 0f, extremeTranslation)
                rotation = lerp(scaledPercent, 0.3f, 45f)
                scale = lerp(scaledPercent, 0.986f, 0.5f)
            } else {
                val scaledPercent = (subProgress - 0.5f) / 0.5f
                translationX = lerp(scaledPercent, extremeTranslation, 0f)
                rotation = lerp(scaledPercent, 45f, 3f)
                scale = lerp(scaledPercent, 0.5f, 0.874f)
            }

            // The sign mirrors the swing toward the drag side, and the second term is the same
            // base stacking offset the other branches use.
            page.translationX = (sign * translationX - page.width / 1.25f * position)
            page.rotation = (sign * rotation)
            page.scaleX = scale
            page.scaleY = scale

            if (!announced && subProgress > 0.5f) {
                page.performHapticClick()
                announced = true
            } else if (subProgress < 0.5f) {
                announced = false
            }
        } else if (abs(position) <= maxOffsetPage) {
            // At position 1 the page is scaled to 0.86, tilted 3° and shifted left by width / 1.25
            // so it sits behind the centre.
            val scaleValue = 1 + -0.14f * abs(position)
            page.scaleX = scaleValue
            page.scaleY = scaleValue
            page.translationX = -page.width / 1.25f * position
            page.rotation = 3f * position
        } else if (abs(position) <= (maxOffsetPage + 1)) {
            val scaleValue = 1 + -0.14f * abs(position)
            page.scaleX = scaleValue
            page.scaleY = scaleValue
            // Pages in the outer band get an extra shift of up to a quarter step; for example,
            // width 400, maxOffsetPage 1 and position 1.5 give −480 + 0.5 × (−80) = −520.
            val movementValue = -page.width / 1.25f * 0.25f * sign(position)
            page.translationX = -page.width / 1.25f * position + abs(maxOffsetPage - abs(position)) * movementValue
            page.rotation = 3f * position
        }

        // A page settled at the centre becomes the active page
        when ((abs(position) * 10).roundToInt()) {
            0 -> {
                activePageHash = page.hashCode()
                page.isClickable = true
                (page as? SnippetLifecycleHolder<*>)?.releaseResources()
            }

            else -> {
                // Pages that are off centre lose clicks and are reset, but the active page is
                // spared while it is still moving away.
                if (activePageHash != page.hashCode()) {
                    page.isClickable = false
                    (page as? SnippetLifecycleHolder<*>)?.resetState()
                }
            }
        }
    }
}
