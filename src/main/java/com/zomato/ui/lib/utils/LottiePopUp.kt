package com.zomato.ui.lib.utils

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * Plays the Lottie animation of a [TriggerAnimationActionData] in a popup over an activity: over
 * the whole page when the action asks for a full-page animation, else at the action's x and y.
 * The popup closes when the animation ends or is cancelled, after the action's maximum duration,
 * or when the activity is destroyed (it observes the activity's lifecycle).
 */
class LottiePopUp(private val activityReference: WeakReference<Activity>) : DefaultLifecycleObserver {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The animation to play; without it, or without its url, [show] shows nothing. */
    var actionData: TriggerAnimationActionData? = null

    private var popupWindow: PopupWindow? = null

    /** Opens the popup and starts the animation, unless the activity is gone or finishing. */
    fun show() {
        val activity = activityReference.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val data = actionData ?: return
        val url = data.lottie?.url
        if (url.isNullOrEmpty()) return
        val anchor = activity.window?.decorView ?: return

        val lottieView = LottieAnimationView(activity).apply {
            setAnimationFromUrl(url)
            addAnimatorListener(LottiePopUpDismissListener(this@LottiePopUp))
        }
        val fullPage = data.isFullPageAnimation == true
        val container = FrameLayout(activity).apply {
            setBackgroundColor(ViewUtils2.getColorFromData(activity, data.bgColor) ?: Color.TRANSPARENT)
            addView(
                lottieView,
                FrameLayout.LayoutParams(
                    if (fullPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (fullPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
        val size = if (fullPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        dismiss()
        val window = PopupWindow(container, size, size, false).apply {
            isTouchable = false
            isOutsideTouchable = false
        }
        popupWindow = window
        if (fullPage) {
            window.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        } else {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, data.x ?: 0, data.y ?: 0)
        }
        if (data.shouldPerformHapticFeedback == true) {
            anchor.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        data.maxDuration?.takeIf { it > 0 }?.let { anchor.postDelayed({ dismiss() }, it) }
        lottieView.playAnimation()
    }

    /** Closes the popup; calling it again, or before [show], does nothing. */
    fun dismiss() {
        val window = popupWindow ?: return
        popupWindow = null
        val content: View? = window.contentView
        (content as? FrameLayout)?.let { frame ->
            (frame.getChildAt(0) as? LottieAnimationView)?.cancelAnimation()
        }
        if (window.isShowing) window.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        owner.lifecycle.removeObserver(this)
    }

    /** Builds the popup of an activity, held weakly so the popup doesn't keep the activity alive. */
    class ActivityPopUpHelper(activityReference: WeakReference<Activity>) {
        val popup = LottiePopUp(activityReference)

        fun show() = popup.show()
    }
}
