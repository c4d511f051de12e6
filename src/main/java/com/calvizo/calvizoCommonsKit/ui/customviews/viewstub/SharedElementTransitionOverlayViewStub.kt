package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * Stands in the page for the shared-element transition overlay until a transition needs it: the
 * page sets [layoutResource] (a layout whose root is a [SharedElementTransitionOverlayView]) and
 * calls [inflate], which puts the overlay in the stub's place. Without a layout, or when the
 * layout's root is some other view, a plain overlay is built instead.
 */
class SharedElementTransitionOverlayViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<SharedElementTransitionOverlayView>(context, attrs, defStyleAttr, defStyleRes) {

    /** The layout the overlay is inflated from; 0 for none. */
    var layoutResource: Int = 0

    override fun createView(context: Context): SharedElementTransitionOverlayView {
        val layout = layoutResource
        if (layout != 0) {
            // A scratch parent gives the layout's root its layout params without attaching it.
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            if (root is SharedElementTransitionOverlayView) return root
        }
        return SharedElementTransitionOverlayView(context)
    }

    /** Swaps the overlay into the stub's place (once) and returns it. */
    fun inflate(): SharedElementTransitionOverlayView = inflatedView ?: getView()
}
