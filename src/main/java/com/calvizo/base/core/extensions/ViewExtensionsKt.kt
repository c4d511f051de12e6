/*
 * Small view helpers: an enlarged touch area set through the parent's TouchDelegate, layout-param
 * gravity and weight setters, a debounced click listener, haptic feedback and a shake animation.
 */
package com.calvizo.base.core.extensions

import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calvizo.base.core.R
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer

// Grows the touchable area of the view by the given dp on every side, once the parent is laid out.
fun increaseTouchArea(extraDp: Float, view: View) {
    // With density 2.0, 8dp becomes 16px; toInt drops any fraction.
    val extraPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        extraDp,
        Resources.getSystem().displayMetrics
    ).toInt()
    // The cast throws if the view has no parent or its parent is not a View, so call this after
    // the view is attached.
    val parentView = view.parent as View
    parentView.post {
        val rect = Rect()
        view.getHitRect(rect)
        rect.top -= extraPx
        rect.left -= extraPx
        rect.bottom += extraPx
        rect.right += extraPx
        // A parent holds one touchDelegate, so calling this for a second child of the same parent
        // replaces the first child's enlarged area.
        parentView.touchDelegate = TouchDelegate(rect, view)
    }
}

fun View.performContextClickHaptic() {
    isHapticFeedbackEnabled = true
    performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
}

/**
 * Only LinearLayout, FrameLayout and CoordinatorLayout params are changed; other params are left
 * alone, and no requestLayout is made here, so the new gravity shows on the next layout pass.
 */
fun OverlayContainer.setLayoutGravity(gravity: Int) {
    val layoutParams = layoutParams
    if (layoutParams is LinearLayout.LayoutParams) {
        layoutParams.gravity = gravity
    } else if (layoutParams is FrameLayout.LayoutParams) {
        layoutParams.gravity = gravity
    } else if (layoutParams is CoordinatorLayout.LayoutParams) {
        layoutParams.gravity = gravity
    }
}

/**
 * For ConstraintLayout the value goes to horizontalWeight, which only acts inside a horizontal
 * chain; other params types are ignored.
 */
fun setWeight(weight: Float, view: View) {
    val layoutParams = view.layoutParams
    if (layoutParams is LinearLayout.LayoutParams) {
        layoutParams.weight = weight
    } else if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.horizontalWeight = weight
    }
}

// Ignores clicks that arrive within [interval] ms of the last handled one.
fun View.setDebouncedClickListener(interval: Long, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own last time; with interval 500, clicks at 1000 and 1500 ms run
        // only the first, since a gap of exactly 500 is not greater than 500.
        var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastClickTime > interval) {
                action(v)
                // The time moves only on handled clicks, so dropped clicks don't extend the wait,
                // and elapsedRealtime ignores wall-clock changes.
                lastClickTime = elapsedRealtime
            }
        }
    })
}

fun View.shake(duration: Long) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.shake)
    // The passed duration replaces the one set in the shake resource.
    animation.duration = duration
    startAnimation(animation)
}
