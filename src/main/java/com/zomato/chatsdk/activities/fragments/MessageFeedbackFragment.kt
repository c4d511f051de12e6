/*
 * Shows one chat message bubble over a blurred copy of the screen, with an optional row of
 * reaction icons and a column of action buttons, and reports the chosen action back to the host.
 * onCreate reads a serialized InitModel from the arguments. onViewCreated then builds a bubble
 * view that matches the bubble data's runtime class, blurs the activity's decor view behind the
 * BlurView root, and adds one button per bottom button and one icon per reaction. When the message
 * owner is not the receiver, it moves the layout to the end side. Button and reaction clicks go
 * through DispatchingClickListener. When handleAction runs, it pops the fragment, adds ids to form
 * or request payloads or builds clipboard text, and passes the item to the listener set in
 * onAttach.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.applyPadding
import com.zomato.chatsdk.chatuikit.helpers.applyTextStyle
import com.zomato.chatsdk.chatuikit.helpers.goBack
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.DocBubble
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubble
import com.zomato.chatsdk.chatuikit.snippets.JourneyResponseMessageBubble
import com.zomato.chatsdk.chatuikit.snippets.SimpleTextBubble
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubble
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.appendPostBodyParams
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getFontSize
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setupBlurView
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import eightbitlab.com.blurview.BlurView
import java.io.Serializable
import java.util.HashMap

/**
 * Expects its arguments to hold an InitModel under the key "message_feedback_fragment_init_model".
 * Without it, onCreate logs an exception and pops the fragment off the back stack.
 */
