package com.zomato.ui.atomiclib.data.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A single-choice list of radio buttons built from a [RadioButtonLayoutData], one button per item,
 * titled with the item's title. The item the server marks as selected by default starts checked.
 * Checking a button unchecks the others and reports the choice, with the item's click action and
 * its secondary actions, to [interaction] and [radioButtonListener]; disabled items cannot be
 * checked.
 */
class ZRadioButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RadioButtonInteraction? = null,
    var radioButtonListener: OnRadioSelectedListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told when the user checks a button. */
    interface RadioButtonInteraction {
        fun onRadioButtonClicked(
            radioButtonData: ZRadioButtonData,
            actionItemData: ActionItemData?,
            callbackActionList: List<ActionItemData>?
        )
    }

    /** Told when the user checks a button, as [RadioButtonInteraction] is. */
    interface OnRadioSelectedListener {
        fun onRadioButtonSelected(
            radioButtonData: ZRadioButtonData,
            actionItemData: ActionItemData?,
            list: List<ActionItemData>?
        )
    }

    /** The data of the last [setData] call. */
    var data: RadioButtonLayoutData? = null
        private set

    private val rows = mutableListOf<Pair<ZRadioButton, ZRadioButtonData>>()

    init {
        orientation = VERTICAL
    }

    /** Rebuilds the buttons for [data]; null leaves the layout empty. */
    fun setData(data: RadioButtonLayoutData?) {
        this.data = data
        removeAllViews()
        rows.clear()
        data?.items?.forEach { item ->
            val rowData = ZRadioButtonData(item)
            val button = ZRadioButton(context).apply {
                text = item.titleData?.text
                isChecked = rowData.isSelected
                isEnabled = item.isDisabled != true
            }
            button.setOnClickListener { onRowChecked(button, rowData) }
            rows.add(button to rowData)
            addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun onRowChecked(checkedButton: ZRadioButton, checkedData: ZRadioButtonData) {
        rows.forEach { (button, rowData) ->
            val selected = button === checkedButton
            rowData.isSelected = selected
            button.isChecked = selected
        }
        val item = checkedData.radioButtonData
        interaction?.onRadioButtonClicked(checkedData, item?.clickAction, item?.secondaryClickActions)
        radioButtonListener?.onRadioButtonSelected(checkedData, item?.clickAction, item?.secondaryClickActions)
    }
}
