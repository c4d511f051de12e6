/*
 * Shows one FilterDataType7 as a horizontal row with a title and a check box. setData stores the
 * item and binds the title, then the check-box state, then the background. A toggle writes
 * isApplied back into the stored item, restyles the title and notifies the CheckBoxListener. A tap
 * anywhere on the row is forwarded to the check box, and rebindCheckBox re-applies the state from
 * the last bound item.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class FilterType7VH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: CheckBoxListener? = null
) : LinearLayout(ctx, set, i),
    DataBindable<FilterDataType7> {

    /**
     * The last item passed to setData; rebindCheckBox reads it, and it stays null until the first
     * non-null bind.
     */
    private var filterData: FilterDataType7? = null
    private val titleView: StaticTextView?
    val checkBox: ZCheckBox?

    private val defaultBackgroundColor: Int = ViewUtils2.getColor(
        context,
        ColorToken.COLOR_SURFACE_PRIMARY
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_7, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOrientation(HORIZONTAL)
        val checkboxParent = findViewById<LinearLayout>(R.id.checkbox_parent)
        titleView = findViewById<StaticTextView>(R.id.checkbox_tile)
        checkBox = findViewById<ZCheckBox>(R.id.checkbox_right)
        // A row tap goes through the check box's own click, so it toggles the box and fires the
        // same change listener as a direct tap.
        this.setOnClickListener {
            checkBox?.performClick()
        }
    }

    /**
     * Only a checked title gets the default text colour and the alternate text type; an unchecked
     * title uses the primary text colour.
     */
    private fun setTitleUi(isChecked: Boolean) {
        titleView?.let { titleView ->
            if (isChecked) {
                StaticViewBinder.applyTextType(titleView, 24)
                titleView.setTextColor(
                    ViewUtils2.getColor(
                        titleView.context,
                        ColorToken.COLOR_TEXT_DEFAULT
                    )
                )
            } else {
                StaticViewBinder.applyTextType(titleView, 14)
                titleView.setTextColor(
                    ViewUtils2.getColor(
                        titleView.context,
                        ColorToken.COLOR_TEXT_PRIMARY
                    )
                )
            }
        }

    }

    private fun setupCheckBoxState(data: FilterDataType7?) {
        // The listener is removed before isChecked is set, so restoring state from data does not
        // count as a user toggle or reach the CheckBoxListener.
        checkBox?.setOnCheckedChangeListener(null)
        // A disabled item is forced unchecked, dimmed to half alpha and left without a change
        // listener, so neither a box tap nor a row tap can apply it.
        if(data?.isDisabled == true){
            checkBox?.isChecked = false
            checkBox?.isEnabled = false
            isEnabled = false
            isClickable = false
            ViewUtils2.applyAlpha(this, 0.5f)
        }else {
            checkBox?.isEnabled = true
            isEnabled = true
            isClickable = true
            ViewUtils2.applyAlpha(this, 1.0f)
            // A null isApplied counts as unchecked.
            val isChecked = data?.isApplied ?: false
            checkBox?.isChecked = isChecked
            setTitleUi(isChecked)
            checkBox?.setOnCheckedChangeListener { button, isChecked ->
                onCheckBoxToggled(data, this, button, isChecked)
            }
        }
    }

    private fun setupTitle(data: FilterDataType7?) {
        // This sets the base style and a grey colour; for an enabled item, setTitleUi then
        // overrides the colour and style based on the checked state.
        val textData = ZTextData.create(14, data?.titleData, textColorRes = R.color.sushi_grey_800)
        StaticViewBinder.bindTextData(titleView, textData)
    }

    override fun setData(data: FilterDataType7?) {
        // A null item is ignored, so the row keeps showing its previous binding.
        data ?: return
        filterData = data
        setupTitle(data)
        setupCheckBoxState(data)
        // The surface-primary token colour is used when bgColor is missing or cannot be resolved.
        setBackgroundColor(
            ViewUtils2.getColorFromData(context, data.bgColor) ?: defaultBackgroundColor
        )
    }

    /**
     * If setData has not run yet, filterData is null, so the row is enabled and unchecked, and
     * toggles report a null item.
     */
    fun rebindCheckBox() {
        setupCheckBoxState(filterData)
    }



    interface CheckBoxListener {
        fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?)
    }

    companion object {

        /**
         * Because it is declared inside the class, this function can call the private setTitleUi
         * on the given row.
         */
        fun onCheckBoxToggled(
            data: FilterDataType7?,
            tag: FilterType7VH,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // The toggle is written into the item itself, so a later rebind or a reader of the
            // list sees the new value.
            data?.isApplied = isChecked
            (tag.setTitleUi(isChecked))
            // The listener is called only when a button is passed; the listener set in
            // setupCheckBoxState always passes one.
            if (button != null) {
                tag.interaction?.onFilterType7CheckBoxChanged(isChecked, data)
            }
        }
    }
}
