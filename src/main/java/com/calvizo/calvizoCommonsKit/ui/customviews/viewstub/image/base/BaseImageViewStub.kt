/*
 * Reads optional image settings from XML for a stub whose view is an AppCompatImageView subclass,
 * and copies them onto that view. The constructor fills two nullable fields from the
 * BaseImageViewStub styleable. applyAttributes first runs the base class's application, then sets
 * only the fields that hold a value, so any missing attribute leaves the view's own default in
 * place.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

abstract class BaseImageViewStub<T : AppCompatImageView> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : BaseViewStub<T>(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Null means the attribute was absent, and applyAttributes then leaves the view's value
     * unchanged.
     */
    var adjustViewBounds: Boolean? = null
    var scaleType: ImageView.ScaleType? = null

    init {
        readStyledAttributes(R.styleable.BaseImageViewStub, attrs, defStyleAttr, defStyleRes) {
            if (it.hasValue(R.styleable.BaseImageViewStub_scaleType)) {
                // The XML integer is mapped by position from 0 to 7, and any other value falls
                // back to CENTER_INSIDE (for example, 9 gives CENTER_INSIDE).
                scaleType = when (it.getInt(R.styleable.BaseImageViewStub_scaleType, DEFAULT_VALUE)) {
                    0 -> ImageView.ScaleType.MATRIX
                    1 -> ImageView.ScaleType.FIT_XY
                    2 -> ImageView.ScaleType.FIT_START
                    3 -> ImageView.ScaleType.FIT_CENTER
                    4 -> ImageView.ScaleType.FIT_END
                    5 -> ImageView.ScaleType.CENTER
                    6 -> ImageView.ScaleType.CENTER_CROP
                    7 -> ImageView.ScaleType.CENTER_INSIDE
                    else -> ImageView.ScaleType.CENTER_INSIDE
                }
            }
            if (it.hasValue(R.styleable.BaseImageViewStub_adjustViewBounds)) {
                adjustViewBounds = it.getBoolean(R.styleable.BaseImageViewStub_adjustViewBounds, false)
            }
        }
    }

    override fun applyAttributes(view: T) {
        // Super runs first so the base attributes are set before the image-specific ones.
        super.applyAttributes(view)
        adjustViewBounds?.let { view.adjustViewBounds = it }
        scaleType?.let { view.scaleType = it }
    }
}
