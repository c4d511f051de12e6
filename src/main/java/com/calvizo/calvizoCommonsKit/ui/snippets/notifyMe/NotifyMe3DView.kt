/*
 * Draws a notify-me button with a raised look on top of NotifyMeView. Binding first shifts the
 * inner root up and left, then the base class binds the data. The outer view gets a solid black
 * rounded background, so a black edge shows below and to the right of the root. Clicks go through
 * a touch listener instead: pressing shrinks the whole view and tightens the ripple corners, any
 * other event restores them, and an UP inside the root's bounds sends clickAction to interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

@SuppressLint("ClickableViewAccessibility")
class NotifyMe3DView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : NotifyMeView(context, attrs, defStyleAttr, defStyleRes) {

    override fun bindData(
        productID: String,
        data: NotifyMeData?
    ) {
        // Translation is in pixels and moves only the root inside this view. It is set before
        // super.bindData so the offset is in place whatever the base binding does.
        binding.root.translationX = -6f
        binding.root.translationY = -9f

        super.bindData(productID, data)
    }

    override fun applyRootCornerRadius() {
        // The base radius is applied first, then this view, not the root, is painted solid
        // sushi_black with the sushi corner radius to form the edge.
        super.applyRootCornerRadius()

        val color = ResourceUtils.getColorFromContext(context, R.color.sushi_black)
        val cornerRadius = ResourceUtils.getDimension3(R.dimen.sushi_corner_radius)

        ViewBackgroundUtils.setSolidCornerBackground(
            color = color,
            cornerRadius = cornerRadius,
            view = this
        )
    }

    override fun bindClickListener() {
        // This replaces the base click listener. The touch listener below does both the press
        // animation and the action.
        binding.root.setOnTouchListener(onTouchListener)
    }

    private val onTouchListener by lazy {
        // Inside this lambda `this` is the NotifyMe3DView, so the whole view is scaled, not v.
        OnTouchListener { v: View?, event: MotionEvent? ->

            val isPressed = event?.action == MotionEvent.ACTION_DOWN
            val cornerRadius: Float

            // Only DOWN counts as pressed. MOVE, UP and CANCEL all restore scale 1 and the size_16
            // ripple radius.
            if (isPressed) {
                scaleView(this, 0.9f)
                cornerRadius = ResourceUtils.getDimension(R.dimen.size_8)
            } else {
                scaleView(this, 1f)
                cornerRadius = ResourceUtils.getDimension(R.dimen.size_16)
            }

            // The ripple is rebuilt on every event so its corner radius follows the press state.
            ViewUtils.applyRipple(
                color = R.color.sushi_blue_100_tr,
                cornerRadius = cornerRadius,
                view = binding.root
            )

            // Only an UP inside the view fires the action, so a cancelled gesture or a release
            // outside the view does not count. Nothing fires unless both clickAction and id are non-null.
            when (event?.action) {

                MotionEvent.ACTION_UP -> if (event != null && v != null &&
                    event.x in 0f..v.width.toFloat() && event.y in 0f..v.height.toFloat()
                ) {

                    // The list sent to interaction holds only clickAction. id is checked for null
                    // but not passed on.
                    clickAction?.let { action ->

                        productId?.let { id ->

                            interaction?.onListResult(arrayListOf(action))
                        }
                    }
                }
            }

            // Returning true consumes every event, including DOWN. This is what lets the later
            // MOVE and UP events reach this listener.
            true
        }
    }

    /** Scales [view] evenly on both axes to [scale] (1 is its normal size). */
    private fun scaleView(view: View, scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
