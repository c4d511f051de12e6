/*
 * Draws a rounded, bordered button with an optional prefix icon, text and suffix icon, bound from
 * ChatFormButtonData. setData stores the data's action and draws the background, icons and text.
 * Clicks on the whole view pass that stored action to the current ChatFormButtonInteraction as the
 * primary action, and clicks on the suffix icon pass it as the secondary action. The interaction
 * can come from the constructor or be set later through setInteraction.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatFormButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ChatFormButtonInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatFormButtonData> {

    /**
     * Payload from the last setData, passed unchanged to the interaction callbacks; it is null
     * when there is no data or no action.
     */
    var action: Any? = null

    /**
     * One radius repeated eight times, so every entry in the array is equal.
     */
    private val cornerRadii: FloatArray = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_macro).toFloat().let {
        floatArrayOf(it, it, it, it, it, it, it, it)
    }
    private val prefixIconView: ZIconFontTextView
    private val textView: ZTextView
    private val suffixIconView: ZIconFontTextView
    var interaction: ChatFormButtonInteraction? = interaction
        private set

    init {
        inflate(ctx, R.layout.chat_form_button, this)
        prefixIconView = findViewById(R.id.prefix_icon)
        textView = findViewById(R.id.text_view)
        suffixIconView = findViewById(R.id.suffix_icon)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL

        // Reads interaction and action when the click happens, so a later setInteraction or
        // setData takes effect without registering the listener again.
        setOnClickListener {
            this.interaction?.onPrimaryAction(action)
        }

        suffixIconView?.setOnClickListener {
            this.interaction?.onSecondaryAction(action)
        }

    }

    private fun setTextData(data: TextData?) {
        val textData = ZTextData.create(type = 14, data = data)
        ViewUtils2.setZTextData(textView, textData)
    }

    fun setInteraction(interaction: ChatFormButtonInteraction) {
        this.interaction = interaction
    }

    override fun setData(data: ChatFormButtonData?) {
        this.action = data?.action
        // Missing or unresolvable colors fall back to white for the background and grey 300 for
        // the border.
        val bgColor: Int = context.let { ctx ->
            ChatUiKit.resolveColor(ctx, data?.bgColorData) ?: ChatUiKit.getColor(ctx, R.color.sushi_white)
        }

        val borderColor: Int = context.let { ctx ->
            ChatUiKit.resolveColor(ctx, data?.borderColorData) ?: ChatUiKit.getColor(ctx, R.color.sushi_grey_300)
        }
        // The border width is fixed and does not depend on the bound data.
        val borderWidth = ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_pico)

        context.let {
            ViewUtils2.setRoundedBackground(
                this,
                bgColor,
                cornerRadii,
                borderColor,
                ChatUiKit.getColor(it, R.color.sushi_grey_300),
                borderWidth,
            )
        }

        ViewUtils2.setIconData(prefixIconView, data?.prefixIcon)
        // Null data still produces a TextData with all-null fields; the text binding is not
        // skipped.
        val textData = TextData(
            data?.text,
            data?.color,
            data?.font
        )
        setTextData(textData)
        ViewUtils2.setIconData(suffixIconView, data?.suffixIcon)
    }

    interface ChatFormButtonInteraction {
        fun onPrimaryAction(action: Any?)
        fun onSecondaryAction(action: Any?)
    }
}
