/*
 * Shows a horizontally scrolling row of tip pills built from a list of tip data, keeps track of
 * which pill is selected by its position, and passes pill events on to a host listener.
 * bindTipButtons rebuilds the row and writes each datum's position into viewindex, so later
 * callbacks can find the matching child with container.getChildAt. lastSelectedChildIndex and
 * previouslySelectedStateIndex are shared state that selectTip, clearPreviousSelection and
 * onTipEdited read and update while repainting pills with the selected or default colors. Events
 * only map to the right pills after bindTipButtons has built the current children.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.isVisible

import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.ZTipPillView
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TipOptionViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ZTipPillView.TipPillListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The view forwards each pill callback to one of these methods; the two methods with empty
     * default bodies can be left out by hosts.
     */
    interface TipSelectionListener {
        /** A pill was selected (or long-pressed); optional for hosts that only track state changes. */
        fun onTipSelectionChanged(data: ZTipPillViewData?, selected: Boolean) {}
        fun onTipTapped(data: ZTipPillViewData?)
        fun onTipStateUpdated(data: ZTipPillViewData?, selected: Boolean)
        fun onTipRemoved(data: ZTipPillViewData?)
        fun onCustomTipDismissedListener(data: ZTipPillViewData?)
        fun onCustomViewVisibilityChanged(view: View, isVisible: Boolean)

        fun onCustomTipSelectionChanged(data: ZTipPillViewData?, selected: Boolean)

        /** The custom-amount card's edit text gained or lost focus; optional for hosts without one. */
        fun onCustomCardEditTextFocusChanged(data: ZTipPillViewData?, hasFocus: Boolean) {}
    }

    /**
     * A HorizontalScrollView takes a single direct child, so every pill is added to this
     * horizontal row instead.
     */
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    var currentData: List<ZTipPillViewData>? = null
    /**
     * When true, selectTip returns early for a tap on the pill that is already selected, so it
     * stays selected.
     */
    private var preserveSelection = false // set to the value passed in bindTipButtons
    private val handler = Handler()
    var listener: TipSelectionListener? = null
    /**
     * These colors are read only when a pill is painted, so changing them later affects only pills
     * painted after the change.
     */
    var selectedBgColor : ColorData = ColorData("theme", "050")
    var selectedBgBorderColour : ColorData = ColorData("theme", "400")
    var defaultBgColor : ColorData = ColorData("white", "500", null, null, null, null, BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
    var defaultBorderColor : ColorData = ColorData("grey", "200")
    init {
        addView(container)
        isHorizontalScrollBarEnabled = false
    }

    /**
     * -1 means nothing is selected; any other value indexes both the container's children and
     * currentData.
     */
    var lastSelectedChildIndex: Int = -1
    /**
     * Holds the index that was selected before the latest selectTip call or custom-card opening;
     * selectTip compares it with the tapped index to decide whether to deselect.
     */
    var previouslySelectedStateIndex : Int = -1

    fun bindTipButtons(
        tipButtons: List<ZTipPillViewData>,
        preserveSelection: Boolean = false

    ) {
        currentData = tipButtons
        this.preserveSelection = preserveSelection
        // Reset before the children are removed, so the old index cannot point into the new set of
        // pills.
        lastSelectedChildIndex = -1 // Reset selection tracking
        container.removeAllViews()

        if (tipButtons.isNotEmpty()) {
            tipButtons.forEachIndexed { index, tipPillViewData ->
                tipPillViewData.viewindex = index
                // The first pill gets the page-side start margin, and the last pill gets the
                // page-side end margin. For three pills this gives page_side/none, macro/none,
                // macro/page_side, and a single pill gets page_side on both sides.
                val marginStart = when {
                    index == 0 -> R.dimen.sushi_spacing_page_side
                    index < 0 -> null
                    else -> R.dimen.sushi_spacing_macro
                }
                val marginEnd = if (index == tipButtons.size - 1) R.dimen.sushi_spacing_page_side else null
                val pill = ZTipPillView(context).apply {
                    setData(tipPillViewData)
                    setTipToggleClickListener(this@TipOptionViewHolder)
                    setAsEnlarged(
                        tipPillViewData.isEnlarged ?: false
                    )
                }
                container.addView(pill)
                // If several data are marked selected, all of them are painted as selected, but
                // lastSelectedChildIndex ends at the last one.
                when {
                    tipPillViewData.isSelected == true -> {
                        lastSelectedChildIndex = tipPillViewData.viewindex
                        pill.bindCardColors(selectedBgColor, selectedBgBorderColour)
                    }
                    else -> {
                        if (lastSelectedChildIndex == tipPillViewData.viewindex) {
                            lastSelectedChildIndex = -1
                        }
                        pill.bindCardColors(defaultBgColor, defaultBorderColor)
                    }
                }
                ViewUtils2.setMarginsFromDimens(pill, left = marginStart, right = marginEnd)
            }
        }
        // This waits for layout because child left positions are not known before then; it scrolls
        // to the first selected datum, which can differ from lastSelectedChildIndex.
        runAfterLayout {
            val selectedIndex = tipButtons.indexOfFirst { it.isSelected == true }
            if (selectedIndex != -1) {
                container.getChildAt(selectedIndex)?.let { smoothScrollTo(it.left, 0) }
            }
        }
    }

    /**
     * The long-press flag is passed to the host as the selected argument.
     */
    override fun onTipSelected(data: ZTipPillViewData?, isLongPress: Boolean) {
        listener?.onTipSelectionChanged(data, isLongPress)
    }

    /**
     * A change to the custom amount is reported to the host as a tap.
     */
    override fun onCustomAmountChanged(data: ZTipPillViewData?) {
        listener?.onTipTapped(data)
    }

    override fun onTipToggled(data: ZTipPillViewData?, selected: Boolean) {
        listener?.onTipStateUpdated(data, selected)
    }

    override fun onTipCleared(data: ZTipPillViewData?) {
        listener?.onTipRemoved(data)
    }

    /**
     * A datum with a textfield opens or toggles that pill's input; a datum without one is handled
     * as a plain selection.
     */
    override fun onTipEdited(data: ZTipPillViewData?) {
        if(data==null)
            return
        val pill = container.getChildAt(data.viewindex) as? ZTipPillView
        // Starts as whether the datum has a textfield, and is later reused to mean whether the
        // input is shown after the toggle.
        var isVisible = data.textfield != null
        if(isVisible){
            run textField@{
                val targetPill = container.getChildAt(data.viewindex) as? ZTipPillView
                val isCustomInputContainer = data.customTipCard == true
                // A custom card opens only once: it clears the old selection, remembers the
                // previous index, and becomes the selected pill.
                if(isCustomInputContainer){
                    // An already open custom tip card is left unchanged
                    if(targetPill?.cardPillTextContainer?.isVisible == true)
                        return@textField
                    clearPreviousSelection()
                    listener?.onCustomTipSelectionChanged(data, true)
                    targetPill?.customView?.let { listener?.onCustomViewVisibilityChanged(it, true) }
                    targetPill?.setCustomAmountText(data.customTipAmount?:"")
                    targetPill?.setInputVisibility(true)
                    previouslySelectedStateIndex = lastSelectedChildIndex
                    lastSelectedChildIndex = data.viewindex
                    listener?.onTipTapped(data)
                } else {
                    // A regular pill's input is toggled, shown if hidden and hidden if shown; a
                    // missing pill counts as hidden.
                    val isAlreadyVisible = targetPill?.pillTextContainer?.isVisible == true
                    val shouldShow = targetPill != null && !isAlreadyVisible
                    isVisible = shouldShow
                    targetPill?.setInputVisibility(shouldShow)
                }
                // A hidden input with a zero amount goes back to the default colors, while a
                // nonzero amount keeps the pill's current colors.
                if(isVisible){
                    targetPill?.bindCardColors(selectedBgColor, selectedBgBorderColour)
                }else if(!data.amount.isNonZero){
                    targetPill?.bindCardColors(defaultBgColor, defaultBorderColor)
                }
                targetPill?.focusOnTextField
                targetPill?.let { listener?.onCustomViewVisibilityChanged(it, isVisible) }
            }
        }
        else {
            val selectedView = container.getChildAt(data.viewindex) as? ZTipPillView
            selectedView?.customView?.let { listener?.onCustomViewVisibilityChanged(it, false) }
            clearSelectionVisuals()
            // The flag is worked out before selectTip runs, so it is true only when this pill was
            // already the selected one.
            listener?.onCustomTipSelectionChanged(data, lastSelectedChildIndex == data.viewindex && data.viewindex != -1)
            selectTip(data)
        }

        // pill was looked up before any changes; scrolling waits for layout so its left position
        // is up to date.
        runAfterLayout {
            pill?.let { smoothScrollTo(it.left, 0) }
        }
    }

    override fun onTipSubmitted(data: ZTipPillViewData?) {

        // A null datum falls back to the first child.
        val selectedView = container.getChildAt(data?.viewindex?:0) as? ZTipPillView
        val isCardTipTextInput = data?.textfield?.rightButton?.dismiss == true && selectedView != null
        // An input whose right button dismisses it only closes; its colors go back to default when
        // the datum is not selected.
        if(isCardTipTextInput){
            selectedView?.setInputVisibility(false)

            if(data?.isSelected==false){
                selectedView?.bindCardColors(defaultBgColor, defaultBorderColor)
            }
            selectedView?.let { listener?.onCustomViewVisibilityChanged(it, false) }
        }
        else {
            // selectTip runs before every input is hidden, and afterwards the whole row is
            // reported to the host as hidden.
            selectTip(data)
            clearSelectionVisuals()
            listener?.onCustomTipDismissedListener(data)
            listener?.onCustomViewVisibilityChanged(this, false)
        }

    }
    /**
     * Hides the input on every pill without changing colors or selection state.
     */
    fun clearSelectionVisuals() {
        container.children.forEach { child ->
            (child as? ZTipPillView)?.setInputVisibility(false)
        }
    }
    /**
     * Repaints the previously selected pill with the default colors and clears its datum's
     * isSelected flag; lastSelectedChildIndex is left for the caller to update.
     */
    fun clearPreviousSelection() {
        if (lastSelectedChildIndex != -1) {
            val previousView =
                container.getChildAt(lastSelectedChildIndex) as? ZTipPillView
            previousView?.bindCardColors(defaultBgColor, defaultBorderColor)
            getListItemOrNull(lastSelectedChildIndex,currentData)?.isSelected = false
        }
    }

    /**
     * Rebinds a custom card from updated data, goes back to the default colors when the amount is
     * zero, and reports the card as hidden.
     */
    fun refreshTip(updatedDatum: ZTipPillViewData) {
        val selectedView = container.getChildAt(updatedDatum.viewindex) as? ZTipPillView
        selectedView?.bindCustomTipCard(updatedDatum)
        if(!updatedDatum.amount.isNonZero){
            selectedView?.bindCardColors(defaultBgColor, defaultBorderColor)
        }
        selectedView?.let { listener?.onCustomViewVisibilityChanged(it, false) }
    }

    /**
     * Works as a toggle. Example: with pill 2 selected, tapping pill 2 clears it and leaves the
     * index at -1, while tapping pill 3 repaints 2 with the default colors, marks 3 selected and
     * sets the index to 3.
     */
    fun selectTip(data: ZTipPillViewData?) {
        if (preserveSelection && lastSelectedChildIndex != -1 && data != null && lastSelectedChildIndex == data.viewindex) {
            return // Don't toggle if preserveSelection is true and the tap is on the already selected item
        }
        clearPreviousSelection()
        previouslySelectedStateIndex = lastSelectedChildIndex
        // A viewindex of -1 also ends with nothing selected.
        if ((previouslySelectedStateIndex == data?.viewindex) || (data?.viewindex == -1)) {// Tapping the already selected item deselects it

            lastSelectedChildIndex = -1
        } else {
            val selectedView = container.getChildAt(data?.viewindex?:0) as? ZTipPillView
            selectedView?.bindCardColors(selectedBgColor, selectedBgBorderColour)
            data?.isSelected = true
            lastSelectedChildIndex = data?.viewindex ?: -1
        }
    }


    /**
     * Drops any pending handler messages before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

}
