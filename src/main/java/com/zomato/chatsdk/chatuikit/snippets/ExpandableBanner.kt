/*
 * Renders a vertical banner with a header title, a subtitle and an optional collapsible text
 * panel, whose expanded state lives in the panel's visibility. The constructor inflates the layout
 * and puts a click listener on the whole banner that toggles the panel and swaps the icon glyph.
 * setData binds the texts, the starting state and the colours, and it can be called again to
 * rebind. getTrackingMetaData reads back whatever text the views show when it is called.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ExpandableBannerViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.atomiclib.utils.setTextViewDataWithConfig
import kotlin.math.min

/**
 * A banner with a header title and subtitle and optional expandable content.
 */
class ExpandableBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val headerTitle: ZTextView
    private val headerSubtitle: ZTextView
    /**
     * These two views are public, so code outside the class can also read or change them; the
     * click listener and setData both rewrite their state.
     */
    val expandIcon: ZIconFontTextView
    val expandedView: LinearLayout
    private val expandedContent: ZTextView
    private val topSeparator: ZSeparator
    private val middleSeparator: ZSeparator
    private val bottomSeparator: ZSeparator
    private val scrollview : ScrollView
    /**
     * Readable from outside but written only by setData, so it stays null until the first bind.
     */
    var data: ExpandableBannerViewData? = null
        private set

    init {
        // Inflation has to come first, since the findViewById lookups below search the children it
        // adds to this layout.
        inflate(context, R.layout.chat_expandable_banner, this)
        headerTitle = findViewById(R.id.header_title)
        headerSubtitle = findViewById(R.id.header_subtitle)
        expandIcon = findViewById(R.id.expandable_icon)
        expandedView = findViewById(R.id.expanded_view)
        expandedContent = findViewById(R.id.expanded_content)
        topSeparator = findViewById(R.id.top_separator)
        middleSeparator = findViewById(R.id.middle_separator)
        bottomSeparator = findViewById(R.id.bottom_separator)
        scrollview = findViewById(R.id.sv)
        orientation = VERTICAL
        // The listener sits on the whole banner rather than on the icon, so a tap anywhere toggles
        // the panel, including after setData found no expanded content.
        setOnClickListener {
            // The expanded state comes from the panel's current visibility, which setData
            // initialises from the bound isExpanded flag and each click then toggles.
            val isExpanded = expandedView.isVisible

            // Code "E901" pairs with an open panel and "E900" with a closed one, as in setData;
            // for example, a hidden panel gets "E901" and is then shown.
            expandIcon.setIcon(
                ZIconData.create(
                    IconData(
                        _code = if (!isExpanded) "E901" else "E900",
                        color = ColorData(
                            "black",
                            null
                        )
                    )
                )
            )

            // The panel visibility is the inverse of the current expanded state, so it must stay in
            // step with the icon chosen above.
            expandedView.isVisible = !isExpanded
        }
    }

    private fun setExpandedContent(content: TextData) {
        // The line cap is the smaller of the content's own value and 10, with no value counting as
        // 10: maxLines 15 gives 10, and 4 gives 4.
        val textData = ZTextData.create(
            textSize = 12,
            textData = content,
            maxLines = min(content.maxLines ?: 10, 10),
        )
        // This call passes its own limit of 2 lines, separate from the cap placed on the text data
        // above.
        expandedContent.setTextViewDataWithConfig(
            textData,
            isNoSpacing = true,
            maxLines = 2,
        )
        // Links take the text colour resolved from the same text data, and linkify runs after the
        // text is set so it acts on the bound content.
        val linkColorHexCode = textData.getTextColor(context = context)
            ChatViewUtils.linkifyText(
                expandedContent,linkColorHexCode
            )
    }

    /**
     * Values come from the views' current text rather than from data, so they reflect the last
     * bind; each call builds a fresh map keyed title, subtitle and content.
     */
    fun getTrackingMetaData() : HashMap<String, String>{
        val trackingMetaData = HashMap<String, String>()
        trackingMetaData["title"] = headerTitle.text.toString()
        trackingMetaData["subtitle"] = headerSubtitle.text.toString()
        trackingMetaData["content"] = expandedContent.text.toString()
        return trackingMetaData
    }

    /**
     * Binds the [ExpandableBannerViewData] to the views inside this snippet.
     */
    fun setData(viewData: ExpandableBannerViewData) {
        // Kept as the last bound data; the click listener reads the panel visibility instead.
        data = viewData

        // Title and subtitle are bound on every call, with fixed text sizes and line limits of 2
        // and 3.
        headerTitle.setTextViewData(
            ZTextData.create(
                textSize = 24,
                textData = viewData.headerTitle,
                textColor = R.attr.color_text_default,
                maxLines = 2,
            ),
        )
        headerSubtitle.setTextViewData(
            ZTextData.create(
                textSize = 13,
                textData = viewData.headerSubtitle,
                textColorRes = R.color.sushi_grey_600,
                maxLines = 3,
            )
        )

        // Only non-null content shows the icon and sets the panel state; otherwise both are hidden
        // and the content view keeps its earlier text.
        val content = viewData.expandedContent;
        if (content != null) {
            expandIcon.isVisible = true

            expandIcon.setIcon(
                ZIconData.create(
                    IconData(
                        _code = if (viewData.isExpanded == true) "E901" else "E900",
                        color = ColorData(
                            "black",
                            null
                        )
                    )
                )
            )

            // A null isExpanded counts as collapsed, so the panel starts hidden unless the flag is
            // exactly true.
            expandedView.isVisible = viewData.isExpanded == true

            setExpandedContent(content)
        } else {
            expandIcon.isVisible = false
            expandedView.isVisible = false
        }

        val manager = ChatUiKit
        // When resolveColor gives null for bgColor, the background falls back to sushi_blue_050.
        val resolvedBgColor = manager.resolveColor(context, viewData.bgColor)
        val bgColorInt = resolvedBgColor ?: manager.getColor(context, com.zomato.chatsdk.chatuikit.R.color.sushi_blue_050)
        setBackgroundColor(bgColorInt)

        // Border colour is resolved the same way for each separator, falling back to
        // sushi_blue_200, so all three end up the same colour.
        val resolvedBorderColor = manager.resolveColor(context, viewData.borderColor)
        val borderColorInt = resolvedBorderColor ?: manager.getColor(context, com.zomato.chatsdk.chatuikit.R.color.sushi_blue_200)
        topSeparator.setSeparatorColor(borderColorInt)

        val resolvedBorderColor2 = manager.resolveColor(context, viewData.borderColor)
        val borderColorInt2 = resolvedBorderColor2 ?: manager.getColor(context, com.zomato.chatsdk.chatuikit.R.color.sushi_blue_200)
        middleSeparator.setSeparatorColor(borderColorInt2)

        val resolvedBorderColor3 = manager.resolveColor(context, viewData.borderColor)
        val borderColorInt3 = resolvedBorderColor3 ?: manager.getColor(context, com.zomato.chatsdk.chatuikit.R.color.sushi_blue_200)
        bottomSeparator.setSeparatorColor(borderColorInt3)

    }
}
