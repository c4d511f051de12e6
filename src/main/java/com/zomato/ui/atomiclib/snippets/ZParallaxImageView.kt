/*
 * Shrinks this rounded image by a given fraction. It can then hand that reduced scale and 1f to
 * AnimatorUtil to scale it uniformly, cancelling any earlier run first.
 */
package com.zomato.ui.atomiclib.snippets

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ZParallaxImageView : ZRoundedImageView {

    private var scalingFactor: Float = 1f
    private var scalingAnimator: AnimatorSet? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Cancelling first keeps two animator sets from driving the scale at once. A null duration
     * makes the !! throw.
     */
    fun animateScaling(duration: Long?){
        scalingAnimator?.cancel()

        val scale = floatArrayOf(scalingFactor, 1f)
        scalingAnimator = AnimatorUtil.ViewAnimations.scaleUniformly(this, duration!!, *scale )
        scalingAnimator?.start()
    }

    fun setScalingFactor(factor: Float?){
        // The factor is how much to shrink: 0.2 gives a scale of 0.8, and null gives 1, which
        // leaves the view unscaled. The result is kept as the starting value for animateScaling.
        val scaleValue =  1f-( factor ?: 0f)
        scalingFactor = scaleValue
        scaleX = scaleValue
        scaleY = scaleValue
    }
}
