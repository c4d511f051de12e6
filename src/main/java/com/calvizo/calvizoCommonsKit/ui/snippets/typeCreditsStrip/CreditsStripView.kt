/*
 * Shows one credits row built from CheckableItemBinding. Construction inflates the layout into
 * this LinearLayout and wires two listeners, and setData fills it for each item. Checkbox changes
 * go to CheckedChangeDispatcher with the given callback and type 2. A tap on the row root goes to
 * CreditsStripClickDispatcher type 0, which flips the checkbox and so feeds the same change path.
 * Icon and background are fixed resources reset on every bind, and only the title and checked
 * state come from data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CheckableItemBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Strip with an icon, a title and a checkbox reflecting whether credit is applied.
 */
class CreditsStripView @JvmOverloads constructor(
    ctx: Context,
    callback: CreditsStripInteraction? = null,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
) : LinearLayout(ctx, attrs, defStyle),
    DataBindable<CreditsStripData> {

    companion object {
        /**
         * Passed as defStyleAttr, where 0 applies no default style attribute.
         */
        const val DEFAULT_STYLE = 0
    }

    /**
     * attachToRoot true makes the inflated views children of this layout. The binding is built
     * during construction, so both listeners exist before any setData call.
     */
    val binding = CheckableItemBinding.inflate(LayoutInflater.from(ctx), this, true).apply {
        checkBox.setOnCheckedChangeListener(
            CheckedChangeDispatcher(
                callback,
                2
            )
        )
        root.setOnClickListener(
            CreditsStripClickDispatcher(
                this@CreditsStripView,
                0
            )
        )
    }

    override fun setData(data: CreditsStripData?) {
        binding.apply {
            image.setImageResource(R.drawable.qd_ic_wallet)
            checkContainer.setBackgroundResource(R.drawable.qd_bg_rounded_gray)
            ViewUtils2.setTextOrHide(titleText, data?.title)
            // A null flag shows the checkbox unchecked, so a recycled row never keeps its previous
            // state.
            checkBox.isChecked = data?.isCreditApplied ?: false
        }
    }
}
