/*
 * Provides a reusable chat input bar as an abstract FrameLayout that subclasses specialise by
 * supplying a layout and line limits. The constructor reads XML attributes, inflates the subclass
 * layout into itself, looks up the child views by id and attaches a text watcher. From then on,
 * each edit refreshes the character count and may report a typing burst to the attached
 * interaction. Sending passes the trimmed text, any pending reply and the right-icon type to that
 * interaction, then clears the field and the reply. Colour and limit configs are stored on the
 * view, and the reply preview reads the stored colours when it is drawn, so configs should be set
 * before a reply is shown.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetUiConfig
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setupTextView
import com.zomato.ui.atomiclib.utils.ColorTokenResolver

abstract class BaseMessageInputSnippet : FrameLayout {
    protected var messageInputSnippetContainer: ConstraintLayout? = null
    /**
     * Assigned from the inflated layout, so it is null if the subclass layout has no view with
     * that id; every use below goes through a safe call.
     */
    var inputTextField: ChatInputTextField? = null
    var inputTextArea: LinearLayout? = null
    protected var replyContainer: ConstraintLayout? = null
    protected var horizontalSeparator: View? = null
    protected var leftDecorator: View? = null
    protected var messageSender: ZTextView? = null
    protected var messagePrefixIcon: ZIconFontTextView? = null
    var message: ZTextView? = null
    var thumbImage: ZRoundedImageView? = null
    protected var crossIcon: ZIconFontTextView? = null
    var userTypingName: ZTextView? = null
    var typingContainer: LinearLayout? = null

    var interaction: BaseMessageInputInteraction? = null
    var replyData: ReplyData? = null
    /**
     * True between a reported TYPING and the matching NOT_TYPING, so one burst of keystrokes
     * yields a single TYPING callback.
     */
    var typingActive = false
    var typingStatusEnabled = false
    var typingStatusTimeout: Long = 2000
    /**
     * Delay in milliseconds after the start of a burst before NOT_TYPING is reported; 1200 ms also
     * replaces this default in the constructor.
     */
    var typingDelayMillis: Long = 1200
    /**
     * Upper bound on input length, passed to the field and shown in the count text;
     * setMessageInputBoxConfigs can raise it to Int.MAX_VALUE when no limit is configured.
     */
    protected var charLimit = 2000
    var audioWhenTextFieldEmpty: Boolean = false
    /**
     * Stored enable flag that updateRightButtonEnabled combines with the emptiness check; it
     * changes only when that method is asked to update it.
     */
    var shouldEnableRightButton = true
    /**
     * Stored immediately by setInputHintText even though the field's hint is applied only after
     * layout.
     */
    var inputHint: String = AtomicLibInit.getString(R.string.chat_sdk_input_box_hint)
    /**
     * Ends an active typing burst when run, and does nothing if no burst is active.
     */
    val typingRunnable: Runnable
    var shouldShowTopSeparator: Boolean = false
    /**
     * When false, reply data is still kept for sending but the reply preview never becomes
     * visible.
     */
    private var shouldShowReplyLayout: Boolean = true
    /**
     * Read from XML and used as the container background when the colour config gives no
     * resolvable colour.
     */
    var inputSnippetBackgroundColor: Int = 0
    var messageInputBoxColors: MessageInputSnippetColors? = null
    var shouldShowCharCount: Boolean = false
    var messageInputSeparator: ZSeparator? = null
    /**
     * Lets the right button count as enabled while the trimmed input is empty; read from the
     * should_enable_right_button_when_input_empty attribute.
     */
    var shouldEnableInputWhenTextFieldEmpty: Boolean = false

    var participantContainer: StaticTextView? = null
    protected var charCountView: StaticTextView? = null
    var participantsData: TextData? = null
    protected var bottomText: StaticTextView? = null

    /**
     * Generates the overloads that Android needs for code and XML inflation; the subclass's
     * getLayoutId runs inside this constructor, before the subclass's own property initialisers,
     * so it must not depend on them.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(ctx, attrs, defStyleAttr, defStyleRes) {
        // Defaults are set before the styled attributes are read, because each attribute read
        // below falls back to the current field value.
        typingStatusEnabled = true
        shouldShowReplyLayout = true
        typingStatusTimeout = BaseMessageInputSnippet.DEFAULT_TYPING_TIMEOUT_MS
        typingDelayMillis = 1200
        charLimit = 2000
        shouldEnableRightButton = true
        typingRunnable = Runnable {
            if (!this@BaseMessageInputSnippet.typingActive) {
                return@Runnable
            }
            updateTypingStatus(false)
        }

        val a = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.BaseMessageInputSnippet
        )
        // The TypedArray is recycled in finally, so an exception while reading an attribute still
        // releases it.
        try {
            shouldShowTopSeparator = a.getBoolean(
                R.styleable.BaseMessageInputSnippet_should_show_top_separator,
                shouldShowTopSeparator
            )
            shouldShowReplyLayout = a.getBoolean(
                R.styleable.BaseMessageInputSnippet_should_show_reply_layout,
                shouldShowReplyLayout
            )
            inputSnippetBackgroundColor =
                a.getColor(R.styleable.BaseMessageInputSnippet_inputSnippetBackgroundColor, inputSnippetBackgroundColor)
            shouldShowCharCount = a.getBoolean(
                R.styleable.BaseMessageInputSnippet_shouldShowCharCount,
                shouldShowCharCount
            )
            shouldEnableInputWhenTextFieldEmpty = a.getBoolean(
                R.styleable.BaseMessageInputSnippet_should_enable_right_button_when_input_empty,
                shouldEnableInputWhenTextFieldEmpty
            )
        } finally {
            a.recycle()
        }

        // Inflates with this view as the parent and attaches the result, which is why findViewById
        // below can find the children directly.
        View.inflate(getContext(), this.getLayoutId(), this)
        messageInputSeparator = findViewById(R.id.message_input_separator)
        messageInputSnippetContainer = findViewById(R.id.message_input_snippet_container)
        inputTextField = findViewById(R.id.input_text_field)
        inputTextArea = findViewById(R.id.input_text_area)
        replyContainer = findViewById(R.id.reply_container)
        horizontalSeparator = findViewById(R.id.horizontal_separator)
        leftDecorator = findViewById(R.id.left_decorator)
        messageSender = findViewById(R.id.message_sender)
        messagePrefixIcon = findViewById(R.id.message_prefix_icon)
        message = findViewById(R.id.message)
        thumbImage = findViewById(R.id.message_thumb)
        crossIcon = findViewById(R.id.cross_icon)
        userTypingName = findViewById(R.id.user_typing_name)
        typingContainer = findViewById(R.id.typing_container)
        participantContainer = findViewById(R.id.participants_container)
        charCountView = findViewById(R.id.char_count)
        bottomText = findViewById(R.id.input_bottom_text)

        // The count view must be shown or hidden before any text is typed, and visibility here
        // follows only the XML attribute.
        updateCharCountView()
        messageInputSeparator?.visibility = if (shouldShowTopSeparator) VISIBLE else GONE
        // Passing null hides the reply preview and clears replyData, so the bar starts without a
        // reply.
        setReplyContainer(null)
        typingContainer?.visibility = GONE
        participantContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                interaction?.onParticipantsToggleClicked()
            }

        })
        // The first four radius values use dimen_10 and the last four are zero, giving the
        // participants chip its partly rounded outline with a grey stroke.
        val curve = ViewUtils.getDimension(R.dimen.dimen_10, context)
        participantContainer?.let {
            ViewUtils.setRoundedBackgroundWithStroke(
                view = it,
                backgroundColor = ContextCompat.getColor(context, R.color.sushi_white),
                radius = floatArrayOf(
                    curve, curve, curve,
                    curve, 0.0f, 0.0f, 0.0f, 0.0f
                ),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = ViewUtils.getDimension(
                    R.dimen.sushi_spacing_pico,
                    context
                ),
                null,
                null
            )
        }

        inputTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text does not count as typing, but the count and button state
                // are still refreshed below.
                if (inputTextField?.text.toString().trim().isNotEmpty()) {
                    updateTypingStatus(true)
                }
                // Runs on every edit, including the clear that follows a send, so the count text
                // falls back to zero.
                updateCharCount(this@BaseMessageInputSnippet)
                updateRightButtonEnabled(false, false)
            }
        })
        // Applies the constructor-time limit of 2000; setMessageInputBoxConfigs can change it
        // later.
        inputTextField?.setCharLimit(charLimit)
    }

    private val charCountText: String
        get () {
            // Counts trimmed characters and treats a missing field as zero; for "hi " the count is
            // 2, so the plural string receives 2 and the limit.
            val inputText = inputTextField?.text?.toString()?.trim()?.length ?: 0
            // Only a count of exactly 1 selects the singular string; 0 and every other count use
            // the plural form.
            return context.resources.getString(
                if (inputText == 1) R.string.chat_input_count_text else R.string.chat_input_count_texts,
                inputText, charLimit
            )
        }

    /**
     * Rebinds the count text and sets visibility from the XML flag alone;
     * setMessageInputBoxConfigs overrides that visibility right after calling this.
     */
    fun updateCharCountView() {
        charCountView?.let {
            StaticViewBinder.bindTextData(
                textData =
                    ZTextData.create(
                        type = 11,
                        textData = TextData(
                            charCountText,
                            maxLines = 1
                        ),
                        defaultTextColorRes = R.color.sushi_grey_400
                    ),
                textView = it
            )
        }

        charCountView?.visibility = if (shouldShowCharCount) {
            VISIBLE
        } else {
            GONE
        }
    }


    /**
     * Called from the base constructor to choose the layout to inflate, so it must return a
     * resource id that contains the ids looked up there.
     */
    abstract fun getLayoutId(): Int

    /**
     * Fallback when the UI config gives no maxInputLines.
     */
    abstract fun getMaxLinesForInputSnippet(): Int

    abstract fun getMinLinesForInputSnippet(): Int

    /**
     * The participants chip and the top separator are shown alternately: when one is visible, the
     * other is gone.
     */
    fun setSwitchParticipantsVisibility(visibility: Boolean) {
        participantContainer?.visibility = if (visibility) VISIBLE else GONE
        messageInputSeparator?.visibility = if (visibility) GONE else VISIBLE
    }

    /**
     * Also drops the elevation that setSwitchParticipantData gives the chip when it is shown.
     */
    fun hideParticipantContainer() {
        participantContainer?.elevation = 0f
        participantContainer?.visibility = GONE
        messageInputSeparator?.visibility = VISIBLE
    }

    fun setAudioEnabledWhenTextFieldEmpty(shouldEnable: Boolean) {
        this.audioWhenTextFieldEmpty = shouldEnable
    }

    /**
     * Returns whether the right button should be enabled without changing any view; the stored
     * flag is overwritten only when shouldUpdatePreviousEnabledState is true. For example, with
     * the flag true, input "  " and the empty-input option off, the result is false.
     */
    open fun updateRightButtonEnabled(
        isEnable: Boolean,
        shouldUpdatePreviousEnabledState: Boolean
    ): Boolean {
        if (shouldUpdatePreviousEnabledState) {
            this.shouldEnableRightButton = isEnable
        }

        return this.shouldEnableRightButton && (!isInputEmpty() || this.shouldEnableInputWhenTextFieldEmpty)
    }

    /**
     * A missing field or whitespace-only text counts as empty.
     */
    fun isInputEmpty(): Boolean {
        return inputTextField?.text?.toString()?.trim()?.isEmpty() ?: true
    }

    /**
     * Tap on the send button: the trimmed text goes to [interaction] with the icon type the button
     * shows (audio while the field is empty and audio input is on), then the input is reset.
     */
    fun sendButton() {
        // The icon type is decided before the field is cleared, because clearing would make every
        // later check see empty input.
        val iconType = if (audioWhenTextFieldEmpty && isInputEmpty()) ChatInputSnippet.RightIconTypes.AUDIO_ICON
        else ChatInputSnippet.RightIconTypes.SEND_ICON
        // Passes the current replyData, which is set even when the reply preview is hidden by
        // shouldShowReplyLayout.
        interaction?.onMessageSubmitted(inputTextField?.text?.toString()?.trim().orEmpty(), replyData, iconType)
        // Ends any active typing burst before the field is cleared.
        updateTypingStatus(false)
        clearInput()
    }

    /**
     * Long press on the send button: with an empty field and audio input on it asks for audio
     * input, otherwise it sends like a tap.
     */
    fun sendButtonLongClick() {
        if (audioWhenTextFieldEmpty && isInputEmpty()) {
            interaction?.onMessageSubmitted("", replyData, ChatInputSnippet.RightIconTypes.AUDIO_ICON)
        } else {
            sendButton()
        }
    }

    /**
     * Release of the send button after a long press: the typing burst ends.
     */
    fun sendButtonRelease() {
        updateTypingStatus(false)
    }

    /**
     * Clearing the text fires the text watcher, which refreshes the count; the reply is then
     * dropped and its preview hidden.
     */
    open fun clearInput() {
        inputTextField?.text?.clear()
        setReplyContainer(null)
    }

    /**
     * Does nothing unless typing status is enabled; a true call while a burst is active is
     * ignored, and a false call only reports NOT_TYPING if a burst was active.
     */
    fun updateTypingStatus(typingNow: Boolean) {
        if (!typingStatusEnabled) {
            return
        }
        if (typingNow) {
            if (typingActive) {
                return
            }
            typingActive = true
            interaction?.onTypingStatusChanged(TypingStatus.TYPING)
            // Falls back to not typing once the delay has passed
            postDelayed({ updateTypingStatus(false) }, typingDelayMillis)
        } else if (typingActive) {
            // Reset before the callback, so a callback that types again starts a new burst instead
            // of being ignored.
            typingActive = false
            interaction?.onTypingStatusChanged(TypingStatus.NOT_TYPING)
        }
    }

    /**
     * Stores the reply even when the preview is turned off, and a null value both hides the
     * preview and removes the reply from the next send.
     */
    fun setReplyContainer(data: ReplyData?) {
        replyData = data

        val replyLayout = replyContainer
        if (data != null && shouldShowReplyLayout) {
            // Messages owned by SENDER or ZIA_SENDER get a red decorator and all other owners a
            // blue one, unless the reply's own vertical separator colour resolves.
            val defaultSeparatorSolidColorRes = if ((data.sender.ownerType == OwnerType.SENDER) ||
                (data.sender.ownerType == OwnerType.ZIA_SENDER)
            ) R.color.sushi_red_400 else R.color.sushi_blue_400
            val separatorColor =
                ChatUiKit.resolveColor(context, data.verticalSeparatorColor)
                    ?: ChatUiKit.getColor(context, defaultSeparatorSolidColorRes)
            ViewUtils.setRoundedCornerBackground(
                leftDecorator, separatorColor, CornerRadiusData(
                    topLeft = false,
                    topRight = true,
                    bottomRight = true,
                    bottomLeft = false
                ),
                R.dimen.sushi_corner_radius
            )

            val ownerName = data.sender.ownerName
            // Owner name colour comes from the stored colour config, so setColorConfig must run
            // first for it to apply.
            ViewUtils.setZTextData(
                messageSender, ZTextData.create(
                    type = 32,
                    textData = TextData(
                        ownerName?.text,
                        messageInputBoxColors?.replyMessageOwnerColor
                    ),
                    defaultTextColorRes = R.color.sushi_grey_600
                )
            )

            // With no left icon code, the prefix icon is passed null and the GONE visibility.
            ViewUtils.setIconData(
                messagePrefixIcon,
                data.leftIcon?._code?.let {
                    IconData(
                        _code = it,
                    )
                },
                GONE,
                ContextCompat.getColor(context, R.color.sushi_black),
                null
            )

            val zTextData = data.message
            // Markdown version falls back to 2 when the message does not set one.
            message.setupTextView(
                textData = ZTextData.create(
                    type = 13,
                    textData = TextData(
                        zTextData.text,
                        messageInputBoxColors?.replyMessageColor,
                        maxLines = 1, lines = 2
                    ),
                    defaultTextColorAttr = R.attr.color_text_default
                ),
                markDownVersion = zTextData.markDownVersion ?: 2
            )

            if (data.thumbImage != null) {
                ViewUtils.setImageData(thumbImage, data.thumbImage)
                thumbImage?.visibility = VISIBLE
            } else {
                thumbImage?.visibility = GONE
            }

            // Each call resets the cross icon's glyph, colour and size, and its click drops the
            // reply through this same method.
            crossIcon?.let {
                ViewUtils.setZIconData(
                    iconView = it,
                    iconData = ZIconData.create(
                        textStyle = it.context.getString(R.string.icon_font_cross_circle)
                    )
                )
                it.setTextColor(
                    ChatUiKit.resolveColor(it.context, messageInputBoxColors?.replyCrossIconColor)
                        ?: ChatUiKit.resolveAccentColor(it.context)
                )
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.context.resources.getDimension(R.dimen.size22)
                )
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        setReplyContainer(null)
                    }
                })
            }

            // The reply background and separator use the data colours when they resolve, and
            // otherwise fall back to the surface-primary and border-intense tokens.
            replyLayout?.setBackgroundColor(
                ViewUtils.getColorFromData(context, data.bgColor)
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )

            horizontalSeparator?.setBackgroundColor(
                ViewUtils.getColorFromData(context, data.horizontalSeparatorColor)
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
            )

            replyLayout?.visibility = VISIBLE
        } else {
            // Hides the preview for a null reply or when reply layouts are disabled; the detail
            // views keep whatever was last bound.
            replyLayout?.visibility = GONE
        }
    }

    /**
     * Replacing the text fires the text watcher, so non-blank text starts a typing burst and the
     * count updates.
     */
    fun setText(textMessage: String) {
        inputTextField?.setText(textMessage)
    }

    fun setBaseMessageInputInteraction(interaction: BaseMessageInputInteraction) {
        this.interaction = interaction
    }

    val chatReplyData: ReplyData?
        get() = replyData


    /**
     * Trims the field text; a missing field is not replaced with an empty string here.
     */
    val inputText: String
        get() = inputTextField?.text?.trim().toString()

    /**
     * Saves the config for later reply previews, then applies the placeholder, text, background
     * and cross-icon colours at once, each with its own fallback.
     */
    open fun setColorConfig(config: MessageInputSnippetColors?) {
        messageInputBoxColors = config
        inputTextField?.setPlaceholderTextColor(
            ChatUiKit.resolveColor(context, config?.placeholderColor)
                ?: ColorTokenResolver.getColor(
                    context, ColorToken.COLOR_TEXT_SECONDARY
                )
        )
        inputTextField?.setInputTextColor(
            ChatUiKit.resolveColor(context, config?.textColor)
                ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_SECONDARY)
        )
        messageInputSnippetContainer?.setBackgroundColor(
            ChatUiKit.resolveColor(context, config?.bgColor) ?:
            inputSnippetBackgroundColor
        )

        crossIcon?.setTextColor(
            ChatUiKit.resolveColor(context, config?.replyCrossIconColor) ?:
            ChatUiKit.resolveAccentColor(context)
        )
    }

    /**
     * Chat limit, count visibility, line bounds and padding are applied together.
     */
    fun setMessageInputBoxConfigs(config: MessageInputSnippetUiConfig) {
        // A missing chatLimit removes the limit by using Int.MAX_VALUE, which the count text then
        // shows.
        val maxLength = config.chatLimit ?: Int.MAX_VALUE
        charLimit = maxLength
        inputTextField?.setCharLimit(maxLength)
        // The count is shown only when both the config and the XML attribute allow it.
        val charCountEnabled = config.shouldShowCharCount == true && shouldShowCharCount
        updateCharCountView()
        // Must come after updateCharCountView, which sets visibility from the XML flag alone.
        charCountView?.visibility = if (charCountEnabled) VISIBLE else GONE
        inputTextField?.maxLines = config.maxInputLines ?: getMaxLinesForInputSnippet()
        val minInputLines = config.minInputLines ?: getMinLinesForInputSnippet()
        inputTextField?.minimumLines = minInputLines
        // A visible count gets macro padding with a mini bottom, and otherwise the text area gets
        // equal femto padding on every side.
        if (charCountEnabled) {
            ViewUtils.setPaddingFromDimens(
                inputTextArea, R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini
            )
        } else {
            val margin = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_femto)
            inputTextArea?.setPadding(margin, margin, margin, margin)
        }
    }

    /**
     * Stores the data first, so participantsData reflects the last call even when the chip ends up
     * hidden.
     */
    fun setSwitchParticipantData(data: TextData?) {
        participantsData = data
        fun hideContainer() {
            participantContainer?.visibility = GONE
            messageInputSeparator?.visibility = VISIBLE
        }
        // A null value or empty text hides the chip and brings back the top separator.
        if (participantsData?.text.isNullOrEmpty()) {
            hideContainer()
            return
        }

        // Raises the chip and hides the separator so the chip takes the separator's place.
        participantContainer?.elevation = 1f
        messageInputSeparator?.visibility = GONE
        participantContainer?.let {
            StaticViewBinder.bindTextData(
                textData =
                    ZTextData.create(
                        type = 13,
                        textData = participantsData,
                        defaultTextColorRes = R.color.sushi_grey_600
                    ),
                textView = it
            )
        }
    }

    fun setInputHintText(text: String) {
        inputHint = text
        // The hint is applied after the view is laid out, while inputHint already holds the new
        // value.
        ViewUtils.runWhenLaidOut(this) {
            inputTextField?.hint = text
        }
    }

    /**
     * Binds straight to the bottom text view; passing null is left to the binder.
     */
    fun setBottomText(text: ZTextData?) {
        StaticViewBinder.bindTextData(
            textData = text,
            textView = bottomText
        )
    }

    /**
     * Values reported through onTypingStatusChanged, with TYPING at most once per burst.
     */
    enum class TypingStatus {
        TYPING, NOT_TYPING
    }

    /**
     * Callbacks the host sets through setBaseMessageInputInteraction; every call here is skipped
     * while it is null.
     */
    interface BaseMessageInputInteraction {
        fun onParticipantsToggleClicked()
        /**
         * Receives trimmed text, or an empty string for an audio request from a long press, along
         * with the pending reply and the right-icon type.
         */
        fun onMessageSubmitted(
            message: String,
            replyData: ReplyData?,
            rightIconType: ChatInputSnippet.RightIconTypes
        )

        fun onTypingStatusChanged(state: TypingStatus)

        /** The input's clear button was tapped and the typed text removed. */
        fun onInputCleared()
    }

    companion object {
        /**
         * Assigned to typingStatusTimeout in the constructor.
         */
        private const val DEFAULT_TYPING_TIMEOUT_MS: Long = 2000

        /**
         * Static for Java callers; it updates only the count text and leaves the count view's
         * visibility unchanged.
         */
        @JvmStatic
        fun updateCharCount(inputSnippet: BaseMessageInputSnippet) {
            inputSnippet.charCountView?.setText(inputSnippet.charCountText)
        }
    }
}
