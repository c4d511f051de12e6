/*
 * Shows a tip-selection snippet, with a pill container, a reset button and an optional save-tip
 * checkbox, and forwards user actions to BTipSnippetInteraction. setData stores the data in
 * currentData, which every later callback reads, so events before the first non-null setData
 * report null. Pill, apply and keyboard events come from the container listener installed once in
 * init. The checkbox listener is detached and reattached on each bind around setting its state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.TipSelectionBinding
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder

class BTipSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BTipSnippetInteraction?

) : FrameLayout(context, attrs, defStyleAttr), DataBindable<BTipSnippetData> {

    /**
     * Assigned only by setData; the checkbox listener also writes into it.
     */
    var currentData: BTipSnippetData? = null
    val binding: TipSelectionBinding

    init {
        binding = TipSelectionBinding.inflate(LayoutInflater.from(context), this, true)

        // Only the custom-tip callbacks are forwarded; plain selection, tap, state-update and
        // removal events do nothing here.
        binding.pillsContainer.listener = object : TipOptionViewHolder.TipSelectionListener {
            override fun onTipSelectionChanged(data: ZTipPillViewData?, isSelected: Boolean) {
            }

            override fun onTipTapped(data: ZTipPillViewData?) {
            }

            override fun onTipStateUpdated(data: ZTipPillViewData?, isSelected: Boolean) {
            }

            override fun onTipRemoved(data: ZTipPillViewData?) {

            }

            override fun onCustomTipSelectionChanged(data: ZTipPillViewData?, isSelected: Boolean) {
                data?.let {
                    // Only pills whose customTipCard is exactly false are reported as clicks; true
                    // or null are skipped.
                    if (it.customTipCard == false) {
                        interaction?.onBTipSnippetPillClicked(currentData, it)
                    }
                }
            }

            override fun onCustomTipDismissedListener(data: ZTipPillViewData?) {
                interaction?.onBTipSnippetApplyClicked(currentData, data)
            }

            // The custom-tip input appearing or disappearing is passed on as a request to show or
            // hide the keyboard.
            override fun onCustomViewVisibilityChanged(view: View, visible: Boolean) {
                interaction?.onBTipSnippetToggleKeyboard(currentData, visible)
            }

        }

        binding.bottomRightButton.setOnClickListener {
            onReset()
        }

        // Flipping the checkbox from its label fires bottomLeftCheckboxListener, just as a direct
        // tap would, once setData has attached it.
        binding.checkboxTitle.setOnClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy, so one listener instance is reused across rebinds; it records the new state in
     * currentData before notifying the host.
     */
    private val bottomLeftCheckboxListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            currentData?.isSaveTipCheckboxSelected = isChecked
            onApplyCheckboxListener()
        }
    }

    private fun onApplyCheckboxListener() {
        interaction?.onBTipSnippetCheckBoxClicked(currentData, true)
    }

    private fun onReset() {
        interaction?.onBTipSnippetResetClicked(currentData, currentData?.rightButton)
    }

    override fun setData(data: BTipSnippetData?) {
        // Null data is ignored, leaving the previous binding on screen.
        data ?: run { return }
        currentData = data

        ViewUtils2.applyLayoutConfig(
            binding.footerLayout,
            currentData?.layoutConfigData
        )

        binding.bottomRightButton.setButtonData(currentData?.rightButton)
        binding.pillsContainer.apply {

            // Each color is copied only when present, so a missing color keeps whatever the
            // container held before, including colors from an earlier bind.
            this@BTipSnippetView.currentData?.unSelectedState?.bgColor?.let { color ->
                defaultBgColor = color
            }
            this@BTipSnippetView.currentData?.unSelectedState?.borderColor?.let { color ->
                defaultBorderColor = color
            }

            this@BTipSnippetView.currentData?.selectedState?.bgColor?.let { color ->
                selectedBgColor = color
            }
            this@BTipSnippetView.currentData?.selectedState?.borderColor?.let { color ->
                selectedBgBorderColour = color
            }

            this@BTipSnippetView.currentData?.pills?.let {
                bindTipButtons(it)
            }
            // Pills are bound whenever the list is non-null; an empty list is still bound and
            // keeps the container visible.
            visibility = if (this@BTipSnippetView.currentData?.pills != null) View.VISIBLE else View.GONE
        }

        binding.checkboxContent.visibility =
            if (currentData?.saveTipText != null) View.VISIBLE else View.GONE

        currentData?.saveTipText?.let { text ->

            binding.checkboxTitle.bindTextDataWithDefaults(
                ZTextData.create(12, text)
            )

            binding.checkbox.apply {
                // Detaching first stops the isChecked assignment below from firing the listener
                // and reporting a click during binding.
                setOnCheckedChangeListener(null)
                // With no saved choice the box starts checked (null gives true), and that default
                // is not written back to currentData.
                isChecked = this@BTipSnippetView.currentData?.isSaveTipCheckboxSelected ?: true
                setOnCheckedChangeListener(bottomLeftCheckboxListener)
            }
        }

    }
}
