package com.zomato.ui.atomiclib.atom

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Posted by ZTruncatedTextView.applyTextWithTail once the view is laid out: applies the tail
 * settings and shows the text cut to linesToShow lines of the view's width, with the tail after it.
 */
class TruncatedTextUpdater(
    private val view: ZTruncatedTextView,
    private val data: ZTextData?,
    private val textFont: Int,
    private val useLtrMark: Boolean,
    private val linesToShow: Int,
    private val delimiter: String,
    private val tailText: String,
    private val colorRes: Int,
    private val defaultMaxLines: Int
) : Runnable {

    override fun run() {
        try {
            val context = view.context
            view.delimiter = delimiter
            view.tailText = tailText
            view.tailColor = ContextCompat.getColor(context, colorRes)
            ResourcesCompat.getFont(context, textFont)?.let { view.typeface = it }
            val text = data?.text?.toString() ?: return
            // The left-to-right mark keeps the tail after the text in right-to-left locales.
            val shownText = if (useLtrMark) LTR_MARK + text else text
            view.maxLines = maxOf(defaultMaxLines, linesToShow)
            val excludeMargin = (ViewUtils2.getDisplayWidth(context) - view.width + view.paddingLeft + view.paddingRight).toFloat()
            view.truncateToLines(shownText, linesToShow, excludeMargin)
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }

    private companion object {
        const val LTR_MARK = "\u200E"
    }
}
