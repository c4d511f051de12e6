/*
 * Shows a title above a multi-line input box and keeps the typed text in the bound data object.
 * The init block inflates the layout, styles the input and attaches one watcher. Each setData call
 * then stores the new item and pushes its title, hint, saved text and background into the views.
 * The watcher writes to whichever item was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTextFieldSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?= null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TextFieldSnippetType4Data>{

    private var data: TextFieldSnippetType4Data? = null

    val inputLayout: ZTextInputField?
    val title: ZTextView?

    init {
        inflate(context, R.layout.layout_text_field_type_4, this)
        inputLayout = findViewById(R.id.inputLayout)
        title = findViewById(R.id.title)

        inputLayout?.isCounterEnabled = true

        inputLayout?.setZTextViewType(14)
        inputLayout?.boxBackgroundMode = 2
        // Only afterTextChanged does any work: it copies the full text into data, so nothing is
        // stored until the first setData.
        inputLayout?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                data?.text = text
            }
        })
        orientation = VERTICAL
    }

    override fun setData(item: TextFieldSnippetType4Data?) {
        data = item

        val titleTextData = ZTextData.create(35, item?.title)
        ViewUtils2.bindTitle(title, titleTextData)

        inputLayout?.let { layout ->
            layout.editText?.let { editText ->
                val paddingRight = editText.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                editText.setPadding(editText.paddingStart, editText.paddingTop, paddingRight, editText.paddingBottom)
                val hintText = item?.placeholder?.text ?: ""
                // A newline is appended to the hint text, so an empty or missing placeholder still
                // leaves a hint of one newline.
                editText.hint = "$hintText\n"

                editText.gravity = Gravity.TOP or Gravity.START
                // data was reassigned first, so any watcher callback set off here writes into this
                // item, not the previously bound one. Restoring item.text lets a recycled view
                // show this row's input.
                editText.setText(item?.text)
            }

            // Falls back to the grey 050 colour when resolveBgColor returns null, for example when
            // bgColor is unset.
            layout.setBoxBackgroundColor(ViewUtils2.resolveBgColor(context, data?.bgColor) ?: resources.getColor(R.color.sushi_grey_050))
        }
    }
}
