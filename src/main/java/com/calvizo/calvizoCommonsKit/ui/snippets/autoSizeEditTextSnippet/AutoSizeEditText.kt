/*
 * An EditText that looks like a plain selectable multi-line text view and shrinks its font so the
 * text fits inside its measured box. Each text edit and each size change runs resizeText, which
 * first steps the size down by 4 px until the height check passes, recording that size per line
 * count. It then binary-searches a size at which the widest line fits, caching it per longest-line
 * length, and applies the smaller of the two. Both caches are cleared whenever the view size
 * changes. The separate measuring paint exists only after setTypeface has been called.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.getLineHeightMeasure
import com.calvizo.calvizoCommonsKit.utils.extensions.getWidthMeasure
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.R as SushiR
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.HashMap
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.min

class AutoSizeEditText : AppCompatEditText {
    /**
     * Size found by the width search, keyed by the length of the longest line; a stored 0 is
     * treated as a miss.
     */
    private val sizeByLength = HashMap<Int, Int>()
    /**
     * Size reached by the height step-down loop, keyed by line count, so that later lookups can
     * fall back to a smaller count.
     */
    private val sizeByLineCount = TreeMap<Int, Int>()
    private val measurer = TextBounds()
    /**
     * Upper and lower bounds in pixels for both passes; the binary search truncates them to Int.
     */
    var maxTextSize = 0f
    var minTextSize = 0f
    private var textPaint: TextPaint? = null

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        set,
        defStyle
    ) {
        setTextIsSelectable(true)

        // Removing the borders of the edittext and making it similar to TextView
        backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        background = null

        // Multi-line text input without suggestions
        setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )

        // Setting the text size as the core text size initially
        val avlWidth = (maxTextSize.toInt() + minTextSize.toInt()).ushr(1).toFloat()

        setTextSize(avlWidth)
        isDrawingCacheEnabled = true
        setCursorColor(null)
    }

    /** Resize the text so that it fits in the available space  */
    fun resizeText() {
        val str = text.toString()
        val lines: Array<String> = str.split("\\r?\\n".toRegex()).toTypedArray()
        val availableHeight = (measuredHeight - compoundPaddingBottom - compoundPaddingTop).toFloat()
        val availableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        if (availableWidth <= 0 || availableHeight <= 0f) return

        /**
         * First the text size is reduced in steps until all lines fit in the available height,
         * remembering the reduced size for the current number of lines.
         * Then the largest size at which the longest line fits in the width is searched.
         *
         * We set the new paint's text size to the min of both the results
         */
        val textSize = max(getLineHeightMeasure() * lines.size, getWidthMeasure())
        var temp = textSize
        // Each pass takes 4px off the current size. The size check stops the loop once it reaches
        // minTextSize, so a box too short for the text still ends.
        while (temp > availableHeight && this.textSize > minTextSize) {
            val newTextSize = max(this.textSize - 4, minTextSize)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())

            val newLineCount = lines.size
            sizeByLineCount[newLineCount] = newTextSize.toInt()

            temp = max(getLineHeightMeasure() * newLineCount, getWidthMeasure())
        }

        // Here measurement gets done based on character length i.e horizontal fit
        val start = minTextSize.toInt()
        val end = maxTextSize.toInt()
        val availableSpace = RectF(0f, 0f, availableWidth.toFloat(), availableHeight)
        var maxLength = 0
        for (line in lines) {
            val l = line.length
            if (l >= maxLength) maxLength = l
        }
        val cached = sizeByLength[maxLength]
        if (cached == null || cached == 0) {
            var lo = start
            var hi = end - 1
            var mid: Int
            var lastBest = start
            while (lo <= hi) {
                mid = (lo + hi).ushr(1)
                val bounds = measurer.bounds
                // textPaint is null until setTypeface runs. Until then every probe measures 0 wide
                // and 0 tall, so the empty bounds count as fitting.
                textPaint?.textSize = mid.toFloat()
                var widest = 0f
                for (line in lines) {
                    widest = max(widest, textPaint?.measureText(line) ?: 0f)
                }
                bounds.bottom = textPaint?.fontSpacing ?: 0f
                bounds.right = widest
                bounds.offsetTo(0f, 0f)
                // extra is only ever -1 or 1, so the final else branch below is never reached.
                val extra = if (availableSpace.contains(bounds)) -1 else 1
                if (extra < 0) {
                    lastBest = lo
                    lo = mid + 1
                } else if (extra > 0) {
                    hi = mid - 1
                    lastBest = max(hi, start)
                } else {
                    lastBest = mid
                    break
                }
            }
            val tmp = lastBest
            sizeByLength[maxLength] = tmp
            // min() combines the width-fit size with the height-loop size; getCachedTextSize
            // returns Int.MAX_VALUE when no height entry exists, so the width size wins.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                min(
                    tmp,
                    getCachedTextSize(linesCount = lines.size)
                ).toFloat()
            )
        } else {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                min(
                    cached,
                    getCachedTextSize(linesCount = lines.size)
                ).toFloat()
            )
        }
    }

    /**
     * Walks the line count downward until an entry is found, checking key 0 last. For example,
     * with only key 2 stored, a request for 4 checks 3 and then 2, and returns that entry.
     */
    fun getCachedTextSize(linesCount: Int): Int {
        var linesCount = linesCount
        var cached = sizeByLineCount[linesCount]
        while (cached == null && linesCount > 0) {
            cached = sizeByLineCount[--linesCount]
        }
        return cached ?: Int.MAX_VALUE
    }

    override fun onSizeChanged(width: Int, height: Int, oldwidth: Int, oldheight: Int) {
        // Both caches depend on the available space, so they are dropped before any resize at the
        // new size.
        sizeByLength.clear()
        sizeByLineCount.clear()
        super.onSizeChanged(width, height, oldwidth, oldheight)
        if (width != oldwidth || height != oldheight) {
            resizeText()
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // Every edit re-fits the text, so typing can shrink the font immediately.
        resizeText()
    }

    fun setCursorColor(color: ColorData?) {
        // A null color leaves the cursor untouched. Tinting needs textCursorDrawable, which exists
        // only from API 29 (Q).
        if (color == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cursorDrawable = textCursorDrawable
            if (cursorDrawable != null) {
                val colorInt = ViewUtils2.resolveColor(context, color)
                    ?: ThemeUtils.getAttrColor(SushiR.attr.themeColor500, context)
                // SRC_IN paints the resolved color over the drawable while keeping the drawable's
                // own alpha shape.
                cursorDrawable.colorFilter = PorterDuffColorFilter(
                    colorInt,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    fun setTextSelectionHighlightColor(color: ColorData?) {
        // When resolveColor yields null, the white_alpha_30 resource is used instead.
        val colorInt = ViewUtils2.resolveColor(context, color)
            ?: ResourceUtils.getColor(R.color.white_alpha_30)
        highlightColor = colorInt
    }

    override fun setTypeface(tf: Typeface?) {
        // The measuring paint is copied from the view's paint only once. Later calls change only
        // its typeface, and its size is set by each probe in resizeText.
        if (textPaint == null) textPaint = TextPaint(paint)
        textPaint?.typeface = tf
        super.setTypeface(tf)
    }

    /**
     * Holds one RectF that every probe in the width search reuses.
     */
    private class TextBounds {
        val bounds = RectF()
    }

}
