/*
 * Shows a row of attachment icons and a right-hand button, and reports taps through the
 * interaction callback. setData rebuilds the icon row from a list of entries, and
 * setRightButtonEnabled switches the button on or off and recolors it. Click listeners read the
 * interaction field only when a tap happens, so a callback set after setData still receives the
 * events.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Interaction can be supplied here or replaced later through
 * setChatInputAttachmentViewInteraction, because both paths write the same public property.
 */
class ChatInputAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ChatInputAttachmentInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read only when the button is being enabled, and it falls back to the accent color if null or
     * unresolved. Changing it has no effect until the next setRightButtonEnabled(true).
     */
    var messageInputSnippetColor: ColorData? = null
    /**
     * Pixel size used for both the width and the height of every icon view.
     */
    private val iconSize: Int

    interface ChatInputAttachmentInteraction {
        fun onAttachmentSelected(attachmentIcon: AttachmentIcon,config: MediaIconsConfig?)

        fun onCloseRequested()

    }

    private val attachmentIconsList: LinearLayout?
    private val rightButton: ZButton?

    init {
        iconSize = resources.getDimensionPixelSize(R.dimen.size_48)
        inflate(context, R.layout.layout_chat_input_attachment, this)
        attachmentIconsList = findViewById(R.id.attachment_icons_list)
        // Tapping this button, labeled with the send string, calls onCloseRequested and not
        // onAttachmentSelected.
        rightButton = findViewById(R.id.right_button)
        rightButton?.apply {
            text = context.resources.getString(R.string.chat_sdk_send)
            setOnClickListener {
                interaction?.onCloseRequested()
            }
        }
    }

    /**
     * Enabled uses the snippet color or the accent color. Disabled always uses the logger's
     * disabled control color, whatever the snippet color is.
     */
    private fun setRightButtonColorProperties(enabled: Boolean) {
        val button = rightButton
        if (enabled) {
            button?.setBackgroundColor(
                ChatUiKit.resolveColor(context, messageInputSnippetColor)
                    ?: ChatUiKit.resolveAccentColor(context)
            )
        } else {
            button?.setBackgroundColor(ChatUiKit.getLogger().getDisabledControlColor(context))
        }
    }

    fun setChatInputAttachmentViewInteraction(interaction: ChatInputAttachmentInteraction?) {
        this.interaction = interaction
    }

    fun setData(attachmentIconsList: List<AttachmentIconData>?) {
        // Clearing first makes repeated calls replace the row instead of appending to it. A null
        // or empty list leaves the row empty.
        this.attachmentIconsList?.removeAllViews()
        attachmentIconsList?.forEachIndexed { index, attachmentIconData ->
            val attachmentIcon = attachmentIconData.icon
            // Entries without an icon are skipped, but they still advance the index. For example,
            // if entry 0 has no icon, the first visible icon has index 1 and gets micro leading
            // spacing.
            if (attachmentIcon != null) {
                val attachmentIcon = ZIconFontTextView(context).apply {
                    layoutParams = LayoutParams(iconSize, iconSize)
                    gravity = Gravity.CENTER
                    // Text size scales uniformly from 1px up to size_8 in 1px steps, so the glyph
                    // fits inside the iconSize square.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        this,
                        1,
                        AtomicLibInit.getDimensionOffset(R.dimen.size_8),
                        1,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                    ViewUtils2.setIconData(this, ZIconData.Companion.create(attachmentIcon))
                    // The icon's own color takes precedence, and the accent color is the fallback.
                    setTextColor(
                        ChatUiKit.resolveColor(context,attachmentIcon.color) ?: ChatUiKit.resolveAccentColor(context)
                    )
                    // The first icon gets no leading spacing
                    ViewUtils2.setMargins(
                        this,
                        if (index == 0) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_macro
                    )

                    ViewUtils2.setBorder(
                        ChatUiKit.getColor(context, R.color.sushi_white),
                        this,
                        ChatUiKit.getColor(context,R.color.sushi_grey_200),
                        ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
                    )

                    setOnClickListener{
                        // The entry's kind is passed together with its own media config.
                        interaction?.onAttachmentSelected(attachmentIconData.iconType, attachmentIconData.mediaIconsConfig)
                    }

                }
                this.attachmentIconsList?.addView(attachmentIcon)
            }
        }
    }

    /**
     * The background color does not follow isEnabled by itself. Changing isEnabled directly,
     * without this method, leaves the old color showing.
     */
    fun setRightButtonEnabled(isEnabled: Boolean) {
        rightButton?.isEnabled = isEnabled
        setRightButtonColorProperties(isEnabled)
    }

}
