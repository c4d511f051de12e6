/*
 * Maps a chat action JSON object to ChatBaseAction, serving both Gson's deserialize entry and the
 * base class's deserializeActionItem hook through the single parseAction path. parseAction reads
 * the "type" string, picks the Type for that action's content from a fixed table, and parses the
 * content element into it. Action types outside the table are handed to the inherited
 * parseActionData together with the whole object. The result always pairs the raw type string with
 * whatever content was produced, which may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonObject
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class ChatActionJsonDeserializer : ActionItemJsonDeserializer() {

    companion object {}

    /**
     * Both overrides ignore typeOfT and context, so the result depends only on the JSON itself.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        return parseAction(json)
    }

    override fun deserializeActionItem(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        return parseAction(json)
    }

    /**
     * Returns the concrete ChatBaseAction so callers can use the narrower type, while the two
     * overrides widen it to ActionItemData.
     */
    fun parseAction(json: JsonElement?): ChatBaseAction {
        val jsonObject = json?.asJsonObject
        val actionType = getFromJsonObject(jsonObject, "type", String::class.java)
        // Content is read from "content" first and, only if that key is absent, from a key named
        // after the type itself; e.g. {"type":"toast","toast":{...}} uses the "toast" object.
        val jsonElement: JsonElement? =
            jsonObject?.get("content") ?: jsonObject?.get(actionType)
        // Each supported type maps to one TypeToken. "retry_callback" and "cancel_callback" share
        // DefaultActionTypeToken, and "input_selection_sheet" and "formBottomSheet" use the
        // alternate and plain form bottom sheet tokens respectively.
        val contentType = when (actionType) {
            "normal" -> NormalActionTypeToken().type
            "bottomSheet" -> BottomSheetActionTypeToken().type
            "call" -> CallActionTypeToken().type
            "text" -> TextActionTypeToken().type
            "audio" -> AudioActionTypeToken().type
            "text_message" -> TextMessageActionTypeToken().type
            "media" -> FileUploadActionContentTypeToken().type
            "copy_to_clipboard" -> CopyToClipboardDataTypeToken().type
            "submit" -> SubmitActionStateTypeToken().type
            "retry_callback", "cancel_callback" -> DefaultActionTypeToken().type
            "custom_bottom_banner" -> CustomBottomBannerTypeToken().type
            "banner" -> BannerActionTypeToken().type
            "reply_box" -> ReplyActionContentTypeToken().type
            "toast" -> ToastActionContentTypeToken().type
            "attachment" -> AttachmentActionContentTypeToken().type
            "custom_reply_box" -> CustomReplyBoxTypeToken().type
            "error_state_banner" -> ErrorStateBannerTypeToken().type
            "go_to" -> GoToActionTypeToken().type
            "stepper" -> StepperActionContentTypeToken().type
            "quick_reply_pills" -> QuickReplyPillsTypeToken().type
            "deeplink" -> DeeplinkTypeToken().type
            "item_selection_v2" -> ItemSelectionV2TypeToken().type
            "change_message_sending_client_id" -> ChangeMessageSendingClientIdTypeToken().type
            "dynamic_node" -> DynamicNodeTypeToken().type
            "request" -> RequestActionTypeToken().type
            "show_popup" -> ShowPopupTypeToken().type
            "open_action_sheet" -> OpenActionSheetTypeToken().type
            "location" -> LocationActionTypeToken().type
            "input_selection_sheet" -> FormBottomSheetDataAltTypeToken().type
            "bot_option" -> BotOptionTypeToken().type
            "api_call_on_tap" -> ApiCallOnTapTypeToken().type
            "formBottomSheet" -> FormBottomSheetDataTypeToken().type
            else -> null
        }
        // Unknown types skip jsonElement entirely: parseActionData receives the full object and
        // the type, with null as its third argument, not the element found above.
        val content = when {
            contentType == null -> {
                parseActionData(jsonObject, actionType, null)
            }
            else -> {
                fromJsonElement<Any?>(jsonElement, contentType)
            }
        }
        return ChatBaseAction(actionType, content)
    }
}
