/*
 * Drives a form panel built on a LinearLayout, styling it once and resizing it by animating its
 * layout height. Construction looks up the title, drag area and drag handle and, while the context
 * is still alive, paints the stroked background and the handle padding. toggleSheet either hides
 * the panel, notifies the callback and clears the height fields, or animates the panel from its
 * current measured height to a target. One animator is kept, so a new run cancels the old one.
 */
package com.zomato.chatsdk.activities.helpers

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class ChatFormSheet(
    context: WeakReference<Context>,
    val chatFormLayout: LinearLayout,
    private val callback: ChatFormSheetCallback?
) {
    val titleView: ZTextView = chatFormLayout.findViewById(R.id.sheet_title)
    val dragBottomLayout: LinearLayout = chatFormLayout.findViewById(R.id.dragBottomLayout)
    private val dragView: View = dragBottomLayout.findViewById(R.id.drag_view)
    /**
     * These are fractions of the screen height, so a 2000 px screen gives 600 here and 1200 below.
     */
    val halfHeight = (ViewUtils2.getScreenHeight() * 0.3).toInt()
    val fullHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
    var pendingHeight: Int? = null
    var targetHeight: Int? = null
    var savedHeight:Int? = null
    var isExpanded: Boolean = false
    var sheetAnimator: ValueAnimator? = null

    /**
     * Runs on each animation frame, making the animated Int the layout height and setting the
     * params back so the view lays out again.
     */
    val animatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation ->
            val newHeight = (animation as ValueAnimator).animatedValue as Int

            val layoutParams = chatFormLayout.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = newHeight
            chatFormLayout.layoutParams = layoutParams
        }

    @SuppressLint("ClickableViewAccessibility")
    private val clickListener =
        View.OnTouchListener(
            fun(
                @Suppress("unused") v: View,
                event: MotionEvent
            ): Boolean {
                if (event.action == MotionEvent.ACTION_MOVE) {
                    return true
                }
                return false
            }
        )

    init {
        // If the weak context has already been cleared, no styling is applied.
        context.get()?.let {
            ViewUtils2.setBackgroundWithStroke(
                chatFormLayout,
                ContextCompat.getColor(it, R.color.sushi_color_white),
                floatArrayOf(40f,40f,40f,40f,0f,0f,0f,0f),
                ContextCompat.getColor(it, R.color.sushi_grey_300),
                ChatUiKit.instance.getDimensionSize(R.dimen.border_stroke_width),
                null,
                null
            )
            ChatViewUtils.applyPadding(
                dragView,
                ContextCompat.getColor(it, R.color.sushi_grey_300),
                0,
                0,
                14
            )
        }
    }


    // Hides the sheet and clears its state, or animates it back to its target height
    public fun toggleSheet(shouldCollapse: Boolean) {
        // Does nothing while the panel is not visible, including a second collapse after it is
        // gone.
        if (chatFormLayout.visibility == View.VISIBLE) {
            val layoutParams = chatFormLayout.layoutParams
            if (shouldCollapse) {
                sheetAnimator?.cancel()
                sheetAnimator = null
                layoutParams.height = 0
                chatFormLayout.layoutParams = layoutParams
                chatFormLayout.visibility = View.GONE
                callback?.onSheetHidden()
                // Every height field and the expanded flag are cleared so the next opening starts
                // from nothing.
                pendingHeight=null
                targetHeight=null
                savedHeight=null
                isExpanded = false
            } else {
                // Expanding needs a pending height, but the animation ends at targetHeight, or at
                // the drag area's measured height when that is null.
                if (pendingHeight != null) {
                    val animator =
                        ValueAnimator.ofInt(chatFormLayout.measuredHeight, targetHeight ?: dragBottomLayout.measuredHeight)
                    animator.duration = 500
                    animator.addUpdateListener(animatorUpdateListener)
                    // The old animator is cancelled first so two animators never write the height
                    // at once.
                    sheetAnimator?.cancel()
                    sheetAnimator = animator
                    animator.start()
                }
            }
        }
    }

}
