/*
 * Horizontal two-slot date picker view that setData fills from the first two DateInfoData entries,
 * giving each slot a title and a button and drawing a rounded white card behind them. The click
 * listeners keep no data of their own; at tap time they read whatever setData last stored, so a
 * tap always uses the latest bound entry. Entries past index 1 are never shown, and a missing
 * entry passes null to that slot's title and button.
 */
package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class DatePickerType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: DatePickerInteraction? = null

) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<DatePickerType1Data> {

    private val titleView1: ZTextView
    private val titleView2: ZTextView
    private val dateButton1: ZButton
    private val dateButton2: ZButton
    var data: DatePickerType1Data? = null
        private set

    // Assigned values are not kept; the getter always returns null.
    var interaction: DatePickerInteraction? = null
        set(value) {}

    /**
     * The layout is inflated into this view first, so the findViewById lookups below find the
     * title and button children.
     */
    init {
        inflate(context, R.layout.layout_date_picker_snippet_type_1, this)
        titleView1 = findViewById(R.id.title1)
        titleView2 = findViewById(R.id.title2)
        dateButton1 = findViewById(R.id.button1)
        dateButton2 = findViewById(R.id.button2)
        // Index 0 and 1 pick the first and second DateInfoData entry when the button is tapped.
        dateButton1.setOnClickListener(DatePickerClickListener(this, 0))
        dateButton2.setOnClickListener(DatePickerClickListener(this, 1))
        orientation = HORIZONTAL
    }


    /**
     * clickedView is cast to DatePickerType1, so a non-null clickedView of any other type makes
     * onClick throw.
     */
    class DatePickerClickListener(val clickedView: View?, val index: Int) : OnClickListener {
        override fun onClick(v: View?) {
            (clickedView as DatePickerType1).apply {
                // Any index other than 1 uses the first entry; for example, index 0 reads
                // dateInfoData[0].dateButton.
                if (index == 1) {
                    // The button is handled only once a host is set on AtomicLibInit; before that
                    // the tap is dropped.
                    data?.dateInfoData?.getOrNull(1)?.dateButton?.let { if (AtomicLibInit.host != null) CalvizoUiHelpers.handleButtonClick(it) }
                } else {
                    data?.dateInfoData?.getOrNull(0)?.dateButton?.let { if (AtomicLibInit.host != null) CalvizoUiHelpers.handleButtonClick(it) }
                }
            }
        }
    }

    /**
     * data is stored before the null check, so binding null makes later taps do nothing while the
     * views keep their previous contents.
     */
    override fun setData(item: DatePickerType1Data?) {
        data = item
        if (item == null)
            return

        // Layout config is applied before the children are filled, on every bind.
        applyLayoutConfig(this, item.layoutConfigData)

        titleView1.setZTextData(
            ZTextData.create(
                22,
                item.dateInfoData?.let { getListItemOrNull(0, it) }?.titleData
            ))
        titleView2.setZTextData(
            ZTextData.create(
                22,
                item.dateInfoData?.let { getListItemOrNull(1, it) }?.titleData
            ))

        dateButton1.updateVisibility(item.dateInfoData?.let { getListItemOrNull(0, it) }?.dateButton, R.dimen.sushi_spacing_micro)
        dateButton2.updateVisibility(item.dateInfoData?.let { getListItemOrNull(1, it) }?.dateButton, R.dimen.sushi_spacing_micro)
        // A button is enabled unless isActionDisabled is exactly 1; a missing entry, a missing
        // button or a null flag leaves it enabled.
        dateButton1.apply { isEnabled = (item.dateInfoData?.let { getListItemOrNull(0, it) }?.dateButton?.isActionDisabled != 1) }
        dateButton2.apply { isEnabled = (item.dateInfoData?.let { getListItemOrNull(1, it) }?.dateButton?.isActionDisabled != 1) }


        // The rounded background with its grey stroke is rebuilt on every non-null setData call.
        ViewUtils2.setRoundedBackground(
            view = this,
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            radius = resources.getDimensionPixelSize(R.dimen.sushi_corner_radius_large),
            strokeColor = context.resources.getColor(R.color.sushi_grey_200),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

    }
}
