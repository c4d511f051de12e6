/*
 * Renders a title above a vertical list of radio-button rows built from TextSnippetType23Data.
 * setData applies padding, binds the title and rebuilds one RadioButtonItemView per option. Each
 * enabled row shares a click listener that walks the container's children and checks only the
 * tapped row. The listener also retints every row through setButtonTint, so the tint stays in step
 * with each button's checked and enabled state.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type23

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R.attr
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.R

class TextSnippetType23View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType23Data> {

    /**
     * Holds the last non-null payload passed to setData. Tapping a row does not write back to it.
     */
    var boundData: TextSnippetType23Data? = null

    private val titleView: StaticTextView
    val radioButtonsContainer: LinearLayout

    /**
     * An inner class, so its listener can reach radioButtonsContainer and setButtonTint on the
     * enclosing view.
     */
    inner class RadioButtonItemView : LinearLayout(this@TextSnippetType23View.context) {
        var boundData: RadioButtonData? = null

        val radioButton = ZRadioButton(context)
        private val radioLabel = StaticTextView(context)

        // Marks the tapped item as the selected one among its siblings
        private val clickListener = View.OnClickListener {
            // Children that are not RadioButtonItemView are skipped. Every other row is unchecked,
            // including disabled ones, which leaves the tapped row as the only checked one.
            for (index in 0 until radioButtonsContainer.childCount) {
                val itemView = radioButtonsContainer.getChildAt(index) as? RadioButtonItemView ?: continue
                itemView.radioButton.isChecked = itemView == this@RadioButtonItemView
                setButtonTint(itemView.radioButton)
            }
        }

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        fun setData(radioButtonData: RadioButtonData) {
            boundData = radioButtonData

            // Configure radio button for this specific item
            radioButton.apply {
                // A null isDefaultSelected leaves the button unchecked, and a null isDisabled
                // leaves it enabled.
                isChecked = radioButtonData.isDefaultSelected ?: false
                isEnabled = radioButtonData.isDisabled != true
                setButtonTint(this)
            }
            // Each row is a fresh instance and setData is called once per instance, so these
            // addView calls do not stack duplicates.
            addView(radioButton)

            // Bind label text
            radioLabel.bindTextData(
                ZTextData.create(23, radioButtonData.titleData)
            )
            addView(radioLabel)

            // Set up click listener for both the radio button and the item's layout
            if (radioButton.isEnabled) {
                radioButton.setOnClickListener(clickListener)
                setOnClickListener(clickListener)
            } else {
                radioButton.setOnClickListener(null)
                setOnClickListener(null)
            }
        }
    }

    /**
     * Only a button that is both enabled and checked gets themeColor500. A disabled button, even a
     * checked one, gets color_base_grey_400.
     */
    fun setButtonTint(button: ZRadioButton) {
        button.apply {
            when {
                isEnabled && isChecked ->
                    buttonTintList = ColorStateList.valueOf(
                        ThemeUtils.getThemeColor(attr.themeColor500, context)
                    )
                else -> buttonTintList = ColorStateList.valueOf(
                    ThemeUtils.getThemeColor(attr.color_base_grey_400, context)
                )
            }
        }
    }

    init {
        orientation = HORIZONTAL
        // The inflated layout must contain the title and radio_buttons ids that are looked up
        // below.
        LayoutInflater.from(context).inflate(R.layout.text_snippet_type_23, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        titleView = findViewById(R.id.title)
        radioButtonsContainer = findViewById(R.id.radio_buttons)
    }

    override fun setData(data: TextSnippetType23Data?) {
        // A null payload leaves the view and boundData exactly as they were.
        if (data == null) return
        boundData = data

        // Handle container padding
        with(data.snippetPaddingConfig) {
            // Each side falls back to its current padding when the config or that side is null.
            // For example, a config with only topPadding changes just the top edge.
            val start = this?.leftPadding?.toPixels() ?: paddingStart
            val top = this?.topPadding?.toPixels() ?: paddingTop
            val end = this?.rightPadding?.toPixels() ?: paddingEnd
            val bottom = this?.bottomPadding?.toPixels() ?: paddingBottom
            setPadding(start, top, end, bottom)
        }

        titleView.bindTextData(
            ZTextData.create(23, data.titleData)
        )

        // Clearing first stops a rebind from appending a second set of rows.
        radioButtonsContainer.removeAllViews()
        data.radioButtons?.forEachIndexed { index, radioButton ->
            val radioButtonView = RadioButtonItemView().apply {
                setData(radioButton)

                // Add bottom margin for all items except the last one
                if (index != data.radioButtons.lastIndex) {
                    // For example, with three options only indices 0 and 1 get the bottom margin,
                    // so the last row sits flush with the padding.
                    applyMargins(bottom = R.dimen.sushi_spacing_macro)
                }
            }
            radioButtonsContainer.addView(radioButtonView)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
