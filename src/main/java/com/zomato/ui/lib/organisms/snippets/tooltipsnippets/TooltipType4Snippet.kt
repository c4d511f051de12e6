/*
 * Renders a tooltip from TooltipDataType4 with a title, a vertical list of radio rows and a bottom
 * button, and forwards taps to the attached TooltipInteraction. setData rebuilds every row from
 * scratch. It gives each radio the radio_button id so TooltipRadioClickListener can find it inside
 * a row. A row tap and a radio tap both go through that listener, which keeps one radio checked
 * and may replace the bottom button. The handlers read interaction only when a tap happens, so
 * taps do nothing while it is null.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import androidx.core.content.ContextCompat

class TooltipType4Snippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<TooltipDataType4> {
    /**
     * Holds one horizontal row per radio item, and its direct children are what
     * TooltipRadioClickListener compares the tapped view against.
     */
    val radioContainer: LinearLayout
    val title: ZTextView
    val bottomButton: ZButton

    var interaction: TooltipInteraction? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tooltip_type_4_snippet, this, true)
        title = findViewById(R.id.title)
        bottomButton = findViewById(R.id.bottom_button)
        radioContainer = findViewById(R.id.container_layout)
        val spacingMacro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        setPadding(spacingMacro, spacingMacro, spacingMacro, spacingMacro)
        bottomButton.setPadding(spacingMacro, spacingMacro, spacingMacro, spacingMacro)
    }

    override fun setData(data: TooltipDataType4?) {
        // Null data leaves the previously bound content in place.
        if (data == null) return
        // Clearing first keeps repeated binds from stacking duplicate rows.
        radioContainer.removeAllViews()

        ViewUtils2.setTextData(
            title,
            ZTextData.Companion.create(23, data.title, textColorAttr = R.attr.color_text_secondary)
        )
        ZButton.bindButtonData(bottomButton, data.bottomButton)
        // Reports the button from data, though a radio with an update_action_button action later
        // replaces this handler.
        ViewUtils2.setupClickListener(bottomButton, { data }, {
            interaction?.onAction(data.bottomButton?.clickAction)
        })

        // A null item list leaves the container empty, since it was cleared above.
        data.radioButtonItems?.forEach { radioButtonItem ->
            val container = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
                orientation = LinearLayout.HORIZONTAL
            }

            val radioButton = RadioButton(context).apply {
                // Every radio shares this id, and lookups still work because each one is searched
                // only within its own row.
                id = R.id.radio_button
                layoutParams = ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Clicking the radio button behaves like clicking its whole row
                ViewUtils2.setupClickListener(this, { radioButtonItem }, {
                    TooltipRadioClickListener(radioButtonItem, this@TooltipType4Snippet).onClick(container)
                })
                // Without a checkbox background color, the tint list is set to null.
                buttonTintList = radioButtonItem.checkBox?.bgColor?.let { colorData ->
                    val states = arrayOf(
                        intArrayOf(-android.R.attr.state_checked), // unchecked
                        intArrayOf(android.R.attr.state_checked) // checked
                    )
                    // Colors pair by index with the states above: grey when unchecked, the data
                    // color when checked, and themeColor500 when that color cannot be resolved.
                    val colors = intArrayOf(
                        ContextCompat.getColor(context, R.color.z_color_button_grey), // unchecked
                        ViewUtils2.getColorFromData(context, colorData)
                            ?: ThemeUtils.getColorFromAttr(
                                R.attr.themeColor500,
                                context,
                            ) // checked
                    )

                    ColorStateList(states, colors)
                }
                // Only an explicit true preselects, null or false leaves the radio unchecked, and
                // nothing stops several items from starting checked.
                isChecked = radioButtonItem.isSelected == true
            }

            val title = ZTextView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                ViewUtils2.setTextData(
                    this,
                    ZTextData.Companion.create(23, radioButtonItem.title, textColorAttr = R.attr.color_text_secondary)
                )
            }
            container.addView(radioButton)
            container.addView(title)
            // The row is the click target, so the view handed to the listener is the row container
            // it expects.
            ViewUtils2.setupClickListener(container, { radioButtonItem }, TooltipRadioClickListener(radioButtonItem, this))
            this.radioContainer.addView(container)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
