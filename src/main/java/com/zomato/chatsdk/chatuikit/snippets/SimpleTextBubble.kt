/*
 * Shows a chat message as a text bubble inside the placeholder of the base bubble layout, with an
 * optional info icon beside it. setData stores the incoming text bubble data and then renders it
 * through setText, which reads that stored data's expanded flag and link colour. Unless the bubble
 * is expanded, text whose formatted form is longer than 512 characters is cut short and ends in a
 * bold read-more link. Links are coloured and made clickable in both cases.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.linkifyText
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

open class SimpleTextBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: SimpleTextBubbleInteraction? = null
) : BaseChatBubble(ctx, attrs, defStyleAttr,defStyleRes, listener) {
    /**
     * Both views come from the inflated chat_text_bubble layout rather than from this view's own
     * hierarchy, so they are set even when no placeholder exists to attach that layout to.
     */
    private val infoIcon: ZIconFontTextView?
    private val messageArea: ZTextView?
    private val blackColor = R.color.sushi_black

    var textBubbleData: TextBubbleDataInterface? = null

    init {
        // Inflated with no parent so that the layout params below can be set before it is added to
        // the placeholder found in the base bubble's layout.
        val baseView = View.inflate(ctx, R.layout.chat_text_bubble, null)
        val placeholderLayout: LinearLayout? = findViewById(R.id.layout_placeholder)

        infoIcon = baseView.findViewById(R.id.info_icon)
        messageArea = baseView.findViewById(R.id.message_area)

        val layoutParams: LinearLayout.LayoutParams
            = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(0, AtomicLibInit.getDimensionOffset(R.dimen.size_3), 0, 0)
        baseView.layoutParams= layoutParams
        placeholderLayout?.addView(baseView)
        // Only one of the two is set up: with long press enabled, the message area gets the
        // bubble's long-click handling; otherwise its text can be selected directly.
        if (ChatUiKit.getLogger().isLongPressEnabled()) {
            setOnLongClickListener(messageArea)
        } else {
            messageArea?.setTextIsSelectable(true)
        }
    }

    private fun setText(data: TextData) {
        val textData = ZTextData.create(
            textSize = 14,
            text = data.copy(isMarkdown = 1),
            colorAttr = R.attr.color_text_default,
            defaultColorRes = blackColor
        )
        if (messageArea != null) {
            // Expanded bubbles and messages of at most 512 formatted characters are shown in full;
            // the length is measured on the formatted text, not on the raw markdown.
            if (textBubbleData?.isExpanded == true ||
                context.getFormattedText(textData.text.toString()).length <= 512) {
                messageArea.setTextData(textData)
            } else {
                val textColor = data.color
                messageArea.visibility = if (textData.text.isEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }
                val readMore = messageArea.context.getString(R.string.chat_sdk_read_more)
                // The kept prefix is shortened by the read-more length so the combined text is
                // exactly 512 characters; with a 9-character read-more string, the first 503
                // characters of the message are kept.
                val partialText = messageArea.context.getFormattedText(textData.text.toString()).subSequence(0,
                    512 - readMore.length
                )
                val sb = SpannableStringBuilder(TextUtils.concat(partialText, readMore))
                // The whole text takes the size of the text's type and the message colour.
                sb.setSpan(
                    AbsoluteSizeSpan(ZTextView.getTextSizeInPx(textData.type ?: 14, messageArea.resources)),
                    0,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    ForegroundColorSpan(
                        ChatUiKit.resolveColor(messageArea.context, textColor) ?: textData.getTextColor(messageArea.context)
                    ),
                    0,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only the trailing read-more text gets the click span and, below, the bold
                // appearance.
                sb.setSpan(
                    LinkClickSpan(
                        view = messageArea,
                        data = textData,
                        bubble = this
                    ),
                    sb.length - readMore.length,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.setSpan(
                    TextAppearanceSpan(messageArea.context, R.style.TextAppearance_Sushi_Bold),
                    sb.length - readMore.length,
                    sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                messageArea.text = sb
            }
            // The bubble's own link colour takes precedence over the message colour; if neither
            // resolves, the message's default text colour is used.
            val linkColor = ChatUiKit.resolveColor(context, textBubbleData?.linkColor?: data.color ) ?: textData.getTextColor(context)
            linkifyText(messageArea, linkColor)
        }
    }

    /**
     * Data that is not text bubble data goes to the base class only and leaves the text, the icon
     * and the stored data as they were.
     */
    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        val bubbleData = data as? TextBubbleDataInterface
        bubbleData?.let {
            // Stored before setText, which reads the expanded flag and the link colour from it.
            textBubbleData = it
            setText(it.text)
            // Set Info Icon
            val infoIconData = it.leftIcon
            // Without a left icon the icon view is hidden, so an icon shown by an earlier setData
            // call does not remain.
            if (infoIconData != null) {
                infoIcon.setIconData(ZIconData.create(iconData = infoIconData, colorStartKeyRes = blackColor))
            } else {
                infoIcon?.visibility = View.GONE
            }
        }
    }

    interface SimpleTextBubbleInteraction: BaseChatBubble.BubbleActionListener
}
