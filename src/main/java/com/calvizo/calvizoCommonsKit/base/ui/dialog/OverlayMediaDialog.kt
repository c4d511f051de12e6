package com.calvizo.calvizoCommonsKit.base.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlayPivot
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlaySize
import java.io.Serializable

/**
 * Borderless dialog that shows an overlay media view above the screen: at the pivot with the given
 * size when a pivot is set, otherwise wrapping or filling the window. Touches pass through to the
 * screen below and dismiss it unless the properties say otherwise.
 */
class OverlayMediaDialog(
    val view: View,
    dialogProperties: DialogProperties,
) : Dialog(view.context) {

    val properties: DialogProperties = dialogProperties

    /**
     * How the overlay is placed and when it goes away.
     */
    data class DialogProperties(
        val isLightStatusBar: Boolean,
        val shouldWrapContent: Boolean? = null,
        val pivot: OverlayPivot? = null,
        val size: OverlaySize? = null,
        val dismissDuration: Long? = null,
        val shouldDismissOnTouch: Boolean? = null,
    ) : Serializable

    /**
     * A pivot places the window at absolute coordinates, which callers may later shift.
     */
    fun usesPivotLayout(): Boolean = properties.pivot != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (view.parent as? ViewGroup)?.removeView(view)
        setContentView(view)
        view.setOnTouchListener(TouchDispatchListener(this, 0))
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The overlay never takes touches from the screen below it.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            )
            if (properties.isLightStatusBar) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            val attributes = window.attributes
            val pivot = properties.pivot
            if (pivot != null) {
                attributes.gravity = Gravity.TOP or Gravity.START
                attributes.x = pivot.pivotX.toInt()
                attributes.y = pivot.pivotY.toInt()
                attributes.width = properties.size?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.height = properties.size?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (properties.shouldWrapContent == true) {
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.attributes = attributes
        }
    }

    override fun show() {
        super.show()
        properties.dismissDuration?.let { duration ->
            view.postDelayed({ if (isShowing) dismiss() }, duration)
        }
    }
}
