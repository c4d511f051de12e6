/*
 * Builds a ViewPager2 page transformer that stacks optional effects on each page: a spacing shift,
 * scaling with a matching fade, rotation and blur. Each transformPage call clears the shared
 * per-property accumulators and lets every enabled effect add or multiply into them. It then
 * writes to the page only the properties that were set. The scale curve comes from a swappable
 * ScaleTransformer built around 1 / scaleFactor.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.interfaces.Blurable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.R
import kotlin.math.abs
import kotlin.math.sin

class MultiEffectPageTransformer(
    scaleFactor: Float? = null,
    var pageSpacing: Int? = null,
    var rotationAngle: Float? = null,
    var blurRadius: Float? = null,
    private val translationProvider: TranslationProvider? = null,
    minAlpha: Float? = null
) : ViewPager2.PageTransformer {

    /**
     * Holds the scale a page reaches one page away from center, which is also the floor for the
     * clamped curve.
     */
    abstract class ScaleTransformer(var scale: Float) {
        abstract fun computeScale(position: Float): Float
    }

    /**
     * Shrinks with distance but never below scale: with scale 0.8, offset 0.1 gives 0.9 and offset
     * 0.5 gives 0.8.
     */
    class ClampedScaleTransformer(scale: Float) : ScaleTransformer(scale) {
        override fun computeScale(position: Float): Float =
            scale.coerceAtLeast(1 - abs(position))
    }

    /**
     * Shrinks by the same step per page with no floor: with scale 0.8, offset 0.5 gives 0.9 and
     * offset 2 gives 0.6.
     */
    class LinearScaleTransformer(scale: Float) : ScaleTransformer(scale) {
        override fun computeScale(position: Float): Float =
            1f - (1f - scale) * abs(position)
    }

    /**
     * A scaleFactor of 1.25 gives a threshold of 0.8; null gives 1, which keeps pages at full size
     * and full alpha.
     */
    var scaleThreshold = (1 / (scaleFactor ?: 1F))
    private var minAlpha_: Float = minAlpha ?: 0.95F

    /** The alpha a page fades to at the edge of its scale range; 0.95 unless set. */
    var minAlpha: Float
        get() = minAlpha_
        set(value) {
            minAlpha_ = value
        }
    /**
     * Reads the threshold once at construction; later changes to scaleThreshold reach it only
     * through setScaleTransformerType.
     */
    var scaleTransformer: ScaleTransformer = ClampedScaleTransformer(scaleThreshold)

    // Float.MIN_VALUE marks a property that is left untouched on the page
    private var translationX = Float.MIN_VALUE
    private var translationY = Float.MIN_VALUE
    private var scaleX = Float.MIN_VALUE
    private var scaleY = Float.MIN_VALUE
    private var rotation = Float.MIN_VALUE
    private var pivotX = Float.MIN_VALUE
    private var pivotY = Float.MIN_VALUE
    private var alpha= Float.MIN_VALUE



    override fun transformPage(view: View, position: Float) {
        // The accumulators are shared across all pages, so each call must clear them before any
        // effect adds to them.
        translationX = Float.MIN_VALUE
        translationY = Float.MIN_VALUE
        scaleX = Float.MIN_VALUE
        scaleY = Float.MIN_VALUE
        rotation = Float.MIN_VALUE
        pivotX = Float.MIN_VALUE
        pivotY = Float.MIN_VALUE
        alpha = Float.MIN_VALUE

        pageSpacing?.let{
            addTranslationX(it * -position)
        }

        when {
            position < -2 -> { // pages further left than [-2,2] get the minimum alpha
                alpha = if(alpha==Float.MIN_VALUE) minAlpha_ else alpha * minAlpha_
            }

            position <= 2 -> { // [-2,2]
                val scaleFactor_ = scaleTransformer.computeScale(position)
                scaleX = if(scaleX==Float.MIN_VALUE) scaleFactor_ else scaleX * scaleFactor_
                scaleY= if(scaleY==Float.MIN_VALUE) scaleFactor_ else scaleY * scaleFactor_

                // Pulls a shrunken page back toward center by the width it lost on one side: width
                // 1000 at scale 0.8 gives a margin of 100, so offset 1 shifts by -100.
                val horzMargin = view.measuredWidth * (1 - scaleFactor_) / 2
                addTranslationX(position * -horzMargin)

                // Maps scale from [threshold, 1] onto alpha [minAlpha, 1]: with threshold 0.8 and
                // minAlpha 0.95, scale 0.9 gives alpha 0.975. A threshold of exactly 1 keeps full
                // alpha.
                val alphaVal = if (scaleThreshold == 1F) 1F else minAlpha_ + (scaleFactor_ - scaleThreshold) / (1 - scaleThreshold) * (1 - minAlpha_)
                alpha = if(alpha==Float.MIN_VALUE) alphaVal else alpha * alphaVal

            }

            else -> { // pages further right than [-2,2] get the minimum alpha
                alpha = if(alpha==Float.MIN_VALUE) minAlpha_ else alpha * minAlpha_
            }
        }
        // The let yields Unit for every positive angle, so the default spacing after the Elvis
        // applies only when rotationAngle is null or not above zero. Inside [-2,2], the page turns
        // by angle times offset.
        rotationAngle?.takeIf { it > 0F }?.let { angle ->
            when {
                position < -2 -> Unit
                position <= 2 -> {
                    val x = angle * position
                    rotation = if(rotation==Float.MIN_VALUE) x else rotation + x

                    // Shifts the page sideways by half its scaled height times the sine of its
                    // rotation.
                    val height =
                        sin(Math.toRadians(x * 1.0)) * (scaleTransformer.computeScale(position) * view.measuredHeight) / 2f
                    addTranslationX(height.toFloat())
                }
                else -> Unit
            }
        } ?: addTranslationX(position * defaultSpacing)

        blurRadius?.takeIf { it > 0 }?.let { maxBlurRadius ->
            if (view is Blurable) view.applyBlur(abs(position) * maxBlurRadius)
        }

        this.scaleX.apply { if (this != Float.MIN_VALUE) view.scaleX = this }
        this.scaleY.apply { if (this != Float.MIN_VALUE) view.scaleY = this }
        this.translationX.apply { if (this != Float.MIN_VALUE) view.translationX = this + (translationProvider?.getTranslation() ?: 0f) }
        this.translationY.apply { if (this != Float.MIN_VALUE) view.translationY = this }
        this.rotation.apply { if (this != Float.MIN_VALUE) view.rotation = this }
        this.pivotX.apply { if (this != Float.MIN_VALUE) view.pivotX = this }
        this.pivotY.apply { if (this != Float.MIN_VALUE) view.pivotY = this }
        this.alpha.apply { if (this != Float.MIN_VALUE) view.alpha = this }
    }

    fun setScaleTransformerType(scaleTransformerType: String) {
        // Only this exact name selects the linear curve; any other string falls back to the
        // clamped one, and both use the current threshold.
        if (scaleTransformerType == "LinearScaleTransformerImpl") {
            scaleTransformer = LinearScaleTransformer(scaleThreshold)
        } else {
            scaleTransformer = ClampedScaleTransformer(scaleThreshold)
        }
    }

    private fun addTranslationX(x : Float){
        translationX = if(translationX==Float.MIN_VALUE) x else translationX + x
    }

    companion object {
        val defaultSpacing: Float = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro).toFloat()
    }

    interface TranslationProvider {
        fun getTranslation(): Float
    }
}
