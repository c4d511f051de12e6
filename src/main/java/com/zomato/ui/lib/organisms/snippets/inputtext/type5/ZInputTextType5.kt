/*
 * A ConstraintLayout snippet that inflates a layout holding a title, an OTP entry field, a red
 * subtitle and a progress loader, then binds InputTextSnippetType5Data into them. Edits and focus
 * changes in the entry field are forwarded to the optional InteractionListener. Edit callbacks
 * also carry the click action and data from the most recent setData call.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZOtpEditText

class ZInputTextType5 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<InputTextSnippetType5Data> {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_input_text_snippet_type_5, this)
    }

    private val titleView = findViewById<StaticTextView>(R.id.title)
    val otpEditText = findViewById<ZOtpEditText>(R.id.otpEditText)
    val subtitleView = findViewById<StaticTextView>(R.id.subtitle)
    val progressLoader = findViewById<ZProgressLoader>(R.id.progress)

    /**
     * This runs after the view lookups above, so otpEditText is already set when the listeners are
     * attached.
     */
    init {
        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while the field holds focus are reported. A setText from setData
                // on an unfocused field therefore stays silent. data is read when the callback
                // fires, so it reflects the latest binding.
                if (otpEditText.hasFocus()) {
                    interaction?.onZInputType5TextChanged(text.toString(), data?.clickAction, data)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Reports every gain and loss of focus, with no check on the current data.
        otpEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            interaction?.onZInputType5FocusChanged(hasFocus)
        }
    }

    /**
     * Stays null until setData runs. Until then, text callbacks pass a null action and null data.
     */
    private var data: InputTextSnippetType5Data? = null

    override fun setData(data: InputTextSnippetType5Data?) {
        this.data = data
        // The null is stored first so later callbacks see no data. The views keep whatever they
        // showed before.
        data ?: return

        val titleTextData = ZTextData.create(
            type = 33,
            data = data.titleData,
            color = R.color.sushi_grey_900
        )

        StaticViewBinder.bindTextData(titleView, titleTextData)

        // An absent length gives four entry boxes.
        otpEditText.numItems = data.inputConfig?.length ?: 4
        otpEditText.setText(data.inputConfig?.pin ?: "")

        // The error message is shown in the subtitle view in red. It is rebound on every call, so
        // a null message is passed through as well.
        val subtitleTextData = ZTextData.create(
            type = 12,
            data = data.errorMessage,
            color = R.color.sushi_red_500
        )

        StaticViewBinder.bindTextData(subtitleView, subtitleTextData)

        // Each bind hides the loader.
        progressLoader.visibility = View.GONE
    }

    interface InteractionListener {
        fun onZInputType5TextChanged(
            text: String?,
            clickAction: ActionItemData?,
            data: InputTextSnippetType5Data?
        )
        /**
         * The value passed from the focus listener is never null, although the type allows it.
         */
        fun onZInputType5FocusChanged(hasFocus: Boolean?)
    }
}
