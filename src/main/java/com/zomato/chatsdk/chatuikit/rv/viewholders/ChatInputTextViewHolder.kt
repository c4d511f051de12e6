/*
 * A RecyclerView row holding a text input field, a title and an error line. The init block styles
 * the field once and attaches listeners: a text watcher and a FocusChangeListener of kind 0. Each
 * edit is written into currentData.valueText and reported through
 * InputInteractionListener.onValueChanged, and losing focus is reported through onFocusLost.
 * Whoever binds the row must set currentData first; until then, or while its id is null, edits and
 * focus loss are not reported. showError renders currentData's error text into the error view.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatInputTextViewHolder(
        view: View,
        interaction: InputInteractionListener
) : RecyclerView.ViewHolder(view) {

    interface InputInteractionListener {
        fun onValueChanged(id: String, value: String)
        fun onFocusLost(id: String)
    }

    val inputField: ChatInputTextField = view.findViewById(R.id.text_input_field)
    val titleView: ZTextView = view.findViewById(R.id.input_title)
    val errorView: ZTextView = view.findViewById(R.id.error_text)
    /**
     * Read lazily by the watcher, the focus listener and showError, so replacing it re-targets all
     * three without re-attaching listeners.
     */
    var currentData : ChatInputTextViewData? = null


    init {
        val chatUiKit = ChatUiKit
        ViewUtils2.setBackgroundWithStroke(
            view = inputField,
            bgColor = chatUiKit.getColor(view.context, R.color.sushi_white),
            cornerRadius = chatUiKit.getDimensionSize(R.dimen.sushi_spacing_base).toFloat(),
            strokeColor = chatUiKit.getColor(view.context, R.color.sushi_grey_300),
            strokeWidth = chatUiKit.getDimensionSize(R.dimen.sushi_spacing_pico)
        )
        inputField.gravity = Gravity.TOP or Gravity.START
        ViewUtils2.setMarginDimens(
            inputField,
            top = R.dimen.sushi_spacing_base,
            bottom = R.dimen.sushi_spacing_base
        )
        inputField.setOnTouchListener(AutoSizeEditTextTouchListener(10))
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            // The id is read at edit time because the watcher is attached only once and must
            // follow whichever data is currently bound.
            override fun afterTextChanged(s: Editable?) {
                // Get the current ID from the bound data
                val id = currentData?.id
                if (id != null) {
                    // Update the bound data with the new text
                    currentData?.valueText?.text = s.toString()
                    // The bound data is updated before the callback, so a listener that reads
                    // currentData sees the new text.
                    interaction.onValueChanged(id, s.toString())
                }
            }
        })
        // Kind 0 makes FocusChangeListener cast the owner to this holder and the payload to the
        // interaction listener.
        inputField.onFocusChangeListener = FocusChangeListener(0, this, interaction)
    }

    /**
     * Uses whatever error text currentData holds at call time; with no data the text passed in is
     * null.
     */
    fun showError() {
        ViewUtils2.setTextData(
            errorView,
            ZTextData.create(
                sizeType = 21,
                textColorRes = R.color.sushi_red_500,
                text = currentData?.errorText
            )
        )
    }
}
