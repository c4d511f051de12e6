/*
 * Binds item data to a button-with-loader in a list row, setting layout params, font weight, text,
 * colours, stroke, padding, an optional gradient, enabled state, the click listener and row
 * spacing. setData is the entry point. When isIconContinuous is set, it first calls
 * buildButtonText, which stores a coloured icon-span string in
 * zButtonItemData.modifiedCharSequence; buildButtonData then copies that field into ButtonData, so
 * the text must be built before the ButtonData is. The text colour is resolved in stages, and the
 * result also tints icons that carry no colour of their own. The gradient block comes after the
 * colour settings, so it overrides them.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZButtonItemViewHolder(itemView: View, val actionListener: ActionItemClickListener?) :
    RecyclerView.ViewHolder(itemView), DataBindable<ZButtonItemRendererData>  {

    val zButton: ZButtonWithLoader = itemView.findViewById(R.id.zButton)
    var rendererData: ZButtonItemRendererData? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setData(item: ZButtonItemRendererData?) {
        rendererData = item
        // A null item clears rendererData and leaves the button as it was last bound.
        val data = item ?: return

        val zButtonItemData = data.zButtonItemData

        // Starts from buttonColor; stays null if that does not resolve, and is filled in later in
        // setData.
        var buttonTextColor: Int? = ViewUtils2.resolveColor(
            zButton.context,
            zButtonItemData.buttonColor
        )

        // Layout params are replaced on every bind. A null widthType or heightType falls back to
        // WRAP_CONTENT, and the margins are dimen values taken from layoutConfigData.
        zButton.layoutParams = FrameLayout.LayoutParams(
            zButtonItemData.widthType ?: FrameLayout.LayoutParams.WRAP_CONTENT,
            zButtonItemData.heightType ?: FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.bottomMargin = ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.marginBottom, zButton.context)
            this.topMargin = ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.marginTop, zButton.context)
            this.marginStart = ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.marginStart, zButton.context)
            this.marginEnd = ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.marginEnd, zButton.context)
        }

        zButton.button?.gravity = zButtonItemData.gravity

        // Weight comes from fontData's text type if present; otherwise from the default for the
        // button dimension; otherwise 400 when the inner button is null.
        zButtonItemData.fontData?.let {
            zButton.button?.setTextFontWeight(ZTextView.getFontWeight(ViewUtils2.getTextType(it)))
        } ?: run {
            zButton.button?.setTextFontWeight(zButton.button?.let {
                ViewUtils2.getDefaultFontWeight(it, ViewUtils2.getButtonDimension(zButtonItemData.buttonDimension))
            } ?: 400)
        }
        if (zButtonItemData.isIconContinuous) {
            // Order of precedence: staticColor, then buttonColor, then fontTextColour, then the
            // default colour.
            var textStaticColor = zButtonItemData.staticColor ?: buttonTextColor
                ?: ViewUtils2.resolveColor(zButton.context, zButtonItemData.fontTextColour)
                ?: ViewUtils2.getDefaultColor(zButton.context)
            // isEnabled false uses the grey button colour; a null isEnabled counts as enabled.
            zButtonItemData.modifiedCharSequence =
                buildButtonText(
                    if (zButtonItemData.isEnabled != false) textStaticColor!! else ContextCompat.getColor(zButton.context, R.color.z_color_button_grey),
                    zButtonItemData.text?.text,
                    zButtonItemData.suffixIcon?.code,
                    zButtonItemData.prefixIcon?.code
                )
            zButton.button?.currentData = buildButtonData(zButtonItemData)
        } else {
            ZButtonWithLoader.updateButtonData(zButton, buildButtonData(zButtonItemData))
            // Font padding is kept only when underline data is present.
            zButton.button?.includeFontPadding = zButtonItemData.underlineButtonData != null
        }
        zButton.button?.buttonType = ViewUtils2.getButtonType(zButtonItemData.buttonType)
        zButton.button?.buttonDimension = ViewUtils2.getButtonDimension(zButtonItemData.buttonDimension)
        // This fallback tries fontTextColour before staticColor, unlike the chain above. For
        // example, with buttonColor null and both fontTextColour and staticColor set, this picks
        // fontTextColour, while the icon-continuous text used staticColor.
        buttonTextColor = buttonTextColor
            ?: if (zButtonItemData.fontTextColour != null) {
                ViewUtils2.resolveColor(zButton.context, zButtonItemData.fontTextColour)
            } else if (zButtonItemData.staticColor != null) {
                zButtonItemData.staticColor!!
            } else {
                ViewUtils2.getDefaultColor(zButton.context)
            }

        zButton.button?.buttonColor = buttonTextColor!!

        // The suffix icon's colour wins whenever a suffix icon exists, even if that colour is
        // null; otherwise the prefix icon's colour is used.
        val iconColorData: ColorData? = if (zButtonItemData.suffixIcon != null) {
            zButtonItemData.suffixIcon?.color
        } else {
            zButtonItemData.prefixIcon?.color
        }

        val colorOfIcon: Int? = iconColorData?.let { ViewUtils2.resolveColor(zButton.context, it) }

        // A resolved strokeColor takes precedence over staticStrokeColor. When neither is set, the
        // stroke is not touched.
        if (zButtonItemData.strokeColor != null) {
            zButton.button?.setStrokeColor(
                ColorStateList.valueOf(
                    ViewUtils2.resolveColor(
                        zButton.context,
                        zButtonItemData.strokeColor
                    )!!
                )
            )
        } else if (zButtonItemData.staticStrokeColor != null) {
            zButton.button?.setStrokeColor(
                ColorStateList.valueOf(
                    zButtonItemData.staticStrokeColor!!
                )
            )
        }

        // Icons with no colour of their own take the button text colour.
        zButton.button?.compoundDrawableTintList = ColorStateList.valueOf(
            if (colorOfIcon != null) {
                colorOfIcon!!
            } else {
                buttonTextColor!!
            }
        )

        // The padding goes on the wrapper, not the inner button.
        val paddingStart: Int =  ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.paddingStart, zButton.context)
        val paddingTop: Int =  ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.paddingTop, zButton.context)
        val paddingEnd: Int =  ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.paddingEnd, zButton.context)
        val paddingBottom: Int =  ViewUtils2.getDimenPx(zButtonItemData.layoutConfigData.paddingBottom, zButton.context)
        zButton.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)

        // If a gradient is present, override the background and the text colour
        zButtonItemData.gradientColorData?.let {
            // Under a gradient the text uses fontTextColour, or white when that does not resolve.
            zButton.button?.setTextColor(
                ViewUtils2.resolveColor(
                    zButton.context,
                    zButtonItemData.fontTextColour
                ) ?: zButton.context.resources.getColor(R.color.sushi_white)
            )

            // This sets the gradient data's own corner radius before the drawable is built.
            // Clearing backgroundTintList keeps the tint from recolouring the gradient.
            it.cornerRadius = zButton.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            zButton.button?.backgroundTintList = null
            zButton.button?.setBackgroundDrawable(
                it.getLinearGradientColorDrawable(
                    context = zButton.context,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            )
        }

        // Both the wrapper and the inner button get the same state; null means enabled.
        zButton.isEnabled = zButtonItemData.isEnabled ?: true
        zButton.button?.isEnabled = zButtonItemData.isEnabled ?: true
        zButton.setOnClickListener(ClickDispatcher(zButtonItemData, 26, this, data.id))
        zButton.runWhenLaidOut(null, data.shouldShowLoader)
        zButton.button?.cornerRadius = ViewUtils2.getDimenPx(data.zButtonItemData.cornerRadius, zButton.context)

        data.spacingConfigData?.let {
            ViewUtils2.applySpacingConfig(itemView, it)
        } ?: kotlin.run {
            // With no spacing config, the row padding is reset to zero so padding from an earlier
            // binding does not remain.
            itemView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Layout: "$ text $", with each '$' replaced in order by the matching entry in
     * iconsUsedInTheText. For example, prefix only gives "$ Pay" with one icon. A null text is
     * appended as an empty string.
     */
    fun buildButtonText(
        textColor: Int,
        text: String?,
        suffixIcon: String?,
        prefixIcon: String?
    ): CharSequence {
        // Example: prefix code p, text Pay and suffix code s give "$ Pay $" with icons [p, s].
        // With only a suffix, the result is "Pay $" with [s].
        val formattedText = StringBuilder()
        val iconsUsedInTheText: MutableList<String> = ArrayList()
        // '$' marks the position of each icon in the text
        if (!prefixIcon.isNullOrEmpty()) {
            formattedText.append("\$ ")
            iconsUsedInTheText.add(prefixIcon)
        }
        formattedText.append(text ?: "")
        if (!suffixIcon.isNullOrEmpty()) {
            formattedText.append(" \$")
            iconsUsedInTheText.add(suffixIcon)
        }
        // Icons are sized at sushi_textsize_300 and drawn in textColor.
        val spannableString = TextIconSupportUtils.applyIconSpansDefault(
            zButton.context, formattedText, iconsUsedInTheText.toTypedArray(), null, null,
            ViewUtils2.getDimenPx(R.dimen.sushi_textsize_300, zButton.context).toFloat(), textColor
        )
        // The string is written to the inner button directly as well as returned.
        zButton.button?.text = spannableString
        return spannableString
    }

    /**
     * Copies the display fields of the item into a new ButtonData. The text is passed through the
     * inner button's formatter together with the markdown flag and the subtext.
     */
    fun buildButtonData(zButtonItemData: ZButtonItemData): ButtonData {
        val buttonData = ButtonData()
        buttonData.color = zButtonItemData.fontTextColour
        val buttonText: CharSequence? =
            zButton.button?.formatButtonText(
                zButtonItemData.text?.text,
                null, zButtonItemData.isMarkdown, zButtonItemData.subtext?.text
            )
        // If the inner button is null, buttonText is null, and Kotlin's toString gives the string
        // "null".
        buttonData.text = buttonText.toString()
        buttonData.suffixIcon = zButtonItemData.suffixIcon
        buttonData.prefixIcon = zButtonItemData.prefixIcon
        buttonData.underlineData = zButtonItemData.underlineButtonData
        buttonData.type = zButtonItemData.buttonType
        buttonData.font = zButtonItemData.fontData
        // This holds the icon-span text only if buildButtonText ran during this bind; otherwise it
        // is whatever the item already held.
        buttonData.modifiedCharsequence = zButtonItemData.modifiedCharSequence
        return buttonData
    }
}
