/*
 * Adds Lottie repeat settings to the image stub. Because the class extends BaseImageViewStub, both
 * its init block and this one read attributes, in that order. The repeat values go into nullable
 * fields, and applyAttributes chains to super before setting repeat mode and count on the
 * LottieAnimationView. A repeat count set explicitly wins over repeatForever.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.calvizo.calvizoCommonsKit.R

abstract class BaseLottieViewStub<T : LottieAnimationView> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : BaseImageViewStub<T>(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Each field stays null when its attribute is missing, so the view keeps its own value for it.
     */
    var repeatMode: Int? = null
    var repeatCount: Int? = null
    var repeatForever: Boolean? = null

    init {
        readStyledAttributes(R.styleable.BaseLottieViewStub, attrs, defStyleAttr, defStyleRes) {
            if (it.hasValue(R.styleable.BaseLottieViewStub_repeatMode)) {
                repeatMode = it.getInt(R.styleable.BaseLottieViewStub_repeatMode, DEFAULT_VALUE)
            }
            if (it.hasValue(R.styleable.BaseLottieViewStub_repeatCount)) {
                repeatCount = it.getInt(R.styleable.BaseLottieViewStub_repeatCount, DEFAULT_VALUE)
            }
            if (it.hasValue(R.styleable.BaseLottieViewStub_repeatForever)) {
                repeatForever = it.getBoolean(R.styleable.BaseLottieViewStub_repeatForever, false)
            }
        }
    }

    override fun applyAttributes(view: T) {
        super.applyAttributes(view)
        repeatMode?.let { view.repeatMode = it }
        // An explicit repeat count takes precedence over repeatForever
        repeatCount?.let {
            view.repeatCount = it
        } ?: repeatForever?.let {
            view.repeatCount = if (it) {
                LottieDrawable.INFINITE
            } else {
                DEFAULT_VALUE
            }
        }
    }
}
