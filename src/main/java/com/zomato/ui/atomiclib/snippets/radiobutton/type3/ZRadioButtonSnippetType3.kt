/*
 * A rounded MaterialCardView shows a radio button with a title, tag, subtitle, image, right-side
 * texts and an optional button, all filled from a ZRadioButton3Data by setData. init inflates the
 * layout and caches the child views. It also attaches click listeners to the card and the radio
 * button, plus the one CheckedChangeDispatcher held in onCheckedChangeListener. setData stores the
 * data, sizes the image, binds the texts, tints the radio and sets its checked state without
 * firing the dispatcher. It then sets elevation, margins, background and border from the data,
 * resetting each so that a reused view keeps nothing from the previous item.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class ZRadioButtonSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: RadioButtonSnippet3Interaction? = null
) : MaterialCardView(context, attrs), DataBindable<ZRadioButton3Data> {

    /**
     * Pixel size for the image's width or height when the data gives none; it is read once from
     * size14 in init.
     */
    private val defaultImageSize: Int
    private val button: ZButton
    private val titleText: ZTextView
    private val titleTag: ZTag
    private val subtitleText: ZTextView
    private val image: ZRoundedImageView
    private val rightText: ZTextView
    private val bottomRightText: ZTextView
    val radioButton: ZRadioButton
    private val innerContainer: ConstraintLayout
    var radioData: ZRadioButton3Data? = null
    /**
     * Held in a field so setData can detach and reattach this same instance around checked-state
     * changes made in code.
     */
    val onCheckedChangeListener = CheckedChangeDispatcher(this, 8)

    init {
        inflate(context, R.layout.layout_radio_button_type_3, this)
        button = findViewById(R.id.button)
        titleText = findViewById(R.id.title_text)
        titleTag = findViewById(R.id.title_tag)
        subtitleText = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        rightText = findViewById(R.id.right_text)
        bottomRightText = findViewById(R.id.bottom_right_text)
        radioButton = findViewById(R.id.radioButton)
        innerContainer = findViewById(R.id.inner_container)
        radioButton.setOnCheckedChangeListener(onCheckedChangeListener)
        // Card clicks and direct radio button clicks get separate listener instances, built with
        // the arguments 0 and 1.
        setOnClickListener(RadioButtonClickListener(this, 0))
        radioButton.setOnClickListener(RadioButtonClickListener(this, 1))
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size14)
        radius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        // A transparent ripple color hides the card's own ripple; when decoration is off, setData
        // adds a ripple foreground instead.
        rippleColor = ColorStateList.valueOf(ThemeUtils.getColorFromRes(context, R.color.color_transparent))
    }

    override fun setData(data: ZRadioButton3Data?) {
        // radioData is assigned before the null check, so binding null clears it while the views
        // keep their old content.
        this.radioData = data
        data ?: return
        // Clearing the state list animator removes state-driven elevation animation, leaving
        // cardElevation as set below.
        stateListAnimator = null
        (image.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Each axis falls back on its own: for example, a width of 40 with no height gives
            // 40dp in pixels for the width and defaultImageSize for the height.
            height = data.imageData?.height?.dpToPx() ?: defaultImageSize
            width = data.imageData?.width?.dpToPx() ?: defaultImageSize
        }
        image.bindImage(data.imageData, null)
        titleText.setTextData(data.titleData)
        ZTag.bindIfTextPresent(titleTag, radioData?.tagData)
        subtitleText.setTextData(data.subtitleData)
        context.resolveColorData(data.iconColorData)?.run {
            // One empty state set matches every state, so the resolved color tints the radio in
            // all states; if the color does not resolve, the earlier tint stays.
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(this)
            radioButton.buttonTintList = ColorStateList(states, colors)
        }
        radioButton.isSelected = data.isSelected ?: false
        // The listener is removed while isChecked is set from data, so rebinding does not invoke
        // the dispatcher; it is restored right after.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = data.isSelected ?: false
        radioButton.setOnCheckedChangeListener(onCheckedChangeListener)
        rightText.setTextData(data.rightTitleData)
        bottomRightText.setTextData(data.bottomRightTitleData)
        ZButton.applyButtonDataDefault(button, data.button)
        // A button without a click action has its listener cleared, so a reused view does not keep
        // the previous item's handler.
        data.button?.clickAction?.let {
            button.setOnClickListener(ClickDispatcher(0, this, data))
        } ?: button.setOnClickListener(null)
        val currentElevation: Float? = data.elevation?.run { dpToPxFloat() }
        // Null elevation counts as 0, and the property is written only when the pixel value
        // differs from the current one.
        if (cardElevation != (currentElevation ?: 0f)) {
            cardElevation = currentElevation ?: 0f
        }
        // The inner container gets vertical margins of spacing_base only for cards with elevation,
        // and 0 otherwise.
        val spacingBase: Int = if (data.elevation != null) {
            dimenToPx(R.dimen.sushi_spacing_base, context)
        } else {
            0
        }
        // This visibility check depends on setTextData for bottomRightText having run above, since
        // that call decides whether the text is shown.
        val margin = if (bottomRightText.visibility == View.VISIBLE) dimenToPx(R.dimen.sushi_spacing_mini, context) else 0
        ViewUtils2.setMargins(innerContainer, 0, spacingBase, margin, spacingBase)
        // Decoration mode drops the ripple foreground and uses base side margins; otherwise a
        // ripple in the highlight color is laid over the current background and femto margins are
        // used.
        if (data.shouldUseDecoration == true) {
            foreground = null
            val cardBackgroundColor = context.resolveColorData(
                ColorData(alpha = 1.0, bucketData = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY))
            )
            // If the ColorData for the primary background token does not resolve, the token color
            // is read directly.
            setCardBackgroundColor(cardBackgroundColor ?: context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY))
            innerContainer.applyMargins(end = R.dimen.sushi_spacing_base, start = R.dimen.sushi_spacing_base)
        } else {
            foreground = RippleDrawable(ColorStateList.valueOf(ThemeUtils.getThemeColor(R.attr.colorControlHighlight, AtomicLibInit.requireContext())), background, null)
            setCardBackgroundColor(context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY))
            innerContainer.applyMargins(end = R.dimen.sushi_spacing_femto, start = R.dimen.sushi_spacing_femto)
        }
        // The border is only drawn for a selected item that has a border color.
        var borderWidth = 0
        // borderWidth starts at 0, so a stroke from an earlier bind is removed unless this pass
        // sets a width.
        radioData?.run {
            if (this.isSelected == true) {
                val selectedBorderColor: ColorData? = this.selectedBorderColor
                if (selectedBorderColor != null) {
                    // A selected border color that cannot be resolved falls back to a red resource
                    // color.
                    setStrokeColor(
                        context.resolveColorData(selectedBorderColor)
                            ?: ThemeUtils.getColorFromRes(context, R.color.sushi_red_500)
                    )
                    borderWidth = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                }
            }
        }
        if (strokeWidth != borderWidth) {
            strokeWidth = borderWidth
        }
    }

    /**
     * Callbacks for a selection change, a button click, and a check on whether a new selected
     * value may be applied; no method in this class calls them, it only holds the reference.
     */
    interface RadioButtonSnippet3Interaction {
        fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
        fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
