package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.DimenRes
import androidx.annotation.ColorRes
import android.util.TypedValue
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.accessibility.AccessibilityEvent
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.resolveColor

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

private const val TEXT_CHANGE_FADE_MS = 150L

/**
 * Listens to the lottie's run: [onStart] when it starts, [onEnd] when it ends and [onCancel] when
 * it is cancelled; each gets the animator.
 */
fun ZLottieAnimationView.addAnimator(
    onStart: (Animator) -> Any?,
    onEnd: (Animator) -> Unit,
    onCancel: (Animator) -> Unit
) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            onStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            onCancel(animation)
        }
    })
}

/** Fades the text out, swaps in [data] and fades it back in. */
fun ZTextView.animateTextChange(data: ZTextData?) {
    animate().cancel()
    animate()
        .alpha(0f)
        .setDuration(TEXT_CHANGE_FADE_MS)
        .withEndAction {
            ViewUtils2.setTextData(this, data)
            animate().alpha(1f).setDuration(TEXT_CHANGE_FADE_MS).start()
        }
        .start()
}

/**
 * Draws the overlay behind the view: its gradient (or first colour), rounded by [radius] dp or
 * else by the overlay's own top and bottom radii, with a [borderColor] stroke and the overlay's
 * "left,top,right,bottom" dp margin as insets. No overlay clears the background.
 */
fun View.applyBackgroundOverlay(bgOverlayData: BackgroundOverlayData?, radius: Float?, borderColor: ColorData?) {
    if (bgOverlayData == null) {
        background = null
        return
    }
    val colors = bgOverlayData.gradientColor?.colors?.mapNotNull { resolveColor(context, it) }.orEmpty()
    val drawable = GradientDrawable().apply {
        when {
            colors.size > 1 -> {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setColors(colors.toIntArray())
            }
            colors.size == 1 -> setColor(colors[0])
        }
        val top = (radius ?: bgOverlayData.topRadius ?: 0f).dpToPxFloat()
        val bottom = (radius ?: bgOverlayData.bottomRadius ?: 0f).dpToPxFloat()
        cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        resolveColor(context, borderColor)?.let { setStroke(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), it) }
    }
    val insets = bgOverlayData.margin?.split(",")?.map { it.trim().toFloatOrNull()?.dpToPx() ?: 0 }
    background = if (insets != null && insets.size == 4) {
        InsetDrawable(drawable, insets[0], insets[1], insets[2], insets[3])
    } else {
        drawable
    }
}

/** Shows [textData] as the image overlay's label; no overlay text hides the label. */
fun ZTextView.bindImageOverlay(textData: ZTextData?, overlay: MarkdownTextData?) {
    if (overlay?.textData == null) {
        visibility = View.GONE
        return
    }
    ViewUtils2.setTextData(this, textData)
}

/** Once laid out, hides the children that don't fit in the group's width; runs on every layout. */
fun ViewGroup.hideClippedChipsOnLayout() {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        val group = view as ViewGroup
        val limit = group.width - group.paddingRight
        for (index in 0 until group.childCount) {
            val chip = group.getChildAt(index)
            if (chip.visibility == View.VISIBLE && chip.right > limit) {
                chip.visibility = View.GONE
            }
        }
    }
}

/** Caps the group's width; only a change is applied, so calling it from onLayout doesn't loop. */
fun ConstraintLayout.updateMaxWidth(maxWidth: Int) {
    if (this.maxWidth != maxWidth) {
        this.maxWidth = maxWidth
    }
}

/** The badge's left-to-right gradient background, from its own and its container's colours. */
fun BadgeData.createBadgeBackground(
    context: Context,
    variantId: String?,
    outletId: String?,
    productId: String?,
    parentBadgeData: BaseProductCardData.BadgeContainerData?
): GradientDrawable = GradientDrawable(
    GradientDrawable.Orientation.LEFT_RIGHT,
    resolveBadgeGradientColors(context, variantId, outletId, productId, parentBadgeData)
)

/** Sets [gradientDrawable], running along [angle], as the view's background. */
fun View.setBackgroundGradient(gradientDrawable: GradientDrawable, angle: GradientDrawable.Orientation) {
    gradientDrawable.orientation = angle
    background = gradientDrawable
}

/**
 * Binds the icon in the data's own selected state; while [animationView] plays its animation the
 * icon stays invisible, so the two never show at once.
 */
fun CalvizoIconView.bindSelectableIcon(selectableIconData: SelectableIconData, animationView: ZLottieAnimationView) {
    bindSelectableIcon(selectableIconData, isSelected = null)
    visibility = if (animationView.isAnimating()) View.INVISIBLE else View.VISIBLE
}

/**
 * Toggles the icon's selection: the icon shows its new state, and turning it on plays the active
 * animation over it when there is one.
 */
fun SelectableIconData.handleSelectableIconClick(animationView: ZLottieAnimationView, iconView: CalvizoIconView) {
    val selected = isSelected != true
    isSelected = selected
    iconView.bindSelectableIcon(this, selected)
    val animationUrl = activeAnimationData?.url
    if (selected && !animationUrl.isNullOrBlank()) {
        animationView.visibility = View.VISIBLE
        animationView.setAnimationFromUrl(animationUrl)
        animationView.playAnimation()
    } else {
        animationView.cancelAnimation()
        animationView.visibility = View.GONE
    }
}

/**
 * Binds [data] on the button with its top and start margins (dimension resources, 0 for none),
 * rounds it by [cornerRadius] px, fills it with [defaultBgColorRes] when the data brings no
 * background, and sizes its text by [largeTextType] for a large button, else by [textType]
 * (ZTextView's text types). No data hides the button.
 */
fun setButtonData(
    button: ZButton,
    data: ButtonData?,
    @DimenRes marginRes: Int,
    @DimenRes startMarginRes: Int,
    cornerRadius: Float,
    @ColorRes defaultBgColorRes: Int,
    largeTextType: Int,
    textType: Int
) {
    button.updateVisibility(data, marginRes, startMarginRes.takeIf { it != 0 })
    if (data == null || button.visibility != View.VISIBLE) return
    button.cornerRadius = cornerRadius.toInt()
    if (data.bgColor == null) {
        button.backgroundTintList = ColorStateList.valueOf(ResourceUtils.getColor(defaultBgColorRes))
    }
    val type = if (data.size == "large") largeTextType else textType
    button.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeDimen(type)).toFloat()
    )
}

/** Binds [data] on the button (no data hides it) and rounds its corners by [cornerRadius] px. */
fun ZButton.setupAsButton(data: ButtonData?, cornerRadius: Float) {
    setButtonData(data)
    this.cornerRadius = cornerRadius.toInt()
}
