package com.zomato.sushilib.utils.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Small view helpers of the design system: layout callbacks, clicks and screen positions. */
object SushiViewUtils {

    /** Runs [action] after [view]'s next layout pass (once). */
    @JvmStatic
    fun runAfterLayout(view: View?, action: () -> Unit) {
        if (view == null) return
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    /** Calls [supplier] after [view]'s next layout pass (once), so that it can build on the laid-out view. */
    @JvmStatic
    fun attachSupplier(view: View?, supplier: () -> Any?) = runAfterLayout(view) { supplier() }

    /** Sets [onClick] as [view]'s click listener. */
    @JvmStatic
    fun setClickListener(view: View?, onClick: () -> Unit) {
        view?.setOnClickListener { onClick() }
    }

    /** Same as [setClickListener]. */
    @JvmStatic
    fun setOnClickCallback(view: View?, onClick: () -> Unit) = setClickListener(view, onClick)

    /** Runs [action] on [view]'s message queue. */
    @JvmStatic
    fun post(view: View?, action: Runnable) {
        view?.post(action)
    }

    /** [view]'s bounds on the screen. */
    @JvmStatic
    fun getRectOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** Same as [getRectOnScreen]. */
    @JvmStatic
    fun getViewRect(view: View): Rect = getRectOnScreen(view)
}
