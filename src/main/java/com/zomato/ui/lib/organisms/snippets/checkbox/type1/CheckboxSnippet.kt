/*
 * Renders a form checkbox row from a CheckBoxModel. The view inflates a layout that holds a
 * leading checkbox, a trailing checkbox, a title and a subtitle, and setData fills them in.
 * Binding shows one of the two boxes, tints both with the model color, copies the checked state
 * into both and attaches a CheckedChangeHandler to the visible box. It then picks padding and a
 * rounded background depending on whether an inside border is given. Clicks on the row and on the
 * title go to CheckboxSnippetClickListener instances that init creates once.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.snippet.commons.R

/**
 * The extra formFieldInteraction parameter is kept in the public property of the same name. Views
 * built from XML through the overloads start with it null.
 */
class CheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    formFieldInteraction: FormFieldInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxModel> {
    /**
     * Holds the last model passed to setData. A null model never replaces it.
     */
    private var model: CheckBoxModel? = null
    var formFieldInteraction: FormFieldInteraction? = null
    val checkBox: ZCheckBox
    val trailingCheckBox: ZCheckBox
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {

        this.formFieldInteraction = formFieldInteraction

        inflate(context, R.layout.form_field_checkbox, this)
        // Replaces any layout params taken from attrs, so the row fills the width of a Flexbox
        // list and wraps its height.
        layoutParams = FlexboxLayoutManager.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        checkBox = findViewById(R.id.checkbox)
        trailingCheckBox = findViewById(R.id.checkbox_trailing)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        // In init the view has no parent yet, so rootView resolves to this snippet itself and the
        // listener covers the whole row.
        rootView.setOnClickListener(CheckboxSnippetClickListener(this, 0))
        titleView.setOnClickListener(CheckboxSnippetClickListener(this, 1))
    }

    private fun setCheckBoxButtonTint(data: ColorData?) {
        // A null ColorData, or one that getColorFromData cannot resolve, falls back to the theme's
        // themeColor500.
        var colorInt = if (data != null) getColorFromData(context, data) else null
        colorInt = colorInt ?: getThemeColor(R.attr.themeColor500, context)
        // A single empty state set matches every state, so the box shows the same tint whether it
        // is checked, unchecked or disabled.
        val colorStateList = ColorStateList(
            arrayOf(IntArray(0)),
            intArrayOf(colorInt)
        )
        checkBox.buttonTintList = colorStateList
        val colorStateList2 = ColorStateList(
            arrayOf(IntArray(0)),
            intArrayOf(colorInt)
        )
        trailingCheckBox.buttonTintList = colorStateList2
    }

    companion object {
        /**
         * Used as the stroke width of the transparent border when no inside border is given.
         */
        const val ZERO = 0
    }

    override fun setData(data: CheckBoxModel?) {
        // A null model leaves every view exactly as the previous bind left it.
        if (data == null) return
        this.model = data

        data.title?.let { textData ->
            titleView.visibility = View.VISIBLE
            // Lets link spans in the parsed markdown respond to taps.
            titleView.movementMethod = LinkMovementMethod.getInstance()
            titleView.text = ViewUtils2.getSpannable(
                titleView.context,
                textData.text,
                true,
                textData.markDownVersion
            )
            // A null maxLines means no limit; with a limit, overflowing text ends in an ellipsis.
            titleView.maxLines = textData.maxLines ?: Int.MAX_VALUE; titleView.ellipsize = TextUtils.TruncateAt.END
            titleView.scrollable = false
            // Falls back to sushi_grey_900 when the context is null or no color resolves from the
            // text data.
            titleView.setTextColor(
                titleView.context?.let {
                    resolveColorData(
                        it,
                        textData.color
                    )
                }
                    ?: ContextCompat.getColor(
                        titleView.context,
                        R.color.sushi_grey_900
                    )
            )
        } ?: run {
            // The title is set visible again in the other branch, so a reused view does not keep a
            // stale hidden or shown state.
            titleView.visibility = View.GONE
        }

        data.subtitle?.let { textData ->
            val zTextData = ZTextData.create(
                type = 12,
                textData = textData,
                textColorRes = R.color.sushi_grey_600
            )
            subtitleView.setTextData(zTextData)
        } ?: run { subtitleView.visibility = View.GONE }


        (data.isTrailing == true).let { data_isTrailing ->
            if (data_isTrailing) {
                // Trailing mode swaps which box is visible; both boxes get the checked state
                // below, and the visible one gets the change handler.
                checkBox.visibility = View.GONE
                trailingCheckBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.VISIBLE
                trailingCheckBox.visibility = View.GONE
            }
        }

        // Both boxes are tinted, so switching between leading and trailing mode needs no retint.
        setCheckBoxButtonTint(data.color)

        // The listener is cleared before isChecked is set, so this programmatic change does not
        // reach the previous handler as if the user had toggled the box.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = data.isChecked == true
        trailingCheckBox.setOnCheckedChangeListener(null)
        trailingCheckBox.isChecked = data.isChecked == true
        // Only the visible box reports changes: a row tap flips both boxes, and a handler on each
        // would report the same toggle twice.
        (if (data.isTrailing == true) trailingCheckBox else checkBox).setOnCheckedChangeListener(
            CheckedChangeHandler(
                5,
                data,
                this
            )
        )

        // An inside border switches to a different padding and border style
        data.insideborder?.let { border ->
            setPaddingDimens(
                data.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_macro,
                data.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_page_side,
                data.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_femto,
                data.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_page_side,
            )
            // Fills with the primary surface color and rounds by sushi_spacing_extra. The stroke
            // uses the first border color, or grey 300 if there is none. A border width of 1.5
            // truncates to 1 before dpToPx converts it to pixels.
            setRoundedRectBackground(
                getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                getColorFromData(
                    context,
                    border.colors?.let { getListItemOrNull(0, it) }
                ) ?: resources.getColor(R.color.sushi_grey_300),
                border.width?.let { it.toInt().dpToPx() }
                    ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } ?: run {
            // Without an inside border the row uses the smaller mini/femto padding defaults and a
            // zero-width transparent stroke.
            setPaddingDimens(
                data.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_mini,
                data.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto,
                data.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_mini,
                data.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto,
            )
            setRoundedRectBackground(
                getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                resources.getColor(R.color.color_transparent),
                ZERO
            )
        }

        // Drops the whole background, including the rounded rectangle just set, but keeps the
        // padding.
        if (data.shouldRemoveBGColorAndStroke == true)
            background = null
        // Runs last, after the padding and background have been applied.
        applyLayoutConfig(data.layoutConfigData)
    }
}
