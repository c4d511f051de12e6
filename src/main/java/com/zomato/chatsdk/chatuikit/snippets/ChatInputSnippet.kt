/*
 * A chat message input bar built on BaseMessageInputSnippet, with a text field, a left button, a
 * right send or microphone button and a row of attachment preview icons. Construction reads the
 * left icon kind from XML, finds the child views, then sets the right icon, the disabled state,
 * the text watcher and the colors, in that order. After that, the text watcher switches the right
 * icon between microphone and send and shows the preview row only while the trimmed text is empty.
 * Button clicks go to ChatInputClickListener instances built with 0 for the left button and 1 for
 * the right, and preview icon taps go to the interaction when it is a ChatInputListener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.applyBackgroundColor
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground

class ChatInputSnippet @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrVal: Int = 0,
    defStyleRes: Int = 0
) : BaseMessageInputSnippet(ctx, attributeSet, defStyleAttrVal, defStyleRes) {

    /**
     * Pixel text size for the left icon in both background variants, assigned at the start of
     * init.
     */
    private var backgroundIconSize: Float
    /**
     * Set from the XML attribute in init and changed nowhere else, because setLeftIconType does
     * not write it back. Each setColorConfig call therefore re-applies this stored type, not the
     * last type passed to setLeftIconType.
     */
    var leftIconType: LeftIconTypes = LeftIconTypes.PLUS_ICON
        private set
    private val leftIconColorRes: Int = R.color.sushi_grey_400
    private var rightIconButton: ZIconFontTextView? = null
    var leftIconButton: ZIconFontTextView? = null
    var previewIconList: LinearLayout? = null
    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_32)
    /**
     * Pixel text size used only for the plain PLUS_ICON variant.
     */
    private var plusIconSize = ChatUiKit.getDimension(R.dimen.size28)

    override fun getMinLinesForInputSnippet(): Int {
        return minLinesForInputSnippet
    }

    override fun getMaxLinesForInputSnippet(): Int {
        return maxLinesForInputSnippet
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_chat_input_snippet
    }

    init {
        backgroundIconSize = ChatUiKit.getDimension(R.dimen.size18)
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.ChatMessageInputSnippet)
        // The finally block recycles the TypedArray even when indexing the enum throws.
        try {
            // The attribute is read as an ordinal and defaults to the current value, PLUS_ICON
            // (0). A value of 2 indexes to CAMERA_ICON_WITH_BACKGROUND, and anything outside 0..2
            // throws from the array lookup.
            val type =
                typedArray.getInt(
                    R.styleable.ChatMessageInputSnippet_message_input_left_icon,
                    leftIconType.ordinal
                )
            leftIconType = enumValues<LeftIconTypes>()[type]
        } finally {
            typedArray.recycle()
        }

        // These lookups can return null if the layout lacks the ids, so every later use goes
        // through safe calls.
        rightIconButton = findViewById<ZIconFontTextView>(R.id.right_icon_button)
        leftIconButton = findViewById<ZIconFontTextView>(R.id.left_icon_button)
        previewIconList = findViewById<LinearLayout>(R.id.preview_icon_list)

        setupLeftAddButton()

        // The starting right icon depends only on the audio flag, since the field is empty at
        // construction.
        setRightIconType(if (audioWhenTextFieldEmpty) RightIconTypes.AUDIO_ICON else RightIconTypes.SEND_ICON)
        updateRightButtonEnabled(false, false)
        setupInputForMessageTextChanges()
        // No other init step calls setLeftIconType, so the left icon is first drawn here through
        // setColorConfig.
        setColorConfig(messageInputBoxColors)

        rightIconButton?.setOnClickListener(ChatInputClickListener(this, 1))

    }

    private val minLinesForInputSnippet = 1
    private val maxLinesForInputSnippet = 4

    /**
     * Restyles the input area, then redraws both buttons, so calling it again with new colors
     * refreshes the whole bar.
     */
    override fun setColorConfig(colors: MessageInputSnippetColors?) {
        super.setColorConfig(colors)
        inputTextArea?.let {

            // The background uses the configured input color, or the primary background token when
            // the config or its color is null. The grey stroke and corner radius do not depend on
            // the config.
            ViewUtils2.setRoundedRectBackground(
                view = it,
                bgColor = ChatUiKit.resolveColor(it.context, colors?.inputBgColor)
                    ?: ColorTokenResolver.getColor(it.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                cornerRadius = it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                strokeColor = ContextCompat.getColor(it.context, R.color.sushi_grey_300),
                strokeWidth = it.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }
        // Re-applied so the left button picks up leftIconColor and leftIconTextColor from the new
        // messageInputBoxColors.
        setLeftIconType(leftIconType)
        // Resets the right button to the state computed for enable = false, even if it was enabled
        // before the colors changed.
        updateRightButtonEnabled(false, false)
    }

    fun setLeftButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            leftIconButton?.visibility = VISIBLE
        } else {
            leftIconButton?.visibility = GONE
        }
    }

    /**
     * Only PLUS_ICON sets the button visible. The background variants leave visibility as it was,
     * so a button hidden through setLeftButtonVisibility stays hidden.
     */
    fun setLeftIconType(iconType: LeftIconTypes) {
        when (iconType) {
            LeftIconTypes.PLUS_ICON -> {
                leftIconButton?.text = AtomicLibInit.getString(R.string.icon_font_plus_1)
                leftIconButton?.setTextColor(
                    ChatUiKit.resolveColor(context, messageInputBoxColors?.leftIconColor)
                        ?: context.getColorFromToken(ColorToken.COLOR_TEXT_BRAND)
                )
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, plusIconSize)
                leftIconButton?.visibility = VISIBLE

            }
            else -> {
                // The else branch covers CAMERA_ICON_WITH_BACKGROUND, the only remaining value.
                when (iconType) {
                    LeftIconTypes.PLUS_ICON_WITH_BACKGROUND -> {
                        leftIconButton?.setIconData(
                            ZIconData.getIconData(
                                code = AtomicLibInit.getString(R.string.icon_font_plus_box),
                                colorRes = R.color.sushi_white
                            )
                        )
                        // This runs after setIconData, so the configured or white token color
                        // replaces the colorRes passed in the icon data.
                        leftIconButton?.setTextColor(
                            ChatUiKit.resolveColor(context, messageInputBoxColors?.leftIconTextColor)
                                ?: context.getColorFromToken(ColorToken.COLOR_BASE_WHITE)
                        )
                        // The button background is filled with leftIconColor, or blue 300 when
                        // none is configured.
                        applyBackgroundColor(
                            ChatUiKit.resolveColor(context, messageInputBoxColors?.leftIconColor)
                                ?: ChatUiKit.getColor(
                                    context,
                                    R.color.sushi_blue_300
                                ),
                            leftIconButton,
                            null,
                            null
                        )
                    }
                    else -> {
                        leftIconButton?.setIconData(
                            ZIconData.getIconData(
                                code = AtomicLibInit.getString(R.string.icon_font_camera_fill),
                                colorRes = R.color.sushi_white
                            )
                        )
                        leftIconButton?.setTextColor(
                            ChatUiKit.resolveColor(context, messageInputBoxColors?.leftIconTextColor)
                                ?: context.getColorFromToken(ColorToken.COLOR_BASE_WHITE)
                        )
                        applyBackgroundColor(
                            ChatUiKit.resolveColor(context, messageInputBoxColors?.leftIconColor)
                                ?: ChatUiKit.getColor(
                                    context,
                                    R.color.sushi_blue_300
                                ),
                            leftIconButton,
                            null,
                            null
                        )
                    }
                }
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, backgroundIconSize)
            }
        }
    }


    private fun setupLeftAddButton() {
        leftIconButton?.setOnClickListener(ChatInputClickListener(this, 0))
    }

    /**
     * Both branches pick text color the same way, and the size is set once after the when, so the
     * size is the same for either icon.
     */
    fun setRightIconType(iconType: RightIconTypes) {
        when (iconType) {
            RightIconTypes.SEND_ICON -> {
                rightIconButton?.setIconData(
                    ZIconData.getIconData(
                        code = AtomicLibInit.getString(R.string.icon_font_send_arrow_fill),
                        colorRes = R.color.sushi_white
                    )
                )
                rightIconButton?.setTextColor(
                    ChatUiKit.resolveColor(context, messageInputBoxColors?.rightIconTextColor)
                        ?: context.getColorFromToken(ColorToken.COLOR_BASE_WHITE)
                )
            }
            RightIconTypes.AUDIO_ICON -> {
                rightIconButton?.setIconData(
                    ZIconData.getIconData(
                        code = AtomicLibInit.getString(R.string.icon_font_microphone_fill),
                        colorRes = R.color.sushi_white
                    )
                )
                rightIconButton?.setTextColor(
                    ChatUiKit.resolveColor(context, messageInputBoxColors?.rightIconTextColor)
                        ?: context.getColorFromToken(ColorToken.COLOR_BASE_WHITE)
                )
            }
        }
        rightIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension(R.dimen.size18))
    }

    private fun setupInputForMessageTextChanges() {
        inputTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The microphone appears only when all three conditions hold. For example, empty
                // text with audio on but shouldEnableInputWhenTextFieldEmpty true still shows the
                // send icon.
                if (isInputEmpty() && audioWhenTextFieldEmpty && shouldEnableInputWhenTextFieldEmpty.not()) {
                    // Show audio input UI
                    setRightIconType(RightIconTypes.AUDIO_ICON)
                } else {
                    // Show default input message UI
                    setRightIconType(RightIconTypes.SEND_ICON)
                }
                // Trimming makes whitespace-only text count as empty, so typing "  " keeps the
                // preview row visible.
                this@ChatInputSnippet.setPreviewIconListVisibility(inputTextField?.text.toString().trim().isEmpty())
            }
        })
    }

    /**
     * Returns the final enabled state and colors the right button to match it.
     */
    override fun updateRightButtonEnabled(enable: Boolean, forceBtnEnableWithNoInput: Boolean): Boolean {
        var allowRightButtonClick =
            super.updateRightButtonEnabled(enable, forceBtnEnableWithNoInput)

        // super's implementation checks that input or attachment is not empty. We also need to check
        // the condition for audio icon
        if (allowRightButtonClick.not()) {
            // super's check returns false.
            allowRightButtonClick = shouldEnableRightButton && audioWhenTextFieldEmpty
        }

        rightIconButton?.let { rightIcon ->
            val iconColor =
                if (allowRightButtonClick) {
                    ChatUiKit.resolveColor(context, messageInputBoxColors?.rightIconColor)
                        ?: context.getColorFromToken(ColorToken.COLOR_TEXT_BRAND)
                } else {
                    // A disabled button takes its background color from the logger's disabled
                    // control color, not from the color config.
                    ChatUiKit.getLogger().getDisabledControlColor(context)
                }

            applyBackgroundColor(iconColor, rightIcon, null, null)
        }

        // The enabled flag is set after the color, and it is the same value that is returned to
        // the caller.
        rightIconButton?.isEnabled = allowRightButtonClick
        return allowRightButtonClick
    }

    /**
     * Fills the preview icon row with [icons]; tapping one picks its attachment kind with the typed
     * text and the reply.
     */
    fun setPreviewIconList(icons: List<AttachmentIconData>) {
        // Without a container the call does nothing.
        val container = previewIconList ?: return
        // Old icons are removed first, so each call replaces the row and does not add to it.
        container.removeAllViews()
        icons.forEach { iconData ->
            val iconView = ZIconFontTextView(context)
            iconView.setIconData(iconData.icon)
            // The text and replyData are read when the icon is tapped, not when the row is built.
            // A null field gives an empty string, and an interaction that is not a
            // ChatInputListener makes the tap do nothing.
            iconView.setOnClickListener {
                (interaction as? ChatInputListener)?.onAttachmentSelected(
                    iconData.iconType,
                    inputTextField?.text?.toString().orEmpty(),
                    replyData
                )
            }
            container.addView(iconView)
        }
    }

    private fun setPreviewIconListVisibility(isVisible: Boolean) {
        previewIconList?.visibility = if (isVisible) VISIBLE else GONE
    }

    //left and right button types
    /*
    * Default is set to PLUS_ICON
    * */
    enum class LeftIconTypes() {
        /**
         * The declaration order matters, because the XML attribute maps to these entries by
         * ordinal (0, 1, 2).
         */
        PLUS_ICON,
        PLUS_ICON_WITH_BACKGROUND,
        CAMERA_ICON_WITH_BACKGROUND
    }

    enum class RightIconTypes() {
        SEND_ICON,
        AUDIO_ICON
    }

    /**
     * Extends the base interaction with callbacks for sent text and for a chosen attachment kind,
     * each given the typed text and the optional reply.
     */
    interface ChatInputListener : BaseMessageInputSnippet.BaseMessageInputInteraction {
        fun onTextMessageSent(userTypedText: String, replyData: ReplyData?)

        fun onAttachmentSelected(
            selectedMedia: AttachmentIcon,
            enteredText: String,
            quote: ReplyData?
        )
    }
}
