/*
 * Renders a journey chat message: when the bound data's header is a TextSnippetType3Data, it is
 * built into a text snippet and placed in the base bubble's placeholder layout, and the rest of
 * the bubble is then bound by ZiaBaseChatBubble.setData. The placeholder's width is capped once at
 * construction. Each bind clears the placeholder first. It then reports one analytics event
 * through ChatUiKit.trackEvent saying whether the header was rendered, unsupported or absent, and
 * any missing id is sent as an empty string.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The constructor forwards everything to ZiaBaseChatBubble, and JvmOverloads gives XML inflation
 * its two- and three-argument forms.
 */
class JourneyMessageBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: JourneyBubbleListener? = null
) : ZiaBaseChatBubble(ctx, attrs, defStyleAttr, defStyleRes, listener) {

    /**
     * Holds the last JourneyMessageBubbleData passed to setData, which is read back for the
     * analytics ids.
     */
    private var journeyData: JourneyMessageBubbleData? = null
    /**
     * Initialized after the superclass constructor has run, so it looks inside the views the base
     * bubble already set up; if no view has this id, it stays null and every placeholder step
     * below is skipped.
     */
    private val placeholderLayout2: LinearLayout? = findViewById(R.id.layout_placeholder)

    init {
        placeholderLayout2?.apply {
            // Sets the width to the base bubble's maximum placeholder width and lets the height
            // follow the content, replacing any layout params the view had before.
            layoutParams = LinearLayout.LayoutParams(
                getMaxPlaceholderWidthInPixels(), LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    interface JourneyBubbleListener : ZiaBaseChatBubbleListener

    companion object {}

    /**
     * Input of any other type, including null, is ignored entirely: nothing is cleared, tracked or
     * bound, so the bubble keeps its previous content.
     */
    override fun setData(item: ZiaBaseChatBubbleDataInterface?) {
        (item as? JourneyMessageBubbleData)?.let {
            this.journeyData = it
            // Clearing first stops a reused bubble from stacking a new header on top of the
            // previous message's header.
            placeholderLayout2?.removeAllViews()
            if (journeyData?.headerData != null) {
                journeyData?.headerData?.let { headerData ->
                    when (headerData) {
                        is TextSnippetType3Data -> {
                            // No interaction is passed, so this bubble gives the snippet no click
                            // callback.
                            val snippet = TextSnippetType3(context, interaction = null)
                            snippet.setData(data = headerData)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The snippet fills the placeholder's width, indented at the start by
                            // the mini spacing dimension.
                            layoutParams.marginStart = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context)
                            snippet.layoutParams = layoutParams
                            // Index 0 puts the header ahead of any other child views; after the
                            // clear above, it is the only child.
                            placeholderLayout2?.addView(snippet, 0)
                            ChatUiKit.trackEvent("JOURNEY_MESSAGE_RENDERED", mapOf(
                                Pair("component_id", headerData.componentId ?: ""),
                                Pair("component_type", "text_snippet_type_3"),
                                Pair("message_id", journeyData?.messageId ?: ""),
                                Pair("internal_message_id", journeyData?.internalMessageId ?: ""),
                                Pair("page_id", journeyData?.pageId ?: ""),
                                Pair("journey_id", journeyData?.journeyId ?: ""),
                                Pair("journey_variable_id", journeyData?.journeyVariableId ?: ""),
                                Pair("chat_session_id", journeyData?.messageSessionId ?: ""),
                            ))
                        }
                        else -> {
                            // A header type other than TextSnippetType3Data adds no view, so the
                            // placeholder stays empty, but the message is still bound below.
                            ChatUiKit.trackEvent("UNSUPPORTED_JOURNEY_MESSAGE_COMPONENT", mapOf(
                                Pair("message_id", journeyData?.messageId ?: ""),
                                Pair("internal_message_id", journeyData?.internalMessageId ?: ""),
                                Pair("page_id", journeyData?.pageId ?: ""),
                                Pair("journey_id", journeyData?.journeyId ?: ""),
                                Pair("journey_variable_id", journeyData?.journeyVariableId ?: ""),
                                Pair("chat_session_id", journeyData?.messageSessionId ?: ""),
                            ))
                        }
                    }
                }

                // Base binding runs after the header is set; an empty journey message is
                // tracked and then bound as well.
                super.setData(it)

            } else {
                // Reached when headerData is null; the placeholder has already been emptied above.
                ChatUiKit.trackEvent("EMPTY_JOURNEY_MESSAGE", mapOf(
                    Pair("message_id", journeyData?.messageId ?: ""),
                    Pair("internal_message_id", journeyData?.internalMessageId ?: ""),
                    Pair("page_id", journeyData?.pageId ?: ""),
                    Pair("journey_id", journeyData?.journeyId ?: ""),
                    Pair("journey_variable_id", journeyData?.journeyVariableId ?: ""),
                    Pair("chat_session_id", journeyData?.messageSessionId ?: ""),
                ))
                super.setData(it)
            }
        }
    }
}
