package com.zomato.chatsdk.chatuikit.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.hypot

/**
 * View helpers of the chat UI kit: toasts and snack bars, the keyboard, screen size and spacing,
 * rounded and circular backgrounds, linkified text, bubble padding, small animations and
 * formatting of sizes and durations. The same helpers stand as top-level functions (mostly as
 * extensions) below.
 */
object ChatViewUtils {

    /**
     * The micro spacing of the design system, as a resource id and in pixels.
     */
    val spacingMicroRes: Int
        get() = R.dimen.sushi_spacing_micro

    val spacingMicro: Int
        get() = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_micro)

    val spacingMicroPixels: Int
        get() = spacingMicro

    /**
     * Width of the screen in pixels; 0 without a context.
     */
    @JvmStatic
    fun screenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = screenWidth(context)

    /**
     * A short toast; nothing without a context or with an empty message.
     */
    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(fragment: Fragment?, message: CharSequence?) {
        showToast(fragment?.context, message)
    }

    /**
     * A short toast from a fragment, shown only while it is attached.
     */
    @JvmStatic
    fun showToastInFragment(fragment: Fragment?, message: CharSequence?) {
        if (fragment?.isAdded != true) return
        showToast(fragment.context, message)
    }

    /**
     * Hides the soft keyboard from the window of [view].
     */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard from the activity's focused view (or its window when nothing has focus).
     */
    @JvmStatic
    fun hideKeyboardInActivity(activity: Activity?, context: Context?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        hideKeyboard(context ?: activity, view)
    }

    /**
     * Hides the keyboard from the fragment's view.
     */
    @JvmStatic
    fun hideKeyboardInFragment(fragment: Fragment?, context: Context?) {
        val view = fragment?.view ?: return
        hideKeyboard(context ?: fragment.context, view)
    }

    /**
     * A short vibration for a tap: the view's haptic feedback, and the vibrator where there is one.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun vibrate(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val vibrator = view.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(VIBRATION_MILLIS)
        }
    }

    /**
     * The view's haptic feedback for a tap, without the vibrator.
     */
    @JvmStatic
    fun performClickFeedback(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * Adds a shared-element pair for a transition: a gone or missing view is left out, and a view
     * without a transition name goes in under its id as text.
     */
    @JvmStatic
    fun addViewTextPair(
        pairs: MutableList<androidx.core.util.Pair<View?, String?>>,
        pair: androidx.core.util.Pair<out View?, out String?>
    ) {
        val view = pair.first ?: return
        if (view.visibility == View.GONE) return
        pairs.add(androidx.core.util.Pair(view, pair.second ?: view.id.toString()))
    }

    /**
     * Turns the view from [fromDegrees] to [toDegrees] over a short animation.
     */
    @JvmStatic
    fun rotateView(fromDegrees: Float, toDegrees: Float, view: View?) {
        view ?: return
        ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees).apply {
            duration = ROTATION_MILLIS
            start()
        }
    }

    /**
     * Fills the view's background with [color] as a circle.
     */
    @JvmStatic
    fun applyBorder(color: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    /**
     * Gives the view a rounded background of [bgColor]: the corners are [cornerRadiusRes] (a
     * dimension resource) or, when that is 0, [cornerRadiusDp] dp; a [strokeColor] other than 0
     * draws a border of [strokeWidthRes] (1 dp when 0).
     */
    @JvmStatic
    fun applyPadding(
        view: View?,
        bgColor: Int,
        cornerRadiusRes: Int = R.dimen.sushi_spacing_micro,
        strokeColor: Int = Color.TRANSPARENT,
        strokeWidthRes: Int = 0,
        cornerRadiusDp: Int = 0
    ) {
        view ?: return
        val metrics = view.resources.displayMetrics
        val cornerRadius = if (cornerRadiusRes != 0) {
            view.resources.getDimension(cornerRadiusRes)
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp.toFloat(), metrics)
        }
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            if (strokeColor != Color.TRANSPARENT) {
                val strokeWidth = if (strokeWidthRes != 0) {
                    view.resources.getDimensionPixelSize(strokeWidthRes)
                } else {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics).toInt()
                }
                setStroke(strokeWidth, strokeColor)
            }
        }
    }

    /**
     * A rounded background of [bgColor] with a border of [strokeColor]; [cornerRadius] and
     * [strokeWidth] are in pixels (the micro spacing and 1 dp by default).
     */
    @JvmStatic
    fun setRoundedBackgroundWithStroke(
        view: View?,
        bgColor: Int,
        cornerRadius: Float = spacingMicro.toFloat(),
        strokeColor: Int = Color.TRANSPARENT,
        strokeWidth: Int = 0
    ) {
        view ?: return
        val width = if (strokeWidth > 0) {
            strokeWidth
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, view.resources.displayMetrics).toInt()
        }
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(width, strokeColor)
        }
    }

    /**
     * Makes web addresses, e-mail addresses and phone numbers in the text tappable, drawn in
     * [linkColor].
     */
    @JvmStatic
    fun linkifyText(textView: TextView?, linkColor: Int) {
        textView ?: return
        Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        textView.setLinkTextColor(linkColor)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Binds the text data and then makes its links tappable in the text's own colour.
     */
    @JvmStatic
    fun bindLinkifiedText(textView: TextView?, textData: TextData?) {
        textView ?: return
        ViewUtils2.setTextData(textView, textData)
        linkifyText(textView, textView.currentTextColor)
    }

    /**
     * Sets a button's text size, in sp.
     */
    @JvmStatic
    fun applyButtonTextStyle(button: TextView?, textSizeSp: Int) {
        button?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
    }

    /**
     * Sets the input type from its name: "number", "phone", "email", "password" or "multiline";
     * anything else is plain text.
     */
    @JvmStatic
    fun applyInputType(editText: EditText?, inputType: String?) {
        editText ?: return
        editText.inputType = when (inputType?.lowercase(Locale.ROOT)) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "phone" -> InputType.TYPE_CLASS_PHONE
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            "multiline" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Start padding of a bubble in pixels: the bubble config's start padding (in dp) or the base
     * spacing.
     */
    @JvmStatic
    fun bubblePaddingStart(bubbleData: BaseBubbleData?): Int =
        bubbleData?.baseChatSnippetBubbleConfig?.spacingConfigData?.startPadding?.let { dpToPixels(it) }
            ?: ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_base)

    /**
     * End padding of a bubble in pixels: the bubble config's end padding (in dp) or the base
     * spacing.
     */
    @JvmStatic
    fun bubblePaddingEnd(bubbleData: BaseBubbleData?): Int =
        bubbleData?.baseChatSnippetBubbleConfig?.spacingConfigData?.endPadding?.let { dpToPixels(it) }
            ?: ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_base)

    /**
     * Leaves the fragment's screen by going back.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun goBack(fragment: Fragment?) {
        fragment?.activity?.onBackPressed()
    }

    /**
     * The back icon of a screen: hides the keyboard and goes back.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun handleOnBackIconClick(view: View?, activity: Activity?) {
        activity ?: return
        hideKeyboard(activity, view)
        activity.onBackPressed()
    }

    /**
     * A file size in bytes as text: "512 B", "1.5 KB", "3.2 MB", "1.1 GB".
     */
    @JvmStatic
    fun getFormattedSize(sizeInBytes: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var size = sizeInBytes
        var unitIndex = 0
        while (size >= BYTES_PER_KB && unitIndex < units.size - 1) {
            size /= BYTES_PER_KB
            unitIndex++
        }
        return if (unitIndex == 0) {
            String.format(Locale.getDefault(), "%.0f %s", size, units[unitIndex])
        } else {
            String.format(Locale.getDefault(), "%.1f %s", size, units[unitIndex])
        }
    }

    /**
     * A duration in milliseconds as "mm:ss.SSS", e.g. 75,400 ms reads "01:15.400".
     */
    @JvmStatic
    fun formatMillisClock(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val remainder = millis % 1000
        return String.format(Locale.ROOT, "%02d:%02d.%03d", minutes, seconds, remainder)
    }

    /**
     * The colour at half its own opacity.
     */
    @JvmStatic
    fun withHalfAlpha(color: Int): Int = ColorUtils.setAlphaComponent(color, Color.alpha(color) / 2)

    /**
     * Shows the view by growing a circle from its centre once it is laid out.
     */
    @JvmStatic
    fun circularRevealOnLayout(view: View?) {
        view ?: return
        view.visibility = View.INVISIBLE
        view.post {
            if (!view.isAttachedToWindow) {
                view.visibility = View.VISIBLE
                return@post
            }
            val radius = hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
            val animator = ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, 0f, radius)
            view.visibility = View.VISIBLE
            animator.start()
        }
    }

    /**
     * Hides the view by shrinking a circle of [radius] px around its centre, then runs [onEnd].
     */
    @JvmStatic
    fun circularHide(view: View, radius: Int, onEnd: () -> Unit) {
        if (!view.isAttachedToWindow) {
            view.visibility = View.GONE
            onEnd()
            return
        }
        val animator = ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, radius.toFloat(), 0f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                onEnd()
            }
        })
        animator.start()
    }

    /**
     * A snack bar over the fragment's view, shown only while it has one.
     */
    @JvmStatic
    fun showSnackBar(fragment: Fragment?, message: CharSequence?) {
        val view = fragment?.view ?: return
        if (message.isNullOrEmpty()) return
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun dpToPixels(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            ChatUiKit.getApplication().resources.displayMetrics
        ).toInt()

    private const val VIBRATION_MILLIS = 30L
    private const val ROTATION_MILLIS = 200L
    private const val BYTES_PER_KB = 1024.0
}

