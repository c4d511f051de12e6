/*
 * A selectable card: a radio button with a title, a title tag, two subtitles, an image, right and
 * bottom-right texts, a stepper, an action button and a row of top tags, all filled from
 * ZRadioButton5Data by setData. setData stores the data first and then binds the views. It sets
 * the radio's checked state without firing its listener. It applies elevation and padding and
 * calls updateStrokeStyle last, because the stroke colour is read from the stored data. The same
 * checkedChangeListener instance is detached and reattached on every bind.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.popup.ClickActionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.views.ClickDispatchListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZRadioButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : MaterialCardView(context, attrs), DataBindable<ZRadioButton5Data> {

    private val button: ZButton
    private val titleText: ZTextView
    private val titleTag: ZTag
    private val stepper: ZStepper
    private val subtitle: ZTextView
    private val subtitle2: ZTextView

    private val image: ZRoundedImageView
    private val rightText: ZTextView
    private val bottomRightText: ZTextView
    val radioButton: ZRadioButton
    private val innerContainer: ConstraintLayout
    private val tagsLayout: LinearLayout

    /**
     * The setter is renamed for the JVM because the generated setData would clash with the
     * setData(ZRadioButton5Data?) override from DataBindable.
     */
    @set:JvmName("setDataValue")
    var data: ZRadioButton5Data? = null
    /**
     * Kept as a field so that setData can detach and reattach this same instance around
     * programmatic check changes.
     */
    val checkedChangeListener = CheckedChangeDispatcher(this, 9)

    /**
     * Fallback width and height for the image when imageData gives no size.
     */
    private val defaultImageSize = context.resources.getDimensionPixelSize(R.dimen.size_48)

    init {
        // The layout must be inflated into this card before the lookups below, or every
        // findViewById would return null.
        View.inflate(context, R.layout.layout_radio_button_type_5, this)

        button = findViewById(R.id.button)
        titleText = findViewById(R.id.title_text)
        titleTag = findViewById(R.id.title_tag)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle_2)
        image = findViewById(R.id.image)
        rightText = findViewById(R.id.right_text)
        bottomRightText = findViewById(R.id.bottom_right_text)
        radioButton = findViewById(R.id.radioButton)
        innerContainer = findViewById(R.id.inner_container)
        tagsLayout = findViewById(R.id.tags_layout)
        radioButton.setOnCheckedChangeListener(checkedChangeListener)

        ViewUtils2.setClickListenerWithData(
            this, data,
            ClickDispatchListener(this, 4)
        )
        ViewUtils2.setClickListenerWithData(
            radioButton, data,
            ClickActionListener(6)
        )
        radius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
        // A transparent ripple means a press shows no visible ripple on the card.
        rippleColor = ColorStateList.valueOf(ThemeUtils.getColor(context, R.color.color_transparent))
    }

    fun updateStrokeStyle() {
        // A custom border appears only when the item is selected and a selectedBorderColor is set.
        // If that colour does not resolve, red 500 is used. Every other case, including selected
        // with no border colour, gives grey 300.
        strokeColor = when {
            data?.isSelected == true && data?.selectedBorderColor != null -> ViewUtils2.getColorFromData(
                context,
                data?.selectedBorderColor
            )?.toInt() ?: ThemeUtils.getColor(context, R.color.sushi_red_500)
            else -> ThemeUtils.getColor(context, R.color.sushi_grey_300)
        }
        val strokeWidthPx = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)
        // Assigns the width only when it differs, so repeated binds do not set an unchanged value.
        if (strokeWidth != strokeWidthPx) strokeWidth = strokeWidthPx
    }

    override fun setData(data: ZRadioButton5Data?) {

        // Data is stored before the null check, so a null bind clears the stored data but leaves
        // the views showing the old values.
        this.data = data
        data ?: return

        // Removes any state-driven elevation animation, so the cardElevation set below stays
        // fixed.
        stateListAnimator = null

        val imageUi = image
        val imageLp  = imageUi.layoutParams as? ConstraintLayout.LayoutParams

        imageLp?.let {
            it.height = data.imageData?.height?.let { s -> ViewUtils2.dpToPx(s) } ?: defaultImageSize
            it.width = data.imageData?.width?.let { s -> ViewUtils2.dpToPx(s) } ?: defaultImageSize
        }

        data.topTagsData?.let {
            tagsLayout.let { layout ->
                layout.visibility = View.VISIBLE
                // Existing ZTag children are reused by position, and new ones are created only for
                // extra entries. Each new tag after the first gets a 6-size start margin.
                for ((index, tagData) in it.withIndex()) {
                    val tag = layout.getChildAt(index) as? ZTag
                    if (tag != null) {
                        ZTag.bindIfTextPresent(tag, tagData)
                    } else {
                        val newTag = ZTag(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            ViewUtils2.setMarginsFromDimens(this, if (index == 0) R.dimen.dimen_0 else R.dimen.size_6, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
                        }
                        ZTag.bindIfTextPresent(newTag, tagData)
                        layout.addView(newTag)
                    }
                }

                // Drops surplus tags from the end. For example, 4 children and 2 tags gives
                // countToBeRemoved 2, so the last two views are removed. An empty list keeps the
                // row visible with every child removed.
                if (layout.childCount > it.size) {
                    var countToBeRemoved = layout.childCount - it.size
                    while (countToBeRemoved != 0 && layout.childCount > 0) {
                        layout.removeViewAt(layout.childCount - 1)
                        countToBeRemoved--
                    }
                }
            }
        } ?: run {
            // A null tag list only hides the row; its children stay attached for a later bind.
            tagsLayout.visibility = View.GONE
        }


        ViewUtils2.setZImageData(imageUi, data.imageData, null)

        ViewUtils2.setTextData(titleText, data.titleData)
        ZTag.bindIfTextPresent(titleTag, this.data?.tagData)

        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)

        ViewUtils2.setStepperData(stepper, ZStepperData.createWithoutDisabledType(data.stepper))

        ViewUtils2.getColorFromData(context, data.iconColorData)?.let {
            // A single empty state set matches every state, so one tint colour applies to the
            // radio in all states.
            radioButton.buttonTintList = ColorStateList(
                arrayOf(IntArray(0)), intArrayOf(it)
            )
        }
        radioButton.isSelected = data.isSelected
        // The listener is detached so that setting isChecked from data does not dispatch as a user
        // change. It must be reattached afterwards, or real taps would go unheard.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = data.isSelected
        radioButton.setOnCheckedChangeListener(checkedChangeListener)

        ViewUtils2.setTextData(rightText, data.rightTitleData)
        ViewUtils2.setTextData(bottomRightText, data.bottomRightTitleData)

        button.apply {
            ZButton.applyButtonDataDefault(this, data.button)
            // The listener is cleared when there is no clickAction, so a rebound view does not
            // keep the previous item's handler.
            if (data.button?.clickAction != null) {
                setOnClickListener(ClickDispatcher(1, this@ZRadioButtonSnippetType5, data))
            } else {
                setOnClickListener(null)
            }
        }

        // Elevation is converted from dp, with 0 when none is given.
        val elevation = data.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: DEFAULT_FLOAT_VALUE
        if (cardElevation != elevation) cardElevation = elevation

        val startPadding = if (data.elevation != null) ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context) else DEFAULT_VALUE
        // This reads the visibility that setTextData gave bottomRightText above, so that binding
        // must happen first. Base spacing is applied only for elevated cards.
        val endPadding = if(bottomRightText.visibility == View.VISIBLE) ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context) else DEFAULT_VALUE
        ViewUtils2.setPaddingValues(
            innerContainer,
            DEFAULT_VALUE,
            startPadding,
            endPadding,
            startPadding
        )
        // Runs last because the stroke colour depends on the data stored at the top of this
        // method.
        updateStrokeStyle()
    }

    interface Interaction {
        fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data)
        fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data)
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
        private const val DEFAULT_FLOAT_VALUE = 0f
    }
}
