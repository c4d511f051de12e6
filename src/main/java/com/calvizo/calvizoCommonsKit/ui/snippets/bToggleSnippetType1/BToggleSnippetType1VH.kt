/*
 * Builds the toggle snippet's view by inflating its binding into this ConstraintLayout. Taps on
 * the whole view and debounced taps on the right toggle go to Interaction. Both listeners read the
 * data field when the tap happens, so nothing is sent until setData has stored data. A tap on the
 * whole view also needs a clickAction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.databinding.LayoutBToogleSnippetType1Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder

class BToggleSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<BToggleSnippetType1Data> {

    val binding: LayoutBToogleSnippetType1Binding
    /**
     * Stays null until setData receives non-null data. The click listeners read it when a tap
     * happens.
     */
    @JvmField var data: BToggleSnippetType1Data? = null

    init {
        binding = LayoutBToogleSnippetType1Binding.inflate(LayoutInflater.from(context), this)

        setOnClickListener {
            // A tap is ignored when the bound data has no clickAction.
            data?.clickAction?.let {
                interaction?.onBToggleSnippetType1Clicked(data ?: return@let)
            }
        }
        val rightToggle = binding.rightToggle
        // No data is bound yet while the view is being built, so this falls back to 200 ms
        val intervalMillis = data?.rightToggleButton?.toggleDuration ?: 200L
        // The interval is fixed once, here, so a toggleDuration in data bound later does not
        // change it.
        rightToggle.setDebouncedClickListener(intervalMillis) {
            data?.let { interaction?.onBToggleSnippetType1ToggleButtonClicked(it) }
        }
    }

    override fun releaseResources() {}

    override fun resetState() {}

    /**
     * Null data is ignored, and the view keeps its previous binding.
     */
    override fun setData(data: BToggleSnippetType1Data?) {
        data ?: return
        this.data = data

        binding.bgLottieImageView.bindMedia(data.bgMedia)

        with(binding.rightToggle) {
            setData(this@BToggleSnippetType1VH.data?.rightToggleButton)
            // Reads the toggle's current state after setData, so the text matches the state shown.
            contentDescription =
                this@BToggleSnippetType1VH.data?.rightToggleButton?.getCurrentStateData()?.contentDescription?.accessibilityTextToRead
        }
    }

    /**
     * In this class both callbacks always receive non-null data, although the parameters are
     * nullable.
     */
    interface Interaction {
        fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?)
        fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?)
    }

    companion object
}
