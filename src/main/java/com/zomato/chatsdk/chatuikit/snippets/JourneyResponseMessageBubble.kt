/*
 * Renders a journey response message as a list of curated snippets stacked in the base bubble's
 * placeholder layout, then hands the same data to BaseChatBubble.setData. Each bind empties the
 * placeholder and appends one TextSnippetType3 for each supported item, in list order. It reports
 * one analytics event per item, or a single empty-message event when the list is null. The
 * placeholder's size is not changed here.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class JourneyResponseMessageBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: JourneyResponseBubbleListener? = null
) : BaseChatBubble(ctx, attrs, defStyleAttr, defStyleRes, listener) {

    /**
     * Holds the last JourneyResponseMessageBubbleData bound; setData passes this field, not the
     * raw argument, to the base class.
     */
    private var journeyData: JourneyResponseMessageBubbleData? = null
    /**
     * Initialized after the BaseChatBubble constructor has run; if it is null, every placeholder
     * step is skipped.
     */
    private val placeholderLayout3: LinearLayout? = findViewById(R.id.layout_placeholder)

    interface JourneyResponseBubbleListener : BubbleActionListener

    companion object {}

    /**
     * Data of another type, or null, is ignored: the placeholder is not cleared and the base
     * bubble is not rebound.
     */
    override fun setData(data: BaseBubbleData?) {
        (data as? JourneyResponseMessageBubbleData)?.let {
            this.journeyData = it
            placeholderLayout3?.removeAllViews()
            // An empty but non-null list also reaches this branch, where nothing is rendered or
            // tracked but the base bubble is still bound. The loop variable data shadows the
            // method parameter of the same name.
            journeyData?.curatedSnippets?.let { curatedSnippets ->
                curatedSnippets.forEach { data ->

                    when (data) {
                        is TextSnippetType3Data -> {
                            val snippet = TextSnippetType3(context, interaction = null)
                            snippet.setData(data = data)
                            // Wrap-content width makes each snippet only as wide as its content
                            // instead of filling the placeholder.
                            snippet.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Appended without an index, so snippets appear in list order; for
                            // items A, B and C with B unsupported, the placeholder shows A and
                            // then C.
                            placeholderLayout3?.addView(snippet)
                            ChatUiKit.trackEvent("JOURNEY_RESPONSE_MESSAGE_COMPONENT_RENDERED", mapOf(
                                Pair("component_id", data.componentId ?: ""),
                                Pair("component_type", "text_snippet_type_3"),
                                Pair("message_id", journeyData?.messageId ?: ""),
                                Pair("internal_message_id", journeyData?.internalMessageId ?: ""),
                                Pair("chat_session_id", journeyData?.messageSessionId ?: ""),
                            ))
                        }
                        else -> {
                            // Unsupported items add no view but each one is tracked, so a list
                            // with two unknown items sends two events.
                            ChatUiKit.trackEvent("UNSUPPORTED_JOURNEY_RESPONSE_MESSAGE_COMPONENT", mapOf(
                                Pair("message_id", journeyData?.messageId ?: ""),
                                Pair("internal_message_id", journeyData?.internalMessageId ?: ""),
                                Pair("chat_session_id", journeyData?.messageSessionId ?: ""),
                            ))
                        }
                    }

                }
                super.setData(journeyData)
            } ?: run {
                // Only reached when curatedSnippets is null; the base bubble is still bound, so a
                // recycled bubble does not keep the previous message's state.
                ChatUiKit.trackEvent("EMPTY_JOURNEY_RESPONSE_MESSAGE", mapOf(
                    Pair("message_id", journeyData?.messageId ?: ""),
                    Pair("internal_message_id", journeyData?.internalMessageId ?: ""),
                    Pair("chat_session_id", journeyData?.messageSessionId ?: ""),
                ))
                super.setData(journeyData)
            }
        }
    }
}