fun Context?.showToast(message: CharSequence?) = ChatViewUtils.showToast(this, message)

fun Fragment.showToastInFragment(message: CharSequence?) = ChatViewUtils.showToastInFragment(this, message)

fun Fragment.showSnackBar(message: CharSequence?) = ChatViewUtils.showSnackBar(this, message)

fun hideKeyboard(context: Context?, view: View?) = ChatViewUtils.hideKeyboard(context, view)

fun goBack(fragment: Fragment?) = ChatViewUtils.goBack(fragment)

fun TextView.linkifyText(linkColor: Int) = ChatViewUtils.linkifyText(this, linkColor)

@JvmName("linkifyTextView")
fun linkifyText(textView: TextView?, linkColor: Int) = ChatViewUtils.linkifyText(textView, linkColor)

fun TextView.applyTextStyle(textSizeSp: Int) = ChatViewUtils.applyButtonTextStyle(this, textSizeSp)

fun View.applyPadding(
    bgColor: Int,
    cornerRadiusRes: Int = R.dimen.sushi_spacing_micro,
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidthRes: Int = 0,
    cornerRadiusDp: Int = 0
) = ChatViewUtils.applyPadding(this, bgColor, cornerRadiusRes, strokeColor, strokeWidthRes, cornerRadiusDp)

fun View.setRoundedBackgroundWithStroke(
    bgColor: Int,
    cornerRadius: Float = ChatViewUtils.spacingMicro.toFloat(),
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Int = 0
) = ChatViewUtils.setRoundedBackgroundWithStroke(this, bgColor, cornerRadius, strokeColor, strokeWidth)

fun BaseBubbleData?.bubblePaddingStart(): Int = ChatViewUtils.bubblePaddingStart(this)

fun BaseBubbleData?.bubblePaddingEnd(): Int = ChatViewUtils.bubblePaddingEnd(this)

fun Long.formatMillisClock(): String = ChatViewUtils.formatMillisClock(this)

fun Int.withHalfAlpha(): Int = ChatViewUtils.withHalfAlpha(this)

fun View.circularRevealOnLayout() = ChatViewUtils.circularRevealOnLayout(this)

fun View.circularHide(radius: Int, onEnd: () -> Unit) = ChatViewUtils.circularHide(this, radius, onEnd)
