package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.view.accessibility.AccessibilityEvent
import android.widget.ProgressBar
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat

/** The list itself, or null when it is empty. */
fun <T> List<T>?.orNull(): List<T>? = this?.takeIf { it.isNotEmpty() }

/** Whether the view is shown: true sets VISIBLE, false sets GONE. */
var View.visibilityV2: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Clips the view to a rounded rectangle of [radiusDp] dp on every corner; the second argument is
 * the callers' unused extra.
 */
fun View.applyCornerRadiusDp(radiusDp: Float, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    val radiusPx = dpToPxFloat(radiusDp)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
    clipToOutline = radiusPx > 0f
    invalidateOutline()
}

/**
 * Widens the view's touch area by [extraDp] dp on each side, through a TouchDelegate set on its
 * parent once the parent has laid it out.
 */
fun View.expandTouchArea(extraDp: Float, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    val parentView = parent as? View ?: return
    val extraPx = dpToPx(extraDp)
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)
        bounds.left -= extraPx
        bounds.top -= extraPx
        bounds.right += extraPx
        bounds.bottom += extraPx
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}

/** Fades [view] to [alpha], then runs [endAction] when one is given. */
fun animateAlpha(view: View, alpha: Float, endAction: (() -> Unit)?) {
    view.animate().cancel()
    view.animate().alpha(alpha).withEndAction { endAction?.invoke() }.start()
}

/**
 * The height the view takes at its current width (or unbounded when not laid out yet), measured
 * with an unspecified height.
 */
fun View.measureHeight(): Int {
    val widthSpec = if (width > 0) {
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return measuredHeight
}

/** Tells accessibility services that the view was clicked. */
fun View.onViewClicked() {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
}

/** A short shake with a reject haptic, for a tap on a disabled view. */
fun View.playDisabledFeedback() {
    val feedback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        HapticFeedbackConstants.REJECT
    } else {
        HapticFeedbackConstants.LONG_PRESS
    }
    performHapticFeedback(feedback)
    val shift = dpToPxFloat(4)
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, shift, -shift, shift, 0f)
        .setDuration(300L)
        .start()
}

/** Sets the icon view's alpha; the second argument is the callers' unused extra. */
fun View.setIconAlpha(alpha: Float, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    this.alpha = alpha
}

/** Sets the view's minimum height to [heightDp] dp (a TextView's min height too). */
fun View.setMinHeight(heightDp: Float, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    val heightPx = dpToPx(heightDp)
    minimumHeight = heightPx
    (this as? TextView)?.minHeight = heightPx
}

/** A virtual-key haptic tick on [view]. */
fun performHapticFeedback(view: View?) {
    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** Gives the view the press scale animation and runs [onClick] on each click. */
fun View.setOnClickWithAnimation(onClick: () -> Unit) {
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    setOnClickListener { onClick() }
}

/** Same as [setOnClickWithAnimation] on [view]. */
fun setClickAnimation(view: View, onClick: () -> Unit) = view.setOnClickWithAnimation(onClick)

/**
 * Loads [data] into the lottie view and plays it; [callbacks] gets the animator when the
 * animation ends.
 */
fun ZLottieAnimationView.startLottieAnimation(data: AnimationData?, callbacks: (Any?) -> Any?) {
    loadThemedAnimation(data)
    setAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            callbacks(animation)
        }
    })
    playAnimation()
}

/**
 * Aligns the text by the server's alignment name: "left"/"start", "center" or "right"/"end";
 * null or another name keeps the view's alignment.
 */
fun TextView.setViewAlignment(alignment: String?) {
    textAlignment = when (alignment?.lowercase()) {
        "left", "start" -> View.TEXT_ALIGNMENT_VIEW_START
        "center" -> View.TEXT_ALIGNMENT_CENTER
        "right", "end" -> View.TEXT_ALIGNMENT_VIEW_END
        else -> return
    }
}

/** Tints the loader's spinner with [color], when it resolves. */
fun ProgressBar.setLoaderColor(context: Context, color: ColorData?) {
    val resolved = resolveColor(context, color) ?: return
    indeterminateTintList = ColorStateList.valueOf(resolved)
}

/**
 * Makes the bar determinate over 0..[maxProgress] and tints it with [progressData]'s first
 * progress colour and its remaining (or background) colour.
 */
fun ProgressBar.setupProgress(progressData: ProgressData?, maxProgress: Int) {
    isIndeterminate = false
    max = maxProgress
    progressData?.progressColors?.firstOrNull()?.let { resolveColor(context, it) }?.let {
        progressTintList = ColorStateList.valueOf(it)
    }
    (progressData?.remainingColor ?: progressData?.bgColor)?.let { resolveColor(context, it) }?.let {
        progressBackgroundTintList = ColorStateList.valueOf(it)
    }
}

/**
 * An animator of the bar's progress from [startProgress] to [progress]; without [animate] it
 * runs at once (duration 0), so its listeners still fire.
 */
fun ProgressBar.createProgressAnimator(progress: Int, startProgress: Int, animate: Boolean): ObjectAnimator =
    ObjectAnimator.ofInt(this, "progress", startProgress, progress).apply {
        duration = if (animate) PROGRESS_ANIMATION_DURATION_MS else 0L
    }

private const val PROGRESS_ANIMATION_DURATION_MS = 1000L

/**
 * Shows the button's text (and colour, when it resolves) on a text view; no data or no text hides
 * the view.
 */
fun TextView.bindButtonData(data: ButtonData?) {
    val label = data?.text
    if (label.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = label
    resolveColor(context, data.color)?.let { setTextColor(it) }
}

/**
 * Exposes [view] to accessibility as clickable when [item] has a click action; otherwise the view
 * is decorative and hidden from accessibility.
 */
fun applyAccessibility(view: View, item: AccessibleItem?) {
    if (item?.clickAction != null) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.isFocusable = true
    } else {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

/** Whether the product is sold out. */
fun ProductState.isSoldOut(): Boolean = this == ProductState.SOLD_OUT
