package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * How long a view stays unclickable after a tap, so a quick second tap does not fire again.
 */
private const val DOUBLE_CLICK_GUARD_MS = 500L
private const val CLICK_PRESS_SCALE = 0.9f
private const val CLICK_ANIMATION_HALF_MS = 100L

/**
 * Both lists in order, this one first; null only when both are null.
 */
fun <T> List<T>?.combineLists(other: List<T>?): List<T>? {
    if (this == null && other == null) return null
    return this.orEmpty() + other.orEmpty()
}

/**
 * The same as first.combineLists(second), with both lists passed in.
 */
@JvmName("combineListsOf")
fun <T> combineLists(first: List<T>?, second: List<T>?): List<T>? = first.combineLists(second)

/**
 * Makes the view unclickable for a short while after a tap, then clickable again.
 */
fun View?.preventDoubleClick() {
    val view = this ?: return
    view.isClickable = false
    view.postDelayed({ view.isClickable = true }, DOUBLE_CLICK_GUARD_MS)
}

/**
 * Gives the view the ripple shown on a tap.
 */
fun View?.applyClickFeedback() {
    ViewVisibilityUtils.applyClickFeedback(this)
}

/**
 * Aligns the text by the server's alignment name: "center", "right"/"end", or the start for
 * anything else; the text stays centred vertically.
 */
fun TextView?.applyAlignment(alignment: String?) {
    val textView = this ?: return
    textView.gravity = when (alignment?.lowercase()) {
        "center" -> Gravity.CENTER
        "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.START or Gravity.CENTER_VERTICAL
    }
}

/**
 * The same as textView.applyAlignment(alignment), with the view passed first.
 */
@JvmName("applyAlignmentTo")
fun applyAlignment(textView: TextView?, alignment: String?) = textView.applyAlignment(alignment)

/**
 * The press a tap shows: the view shrinks a little and springs back to its size.
 */
fun View.animateClick() {
    animate().cancel()
    animate()
        .scaleX(CLICK_PRESS_SCALE)
        .scaleY(CLICK_PRESS_SCALE)
        .setDuration(CLICK_ANIMATION_HALF_MS)
        .withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(CLICK_ANIMATION_HALF_MS).start()
        }
        .start()
}

/**
 * The haptic click a tap gives.
 */
fun View?.performClickFeedback() {
    this?.triggerHapticFeedback()
}

/**
 * The same as view.performClickFeedback(), with the view passed in.
 */
@JvmName("performClickFeedbackOn")
fun performClickFeedback(view: View?) = view.performClickFeedback()

/**
 * VISIBLE when [visible], otherwise GONE, for a child of a list or group.
 */
fun View?.setChildVisible(visible: Boolean) = setVisible(visible)

/**
 * The height a child takes in its parent: its measured height with its top and bottom margins,
 * or 0 while it is GONE.
 */
val View.childHeight: Int
    get() = if (visibility == View.GONE) 0 else measuredHeight + marginTop + marginBottom

/**
 * Runs [block] on every tap.
 */
fun View.setClickListener(block: () -> Unit) {
    setOnClickListener { block() }
}

/**
 * Binds the text with the given text type as its default size.
 */
fun ZTextView?.setTextDataWithType(textData: TextData?, textType: Int) {
    com.zomato.ui.atomiclib.utils.setTextData(this, ZTextData.create(textType, textData))
}

/**
 * Binds the text in the style it carries itself (its font, colour and lines, with no default text
 * type); when the text is empty the view takes [visibilityIfEmpty].
 */
fun ZTextView?.setTextDataWithStyle(textData: TextData?, visibilityIfEmpty: Int = View.GONE) {
    com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData(this, ZTextData.create(textData = textData), visibilityIfEmpty)
}

/**
 * The short press a toggled row gives: it shrinks a little and springs back.
 */
fun playToggleAnimation(view: View?) {
    val target = view ?: return
    target.animate().cancel()
    target.animate()
        .scaleX(TOGGLE_PRESSED_SCALE)
        .scaleY(TOGGLE_PRESSED_SCALE)
        .setDuration(TOGGLE_ANIMATION_MS)
        .withEndAction {
            target.animate().scaleX(1f).scaleY(1f).setDuration(TOGGLE_ANIMATION_MS).start()
        }
        .start()
}

private const val TOGGLE_PRESSED_SCALE = 0.95f
private const val TOGGLE_ANIMATION_MS = 100L
