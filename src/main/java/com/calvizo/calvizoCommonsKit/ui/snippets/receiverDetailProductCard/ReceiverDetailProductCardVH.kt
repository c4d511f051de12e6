/*
 * Binds a ReceiverDetailsProductCardData into a card that shows a title, a unit line, a quantity
 * stepper and an optional bottom strip. setData stores the data in currentData, fills the views,
 * applies padding and corners, then reports a count to the interaction provider. The stepper
 * listener and the strip's inflate callback both read currentData when they run, not when they are
 * set up, so they always use the most recently bound data. resetState and releaseResources do
 * nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.ReceiverDetailProductCardBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding

class ReceiverDetailProductCardVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<ReceiverDetailsProductCardData> {

    val binding: ReceiverDetailProductCardBinding = ReceiverDetailProductCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until the first non-null setData, so stepper events fired before that send null
     * to the provider.
     */
    var currentData: ReceiverDetailsProductCardData? = null

    init {
        // Each callback forwards currentData as it is when the event fires. A change of action
        // items is reported as a disabled product being added.
        binding.stepper.interaction =
            object : StepperItemsListener {
                override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
                    interactionProvider?.onTypeReceiverProductCardProductRemoved(currentData, actions)
                }

                override fun onActionItemsChanged(actions: List<ActionItemData>) {
                    interactionProvider?.onTypeReceiverProductCardDisabledProductAdded(currentData)
                }

                override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
                    interactionProvider?.onTypeReceiverProductCardProductAdded(currentData, actions)
                }
            }
        // Setting a listener makes the card clickable, so taps on it are consumed here and not
        // passed to its parent.
        setOnClickListener { }
        // At init currentData is null. Deferring the read to the callback lets a strip that
        // inflates later show the strip data bound by then.
        binding.bottomStrip.doOnInflate { setBottomStripData(currentData?.bottomStripData) }
    }

    private fun setBottomStripData(bottomStripData: CustomStripData?) {
        if (bottomStripData != null) {
            binding.bottomStrip.visibility = View.VISIBLE
            binding.bottomStrip.setData { bind(bottomStripData, null) }
        } else {
            binding.bottomStrip.visibility = View.GONE
        }
    }

    private fun setContainerPadding(padding: LayoutConfigData) {
        binding.root.setLayoutConfigPadding(padding)
    }

    override fun resetState() {
    }

    override fun releaseResources() {
    }

    override fun setData(data: ReceiverDetailsProductCardData?) {
        // Null data is ignored, so the previous binding and currentData stay as they were.
        data ?: return
        this.currentData = data
        binding.title.bindTextDataWithDefaults(
            ZTextData.create(32, currentData?.getStateData()?.title)
        )
        binding.unit.bindTextDataWithDefaults(
            ZTextData.create(21, currentData?.getStateData()?.subtitle, textColorResId = R.color.sushi_grey_600)
        )
        // The stepper is hidden first so that a card without stepperData does not keep a stepper
        // from an earlier binding.
        binding.stepper.visibility = View.GONE
        currentData?.stepperData?.let { binding.stepper.setData(it) }
        // If padding is missing, a default LayoutConfigData is applied, which replaces padding
        // from a previous binding.
        setContainerPadding(data.padding?.parsePaddingConfig() ?: LayoutConfigData())
        setBottomStripData(currentData?.bottomStripData)
        applyCornerRadius(currentData?.cornerRadiusData)
        // The count falls back from the stepper count to receiverCount to 1. For example, with no
        // stepperData and a receiverCount of 3 it reports 3, and with neither it reports 1.
        interactionProvider?.onFormFieldUpdated(
            currentData,
            currentData?.stepperData?.count ?: currentData?.receiverCount ?: 1,
            null
        )
    }
}
