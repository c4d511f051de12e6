package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.calvizo.base.core.extensions.getFloatOrNull
import com.calvizo.calvizoCommonsKit.R
import com.zomato.sushilib.atoms.views.CornerRadiusView

/**
 * Plain view whose corner radius comes from the corner_radius XML attribute, defaulting to 0f when
 * unset.
 */
class RoundedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), CornerRadiusView {

    /**
     * The radius of the view's rounded outline; the view is clipped to it while it is above 0.
     * Declared before init so the value read from XML is not reset afterwards.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            outlineProvider = RoundedOutlineProvider(value)
            clipToOutline = value > 0f
            invalidateOutline()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedView, defStyleAttr, defStyleRes)
            .apply {
                try {
                    // Attribute data for the layout inspector can only be saved on Q and later,
                    // since the call does not exist on older releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveAttributeDataForStyleable(
                            context,
                            R.styleable.RoundedView,
                            attrs,
                            this,
                            defStyleAttr,
                            defStyleRes
                        )
                    }
                    cornerRadius = getFloatOrNull(R.styleable.RoundedView_corner_radius) ?: 0f
                } finally {
                    // The typed array is recycled even if reading the attribute throws, so it is
                    // never leaked.
                    recycle()
                }
            }
    }

    /**
     * Outlines the view as a rectangle of its own size with the given corner radius.
     */
    private class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
