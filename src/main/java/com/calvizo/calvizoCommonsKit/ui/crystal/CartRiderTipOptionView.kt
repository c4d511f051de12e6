/*
 * Shows a horizontal, scrollable row of tip pills, reacts to taps on them and forwards the results
 * to a CartRiderTipOptionListener. The pills live in container, and each callback finds its pill
 * by the data's viewindex, so that index must match the child's position. onTipEdited and
 * onTipSubmitted either toggle a pill's custom-amount input or pick a plain tip, closing open
 * inputs through clearSelections and highlighting through selectChild, which tracks
 * lastSelectedChildIndex. Highlighting runs only while incrementTipLogicEnabled is false, and two
 * setters write that flag. The remaining pill callbacks do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.crystal

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.ZTipPillView

class CartRiderTipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ZTipPillView.TipPillListener {

    interface CartRiderTipOptionListener {
        fun onTipSelected(data: ZTipPillViewData?)
        fun onSelectionChanged(view: FrameLayout)
    }

    /**
     * Sole child of the scroll view; pills are looked up in it by position.
     */
    val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        .also { addView(it) }

    val scrollHandler = Handler(Looper.getMainLooper())

    var listener: CartRiderTipOptionListener? = null
    /**
     * -1 means no pill is highlighted; otherwise it holds the container index that selectChild
     * last colored.
     */
    var lastSelectedChildIndex: Int = -1
    /**
     * Colors for a highlighted pill, and for a pill whose input box has just been opened.
     */
    var selectedBgColor: ColorData = ColorData("red", "100")
    var selectedBgBorderColour: ColorData = ColorData("red", "400")

    /**
     * While true, selectChild returns at once, so no pill is highlighted or reset; it starts out
     * true.
     */
    private var incrementTipLogicEnabled = true


    init {
        setHorizontalScrollBarEnabled(false)
    }

    fun setCartRiderTipOptionViewListener(listener: CartRiderTipOptionListener?) {
        this.listener = listener
    }

    fun setIncrementLogicActive(enabled: Boolean) {
        incrementTipLogicEnabled = enabled
    }

    /**
     * Same effect as setIncrementLogicActive; both write the same flag.
     */
    fun setIsIncrementTipLogicEnabled(enabled: Boolean) {
        incrementTipLogicEnabled = enabled
    }

    override fun onTipSelected(data: ZTipPillViewData?, isSelected: Boolean) {

    }

    override fun onTipToggled(data: ZTipPillViewData?, isSelected: Boolean) {}

    override fun onCustomAmountChanged(data: ZTipPillViewData?) {

    }

    override fun onTipSubmitted(data: ZTipPillViewData?) {
        // Without data, the pill at DEFAULT_INDEX (0) is looked up.
        val viewIndex = data?.viewindex ?: DEFAULT_INDEX
        val view = container.getChildAt(viewIndex) as? ZTipPillView
        val isInputRequired = data?.textfield != null
        val showSubmitButton = data?.textfield?.rightButton != null
        val isSubmitButtonDismissible = data?.textfield?.rightButton?.dismiss == true

        // All five checks must hold for the dismiss path; any other submit counts as picking this
        // tip.
        if (data != null && isInputRequired && showSubmitButton && isSubmitButtonDismissible && view != null) {
            // Dismissible input: hide it again
            view.setInputVisibility(false)
            val amount = data.amount
            // If no amount is set, revert to the default card style
            if (amount.isNonZero.not()) {
                view.applyCardStyle()
            }
        }
        else {
            // Highlight first, then close every open input, then report the choice.
            selectChild(data)
            clearSelections()

            listener?.onTipSelected(data)
        }

        // Runs on both paths and passes the whole row rather than a single pill.
        listener?.onSelectionChanged(this)
    }

    override fun onTipEdited(data: ZTipPillViewData?) {
        // Null data is ignored entirely, including the scroll below.
        data ?: return

        val view = container.getChildAt(data.viewindex) as? ZTipPillView
        if (data.textfield != null) {
            // Toggle between text & input
            view?.let { pillView ->
                val isInputVisible = pillView.pillTextContainer?.visibility == VISIBLE
                pillView.setInputVisibility(!isInputVisible)
                if (isInputVisible.not()) {
                    // Keep the selected colors while the input box is shown
                    pillView.bindCardColors(selectedBgColor, selectedBgBorderColour)
                }
                else {
                    // Without an amount, revert to the default card style
                    val amount = data.amount
                    if (amount.isNonZero.not()) {
                        pillView.applyCardStyle()
                    }
                }
                // Reported for the toggled pill, and only when that pill is found.
                listener?.onSelectionChanged(pillView)
            }
        }
        else {
            // Plain tip: clear open inputs and select it
            clearSelections()
            listener?.onTipSelected( data)

            selectChild(data)
        }

        // Scroll to the tapped pill
        ViewUtils2.runOnView(this) {
            view ?: return@runOnView
            scrollTo(view.left, view.top)
        }
    }

    override fun onTipCleared(data: ZTipPillViewData?) {

    }

    /**
     * Hides the input of every pill child and skips children of other types;
     * lastSelectedChildIndex is not touched.
     */
    fun clearSelections() {
        for (child in container.children) {
            (child as? ZTipPillView)?.setInputVisibility(false)
        }
    }

    /**
     * Example: with lastSelectedChildIndex 2, tapping index 2 resets pill 2 and stores -1
     * (deselect); tapping index 3 resets pill 2, highlights pill 3 and stores 3.
     */
    fun selectChild(data: ZTipPillViewData?) {
        if (incrementTipLogicEnabled) return

        // Reset the last selected view
        if (lastSelectedChildIndex != -1) {
            (container.getChildAt(lastSelectedChildIndex) as? ZTipPillView)?.applyCardStyle()
        }

        // Tapping the selected pill again, or an invalid index, clears the selection
        if ((data?.viewindex == lastSelectedChildIndex) || (data?.viewindex == -1)) {
            lastSelectedChildIndex = -1
            return
        }

        (container.getChildAt(data?.viewindex ?: DEFAULT_INDEX
        ) as? ZTipPillView)?.bindCardColors(selectedBgColor, selectedBgBorderColour)

        // Save the last selected child index
        lastSelectedChildIndex = data?.viewindex ?: -1
    }

    override fun onDetachedFromWindow() {
        // Drops any pending posts on scrollHandler so that none run after the view leaves the
        // window.
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
