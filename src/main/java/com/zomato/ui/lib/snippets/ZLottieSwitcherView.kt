/*
 * Shows one Lottie animation inside a frame, bound from AnimationData through setData. The layout
 * is inflated once in init, and its animation view is kept for later binds. Each bind either hides
 * the whole frame when there is no URL, or loads the animation, sizes it and jumps it to its last
 * frame.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ZLottieSwitcherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataBindable<AnimationData> {

    val lottieAnimationView: ZLottieAnimationView?
    val ratioLow = 0.4f
    val ratioMid = 0.7f
    val ratioHigh = 0.3f
    /**
     * Base height in pixels, used when the bound data carries no height of its own.
     */
    val defaultHeight = ViewUtils2.dpToPx(74)
    var startScale = 1.0f
    var endScale = 1.0f

    init {
        this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = inflate(context, R.layout.layout_zswitcher_view, this)
        lottieAnimationView = view.findViewById(R.id.toggle_lottie_animation)
        ViewUtils2.prepareView(this)
        clipToPadding=false
        clipToOutline = false
    }

    override fun setData(data: AnimationData?) {
        val url = data?.url

        // Null data and a null or empty URL are handled the same way: the whole frame is hidden
        // rather than left as an empty slot.
        if(data == null || url.isNullOrEmpty()){
            ViewVisibilityUtils.makeGone(this)
        } else {
            ViewVisibilityUtils.makeVisible(this)

            lottieAnimationView?.apply {
                this.loadThemedAnimationWithConfig(data, ZLottieAnimationView.LottieConfig(false))
            }

            val height = data.height

            // data.height is read as dp and converted to pixels. For example, height 50 gives the
            // pixel size of 50dp, while no height falls back to the 74dp default. The result is
            // the base value that applyHeightRatio uses together with data.heightRatio.
            val heightToConsider= if(height != null) ViewUtils2.dpToPxFloat(height.toFloat()) else defaultHeight.toFloat()

            ViewUtils2.applyHeightRatio(lottieAnimationView, data.heightRatio, heightToConsider)
            lottieAnimationView?.playAnimation()
            // Setting the progress to 1 right after starting playback moves the animation to its
            // end frame.
            lottieAnimationView?.setProgress(1f)
        }
    }
}
