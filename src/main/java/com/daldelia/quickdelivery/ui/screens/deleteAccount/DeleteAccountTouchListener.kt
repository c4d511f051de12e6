package com.daldelia.quickdelivery.ui.screens.deleteAccount

import android.graphics.Rect
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper

/**
 * Touch listener of the delete-account page's list: a touch that starts outside the focused
 * input (the feedback field of the form) hides the soft keyboard. It never intercepts, so the
 * touch still reaches the snippets and the list still scrolls.
 */
class DeleteAccountTouchListener(
    private val fragment: DeleteAccountFragment,
) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            val focusedView = fragment.activity?.currentFocus
            val focusedBounds = Rect()
            val touchOnFocusedView =
                focusedView != null && focusedView.getGlobalVisibleRect(focusedBounds) &&
                    focusedBounds.contains(e.rawX.toInt(), e.rawY.toInt())
            if (!touchOnFocusedView) {
                ContextHelper.hideKeyboard(fragment.context)
            }
        }
        return false
    }
}
