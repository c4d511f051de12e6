/*
 * A UI-less activity that routes one deep link string to the matching chat screen and then closes
 * itself. onCreate reads the link from the "uri" extra and an optional serialized conversation
 * from the "conversation" extra. It sorts the link into a DeeplinkType, first by host and then by
 * the first path segment. It then hands off to one private start helper, and those helpers parse
 * uriString again for the query values they need. The isDeeplinkExecuted flag is set only after a
 * screen is started, and it decides whether a not-executed event is logged before the final
 * received event and finish().
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.init.ChatSdkManager
import java.io.Serializable
import java.util.HashMap

class ChatSDKDeepLinkRouter : BaseActivity() {

    /**
     * Stays empty when the incoming intent has no "uri" extra, and then the whole classification
     * block is skipped.
     */
    private var uriString = ""
    private var conversation: ConversationResponse? = null
    /**
     * Becomes true only right after a start helper is called, and it is read once before finish().
     */
    private var isDeeplinkExecuted = false

    companion object {

        /**
         * GROUP and UNKNOWN have no branch of their own in the dispatch, so both reach the else
         * branch.
         */
        enum class DeeplinkType {
            UNKNOWN,
            GROUP,
            CONVERSATION,
            FEEDBACK,
            CALLBACK,
            CREATE_TICKET,
            SUPPORT_HUB,
            BOT_BUILDER
        }

        /* Path Parts of the URI */
        private const val PATH_ROOM = "room"
        private const val PATH_CONVERSATION = "conversation"
        private const val PATH_FEEDBACK = "feedback"
        private const val PATH_CALLBACK = "callback"
        private const val PATH_CREATE_TICKET = "raise-ticket"
        private const val PATH_SUPPPORT_HUB: String = "supportHub"
        private const val PATH_BOT_BUILDER: String = "builder"


        /* Host Parts of the URI */
        const val CHAT_HOST = "chat"
        const val Z_CHAT_HOST = "zchat"
        const val CHAT_DEEPLINK_HOST = "unified-support"
        const val CONVERSATION = "conversation"

        /* Query Param Keys */
        private const val DEEPLINK_OPENED_SOURCE = "openedSource"
        private const val DEEPLINK_ORDER_ID = "orderId"
        private const val DEEPLINK_TAB_ID = "tab_id"
        private const val DEEPLINK_SEND_MESSAGE_TEXT = "sendText"
        private const val DEEPLINK_INPUT_MESSAGE_TEXT = "inputText"

        const val URL = "url"
        const val URI = "uri"
        const val PAYLOAD_BUNDLE= "payload_bundle"

        /**
         * Parses the string each time it is called and returns the "id" query value, so a query of
         * "id=42" yields "42" and a link with no id yields null.
         */
        fun getIdParam(uri: String): String? {
            return Uri.parse(uri)?.getQueryParameter("id")
        }

        fun getOpenedSource(uri: String): String? {
            return Uri.parse(uri)?.getQueryParameter(DEEPLINK_OPENED_SOURCE)
        }

        /**
         * Turns the link's query parameters into a map through ChatSdkJsonUtils.uriQueryToMap, and
         * most launch paths forward this map as payload variables.
         */
        fun getPayloadVars(uri: String): HashMap<String, String>? {
            return Uri.parse(uri)?.let { ChatSdkJsonUtils.uriQueryToMap(it) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        uriString = intent.getStringExtra(URI) ?: uriString
        // The cast with as? gives null when the extra is absent or has another type, and only the
        // else dispatch branch depends on it.
        conversation = intent.getSerializableExtra("conversation") as? ConversationResponse

        if(uriString.length > 0) {
            val uri = Uri.parse(uriString)
            // For example, a unified-support link whose path starts with "raise-ticket" maps to
            // CREATE_TICKET, and any host not listed maps to UNKNOWN.
            val deeplinkType: DeeplinkType = when (uri.host) {
                CHAT_HOST, Z_CHAT_HOST -> {
                    DeeplinkType.CONVERSATION
                }
                CHAT_DEEPLINK_HOST -> {
                    val path = uri.pathSegments
                    // An empty path list counts as UNKNOWN instead of indexing into it.
                    if (path != null && path.size > 0) {
                        when(path[0]){
                            PATH_ROOM -> DeeplinkType.GROUP
                            PATH_CONVERSATION -> DeeplinkType.CONVERSATION
                            PATH_FEEDBACK -> DeeplinkType.FEEDBACK
                            PATH_CALLBACK -> DeeplinkType.CALLBACK
                            PATH_CREATE_TICKET -> DeeplinkType.CREATE_TICKET
                            PATH_SUPPPORT_HUB -> DeeplinkType.SUPPORT_HUB
                            PATH_BOT_BUILDER -> DeeplinkType.BOT_BUILDER
                            else -> DeeplinkType.UNKNOWN
                        }
                    } else {
                        DeeplinkType.UNKNOWN
                    }
                }
                else -> {
                    DeeplinkType.UNKNOWN
                }
            }

            when (deeplinkType) {
                // Both types open the same chat screen, and the conversation id comes from the
                // "id" query parameter.
                DeeplinkType.CONVERSATION,
                DeeplinkType.BOT_BUILDER-> {
                    startChatSdk(getIdParam(uriString), getPayloadVars(uriString))
                    isDeeplinkExecuted = true
                }
                DeeplinkType.FEEDBACK -> {
                    // Feedback passes the "fid" query value through unchanged and sends no payload
                    // map.
                    val fId = Uri.parse(uriString)?.getQueryParameter("fid")
                    startChatSdkFeedback(getIdParam(uriString), fId)
                    isDeeplinkExecuted = true
                }
                DeeplinkType.CALLBACK -> {
                    startChatSdkCallback(getIdParam(uriString), getPayloadVars(uriString))
                    isDeeplinkExecuted = true
                }
                DeeplinkType.CREATE_TICKET -> {
                    // The payload bundle comes from the incoming intent, not from the link, so it
                    // is only set when the caller attached it.
                    startChatSdkNewTicketActivity(getPayloadVars(uriString),
                        intent.getBundleExtra(PAYLOAD_BUNDLE))
                    isDeeplinkExecuted = true
                }
                DeeplinkType.SUPPORT_HUB -> {
                    startChatSdkSupportHub(getPayloadVars(uriString))
                    isDeeplinkExecuted = true
                }
                else -> {
                    // UNKNOWN and GROUP links launch only when a conversation extra was passed,
                    // using its conversationId. Without that extra nothing starts and the flag
                    // stays false.
                    val payloadVars = getPayloadVars(uriString)
                    conversation?.let {
                        startChatSdk(it.conversationId, payloadVars)
                        isDeeplinkExecuted = true
                    }
                }
            }
        }

        if(!isDeeplinkExecuted){
            // The uri is attached as a tag, so it stays empty when no link was supplied.
            ChatEventTracker.trackEventWithTags("DEEPLINK_NOT_EXECUTED", uriString,null, null)
        }
        // Logged on every call, whether or not a screen was started.
        ChatEventTracker.trackUiEvent(uriString, UI_TYPE.DEEPLINK, UI_EVENT_TYPE.RECEIVED, false)

        // The router always finishes in onCreate, so it never stays on the back stack behind the
        // screen it launched.
        finish()

    }

    private fun startChatSdk(conversationId: String?, payloadVars: HashMap<String, String>?) {
        val openedSource = getOpenedSource(uriString)
        val conversation = conversation
        // The tab id prefers a non-empty orderId over tab_id. "orderId=7&tab_id=3" gives "7", and
        // "orderId=&tab_id=3" gives "3".
        val queryTabId = Uri.parse(uriString)?.getQueryParameter(DEEPLINK_ORDER_ID)
        val tabId = if(!queryTabId.isNullOrEmpty())
            queryTabId
        else
            Uri.parse(uriString)?.getQueryParameter(DEEPLINK_TAB_ID)

        val sendText = Uri.parse(uriString)?.getQueryParameter(DEEPLINK_SEND_MESSAGE_TEXT)
        val inputText= Uri.parse(uriString)?.getQueryParameter(DEEPLINK_INPUT_MESSAGE_TEXT)

        // Every value read from the link and the optional conversation object is passed to
        // ChatSdkManager, which builds the actual chat intent.
        val chatIntent = ChatSdkManager.createIntent(this, conversationId,tabId, conversation, payloadVars, openedSource, sendText, inputText)
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are removed instead of a second copy being stacked.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(chatIntent)
    }

    private fun startChatSdkCallback(conversationId: String?,
                                     payloadVars: HashMap<String, String>?) {
        val openedSource = getOpenedSource(uriString)
        val intent = Intent(this, CallbackActivity::class.java)
        // The callback screen reads the payload map, conversation id and opened source under these
        // extra keys.
        intent.putExtra("EXTRA_PAYLOAD_API_VARS", payloadVars)
        intent.putExtra("EXTRA_CONVERSATION_ID", conversationId)
        intent.putExtra("EXTRA_OPENED_SOURCE", openedSource)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun startChatSdkFeedback(conversationId: String?, fId: String?) {
        // Unlike the other launches, this one adds no CLEAR_TOP flag and passes null for the first
        // two FeedbackActivity arguments.
        startActivity(FeedbackActivity.createIntent(this, null, null, conversationId, fId))
    }

    private fun startChatSdkNewTicketActivity(payloadVars: HashMap<String, String>?,
                                              payloadBundle: Bundle?) {

        val openedSource = getOpenedSource(uriString)
        val intent = Intent(this, NewTicketActivity::class.java)
        intent.putExtra("EXTRA_PAYLOAD_API_VARS", payloadVars)
        intent.putExtra("EXTRA_OPENED_SOURCE", openedSource)
        intent.putExtra("EXTRA_PAYLOAD_BUNDLE", payloadBundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun startChatSdkSupportHub(payloadVars: HashMap<String, String>?) {
        val intent = Intent(this, ChatGenericListingActivity::class.java)
        intent.putExtra("genericListingPayloadVars", payloadVars)
        // The cast picks the Serializable overload of putExtra, so the listing screen receives an
        // explicit null for its action item data.
        intent.putExtra("genericListingActionItemData", null as Serializable?)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
