/*
 * Binds one radio-button row in a RecyclerView. bind fills the title, subtitle, tint, checked
 * state, enabled state and layout config from a ZRadioButtonData, then wires the click and
 * checked-change listeners. A click on the row only checks the button when it is unchecked. The
 * checked-change listener then passes the data and adapter position to Interaction, so clicking an
 * already-selected row sends nothing. The checked-change listener is cleared on recycle and before
 * the checked state is restored, so binding does not fire the callback.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import com.zomato.ui.lib.R
import androidx.core.content.ContextCompat

open class ZRadioButtonViewHolder(
    val view: View,
    internal val interaction: Interaction
) : RecyclerView.ViewHolder(view), ViewHolderCallback {

    interface Interaction {
        /**
         * Called only when the button turns checked, never when it turns unchecked.
         */
        fun onZRadioButtonChecked(data: ZRadioButtonData, itemPosition: Int)
    }

    companion object {
        public const val VIEW_TYPE = 0
    }

    val radioButton: ZRadioButton = view.findViewById(R.id.radio_button)
    val titleText: ZTextView = view.findViewById(R.id.tv_title_rb)
    val subtitleText: ZTextView = view.findViewById(R.id.tv_subtitle_rb)

    /**
     * Clearing here stops a recycled row from reporting a check for the data it last held.
     */
    final override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        radioButton.setOnCheckedChangeListener(null)
    }

    fun bind(data: ZRadioButtonData): Unit = with(view) {
        // Tracking is dispatched on every bind, including rebinds of the same item, and only once
        // AtomicLibInit reports an instance.
        if (AtomicLibInit.isInstanceCreated()) {
            val spec = AnalyticsTrackingProvider()
            spec.dispatchTrackingData(data.radioButtonData)
        }

        // This must run before isChecked is set below; otherwise restoring state would fire the
        // previous data's listener.
        radioButton.setOnCheckedChangeListener(null)

        ViewUtils2.setTextData(titleText, ZTextData.create(24, data.radioButtonData?.titleData))
        ViewUtils2.setTextData(subtitleText, ZTextData.create(13, data.radioButtonData?.subtitleData))

        // A ColorStateList with one empty state set matches every state, so the single colour
        // applies checked, unchecked or disabled; if context or colour is null the tint is left as
        // it was.
        context?.let { ctx ->
            ViewUtils2.getColorFromData(ctx, data.radioButtonData?.iconColor)?.let { color ->
                radioButton.buttonTintList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(color.toInt())
                )
            }
        }

        radioButton.isChecked = data.isSelected
        this.setOnClickListener {
            // dispatch for next signal state for single select , we dont dispatch if same item is clicked again
            if (!radioButton.isChecked) {
                radioButton.isChecked = true
            }
        }

        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // adapterPosition is read when the check happens, not at bind time, and can be
                // RecyclerView.NO_POSITION (-1) if the item has left the adapter.
                interaction.onZRadioButtonChecked(data, adapterPosition)
            }
        }
        // handle if its disabled
        if (data.radioButtonData?.isDisabled == true) {
            // set the disabled colours and disable the row
            radioButton.isEnabled = false
            titleText.setTextColor(ContextCompat.getColor(radioButton.context, R.color.sushi_grey_500))
            subtitleText.setTextColor(ContextCompat.getColor(radioButton.context, R.color.sushi_grey_300))
            // A disabled row view does not perform clicks, so its listener cannot check the
            // button.
            this.isEnabled = false
        } else {
            radioButton.isEnabled = true
            ViewUtils2.setTextData(titleText, ZTextData.create(24, data.radioButtonData?.titleData))
            ViewUtils2.setTextData(subtitleText, ZTextData.create(13, data.radioButtonData?.subtitleData))
            this.isEnabled = true
        }
        ViewUtils2.applyLayoutConfig(view, data.layoutConfigData)
    }
}
