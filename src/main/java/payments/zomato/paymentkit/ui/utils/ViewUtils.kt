/*
 * View appearance helpers: a fade-in, lenient hex colour parsing that maps failure to 0, and
 * rectangular backgrounds built from a GradientDrawable. applyInsetBackgrounds works out negative
 * insets and delegates to setBackgroundDrawable, which wraps the shape in a LayerDrawable only
 * when insets are given. setClickableText layers three spans over a string and appends it to a
 * text view.
 */
package payments.zomato.paymentkit.ui.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.nativeotp.view.DashedUnderlineSpan
import payments.zomato.paymentkit.nativeotp.view.HighlightSpan

fun View.fadeIn() {
    // Alpha is reset to 0 before the view becomes visible, so it never flashes at full opacity
    // before the 800 ms animation starts.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).duration = 800L
}

/**
 * Null or empty input gives 0. Input without "#" gets one prefixed, so "FF0000" becomes "#FF0000",
 * and anything Color.parseColor rejects also gives 0.
 */
fun parseColor(colorStr: String?): Int {
    return if (colorStr.isNullOrEmpty()) 0
    else try {
        Color.parseColor(if (colorStr.contains("#")) colorStr else "#$colorStr")
    } catch (e: IllegalArgumentException) {
        0
    }
}

fun View.applyInsetBackgrounds(
    top: Boolean,
    bottom: Boolean,
    topAndBottom: Boolean,
    fill: Boolean,
    cornerRadius: Float,
    strokeWidth: Int?,
    fillColor: Int?
) {
    // The negative inset extends the drawable past an edge by the pico spacing plus the corner
    // radius. That edge's rounded corners and stroke are pushed outside the view, while the
    // opposite edge keeps them.
    val verticalInset = -1 * (this.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) + cornerRadius.toInt())

    // The flags are independent, and each true flag replaces the background, so the last applied
    // one wins: fill over topAndBottom over bottom over top. Top and bottom ignore fillColor, and
    // topAndBottom draws square corners.
    if (top) setBackgroundDrawable(this, intArrayOf(0, verticalInset, 0, 0), cornerRadius, strokeWidth)
    if (bottom) setBackgroundDrawable(this, intArrayOf(0, 0, 0, verticalInset), cornerRadius, strokeWidth)
    if (topAndBottom) setBackgroundDrawable(this, intArrayOf(0, verticalInset, 0, verticalInset), null, strokeWidth, fillColor)
    if (fill) setBackgroundDrawable(this, null, cornerRadius, strokeWidth, fillColor)
}

/**
 * Fill defaults to the primary surface colour token. A stroke in the subtle border colour is added
 * only when strokeWidth is non-null. Insets are read as left, top, right and bottom from indexes 0
 * to 3.
 */
fun setBackgroundDrawable(
    view: View,
    insets: IntArray? = null,
    cornerRadius: Float? = null,
    strokeWidth: Int?,
    fillColor: Int? = null
) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.setColor(fillColor ?: ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_SURFACE_PRIMARY))
    strokeWidth?.let {
        drawable.setStroke(it, ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BORDER_SUBTLE))
    }

    cornerRadius?.let {
        drawable.cornerRadius = it
    }
    insets?.let {
        val layerDrawable = LayerDrawable(arrayOf(drawable))
        layerDrawable.setLayerInset(0, it[0], it[1], it[2], it[3])
        view.background = layerDrawable
    } ?: run {
        view.background = drawable
    }
}

/**
 * The click span carries the listener and colour, the dashed underline and highlight spans add the
 * styling, and LinkMovementMethod is what routes taps to the click span.
 */
fun setClickableText(text: String, textView: ZTextView, color: Int, clickListener: () -> Unit) {
    val spannableString = SpannableString(text)
    val clickableSpan = ClickableLinkSpan(
        clickListener,
        color
    )
    spannableString.setSpan(DashedUnderlineSpan(color, text, textView.context), 0, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(clickableSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(HighlightSpan(color), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The styled string is appended, so any text already in the view stays in front of the link.
    textView.append(spannableString)
    textView.movementMethod = LinkMovementMethod.getInstance()
    // This hides the background that LinkMovementMethod would otherwise paint over the link when
    // it is tapped.
    textView.highlightColor = Color.TRANSPARENT
}
