/*
 * Lays out a ZLottieImageView and a ZTextView side by side in a horizontal row and binds both from
 * one ZImageTextData. setData hands the image data and the title data to the two children, and
 * null data passes null to both. setImageLayout and setLottieImageViewGravity adjust the image
 * side after construction.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTextData
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZLottieImageTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZImageTextData> {

    val lottieImageView: ZLottieImageView = ZLottieImageView(this.context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Keeps the image at the start edge in both RTL and LTR layouts.
            gravity = Gravity.START
            // Puts a macro spacing gap between the image and the title.
            setMarginEnd(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        }
    }

    val title: ZTextView = ZTextView(this.context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The order of adding places the image before the title.
     */
    init {
        addView(lottieImageView)
        addView(title)
        orientation = HORIZONTAL
    }

    fun setImageLayout(width: Int, height: Int, marginStart: Int?, marginEnd: Int?, isLottie: Boolean) {
        val requiredView = if (isLottie) lottieImageView?.lottieAnimationView else lottieImageView?.imageView
        // New params carry a fixed width and height and no margins, which drops any earlier
        // margins, so margins are applied afterwards.
        requiredView?.layoutParams = LayoutParams(width, height)

        requiredView?.applyMargins(start = marginStart, end = marginEnd)
    }

    fun setLottieImageViewGravity(gravity: Int) {
        // Changes the gravity on the existing params in place and reassigns them, which requests a
        // new layout.
        lottieImageView?.layoutParams = (lottieImageView?.layoutParams as? LayoutParams)?.apply {
            this.gravity = gravity
        }
    }

    override fun setData(data: ZImageTextData?) {

        lottieImageView.setData(data?.zImageData)
        title.bindTextData(data?.zTitleData)

    }
}
