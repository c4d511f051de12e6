/*
 * Shows a toast either as a floating dialog or inline inside a given container. A context value of
 * 0 hands everything to FloatingToastDialog.showOrReplace. Any other value builds the view with
 * FloatingToastDialog.createView, replaces a toast already on top of the container, slides the new
 * one in from the top, and schedules its removal unless ttl is "indefinite".
 */
package com.zomato.ui.atomiclib.snippets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.lib.R

object ToastDisplayHelper {

    fun showToast(containerView: View, data: ToastType2ActionData, listener: ToastActionViewHolder.ActionClickListener?) {

        if (data.context == 0) {
            FloatingToastDialog.showOrReplace(containerView.context, data, listener)
        } else {
            // Inline mode needs a ViewGroup, so any other view makes the call return without
            // showing anything.
            val container = containerView as? ViewGroup ?: return
            val context = containerView.context
            val view = FloatingToastDialog.createView(
                context,
                data,
                listener
            )
            // If the container is empty, getChildAt returns null and nothing is replaced. Only the
            // last child is checked, so only a toast on top is replaced.
            val prevChild = container.getChildAt(container.childCount - 1)
            val prevToastRootView = prevChild?.findViewById<View>(R.id.toast_root)
            if (prevToastRootView != null) {
                container.removeViewAt(container.childCount - 1)
            }
            // The transition has to begin before addView so that the add animates as a slide from
            // the top edge.
            TransitionManager.beginDelayedTransition(container, Slide(Gravity.TOP))
            container.addView(view)
            if (data.ttl != "indefinite") {
                // The callback removes only this view instance, with the delay taken from
                // ToastUtils.durationFromLength(ttl). If a later toast already replaced it,
                // removeView finds no such child and changes nothing.
                container.postDelayed(
                    { container.removeView(view) },
                    ToastUtils.durationFromLength(data.ttl)
                )
            }
        }
    }
}
