/*
 * Extends the attachment bubble with a content area that shows either plain text or an HTML page
 * in a WebView, chosen per message in setData. The init block reaches into views already inflated
 * by the AttachmentBubble constructor, adds its own content layout into the placeholder, and sizes
 * everything from the bubble's maximum width. Taps on the overlay text, the overlay and the
 * read-more button each get a WebViewBubbleClickListener built with a different flag.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class WebViewBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: WebViewBubbleInteraction? = null
) : AttachmentBubble(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes,
    interaction
) {

    companion object {
        const val defaultFlag = 0
    }

    var webViewBubbleData: WebViewBubbleData? = null
    private val webView: WebView?
    private val webViewOverlay: View?
    private val webViewContainer: FrameLayout?
    val htmlStringTextView: TextView?
    val readMoreButton: ZButton?

    override val interaction: WebViewBubbleInteraction? = interaction

    /**
     * Adds a callback carrying the bound WebViewBubbleData on top of the attachment callbacks.
     */
    interface WebViewBubbleInteraction: AttachmentBubbleInteraction {
        fun onWebViewClicked(data: WebViewBubbleData)
    }

    init {
        // These lookups see the superclass's views because its constructor has already run; a
        // missing id makes the cast throw.
        val placeholderContainer = findViewById<View>(R.id.layout_placeholder) as LinearLayout
        val contentView = View.inflate(ctx, R.layout.chat_media_bubble_layout, null)
        val baseChatSnippet = findViewById<View>(R.id.base_chat_snippet) as MaxWidthLinearLayout
        // Content width is the bubble's max width, which depends on the full-width setting, minus
        // a size_21 offset; e.g. a 720 px max and a 40 px offset leave 680 px.
        val maxContentWidth = baseChatSnippet.computeMaxWidth(ChatUiKit.getLogger().isFullWidthEnabled()) -
            ChatUiKit.getDimensionOffset(R.dimen.size_21)
        // Index 1 requires the placeholder to already hold at least one child.
        placeholderContainer.addView(contentView, 1)
        webView = contentView.findViewById(R.id.webView) as WebView
        webViewOverlay = contentView.findViewById(R.id.webView_overlay) as View
        val webViewOverlayTextContainer = contentView.findViewById<LinearLayout>(R.id.webView_overlay_text_container)
        webViewContainer = contentView.findViewById<FrameLayout>(R.id.web_view_container)
        readMoreButton = contentView.findViewById<ZButton>(R.id.read_more_button)
        htmlStringTextView = contentView.findViewById<TextView>(R.id.html_string_textview)
        webView?.setBackgroundColor(ChatUiKit.getColor(context, R.color.color_transparent))
        webView?.setOnTouchListener(AutoSizeEditTextTouchListener(11))
        webViewContainer?.let {
            // The WebView frame is twice as wide as it is tall: 680 px wide gives 340 px high.
            it.layoutParams = LinearLayout.LayoutParams(maxContentWidth, maxContentWidth / 2).apply {
                bottomMargin = ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_micro)
            }
            setRoundedBackground(
                ChatUiKit.getColor(it.context, R.color.color_transparent),
                ChatUiKit.getDimensionOffset(R.dimen.dimen_12).toFloat(),
                it
            )
            // Clipping to the outline of the rounded background keeps page content inside the
            // dimen_12 corners.
            it.clipChildren = true
            it.clipToOutline = true
        }
        htmlStringTextView?.layoutParams = LinearLayout.LayoutParams(maxContentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        setViewMoreButton(ChatUiKit.getString(R.string.view_full_content))
        webViewOverlayTextContainer?.setOnClickListener(WebViewBubbleClickListener(this, 0))
        webViewOverlay?.setOnClickListener(WebViewBubbleClickListener(this, 1))
        readMoreButton?.setOnClickListener(WebViewBubbleClickListener(this, 2))
    }

    private fun setViewMoreButton(buttonText: String) {
        val buttonData = ButtonData().apply {
            text = buttonText
            suffixIcon = IconData(
                _code = "e932",
                fontSize = "600"
            )
        }

        readMoreButton?.updateVisibility(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        readMoreButton?.compoundDrawablePadding = ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_mini)
        readMoreButton?.setPaddingDimens(null, R.dimen.sushi_spacing_mini, null, R.dimen.sushi_spacing_mini)
        readMoreButton?.setButtonColor(ChatUiKit.resolveAccentColor(context))
        readMoreButton?.setCompoundDrawableTintList(ColorStateList.valueOf(ChatUiKit.resolveAccentColor(context)))

    }

    private fun setWebViewData(htmlString: String?) {
        if (htmlString.isNullOrEmpty()) {
            webViewContainer?.visibility = View.GONE
            return
        }

        // The HTML is UTF-8 encoded and loaded as base64; NO_PADDING drops the trailing '=', so
        // "hi" becomes "aGk". Any encoding failure is logged and the frame hidden.
        val base64String = try {
            Base64.encodeToString(htmlString.toByteArray(charset("UTF-8")), Base64.NO_PADDING)
        } catch (e: Exception) {
            ChatUiKit.logException(e)
            webViewContainer?.visibility = View.GONE
            return
        }
        webView?.loadData(base64String, "text/html", "base64")
    }

    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        // super.setData runs for every input, but only WebViewBubbleData continues past this
        // point; other types leave the content views unchanged.
        val webViewBubbleData = when (data) {
            is WebViewBubbleData -> data
            else -> null
        } ?: return

        this.webViewBubbleData = webViewBubbleData

        val htmlText = webViewBubbleData.htmlText

        val webViewContainerLocal = webViewContainer
        val htmlStringTextViewLocal = htmlStringTextView

        // Non-empty htmlText takes priority over htmlString. It is shown as plain text capped at
        // maxLines (7 when unset) with the WebView frame hidden, and a DispatchRunnable is posted
        // to the text view's queue to run after this call returns.
        if (!htmlText.isNullOrEmpty()) {
            htmlStringTextViewLocal?.text = htmlText
            htmlStringTextViewLocal?.maxLines = this.webViewBubbleData?.maxLines ?: 7
            htmlStringTextViewLocal?.visibility = View.VISIBLE
            webViewContainerLocal?.visibility = View.GONE
            htmlStringTextViewLocal?.post(DispatchRunnable(this, 11))
        } else {
            // The frame is shown here, but setWebViewData hides it again if htmlString is null,
            // empty or fails to encode.
            webViewContainerLocal?.visibility = View.VISIBLE
            htmlStringTextViewLocal?.visibility = View.GONE
            readMoreButton?.visibility = View.GONE

            val htmlString = this.webViewBubbleData?.htmlString
            setWebViewData(htmlString)
        }
    }
}
