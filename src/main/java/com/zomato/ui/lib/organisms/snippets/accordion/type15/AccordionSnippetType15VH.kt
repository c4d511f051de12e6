/*
 * Draws the header row of an accordion snippet: a title, an icon rotated to show whether the
 * section is expanded, and an optional right button that is either a fixed button or a two-state
 * toggle. setData stores the data in snippetData and fills the views. Taps on the row, and on the
 * right button or its container, go to the AccordionInteraction along with the stored data. The
 * toggle state is written back into the bound data, and updateToggleForId flips it without a full
 * rebind.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.R as AtomicR

class AccordionSnippetType15VH @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: AccordionInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType15> {

    interface AccordionInteraction {
        fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?)
        fun handleAccordionSnippetType15RightButtonTap(
            data: AccordionSnippetDataType15?,
            updatedButtonActionData: ActionItemData?
        )
    }

    /**
     * Each view lookup is nullable, so every use below goes through a safe call and a missing view
     * is skipped.
     */
    private val titleView: StaticTextView?
    val iconView: StaticIconView?
    var snippetData: AccordionSnippetDataType15? = null
    private val rightButtonContainer: FrameLayout?
    private val rightButton: ZButton?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_accordian_snippet_type_15, this, true)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.title_right_icon)
        rightButtonContainer = findViewById(R.id.right_button_container)
        rightButton = findViewById(R.id.right_button)
        // The second argument supplies the data tied to the click, the third handles the click itself
        ViewUtils.setClickListener(this, { snippetData }) {
            interaction?.handleAccordionSnippetType15Tap(snippetData)
        }
        // At construction snippetData is still null, so the button and its container start with no
        // button data and a null click action until setData or a toggle change wires them again.
        setRightButtonClickListner(snippetData?.headerData?.rightButtonData)
    }

    /**
     * Wires the button and its surrounding container to the same callback, so a tap on either one
     * reports the given button's clickAction along with the current snippet data.
     */
    private fun setRightButtonClickListner(data: ButtonData?) {
        rightButton?.let {
            ViewUtils.setClickListener(it, { data }) {
                interaction?.handleAccordionSnippetType15RightButtonTap(snippetData, data?.clickAction)
            }
        }
        rightButtonContainer?.let {
            ViewUtils.setClickListener(it, { data }) {
                interaction?.handleAccordionSnippetType15RightButtonTap(snippetData, data?.clickAction)
            }
        }
    }

    private fun setToggleButtonData(selected: Boolean?) {
        // Writes the state into the shared toggle data, so a later setData with the same object
        // draws the same state again.
        snippetData?.headerData?.rightToggleButtonData?.isSelected = selected
        // A null state counts as unselected, so the unselected button is shown and wired.
        if (selected == true) {
            setRightButtonClickListner(snippetData?.headerData?.rightToggleButtonData?.selectedState)
            rightButton?.updateVisibility(snippetData?.headerData?.rightToggleButtonData?.selectedState,AtomicR.dimen.dimen_0)
        } else {
            setRightButtonClickListner(snippetData?.headerData?.rightToggleButtonData?.unSelectedState)
            rightButton?.updateVisibility(snippetData?.headerData?.rightToggleButtonData?.unSelectedState,AtomicR.dimen.dimen_0)
        }
    }

    fun updateToggleForId(id: String, selected: Boolean) {
        // If nothing is bound, snippetData?.id is null and can never equal the non-null id, so the
        // call does nothing.
        if (id == snippetData?.id) {
            setToggleButtonData(selected)
        }
    }

    override fun setData(data: AccordionSnippetDataType15?) {
        snippetData = data
        data?.let { listData ->
            StaticViewBinder.setTextData(
                titleView,
                ZTextData.create(27, listData.headerData?.titleData)
            )
            StaticViewBinder.setIconData(iconView, listData.headerData?.icon, null, ViewUtils.getDimensionPixelSize(R.dimen.size_20, context))
            // A fixed right button wins over a toggle, and with neither one the button is hidden.
            // For example, data with both set shows only rightButtonData.
            if(listData.headerData?.rightButtonData != null ) {
                rightButton?.updateVisibility(listData.headerData?.rightButtonData,AtomicR.dimen.dimen_0)
                setRightButtonClickListner(listData.headerData?.rightButtonData)
            }
            else if(listData.headerData?.rightToggleButtonData != null) {
                setToggleButtonData(listData.headerData?.rightToggleButtonData?.isSelected)
            }
            else {
                rightButton?.visibility = GONE
            }
            // An expanded section turns the icon upside down (180 degrees), and a collapsed one
            // resets it to 0.
            iconView?.rotation = if (listData.expanded) 180f else 0f
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
