/*
 * Reads an aspect ratio from XML when the stub is constructed. After the Lottie base binding runs,
 * it copies that ratio onto the created BLottieAnimationView.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base.BaseLottieViewStub

class BLottieAnimationViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseLottieViewStub<BLottieAnimationView>(context, attrs, defStyleAttr, defStyleRes) {

    // This will have bindView properties
    var aspectRatio: Float? = null

    init {
        // The styleable's aspect_ratio falls back to 1f, so once this block runs aspectRatio is
        // non-null.
        readStyledAttributes(
            R.styleable.BLottieAnimationViewStub,
            attrs,
            defStyleAttr,
            defStyleRes,
            { typedArray ->
                 aspectRatio = typedArray.getFloat(R.styleable.BLottieAnimationViewStub_aspect_ratio, 1f)
            })
    }

    override fun createView(context: Context) = BLottieAnimationView(context)

    override fun bindView(view: BLottieAnimationView) {
        super.bindView(view)

        // Public and mutable, so a caller can replace or null it before binding; null leaves the
        // view's own ratio.
        aspectRatio?.let {
            view.aspectRatio = it
        }
    }

    companion object {

        const val defaultValue = 0
    }
}
