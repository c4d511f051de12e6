/*
 * Shows a titled date-range form field made of a title, a ChatFormButton and an error line, all
 * filled from one ChatDateRangePickerViewData in setData. The data is cached in viewData so
 * showErrorText can read its error text again later. Taps on the button reach the optional
 * DateRangeListener, but only after setData has given the button a non-null action.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatDateRangePicker @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: DateRangeListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatDateRangePickerViewData> {

    private val titleView: ZTextView
    val pickerButton: ChatFormButton
    private val errorTextView: ZTextView
    /**
     * Set by setData and null until then, so calling showErrorText first binds null error text.
     */
    var viewData: ChatDateRangePickerViewData? = null

    init {
        inflate(ctx, R.layout.chat_date_range_picker_view, this)
        titleView = findViewById(R.id.input_title)
        pickerButton = findViewById(R.id.picker_button)
        errorTextView = findViewById(R.id.error_text)

        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_loose))
        }
        // A View holds one click listener, so this replaces the one ChatFormButton installs on
        // itself, and that button's interaction callbacks do not fire on plain taps here. The
        // listener receives an empty string argument.
        pickerButton.setOnClickListener {
            pickerButton.action?.let {
                listener?.onDateRangeSelected("")
            }
        }
    }

    fun showErrorText() {
        val zTextData = ZTextData.create(
            type = 21,
            data = viewData?.errorText,
            colorAttr = R.attr.themeColor500,
            colorId = R.color.sushi_red_500
        )
        ViewUtils2.setZTextData(errorTextView, zTextData)
    }

    override fun setData(data: ChatDateRangePickerViewData?) {
        data ?: return
        viewData = data
        val title = ZTextData.create(
            type = 24,
            data = viewData?.title,
            colorId = R.color.sushi_grey_500
        )
        ViewUtils2.setZTextData(titleView, title)
        val buttonData = viewData?.buttonData
        pickerButton.setData(buttonData)
        showErrorText()
    }

    interface DateRangeListener {
        fun onDateRangeSelected(dateRange: String)
    }
}