class MessageFeedbackFragment :
    BaseFragment() {

    /**
     * Frame that receives the single bubble view built in onViewCreated. It is hidden when there
     * is no bubble data.
     */
    var chatHolder: FrameLayout? = null
    /**
     * Copy of initModel.bubble, set in onCreate. The bubble-type dispatch in onViewCreated and the
     * clipboard text in handleAction read this field, while the message id is read through
     * initModel.
     */
    var bubble: BaseBubbleData? = null
    /**
     * Set only when the attaching Context implements MessageFeedbackListener. Otherwise
     * handleAction still pops the fragment but reports nothing.
     */
    var listener: MessageFeedbackListener? = null
    var reactionContainer: LinearLayout? = null
    var reactionChatHolderContainer: LinearLayout? = null
    var bottomButtonsContainer: LinearLayout? = null
    /**
     * Generated once per instance so that onViewCreated can find, by id, the BlurView root created
     * in onCreateView.
     */
    val blurViewId = View.generateViewId()
    var feedbackFragment: LinearLayout? = null
    var feedbackFragmentFront: LinearLayout? = null
    /**
     * Filled only in onCreate. Every later step treats it as nullable, so a missing model leaves
     * the screen without buttons, reactions or avatar offsets.
     */
    var initModel: InitModel? = null

    /**
     * Pops this fragment first, then may change the action payload in place before handing the
     * item to the listener. GenericFormBottomSheetData gets messageId and conversationId appended
     * to its API post body. RequestActionContent gets them put into its body map. A
     * "copy_to_clipboard" action is replaced by a copy carrying text taken from the bubble. Any
     * other action passes through unchanged.
     */
    fun handleAction(item: ActionItemData?) {
        goBack(this)
        val messageId = initModel?.bubble?.internalMessageId
        val actionItemData = item?.actionData
        var resultItem = item
        if (actionItemData is GenericFormBottomSheetData) {
            val actionData: GenericFormBottomSheetData = actionItemData
            val apiData = actionData.apiData
            apiData?.let { data ->
                if (data.postBody == null) {
                    data.postBody = ""
                }
                // Both pairs are added even when their values are null, because messageId and
                // conversationId are optional in the model.
                val extraData = ArrayList<Pair<String, Any?>>().apply {
                    add(Pair("messageId", messageId))
                    add(Pair("conversationId", initModel?.conversationId))
                }
                val updatedApiData = appendPostBodyParams(data, extraData)
                // Writes the merged body back onto the same apiData object, so the change travels
                // inside item to the listener.
                actionData.apiData?.postBody = updatedApiData?.postBody
            }
        } else if (actionItemData is RequestActionContent) {
            val actionData: RequestActionContent = actionItemData
            // A null body is replaced by a new map, which is assigned back at the end. Keys are
            // added only for non-null ids, so an existing body keeps any earlier values for ids
            // that are missing here.
            val body = actionData.body ?: HashMap<String, Any>()
            messageId?.let {
                body["messageId"] = messageId
            }
            initModel?.conversationId?.let {
                body["conversationId"] = it
            }
            actionData.body = body
        } else if (item?.actionType == "copy_to_clipboard") {
            // The text source depends on the bubble type. Text bubbles use their text.
            // Zia-interface bubbles use mainTitle, though journey messages prefer a
            // TextSnippetType3Data header title. Journey responses use the first curated snippet's
            // title. Any other type leaves message as the empty string.
            val messageFeedbackFragmentData = bubble
            var message: String? = ""
            if (messageFeedbackFragmentData is TextBubbleData) {
                message = messageFeedbackFragmentData.text?.text
            } else if (messageFeedbackFragmentData is ZiaBaseChatBubbleDataInterface) {
                message =
                    if (messageFeedbackFragmentData is JourneyMessageBubbleData) {
                        val headerText = messageFeedbackFragmentData.headerData as? TextSnippetType3Data
                        // Falls back to mainTitle when the header is not a TextSnippetType3Data or
                        // has no title text.
                        headerText?.titleData?.text ?: (messageFeedbackFragmentData as? ZiaBaseChatBubbleDataInterface)?.mainTitle?.text
                    } else {
                        messageFeedbackFragmentData?.mainTitle?.text
                    }
            } else if (messageFeedbackFragmentData is JourneyResponseMessageBubbleData) {
                // Only index 0 is read. An empty list, or a first snippet of another type, yields
                // "".
                val contentSnippet = messageFeedbackFragmentData
                    .curatedSnippets?.let { CommonUtils.getItemAtIndex(0, it) } as? TextSnippetType3Data
                message = contentSnippet?.titleData?.text ?: ""
            }

            // copy() builds a new item and leaves the original untouched. Only this branch
            // replaces resultItem; the other branches change the payload inside the same item.
            resultItem =
                item?.copy(actionData = CopyToClipboardData(message))
        }
        listener?.onDismissMessageFeedbackFragment(resultItem)
    }

    /**
     * Offset in pixels that keeps the buttons and reactions clear of the owner's avatar column. It
     * is the owner picture width converted from dp, plus the mini spacing. For example, a 32 dp
     * picture at density 2 gives 64 px plus the mini spacing, and no picture gives the mini
     * spacing alone.
     */
    fun getOwnerPictureOffset(): Int {
        val offset =
            initModel?.bubble?.owner?.ownerPicture?.width?.let { dpToPx(it) }
                ?: 0
        return offset + ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_mini)
    }


    /**
     * The listener comes from the context the fragment is attached to, if that context implements
     * the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MessageFeedbackListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and an argument of another type both end up in the else branch,
        // because of the safe cast.
        val initModel = arguments?.getSerializable("message_feedback_fragment_init_model") as? InitModel
        if (initModel != null) {
            this.initModel = initModel
            bubble = initModel.bubble
            bubble?.internalMessageId
        } else {
            ChatEventTracker.trackException(
                Exception("Message id passed null, closing"),
                true
            )
            // Removes the fragment through ChatMediaUtils. bubble and initModel stay null.
            ChatMediaUtils.popFragmentBackStack(this)
        }
    }

    /**
     * Wraps the inflated layout in a BlurView created in code and returns that as the root view,
     * so the blur set up in onViewCreated sits behind all of the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragment = inflater.inflate(R.layout.fragment_message_feedback, container, false)
        val blurView = BlurView(requireContext())
        blurView.id = blurViewId
        blurView.addView(fragment)
        return blurView
    }

    /**
     * Views are looked up first. The bubble, blur, buttons and reactions are built next. The
     * owner-based alignment comes last, so that it can override the default layout params.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedbackFragment = view.findViewById(R.id.feedback_fragment)
        feedbackFragmentFront = view.findViewById(R.id.feedback_fragment_front)
        chatHolder = view.findViewById(R.id.chat_holder)
        reactionContainer = view.findViewById(R.id.reaction_container)
        reactionChatHolderContainer = view.findViewById(R.id.reaction_chat_holder_container)
        bottomButtonsContainer = view.findViewById(R.id.bottom_buttons_container)

        // Set up chat bubble
        val chatData = bubble
        // Picks the bubble view by the data's runtime class. The first matching branch wins, so
        // branch order matters wherever one data class extends another. Unmatched types produce no
        // view.
        if (chatData != null) {
            context?.let { context ->
                val resultantBubble = when (chatData) {
                    is TextBubbleData -> {
                        SimpleTextBubble(context)
                    }

                    is ImageBubbleData -> {
                        ImageBubble(context = context)
                    }

                    is AudioBubbleData -> {
                        // The audio bubble gets a fresh view model from the factory and uses this
                        // fragment as its lifecycle owner. Its interactions go to a no-op listener
                        // and are not forwarded.
                        AudioBubble(
                            ctx = context,
                            presenter = AudioPlayerViewModel2.AudioPlayerViewModelFactory(true).create(
                                AudioPlayerViewModel2::class.java),
                            lifecycleOwner = this,
                            interaction = NoOpAudioBubbleListener()
                        )
                    }

                    is WebViewBubbleData -> {
                        WebViewBubble(context)
                    }

                    is DocBubbleData -> {
                        DocBubble(context)
                    }

                    is JourneyMessageBubbleData -> {
                        JourneyMessageBubble(context)
                    }

                    is JourneyResponseMessageBubbleData -> {
                        JourneyResponseMessageBubble(context)
                    }

                    is ZiaBaseChatBubbleData -> {
                        ZiaBaseChatBubble(context)
                    }

                    is ZiaImageChatBubbleData -> {
                        ZiaImageChatBubble(context)
                    }

                    else -> {
                        null
                    }
                }
                (resultantBubble as? BaseChatBubble)?.setData(chatData)
                (resultantBubble as? ZiaBaseChatBubble)?.setData(chatData as? ZiaBaseChatBubbleDataInterface)
                (resultantBubble as? BaseChatBubble)?.reactionIcon?.visibility = View.GONE
                (resultantBubble as? ZiaBaseChatBubble)?.reactionIcon?.visibility = View.GONE
                // The bubble fills the holder's width and has its bottom margin zeroed before it
                // is added to chatHolder.
                resultantBubble?.let { resultantBubble ->
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    resultantBubble.applyLayoutConfig(LayoutConfigData(marginBottom = com.zomato.chatsdk.chatuikit.R.dimen.dimen_0))
                    resultantBubble.layoutParams = params
                }
                resultantBubble?.let { chatHolder?.addView(it) }
            }
        } else {
            // With no bubble data, only the holder is hidden; the blur, buttons and reactions are
            // still built.
            chatHolder?.visibility = View.GONE
        }

        // Apply blur to the whole screen that is active, so the elements behind are blurred too
        val blurView = getView()?.findViewById<BlurView>(blurViewId)

        (if (isAdded) this else null)?.let { fragment ->
            val activity = fragment.activity
            // The blur is set up only when the fragment is added and the activity is neither
            // finishing nor destroyed, because that activity's decor view is the blur source.
            if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                val rootView = activity.window.decorView as? ViewGroup
                if (rootView != null) {
                    val context = context
                    if (context != null && blurView != null) {
                        // Using the decor view as the source blurs everything on screen behind
                        // this fragment, with radius 10 and a translucent black overlay.
                        val blurController = setupBlurView(blurView, rootView)
                        blurController.blurRadius = 10f
                        val overlayColor = ContextCompat.getColor(context, R.color.color_black_alpha_forty_four)
                        // The overlay color is reassigned, and the view invalidated, only when the
                        // color differs.
                        if (blurController.overlayColor != overlayColor) {
                            blurController.overlayColor = overlayColor
                            blurController.blurView.invalidate()
                        }
                    }
                }
            }
        }

        // Set up bottom buttons
        initModel?.bottomButtons?.forEachIndexed { index, button ->
            val btn =
                if (feedbackFragment?.context == null) null else ZButton(feedbackFragment?.context!!)

            // button.apply changes the model's ButtonData in place. size and type get defaults
            // only when unset, but color is always replaced with the default text color token.
            btn?.setButtonData(button.apply {
                size = size ?: "large"
                type = type ?: "text"
                color = ColorData(bucket = BucketData(ColorToken.COLOR_TEXT_DEFAULT))
            })

            // The text size comes from the button's font when one is set, otherwise 13.
            btn?.applyTextStyle(
                button.font?.let { getFontSize(it) } ?: 13
            )
            btn?.gravity = Gravity.START

            val ph = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_mini)
            btn?.setPadding(ph, ph, ph, ph)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            btn?.layoutParams = params
            bottomButtonsContainer?.addView(btn)
            // The click is routed through DispatchingClickListener with this fragment and this
            // button's data.
            btn?.setOnClickListener(DispatchingClickListener(17, this, button))
            initModel?.let {
                // Separators go only between buttons. With three buttons, indices 0 and 1 each get
                // one, so there are two separators in total.
                if (index < (it.bottomButtons.size - 1)) {
                    val seperatorView =
                        ZSeparator(
                            requireContext()
                        )

                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Negative side margins let the separator reach past the container's padding,
                    // and clipToPadding false keeps that overhang visible.
                    val negativeMargin = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_extra_negative)
                    params.setMargins(negativeMargin, 0, negativeMargin, 0)

                    bottomButtonsContainer?.addView(
                        seperatorView,
                        params
                    )

                    bottomButtonsContainer?.clipToPadding = false
                }
            }
        }

        // Display the bottom buttons
        bottomButtonsContainer?.visibility = View.VISIBLE
        val buttonsContainer = bottomButtonsContainer
        context?.let { context ->
            buttonsContainer?.applyPadding(
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                com.zomato.chatsdk.chatuikit.R.dimen.size_12,
                ContextCompat.getColor(context, R.color.sushi_grey_100)
            )
        }

        // setMargins receives the avatar offset from getOwnerPictureOffset.
        buttonsContainer.setMargins(getOwnerPictureOffset())

        val reactions = initModel?.reaction
        // When the reaction list is null or empty, the reaction row keeps the state it has from
        // the layout.
        if (!CommonUtils.isNullOrEmpty(reactions)) {
            reactions?.forEach { icon ->
                val reaction =
                    if (feedbackFragment?.context == null) null else ZIconFontTextView(
                        feedbackFragment?.context!!
                    )
                // Each IconData becomes one wrap-sized icon view with mini padding. Its click goes
                // through DispatchingClickListener with that icon.
                reaction?.setIcon(ZIconData.create(icon))
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val pp = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_mini)
                reaction?.setPadding(pp, pp, pp, pp)
                reaction?.setOnClickListener(DispatchingClickListener(18, this, icon))
                reaction?.layoutParams = params
                reactionContainer?.addView(reaction)
            }

            reactionContainer?.visibility = View.VISIBLE
            reactionContainer?.let { container ->
                container.context?.let { context ->
                    container.applyPadding(
                        ContextCompat.getColor(context, R.color.color_white),
                        com.zomato.chatsdk.chatuikit.R.dimen.size_12,
                        ContextCompat.getColor(context, R.color.sushi_grey_100)
                    )
                }
            }
        }

        (feedbackFragmentFront)?.post(
            FragmentUpdateRunnable(this, 2)
        )

        // Handle the case when type is not "RECEIVER"
        if (initModel?.bubble?.owner?.ownerType != OwnerType.RECEIVER) {
            // Everything moves to the end side for any owner other than RECEIVER, including a null
            // owner or a null initModel.
            feedbackFragment?.setGravity(Gravity.END)

            // Alter the UI accordingly
            reactionContainer?.apply {
                (layoutParams as? LinearLayout.LayoutParams)?.apply { gravity = Gravity.START }?.also {
                    layoutParams = it
                }
                // Within its parent, the reaction row aligns to the start but keeps an end margin
                // equal to the avatar offset.
                setMargins(end = getOwnerPictureOffset())
            }

            chatHolder?.apply {
                (layoutParams as? LinearLayout.LayoutParams)?.apply { gravity = Gravity.END }?.also {
                    layoutParams = it
                }
            }

            reactionChatHolderContainer?.apply {
                (layoutParams as? LinearLayout.LayoutParams)?.apply { gravity = Gravity.END }?.also {
                    layoutParams = it
                }
            }

            bottomButtonsContainer?.apply {
                (layoutParams as? LinearLayout.LayoutParams)?.apply { gravity = Gravity.END }?.also {
                    layoutParams = it
                }
                // Gets the same end margin as the reaction row, so both stay clear of the avatar.
                setMargins(end = getOwnerPictureOffset())
            }
        }
        // Taps on the background are handled by FragmentClickListener with this fragment.
        feedbackFragment?.setOnClickListener(FragmentClickListener(this, 3))
    }

    /**
     * Travels through the arguments Bundle as Serializable, so every non-transient field value
     * must be serializable too. bottomButtons is required, while bubble, reaction and
     * conversationId may be null.
     */
    data class InitModel(val bubble: BaseBubbleData? = null, val reaction: List<IconData>?, val bottomButtons: List<ButtonData>, var y: Float, val conversationId: String?) : Serializable

    /**
     * Implemented by the attaching context. It receives the item after handleAction has possibly
     * rewritten it, or null when handleAction was given null.
     */
    interface MessageFeedbackListener {
        fun onDismissMessageFeedbackFragment(item: ActionItemData?)
    }

    companion object
}
