/*
 * Renders one chat message bubble: an owner name and picture, a linkified title, a read-status
 * timestamp, a reaction icon, and an optional box of interactive options below the title. setData
 * is the entry point. It stores the data in bubbleData and binds the header parts. When the
 * options are marked visible, it rebuilds that box from scratch: one view per child type,
 * separators between children, and action buttons at the end. The bubble is the listener for its
 * own child views, so selections, stepper count changes and radio button taps come back here and
 * are forwarded to ZiaBaseChatBubbleListener together with bubbleData. Stepper counts add up in
 * pendingActionCount, which setData resets and which decides whether the appended buttons are
 * enabled, while adjustBubbleWidth sizes the box once layout has run.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionBottomSheetComponentData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaGenericInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.chatsdk.chatuikit.snippets.data.ZiaRadioSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingConfig
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The listener parameter receives forwarded actions. With the default null listener, the handlers
 * below still vibrate but nothing is forwarded.
 */
open class ZiaBaseChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: ZiaBaseChatBubbleListener? = null
) : BaseBubbleProperties(ctx, attrs, defStyleAttr, defStyleRes, listener), DataBindable<ZiaBaseChatBubbleDataInterface>,
    ZiaSingleSelectOptionView.OptionSelectionListener,
    ZiaMultiSelectOptionView.StepperCountListener,
    ZiaRadioSelectionSnippet.RadioSelectionInteraction {

    /**
     * Called by each ZiaSingleSelectOptionView built in setData. The tapped child is forwarded
     * with whatever bubbleData is bound at the moment of the tap.
     */
    override fun onOptionSelected(data: ZiaInteractiveChildData) {
        ChatViewUtils.vibrate(this)
        listener?.onChildAction(data, bubbleData)
    }

    /**
     * Receives what the bubble forwards. onChildAction gets the tapped child, or null when the tap
     * came from a radio selection button or an appended action button, plus the bound bubble data.
     */
    interface ZiaBaseChatBubbleListener : ChatCollectionData.ChatCollectionListener {
        fun onCollectionAction(action: Any?, bubbleData: ZiaBaseChatBubbleDataInterface?, payload: Any?)
        fun onChildAction(childData: ZiaInteractiveChildData?, bubbleData: ZiaBaseChatBubbleDataInterface?)
    }

    /**
     * Running sum of the counts reported by stepper children; any value above zero enables the
     * action buttons. It is reset to 0 each time setData rebuilds the options.
     */
    private var pendingActionCount: Int = 0
    private val context: Context

    val bubbleBackground: ChatBubbleBackground
    private val ownerName: ZTextView
    private val ownerImage: ZRoundedImageView
    private val mainTitle: ZTextView
    private val readStatusTimestamp: ZTextView
    private val interactiveOptions: LinearLayout
    val reactionIcon: ZIconFontTextView

    private val placeholderLayout: LinearLayout

    /**
     * Last non-null data passed to setData. The listener callbacks, width helpers and owner
     * picture read this field rather than a parameter.
     */
    var bubbleData: ZiaBaseChatBubbleDataInterface? = null

    /**
     * Adds the reported count to the running total, then re-checks every ZButton that is a direct
     * child of interactiveOptions. For example, counts of +2 then -2 move the total 0 → 2 → 0,
     * which enables the buttons and then disables them again. Buttons nested deeper inside a child
     * view are not touched.
     */
    override fun onCountChanged(count: Int) {
        ChatViewUtils.vibrate(this)
        pendingActionCount += count
        interactiveOptions.children.forEach {
            if (it is ZButton) {
                it.isEnabled = pendingActionCount > 0
            }
        }
    }

    /**
     * A tap on the radio selection button is reported as a child action with no child.
     */
    override fun onButtonClick() {
        ChatViewUtils.vibrate(this)
        listener?.onChildAction(null, bubbleData)
    }

    /**
     * Exposes the bound data to BaseBubbleProperties, so it stays null until the first non-null
     * setData.
     */
    override val data: BaseBubbleData?
        get() = bubbleData

    /**
     * Width available for placeholder content: the background's max width (asked with the false
     * flag) minus the start and end bubble padding for the bound data. For instance, a max of 800
     * px with 24 px padding on each side leaves 752 px.
     */
    fun getMaxPlaceholderWidthInPixels(): Int {
        return bubbleBackground.computeMaxWidth(false) - ChatViewUtils.bubblePaddingStart(bubbleData = bubbleData) - ChatViewUtils.bubblePaddingEnd(bubbleData = bubbleData)
    }

    /**
     * Fallback start and end padding for the placeholder layout when the config gives none; the
     * title has no such fallback.
     */
    private val defaultPadding = 8

    init {
        this.context = ctx
        // Inflating with this as root attaches the layout. Every lookup below therefore goes
        // through the returned view, and each id must exist in zia_base_chat_bubble.
        val view = inflate(context, R.layout.zia_base_chat_bubble, this)
        bubbleBackground = view.findViewById(R.id.zia_base_chat_snippet)
        ownerName = view.findViewById(R.id.zia_owner_name)
        ownerImage = view.findViewById(R.id.zia_left_owner_image)
        mainTitle = view.findViewById(R.id.ziaMainTitle)
        readStatusTimestamp = view.findViewById(R.id.zia_read_status_timestamp)
        interactiveOptions = view.findViewById(R.id.ziaInteractiveOptions)
        reactionIcon = view.findViewById(R.id.zia_reaction_icon)
        placeholderLayout = view.findViewById(R.id.layout_placeholder)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The logger decides how long presses are handled. When long click is disabled, no
        // listener is set, and the title is made text-selectable instead.
        if (ChatUiKit.getLogger().isLongClickEnabled()) {
            setOnLongClickListener(this)
            setOnLongClickListener(mainTitle)
        } else {
            mainTitle.setTextIsSelectable(true)
        }

        // Shapes the options box background: of the eight radius values, the first four are zero
        // and the last four use cornerRadius, so only those corners are rounded.
        val cornerRadius: Float = getDimensionPixelOffset(R.dimen.dimen_10, ctx).toFloat()
        val cardBackgroundColor = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val radii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        ViewUtils2.setRoundedBackground(
            interactiveOptions,
            cardBackgroundColor,
            radii,
            ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            null,
            null
        )
    }

    companion object {
        /**
         * Must run after layout because it reads measured widths, which is why setData posts it. A
         * box wider than 75% of the screen is capped at that width; otherwise the box takes the
         * background width minus the mini and pico spacings. Those are the start and end margins
         * set below, so the box fits inside the background. Example: a 1080 px screen gives an 810
         * px cap, so a 900 px box becomes 810 px.
         */
        fun adjustBubbleWidth(bubble: ZiaBaseChatBubble) {
            val width = bubble.interactiveOptions.width
            val finalWidth = if (width > (ChatViewUtils.screenWidth(bubble.context) * 0.75f).toInt()) {
                (ChatViewUtils.screenWidth(bubble.context) * 0.75f).toInt()
            } else {
                bubble.bubbleBackground.width - AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_mini) - AtomicLibInit.getDimensionOffset(
                    R.dimen.sushi_spacing_pico
                )
            }
            // New layout params carry no margins, so the margins are set again right after this
            // assignment.
            bubble.interactiveOptions.layoutParams = LinearLayout.LayoutParams(finalWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            bubble.interactiveOptions.setMarginsFromDimens(
                start = R.dimen.sushi_spacing_mini,
                end = R.dimen.sushi_spacing_pico,
                bottom = bubble.bubbleData?.interactiveOptionsLayoutConfig?.marginBottom ?: R.dimen.sushi_spacing_pico
            )
            // Applied after the defaults above, so any values the layout config sets replace them.
            bubble.interactiveOptions.applyLayoutConfig(bubble.bubbleData?.interactiveOptionsLayoutConfig)
        }
    }

    /**
     * Builds a new full-width divider, pico spacing tall, with size_12 margins above and below. A
     * fresh view is made for each gap because a view can have only one parent.
     */
    private fun getSeparator(): View {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_pico)).apply {
                topMargin = getDimensionPixelOffset(R.dimen.size_12, context)
                bottomMargin = getDimensionPixelOffset(R.dimen.size_12, context)
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        }
    }

    /**
     * Applies the optional spacing config to three views. The placeholder and title get start and
     * end padding, while the timestamp gets the bottom and end values as margins rather than
     * padding.
     */
    private fun setBubbleComponentsUIConfigs(config: BaseChatSnippetBubbleConfig?) {
        placeholderLayout?.let {
            // The placeholder falls back to defaultPadding. The title gets no fallback, so a null
            // value there keeps the current padding on that side.
            val startPadding = config?.spacingConfigData?.startPadding ?: defaultPadding
            val endPadding = config?.spacingConfigData?.endPadding ?: defaultPadding
            val padding = SpacingConfigData(startPadding = startPadding, endPadding = endPadding)
            ViewUtils2.setSpacingConfig(it, padding)
        }

        mainTitle?.let {
            val startPadding = config?.spacingConfigData?.startPadding
            val endPadding = config?.spacingConfigData?.endPadding
            val padding = SpacingConfigData(startPadding = startPadding, endPadding = endPadding)
            ViewUtils2.setSpacingConfig(it, padding)
        }

        // The config's padding values become margins here; top and start stay unset.
        readStatusTimestamp?.let {
            val bottomPadding = config?.spacingConfigData?.bottomPadding
            val endPadding = config?.spacingConfigData?.endPadding
            val padding = MarginConfigData(marginTop = null, marginBottom = bottomPadding, marginStart = null, marginEnd = endPadding)
            ViewUtils2.applyMargins(it, padding)
        }
    }

    /**
     * A null argument returns at once and leaves the previous binding in place. bubbleData is
     * stored first because updateOwnerPicture, the listener callbacks and adjustBubbleWidth all
     * read it.
     */
    override fun setData(data: ZiaBaseChatBubbleDataInterface?) {
        data ?: return
        bubbleData = data
        setBaseLayoutParams(data)
        // With the header shown, the bubble is centered. With the header hidden, gravity comes
        // from the owner type, or stays centered when there is no owner type.
        var gravity = Gravity.CENTER
        if (!data.shouldShowHeader) {
            data.owner?.ownerType?.let { ownerType -> gravity = ownerType.gravity }
        }
        setGravity(gravity)
        readStatusTimestamp.bindTimestamp(data)
        val ownerNameTextData = data.owner?.ownerName
        // The owner name always uses text type 32 and sushi_blue_700 here, whatever styling the
        // data's own text carries.
        ownerName.setTextData(
            ZTextData.create(
                type = 32,
                textData = ownerNameTextData,
                colorToken = R.color.sushi_blue_700
            )
        )
        updateOwnerPicture()
        bindReactionIcon(reactionIcon, data)
        ChatViewUtils.bindLinkifiedText(mainTitle, data.mainTitle)
        // Hidden first so that a bubble whose options are not visible never shows children left
        // over from an earlier binding.
        interactiveOptions.visibility = View.GONE
        val interactiveOptionsData = data.interactiveChildOptions
        // Only an explicit true shows the box; null options or a null flag take the else branch.
        if (interactiveOptionsData?.visibility == true) {
            setVisibilityAnimated(View.VISIBLE)
            // While the options box is shown, the background is drawn with the tail flag false.
            applyBubbleBackground(bubbleBackground, context, data, false)
            // The box is rebuilt on every bind, so the stepper total is reset with it; counts from
            // previous data would otherwise keep the new buttons enabled.
            interactiveOptions.removeAllViews()
            pendingActionCount = 0
            data.interactiveChildOptions?.let { it ->
                it.children?.forEachIndexed { index, childData ->
                    val type = childData.type
                    when (type) {
                        is ZiaNormalInteractiveType -> {
                            interactiveOptions.addView(ZiaSingleSelectOptionView(ctx = context, listener = this, childData = childData))
                        }

                        is ZiaStepperInteractiveType -> {
                            interactiveOptions.addView(
                                ZiaMultiSelectOptionView(
                                    ctx = context,
                                    interactiveData = childData,
                                    countListener = this
                                )
                            )
                        }

                        is ZiaCardNonInteractiveType -> {
                            interactiveOptions.addView(ZiaInteractiveChildView(context, childData))
                        }

                        is ZiaRadioInteractiveChildType -> {
                            // Only the first entry of the child's buttonsData is used;
                            // getListItemOrNull yields null for an empty list.
                            val radioSelectionSnippetData = ZiaRadioSelectionSnippetData(
                                snippets = childData.content.snippets,
                                buttonData = getListItemOrNull(0, childData.buttonsData),
                                ziaInteractiveChildData = childData
                            )
                            interactiveOptions.addView(ZiaRadioSelectionSnippet(ctx = context, interaction = this).apply {
                                setData(radioSelectionSnippetData)
                            })
                        }

                        is ZiaGenericInteractiveChildType -> {
                            // A generic child can add several snippet views, one per supported
                            // snippet, with no separators between them. Each rendered snippet is
                            // reported as ZIA_GENERIC_TYPE_NODE_RENDERED. Missing ids are sent as
                            // empty strings, and so are the journey fields when the data is not
                            // JourneyMessageBubbleData.
                            childData.content?.snippets?.forEach { snippetData ->
                                when (snippetData) {
                                    is TextSnippetType3Data -> {
                                        val textSnippet =
                                            TextSnippetType3(context, interaction = TextSnippetClickHandler(snippetData, this@ZiaBaseChatBubble))
                                        textSnippet.setData(snippetData)
                                        interactiveOptions.addView(textSnippet)

                                        ChatUiKit.trackEvent(
                                            eventName = "ZIA_GENERIC_TYPE_NODE_RENDERED", map = hashMapOf(
                                                "component_id" to (snippetData.componentId ?: ""),
                                                "component_type" to "text_snippet_type_3",
                                                "message_id" to (data.messageId ?: ""),
                                                "internal_message_id" to (data.internalMessageId ?: ""),
                                                "page_id" to (data as? JourneyMessageBubbleData)?.pageId.orEmpty(),
                                                "journey_id" to (data as? JourneyMessageBubbleData)?.journeyId.orEmpty(),
                                                "journey_variable_id" to (data as? JourneyMessageBubbleData)?.journeyVariableId.orEmpty(),
                                                "chat_session_id" to (data.messageSessionId ?: "")
                                            )
                                        )
                                    }

                                    is ItemSelectionBottomSheetComponentData -> {
                                        // Only a preview whose snippet data is
                                        // TextSnippetType3Data is shown; any other preview adds no
                                        // view and sends no event.
                                        val previewComponent = snippetData.previewComponent
                                        val previewSnippetData = previewComponent?.snippetData
                                        val textSnippetType3Data = previewSnippetData as? TextSnippetType3Data
                                        textSnippetType3Data?.let { nnSnippetData ->
                                            val textSnippet = TextSnippetType3(
                                                context,
                                                interaction = SelectionTextSnippetClickHandler(nnSnippetData, this@ZiaBaseChatBubble, snippetData)
                                            )
                                            textSnippet.setData(nnSnippetData)
                                            interactiveOptions.addView(textSnippet)

                                            ChatUiKit.trackEvent(
                                                eventName = "ZIA_GENERIC_TYPE_NODE_RENDERED", map = hashMapOf(
                                                    "component_id" to (nnSnippetData.componentId ?: ""),
                                                    "component_type" to "text_snippet_type_3",
                                                    "message_id" to (data.messageId ?: ""),
                                                    "internal_message_id" to (data.internalMessageId ?: ""),
                                                    "page_id" to (data as? JourneyMessageBubbleData)?.pageId.orEmpty(),
                                                    "journey_id" to (data as? JourneyMessageBubbleData)?.journeyId.orEmpty(),
                                                    "journey_variable_id" to (data as? JourneyMessageBubbleData)?.journeyVariableId.orEmpty(),
                                                    "chat_session_id" to (data.messageSessionId ?: "")
                                                )
                                            )
                                        }
                                    }

                                    is ChatGenericListingSnippetData -> {
                                        // Unlike the other snippets, this one gets a NoOpCallback
                                        // instead of a handler that holds this bubble.
                                        val chatGenericListingSnippet =
                                            ChatGenericListingSnippet(context, callback = NoOpCallback())
                                        chatGenericListingSnippet.setData(snippetData)
                                        interactiveOptions.addView(chatGenericListingSnippet)

                                        ChatUiKit.trackEvent(
                                            eventName = "ZIA_GENERIC_TYPE_NODE_RENDERED", map = hashMapOf(
                                                "component_id" to (snippetData.componentId ?: ""),
                                                "component_type" to "chat_generic_listing_snippet",
                                                "message_id" to (data.messageId ?: ""),
                                                "internal_message_id" to (data.internalMessageId ?: ""),
                                                "page_id" to (data as? JourneyMessageBubbleData)?.pageId.orEmpty(),
                                                "journey_id" to (data as? JourneyMessageBubbleData)?.journeyId.orEmpty(),
                                                "journey_variable_id" to (data as? JourneyMessageBubbleData)?.journeyVariableId.orEmpty(),
                                                "chat_session_id" to (data.messageSessionId ?: "")
                                            )
                                        )
                                    }

                                    else -> {
                                        // Snippet types not matched above add no view; they only
                                        // log ZIA_GENERIC_UNSUPPORTED_COMPONENT.
                                        ChatUiKit.trackEvent(
                                            eventName = "ZIA_GENERIC_UNSUPPORTED_COMPONENT", map = hashMapOf(
                                                "message_id" to (data.messageId ?: ""),
                                                "internal_message_id" to (data.internalMessageId ?: ""),
                                                "page_id" to (data as? JourneyMessageBubbleData)?.pageId.orEmpty(),
                                                "journey_id" to (data as? JourneyMessageBubbleData)?.journeyId.orEmpty(),
                                                "journey_variable_id" to (data as? JourneyMessageBubbleData)?.journeyVariableId.orEmpty(),
                                                "chat_session_id" to (data.messageSessionId ?: "")
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            // Unknown child types add no view but still get a separator after them
                            // below, unless they are last.
                            ChatUiKit.trackEvent(
                                eventName = "ZIA_GENERIC_TYPE_NODE_EMPTY", map = hashMapOf(
                                    "message_id" to (data.messageId ?: ""),
                                    "internal_message_id" to (data.internalMessageId ?: "")
                                )
                            )
                        }
                    }

                    // Don't add separator for the last item
                    val separatorIndex = data.interactiveChildOptions?.children?.size ?: 0
                    // With 3 children, separators follow indices 0 and 1, giving child, line,
                    // child, line, child. The count comes from the children list, not from the
                    // views actually added, so a child that added nothing still gets its
                    // separator.
                    if (index != (separatorIndex - 1)) {
                        interactiveOptions.addView(getSeparator())
                    }
                }
            }

            // Action buttons are appended after all children, full width, with size_12 margins on
            // top and both sides. Each button's data is overwritten to solid and medium before
            // binding, so those values replace whatever the data carried.
            data.buttonsData?.forEach { buttonData ->
                val button = ZButton(context)
                button.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    topMargin = getDimensionPixelOffset(R.dimen.size_12, context)
                    leftMargin = getDimensionPixelOffset(R.dimen.size_12, context)
                    rightMargin = getDimensionPixelOffset(R.dimen.size_12, context)
                }
                buttonData.type = "solid"
                buttonData.size = "medium"
                button.setButtonData(buttonData)
                // Buttons start disabled and become enabled only when onCountChanged brings
                // pendingActionCount above zero. With no stepper child they stay disabled.
                button.isEnabled = false
                button.setOnClickListener {
                    // Like the radio button, a button tap is reported as a child action with no
                    // child; bubbleData is read at click time.
                    listener?.onChildAction(null, bubbleData)
                }
                interactiveOptions.addView(button)
            }

            // Posted so that adjustBubbleWidth runs after the new children have been measured and
            // laid out. Called directly here, it would read widths from before the rebuild.
            interactiveOptions.post { adjustBubbleWidth(this) }
        } else {
            setVisibilityAnimated(View.GONE)
            // Without the options box, the tail is shown only on the last message of a collection
            // or window.
            val showTail = bubbleData?.isLastMessageInCollection == true || bubbleData?.isLastMessageInWindow == true
            applyBubbleBackground(bubbleBackground, context, data, showTail)
        }

        // Runs on both branches, after the background has been applied, so every bind ends with
        // the config spacing and the bubble colors.
        setBubbleComponentsUIConfigs(data.baseChatSnippetBubbleConfig)
        bubbleBackground.applyBubbleColors(bubbleData)
    }

    /**
     * The picture shows only for the last message in a collection or window; every other message
     * passes false to bindImage.
     */
    fun updateOwnerPicture() {
        val ownerPicture = bubbleData?.owner?.ownerPicture
        val showOwnerPicture = bubbleData?.isLastMessageInCollection == true || bubbleData?.isLastMessageInWindow == true
        ownerImage.bindImage(ownerPicture, showOwnerPicture)
    }

    /**
     * Only a change from visible to gone is animated: a 450 ms fade from full alpha to 0.3, with
     * the new visibility set when the fade ends. Any other change is applied at once, and alpha is
     * reset to 1.
     */
    fun setVisibilityAnimated(visibility: Int) {
        if ((interactiveOptions.visibility == View.VISIBLE && visibility == View.GONE)) {
            val anim: Animation = AlphaAnimation(1.0f, 0.3f)
            anim.duration = 450
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    interactiveOptions.visibility = visibility
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            interactiveOptions.startAnimation(anim)
        } else {
            interactiveOptions.visibility = visibility
            interactiveOptions.alpha = 1.0f
        }
    }

}
