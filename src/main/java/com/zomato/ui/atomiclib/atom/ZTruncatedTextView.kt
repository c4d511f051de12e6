/*
 * Shortens long text and ends it with a delimiter and a bold tail that carries a TailClickSpan
 * built from the full text. setTextTruncated keeps truncateLength characters; truncateToLines
 * wraps the text to the display width and keeps what fits in a line count, less room for the
 * ending; the ZTextData overload of setTruncatedText measures the laid-out view in a posted task
 * and appends caller-given endings instead. The first two go through ensureDelimiterAndTail, which
 * refills a blank delimiter or tail from string resources, and then showTruncated, which builds
 * the spans.
 */
package com.zomato.ui.atomiclib.atom

import androidx.core.content.ContextCompat
import android.text.style.ForegroundColorSpan
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.floor
import kotlin.math.min

class ZTruncatedTextView @JvmOverloads constructor(
    _ctx: Context, _attrs: AttributeSet? = null,
    _defStyleAttr: Int = 0, _defStyleRes: Int = 0,
) : ZTextView(_ctx, _attrs, _defStyleAttr, _defStyleRes) {

    var tailText: String = context.getString(R.string.expandable_tail_text)
    var delimiter: String = context.getString(R.string.expandable_text_delimiter)
    /**
     * Characters kept by setTextTruncated; text is cut only when it is longer than this plus the
     * delimiter and tail lengths.
     */
    var truncateLength: Int = 80
    var truncate = true
    var showFullTextOnClick = true
        @JvmName("assignShowFullTextOnClick") set
    var tailColor: Int = 0
    /**
     * Characters truncateToLines gives up beyond the delimiter and tail, as slack on the last
     * shown line.
     */
    var bufferSuffixChars: Int = 5

    /**
     * Runs after the field initializers above, since Kotlin runs them in declaration order, and
     * after ZTextView's init, so each attribute falls back to its field default and tailColor to
     * the text colour the style set.
     */
    init {
        val viewContext = context
        viewContext?.theme?.let {

            val typedArray: TypedArray? = it.obtainStyledAttributes(
                _attrs, R.styleable.ZTruncatedTextView, _defStyleAttr, _defStyleRes
            )
            typedArray?.apply {
                this.getString(R.styleable.ZTruncatedTextView_tailText)
                    ?.let { ts -> tailText = ts }
                this.getString(R.styleable.ZTruncatedTextView_delimiter)
                    ?.let { ts -> delimiter = ts }
                tailColor = getColor(R.styleable.ZTruncatedTextView_tailColor, currentTextColor)
                truncateLength = getInt(R.styleable.ZTruncatedTextView_truncateLength, truncateLength)
                truncate = getBoolean(R.styleable.ZTruncatedTextView_truncate, truncate)


                // The array must not be read after recycle(), so every attribute is read first.
                recycle()

            }
        }
    }
    var tailClickListener: OnClickListener? = null
        @JvmName("assignTailClickListener") set

    /** Sets whether a tap on the tail shows the full text. */
    fun setShowFullTextOnClick(show: Boolean) {
        showFullTextOnClick = show
    }

    /** Sets what a tap on the tail does, besides showing the full text when that is on. */
    fun setTailClickListener(listener: OnClickListener?) {
        tailClickListener = listener
    }

    /** Shows [text], cut with the tail when it is too long (see [ViewUtils.setTextTruncated]). */
    fun setTruncatedText(text: CharSequence) = setTextTruncated(this, text)

    /** Shows [text] cut to [lines] lines of the screen width less [excludeMargin] (see [truncateToLines]). */
    fun setTruncatedText(text: String, lines: Int, paddingAfterLastLine: Float) = truncateToLines(text, lines, paddingAfterLastLine)

    /**
     * Shows [data] in at most [maxLines] lines. When it does not fit, the text is cut and ends with
     * [truncatedText] and then [endText] (a file name becomes "a long file na...rt.pdf"), room for
     * [charCountAfterEndText] more characters being left on the last line; the ending takes the
     * colour resource [colorResId] when one is given.
     */
    fun setTruncatedText(
        data: ZTextData?,
        maxLines: Int,
        truncatedText: String,
        endText: String,
        charCountAfterEndText: Int,
        colorResId: Int? = null
    ) {
        ViewUtils2.applyTextData(this, data)
        // Set after applyTextData, so this argument is the limit in effect.
        this.maxLines = maxLines
        // Null data or null text stops here, after the data has been applied, with nothing cut.
        val fullText = data?.text?.toString() ?: return
        // Deferred so that width is read later, once the view has normally been measured; while
        // width is still 0 the guard below leaves the text as it is.
        post {
            val available = floor(width.toFloat() - paddingStart - paddingEnd)
            if (available <= 0f) return@post
            val lines = ViewUtils2.wrapTextToWidth(fullText, available, paint)
            if (lines.size <= maxLines) return@post
            // Characters shown in the allowed lines; e.g. two lines of 30 give 60, and with
            // truncatedText 3, endText 6 and charCountAfterEndText 4, keep is 47 (never below 0).
            val shown = lines.take(maxLines).sumOf { it.length }
            val keep = (shown - truncatedText.length - endText.length - charCountAfterEndText).coerceAtLeast(0)
            val ending = SpannableString(truncatedText + endText)
            colorResId?.let {
                ending.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it)), 0, ending.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The first keep characters of the full text, then the ending; endText is appended as
            // given, not taken from the text.
            text = SpannableStringBuilder(fullText.take(keep)).append(ending)
        }
    }

    /**
     * Helpers that take the view as an argument; the view's own one-argument setTruncatedText
     * forwards to setTextTruncated here.
     */
    companion object ViewUtils {

        fun applyTextWithTail(
            view: ZTruncatedTextView,
            data: ZTextData?,
            defaultMaxLines: Int,
            delimiter: String,
            tailText: String,
            linesToShow: Int = 6,
            textFont: Int = R.font.okra_medium,
            useLtrMark: Boolean = true,
            colorRes: Int = R.color.sushi_black,
        ) {
            try {
                var mlines = data?.maxLines

                // Int.MIN_VALUE is treated as unset
                if (mlines != null && mlines == Int.MIN_VALUE) mlines = null
                // A null or Int.MIN_VALUE limit in the data gives defaultMaxLines.
                view.maxLines = mlines ?: defaultMaxLines

                ViewUtils2.hideTextData(view, data)
                // Posted rather than run, so the updater executes later on the view's message
                // queue, with the line limit already set.
                view.post(TruncatedTextUpdater(
                    view,
                    data,
                    textFont,
                    useLtrMark,
                    linesToShow, delimiter, tailText, colorRes, defaultMaxLines
                ))
            } catch (e: Exception) {
                // On failure the same line limit and data are applied, but no updater is posted,
                // so the text gets no tail.
                AtomicLibInit.logException(e)
                var mlines = data?.maxLines

                // Int.MIN_VALUE is treated as unset
                if (mlines != null && mlines == Int.MIN_VALUE) mlines = null
                view.maxLines = mlines ?: defaultMaxLines
                ViewUtils2.hideTextData(view, data)
            }
        }

        /** Same as [setTextTruncated]. */
        fun setTruncatedText(view: ZTruncatedTextView, text: CharSequence) = setTextTruncated(view, text)

        fun setTextTruncated(view: ZTruncatedTextView, text: CharSequence) {
            try {
                // Empty text returns false and leaves the view's current text untouched.
                if (view.ensureDelimiterAndTail(text)) {
                    // E.g. truncateLength 80, a 3-character delimiter and a 9-character tail: 93
                    // characters are cut to 80 plus delimiter and tail, while 92 are shown whole;
                    // with truncate off nothing is cut.
                    if (text.length > (view.truncateLength + view.delimiter.length + view.tailText.length)
                        && view.truncate) {
                        view.showTruncated(text, view.truncateLength)
                    } else {
                        view.text = text
                    }
                }
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
                // Any failure falls back to the whole text.
                view.text = text
            }
        }
    }

    /**
     * Returns false only for null or empty text; otherwise it refills a blank delimiter or tail,
     * so the length sums and spans never use an empty ending.
     */
    fun ensureDelimiterAndTail(text: CharSequence?): Boolean {
        when {
            TextUtils.isEmpty(text) -> {
                return false
            }
            else -> {
                if (TextUtils.isEmpty(delimiter)) {
                    delimiter = context.getString(R.string.expandable_text_delimiter)
                }
                if (TextUtils.isEmpty(tailText)) {
                    tailText = context.getString(R.string.expandable_tail_text)
                }
            }
        }
        return true
    }

    fun showTruncated(text: CharSequence, endIndex: Int) {
        // LinkMovementMethod lets clickable spans in the text receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        // endIndex must not exceed text.length, or subSequence throws; both callers wrap this call
        // in try.
        val tempChhuipped: CharSequence =
            TextUtils.concat(text.subSequence(0, endIndex), delimiter, tailText)
        val objToAppend = SpannableString(tempChhuipped)
        // Both spans cover only the last tailText.length characters, the tail and not the
        // delimiter; e.g. endIndex 80, delimiter 3 and tail 9 give 92 characters, with spans on 83
        // to 92.
        objToAppend.setSpan(
            TailClickSpan(this, text),
            objToAppend.length - tailText.length,
            objToAppend.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        objToAppend.setSpan(
            StyleSpan(Typeface.BOLD),
            objToAppend.length - tailText.length,
            objToAppend.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = objToAppend
    }

    fun truncateToLines(text: String, lines: Int, excludeMargin: Float) {
        if (!ensureDelimiterAndTail(text)) return
        try {
            // The width comes from the display, not from the view, less excludeMargin, floored to
            // whole pixels.
            val availableWidth = floor(ViewUtils2.getDisplayWidth(context) - excludeMargin)
            val splited = ViewUtils2.wrapTextToWidth(
                text.toString(),
                availableWidth,
                paint
            )
            val totalLines = splited.size
            val shownLines = min(lines, totalLines)
            var sb = 0
            for (i in 0 until shownLines) {
                sb += splited[i].length
            }

            // Room for the ending is taken only when the kept count covers it; e.g. lines of 40
            // and 38 characters give 78, less 3 + 9 + 5, so 61 are kept.
            if (sb >= (delimiter.length + tailText.length + bufferSuffixChars)) {
                sb -= (delimiter.length + tailText.length + bufferSuffixChars)
            }

            // Text that fits in the allowed lines is shown whole, without delimiter or tail,
            // whatever sb came to.
            if (totalLines <= lines) {
                this.text = text.toString()
                return
            }

            showTruncated(
                text,
                sb
            )
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
            this.text = text.toString()
        }

    }
}
