package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The chat screen: it hosts the chat window ([ChatMainWindowFragment]) and hands it the
 * conversation, the conversation's data and the payload it was opened with (see
 * ChatSdkManager.createIntent). As the window's [ChatMainWindowFragment.ActionListener] it opens the
 * window's screens and sheets over it, and as the [ImagePreviewFragment.ImagePreviewListener] it
 * hands the previewed media back to the window to send, and as the audio sheet's
 * [AudioInputBottomSheetChatSDKFragment.DismissListener] the submitted recording. The window's
 * other sheets and pages report to it too: the action sheet's chosen action and the form's
 * answer are run in the window, the typed text and the chosen items are sent as messages, and
 * the read receipts page's back arrow closes it.
 */
class ChatSDKMainActivity : BaseAppCompactActivity(), ChatMainWindowFragment.ActionListener,
    ImagePreviewFragment.ImagePreviewListener, AudioInputBottomSheetChatSDKFragment.DismissListener,
    ActionInputBottomSheetFragmentType1.ActionInputBottomSheetListener,
    TextInputBottomSheetChatSDKFragment.BottomSheetDismissListener,
    ChatFormBottomSheetFragment.FormDismissListener, ChatFormFragment.HostCallbacks,
    ItemSelectionV2Fragment.OnItemSelectionListener, ReadReceiptsFragment.ReadReceiptsHost,
    AddAttachmentFragment.AttachmentListener {

    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val fragment = ChatMainWindowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAYLOAD_API_VARS, intent.getSerializableExtra(ChatSdkManager.EXTRA_PAYLOAD_API_VARS))
                    putString(ARG_CONVERSATION_ID, intent.getStringExtra(ChatSdkManager.EXTRA_CONVERSATION_ID))
                    putSerializable(ARG_CONVERSATION, intent.getSerializableExtra(ChatSdkManager.EXTRA_CONVERSATION))
                    putString("ARG_SEND_MESSAGE_TEXT", intent.getStringExtra(ChatSdkManager.EXTRA_SEND_TEXT))
                    putString("ARG_INPUT_MESSAGE_TEXT", intent.getStringExtra(ChatSdkManager.EXTRA_INPUT_TEXT))
                }
            }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    /**
     * Paints the status bar with the colour resource, as the attachment panel opens and closes.
     */
    fun updateStatusBarColor(colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    private val chatWindow: ChatMainWindowFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()

    /** Shows the fragment over the chat window; back (or the fragment popping itself) returns to it. */
    private fun openOverChat(fragment: Fragment, arguments: Bundle) {
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction().add(container.id, fragment).addToBackStack(null).commit()
    }

    /** The conversation's id: the session's, once the window has it, else the one the chat was opened with. */
    private fun conversationId() = chatWindow?.getConversationId() ?: intent.getStringExtra(ChatSdkManager.EXTRA_CONVERSATION_ID)

    override fun onAddButtonClicked(
        text: String,
        replyData: ReplyData?,
        chatWindowState: ChatWindowState?,
        customReplyBoxData: CustomReplyBoxContent?
    ) = openOverChat(AddAttachmentFragment(), Bundle().apply {
        putString("initial_input_text", text)
        putSerializable("initial_reply_data", replyData)
        putSerializable("chat_window_state", chatWindowState)
        putSerializable("custom_reply_box_content", customReplyBoxData)
    })

    /**
     * An icon chosen on the attachment sheet: the sheet itself opens the camera, the library and
     * the file picker; the audio recorder and the location screen open from the window, with the
     * typed text and the reply.
     */
    override fun onAttachmentIconSelected(attachmentIcon: AttachmentIcon, initialInputText: String, replyData: ReplyData?) {
        if (attachmentIcon == AttachmentIcon.AUDIO || attachmentIcon == AttachmentIcon.LOCATION) {
            chatWindow?.handleMediaButtonClick(attachmentIcon, null, initialInputText, replyData, null)
        }
    }

    /** The document picked from the attachment sheet goes to the window, which sends it. */
    override fun openDocFiles(activity: Activity, result: ActivityResult) {
        chatWindow?.onMediaResult(activity, result)
    }

    /** Leaves the SDK with the reason as the chat's result. */
    override fun exitSDK(chatSdkLogoutReason: Int) {
        setResult(chatSdkLogoutReason)
        finish()
    }

    override fun logoutUser() = exitSDK(RESULT_CANCELED)

    override fun openVideoPreviewFragment(url: String, mimeType: String?, videoPreviewDownloadConfig: Int?) {
        supportFragmentManager.beginTransaction()
            .add(container.id, VideoPreviewFragment.newInstance(videoPreviewDownloadConfig ?: 0, url, mimeType))
            .addToBackStack(null).commit()
    }

    /** The header's right icon without an action of its own closes the chat. */
    override fun onRightIconClicked() = finish()

    override fun openOnReadReceiptFragment(data: BaseBubbleData) = openOverChat(ReadReceiptsFragment(), Bundle().apply {
        putSerializable("base_bubble_data_key", data as? Serializable)
        putString("ARG_CONVERSATION_ID", conversationId())
    })

    override fun openOnMessageFeedbackFragment(data: BaseBubbleData, rating: Float) =
        openOverChat(MessageFeedbackFragment(), Bundle().apply {
            putSerializable("message_feedback_fragment_init_model",
                MessageFeedbackFragment.InitModel(data, null, listOf(), rating, conversationId()))
        })

    /** The picked or captured media in the preview, to caption and send (see the window's callers). */
    override fun openImagePreviewFragment(
        source: ImagePreviewFragment.ImageSource,
        currentIndex: Int,
        startMode: Int,
        imageUrl: ArrayList<String>,
        caption: String,
        replyData: ReplyData?,
        pastMessageIndex: Int?,
        chooseType: ChatMediaChooseType,
        maxMediaDuration: Long,
        minMediaDuration: Long
    ) = openOverChat(ImagePreviewFragment(), Bundle().apply {
        putInt("image_source", source.ordinal)
        putInt("max_images", currentIndex)
        putInt("min_images", startMode)
        putStringArrayList("initial_image_list", imageUrl)
        putString("initial_text", caption)
        putSerializable("initial_reply_data", replyData)
        pastMessageIndex?.let { putInt("QUICK_REPLY_PILL_ID", it) }
        putSerializable("allowed_media_type", chooseType)
        putLong("allowed_video_max_duration", maxMediaDuration)
        putLong("allowed_video_min_duration", minMediaDuration)
    })

    override fun imagePreviewFragmentRightButtonClicked(
        images: List<BaseLocalMediaData>,
        caption: String,
        replyData: ReplyData?,
        quickReplyPillId: Int?
    ) {
        chatWindow?.sendMedia(SendMediaData(images.filterIsInstance<LocalMediaItemData>(),
            SendMessageCommonData(caption, replyData, quickReplyPillId)))
    }

    override fun openAudioInputBottomSheetFragment(
        data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData,
        tag: String,
        replyData: ReplyData?,
        maxDuration: Int?
    ) = AudioInputBottomSheetChatSDKFragment.newInstance(data, tag, replyData, maxDuration)
        .show(supportFragmentManager, "AudioInputBottomSheetChatSDKFragment")

    /**
     * The audio sheet closes (it can't close itself); a recording submitted on it goes to the chat
     * window to send, with the typed text and the reply; a closed sheet sends nothing.
     */
    override fun onDismissAudioInputBottomSheetFragment(
        submitData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?,
        initialInputText: String,
        replyData: ReplyData?,
        quickReplyPillId: Int?
    ) {
        (supportFragmentManager.findFragmentByTag("AudioInputBottomSheetChatSDKFragment") as? AudioInputBottomSheetChatSDKFragment)?.dismiss()
        submitData?.let { chatWindow?.viewModel?.sendAudioMessage(it, initialInputText, replyData, quickReplyPillId) }
    }

    /** The location picked on the share location screen goes to the chat window, to send with its text. */
    private val shareLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            ChatSdkShareLocationActivity.RESULT_CODE_SUCCESS -> result.data?.let { data ->
                (data.getSerializableExtra(ChatSdkShareLocationActivity.DATA) as? SendLocationData)?.let {
                    chatWindow?.viewModel?.sendLocationMessage(it, data.getStringExtra(ChatSdkShareLocationActivity.INITIAL_INPUT_TEXT).orEmpty(),
                        data.getSerializableExtra(ChatSdkShareLocationActivity.REPLY_DATA) as? ReplyData,
                        data.getIntExtra("QUICK_REPLY_PILL_ID", -1).takeIf { pillId -> pillId != -1 })
                }
            }
            1 -> logoutUser()
        }
    }

    override fun openShareLocationActivity(tag: String, replyData: ReplyData?, vSwitchCount: Int?) =
        shareLocation.launch(Intent(this, ChatSdkShareLocationActivity::class.java)
            .putExtra(ChatSdkManager.EXTRA_CONVERSATION_ID, conversationId())
            .putExtra(ChatSdkShareLocationActivity.INITIAL_INPUT_TEXT, tag)
            .putExtra(ChatSdkShareLocationActivity.REPLY_DATA, replyData)
            .apply { vSwitchCount?.let { putExtra("QUICK_REPLY_PILL_ID", it) } })

    override fun openActionInputBottomSheetFragmentType1(
        data: ActionInputBottomSheetType1Data,
        replyData: ZiaBaseChatBubbleDataInterface?,
        cardType: Any?
    ) = ActionInputBottomSheetFragmentType1().apply {
        arguments = Bundle().apply {
            putSerializable("DATA", data)
            putSerializable("PARENT_MESSAGE_DATA", replyData as? Serializable)
            putSerializable("SELECTED_SNIPPET_DATA", cardType as? Serializable)
        }
    }.show(supportFragmentManager, "ActionInputBottomSheetFragmentType1")

    /** The action sheet's chosen button or submit runs its action in the window; a closed sheet runs nothing. */
    override fun onDismissActionInputBottomSheetType1(
        actionData: Any?,
        parentMessageData: ZiaBaseChatBubbleDataInterface?,
        selectedSnippetData: Any?
    ) {
        (actionData as? ActionItemData)?.let { chatWindow?.performActions(listOf(it)) }
    }

    /** The sheet keeps its items' counts itself; the window holds none of them. */
    override fun onItemSelectionStepperCountChanged(
        parentMessageData: ZiaBaseChatBubbleDataInterface?,
        selectedSnippetData: Any?,
        snippetId: String?,
        sectionId: String?,
        multiSnippetId: String?,
        count: Int?
    ) = Unit

    override fun openTextInputBottomSheetFragment(data: TextInputBottomSheetFragmentData) =
        TextInputBottomSheetChatSDKFragment().apply { arguments = Bundle().apply { putSerializable("DATA", data) } }
            .show(supportFragmentManager, "TextInputBottomSheetChatSDKFragment")

    /**
     * The text submitted on the text sheet is sent as the user's message, answering the bot's
     * message that the sheet was opened for; a closed sheet sends nothing.
     */
    override fun onDismissTextInputBottomSheetFragment(data: TextInputBottomSheetFragmentData?) {
        val text = data?.editableText?.takeIf { it.isNotBlank() } ?: return
        chatWindow?.sendMessage(text, null, thirdPartyInfo = data.type.parentMessageId.takeIf { it.isNotEmpty() })
    }

    override fun openChatFormFragment(formBottomSheetData: FormBottomSheetData) =
        ChatFormBottomSheetFragment().apply { arguments = Bundle().apply { putSerializable("DATA", formBottomSheetData) } }
            .show(supportFragmentManager, "ChatFormBottomSheetFragment")

    override fun openChatGenericFragment(formBottomSheetData: FormBottomSheetData) = openChatFormFragment(formBottomSheetData)

    /** The session and actions that the form's request answered with go to the window, which takes the session and runs the actions. */
    override fun processRequestActionsForChatForm(
        session: ChatSessionPubSubChannel?,
        actions: List<ActionItemData>?,
        requireAckAfterComplete: Boolean
    ) {
        session?.let { chatWindow?.viewModel?.processSession(it) }
        actions?.takeIf { it.isNotEmpty() }?.let { chatWindow?.performActions(it) }
    }

    /**
     * The form sheet closed (its answer's actions were run through [processRequestActionsForChatForm]):
     * the window's form state is hidden again, so the message's form can open anew.
     */
    override fun onDismissFormBottomSheetFragment(channel: ChatSessionPubSubChannel?, actionItems: List<ActionItemData>?) {
        chatWindow?.viewModel?.pendingMessageId = null
        chatWindow?.setFormVisibility(false)
    }

    /** The system's speech input; what it heard goes into the chat's input, to send or edit. */
    private val voiceToText = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            ?.let { chatWindow?.chatInputSnippet?.setText(it) }
    }

    override fun openVoiceToTextBottomSheet() = voiceToText.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))

    override fun openItemSelectionV2Page(action: ItemSelectionV2ChatAction, questionId: String?, conversationId: String?) =
        openOverChat(ItemSelectionV2Fragment(), Bundle().apply {
            putSerializable("ARG_INPUT_DATA", action)
            putString("ARG_QUESTION_ID", questionId)
            putString("ARG_CONVERSATION_ID", conversationId ?: conversationId())
        })

    /**
     * The items chosen on the item selection page are sent to the bot as the answer to the
     * page's question, with their summary as the message's text.
     */
    override fun onItemSelectionV2DataSubmit(submitData: ItemSelectionV2Repo.ItemSelectionV2SubmitData) {
        val questionId = supportFragmentManager.fragments.filterIsInstance<ItemSelectionV2Fragment>().firstOrNull()
            ?.arguments?.getString("ARG_QUESTION_ID") ?: return
        val window = chatWindow ?: return
        window.viewModel?.sendZiaMessage(submitData.message, true, ChatMediaUtils.generateUniqueId(), questionId, null,
            window.getLastBotZiaMessage()?.ttl ?: 0L, submitData.optionList)
    }

    companion object {
        private const val ARG_PAYLOAD_API_VARS = "ARG_PAYLOAD_API_VARS"
        private const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"
    }
}
