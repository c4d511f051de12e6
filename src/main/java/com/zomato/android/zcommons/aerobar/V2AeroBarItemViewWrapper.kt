/*
 * Layers a hidden remove view under an item view inside a FrameLayout, both full width and pinned
 * to the bottom. Each child gets an AeroBarWrapperInteraction pointing back to this wrapper,
 * tagged 0 for the item view and 1 for the remove view. setCardSize sizes the remove view to the
 * card and reveals it. Most other methods forward data, callbacks and visibility to the item view,
 * and subclasses supply their own item view by overriding getItemView.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference

open class V2AeroBarItemViewWrapper @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val removeView: AeroBarRemoveView
    @get:JvmName("getItemViewValue")
    val itemView: V2AeroBarItemView

    /**
     * getItemView is called during construction, so an override runs before the subclass's own
     * fields are set and should use only context and attrs.
     */
    init {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM

        removeView = AeroBarRemoveView(context, attrs)
        removeView.setLayoutParams(params)

        itemView = getItemView()
        itemView.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        removeView.setVisibility(View.GONE)
        // The remove view is added first, so the item view draws above it.
        addView(removeView)
        addView(itemView)

        // With clipping off, children translated or scaled past the wrapper's edges still draw.
        clipToPadding = false
        clipChildren = false
        itemView.setAeroBarWrapperInteraction(AeroBarWrapperInteraction(this, 0))
        removeView.setAeroBarWrapperInteraction(AeroBarWrapperInteraction(this, 1))
    }

    fun bindData(data: AeroBarData) {
        itemView?.bindData(data)
    }

    fun setItemViewVisible(showSlip: Boolean) {
        itemView?.overlayView?.visibility = (if (showSlip) View.VISIBLE else View.GONE)
    }

    /**
     * Returns true only when the touch helper was open: it then marks the helper closed and
     * animates the item view back to x = 0 over 100 ms with no listener. Otherwise nothing
     * changes.
     */
    fun resetSwipe(): Boolean {
        var isReset = false
        itemView?.let {
            val touchHelper = it.touchHelper
            if (touchHelper.isOpen) {
                touchHelper.translationX = 0f
                touchHelper.isOpen = false
                it.animate().translationX(0f).setDuration(100).setListener(null)
                isReset = true
            }
        }

        return isReset
    }

    /**
     * The width also becomes the item view's currentPosition, and the remove view takes width and
     * height as its size before being shown and re-laid out.
     */
    fun setCardSize(width: Int, height: Int) {
        itemView?.currentPosition = width
        removeView?.let {
            it.lastWidth = width
            it.lastHeight = height
            val lp = removeView.layoutParams
            lp?.let {
                lp.width = removeView.lastWidth
                lp.height = removeView.lastHeight
            }
            removeView.visibility = View.VISIBLE
            removeView.requestLayout()
        }
    }

    open fun getItemView(): V2AeroBarItemView {
        return V2AeroBarItemView(context, attrs)
    }

    fun getCurrentItemView(): V2AeroBarItemView? {
        return itemView
    }

    fun setInteraction(managerCallback: WeakReference<AeroBarCallbacks?>) {
        itemView?.setInteraction(managerCallback)
    }

    fun setMultiCardAeroBarParentChildInteraction(parentListener: AeroBarParentChildInteraction?) {
        itemView?.setMultiCardAeroBarParentChildInteraction(parentListener)
        removeView?.setMultiCardAeroBarParentChildInteraction(parentListener)
    }

    fun setVisibility(visibility: Boolean) {
        itemView?.setVisibility(visibility)
    }
}
