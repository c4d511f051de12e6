/*
 * A horizontally scrolling row of tip pills. The inner container holds ZTipPillView children
 * addressed by each pill's viewindex, and this view is their TipPillListener. When a pill is
 * edited or submitted, it toggles that pill's custom-amount input, restyles the pill with the
 * selected colours or the plain card style, and queues a scroll to the pill. Highlighting in
 * updateSelection runs only when incrementLogicActive is false. lastSelectedChildIndex remembers
 * the highlighted pill so it can be reset before another is highlighted.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.iterator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.ZTipPillView

class CartRiderTipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr),
    ZTipPillView.TipPillListener {

    private val handler: Handler = Handler()

    /**
     * This is the only direct child of the scroll view, and pills are looked up in it by position,
     * so a pill's viewindex must equal its child index.
     */
    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    var selectedBgColor: ColorData = ColorData("theme", "050")

    var selectedBgBorderColour: ColorData = ColorData("theme", "400")

    // to switch between the increment/valueoptions logic
    var incrementLogicActive = true

    /**
     * Index in container of the highlighted pill, or -1 when none is highlighted.
     */
    var lastSelectedChildIndex = -1


    init {
        addView(container)
        isHorizontalScrollBarEnabled = false
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun getListener(): Listener? = null

    fun setListener(listener: Listener?) {

    }

    fun setCartRiderTipOptionViewListener(listener: Listener?) {

    }

    interface Listener

    fun setIsIncrementTipLogicEnabled(isActive: Boolean) {
        incrementLogicActive = isActive
    }

    override fun onTipSelected(data: ZTipPillViewData?, isSelected: Boolean) {
        // nothing
    }

    override fun onCustomAmountChanged(data: ZTipPillViewData?) {
        // nothing
    }

    override fun onTipToggled(data: ZTipPillViewData?, toggled: Boolean) {
        // nothing
    }

    override fun onTipCleared(data: ZTipPillViewData?) {
        // nothing
    }

    override fun onTipEdited(data: ZTipPillViewData?) {
        if (data == null) return
        val child = container.getChildAt(data.viewindex) as? ZTipPillView
        // A pill with a textfield takes a custom amount. Editing it flips its input visibility
        // instead of moving the selection.
        if (data.textfield != null) {
            if (child != null) {
                val isTextAlreadyVisible = child.pillTextContainer?.visibility == VISIBLE
                // Opening the input applies the selected colours. Closing it restores the card
                // style only when the amount is not non-zero.
                child.setInputVisibility(!isTextAlreadyVisible)
                if (!isTextAlreadyVisible) {
                    child.bindCardColors(selectedBgColor, selectedBgBorderColour)
                }else{
                    if(!data.amount.isNonZero){
                        child.applyCardStyle()
                    }
                }
            }
        } else {
            clearSelection()
            updateSelection(data)
        }

        // Nothing scrolls when no pill sits at viewindex. Otherwise the pill's left edge is
        // brought to the start of the row.
        ViewUtils2.runOnView(this) {
            child?.let { pill -> smoothScrollTo(pill.left, 0) }
        }
    }

    override fun onTipSubmitted(data: ZTipPillViewData?) {
        // A null data falls back to the first child.
        val child = container.getChildAt(data?.viewindex ?: 0) as? ZTipPillView
        // When the right button dismisses, the input closes and the method returns without
        // changing the selection.
        if (data?.textfield?.rightButton?.dismiss == true && child != null) {
            child.setInputVisibility(false)
            if(!data.amount.isNonZero){
                child.applyCardStyle()
            }
            return
        }
        // Here the selection changes first, and then every pill's input is hidden.
        updateSelection(data)
        clearSelection()
    }

    fun clearSelection() {
        container.iterator().forEach {
            val child = it as? ZTipPillView
            child?.setInputVisibility(false)
        }
    }

    fun updateSelection(data: ZTipPillViewData?) {
        // With increment logic active, no pill is highlighted and lastSelectedChildIndex is left
        // as it was.
        if (incrementLogicActive) return

        // first change the last selected child's color to default
        if (lastSelectedChildIndex != -1) {
            val lastPU = container.getChildAt(lastSelectedChildIndex) as? ZTipPillView
            lastPU?.applyCardStyle()
        }
        // Repeating the highlighted index, or passing -1, only un-highlights. For example, if 2
        // was last selected, tapping 2 stores -1, while tapping 3 highlights child 3 and stores 3.
        if ((lastSelectedChildIndex == data?.viewindex) || (data?.viewindex == -1)) {
            lastSelectedChildIndex = -1
        } else {
            val child = container.getChildAt(data?.viewindex ?: 0) as? ZTipPillView
            child?.bindCardColors(selectedBgColor, selectedBgBorderColour)
            lastSelectedChildIndex = data?.viewindex ?: -1
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
