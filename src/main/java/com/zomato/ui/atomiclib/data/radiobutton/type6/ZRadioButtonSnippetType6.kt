/*
 * Renders a ZRadioButton6Data as a tappable row with a radio button, title, subtitle, tag, two
 * optional images and a bottom separator. setData stores the model and binds the views. It then
 * sets the button state with the listener detached, so binding itself raises no change. A tap on
 * the row or on the button checks the radio, and its listener writes isSelected back into
 * currentData, restyles the card through updateStyle and notifies the optional
 * RadioButtonSelectionListener. updateStyle reads currentData and the current image visibilities,
 * so it has to run after the images are bound.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZRadioButtonSnippetType6 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: RadioButtonSelectionListener? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes), DataBindable<ZRadioButton6Data> {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Called after a user-driven check change, once the model's isSelected has already been
     * updated.
     */
    interface RadioButtonSelectionListener {
        fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data)
    }

    /**
     * setData assigns this even when it is given null. The change listener ignores events while it
     * is null.
     */
    var currentData: ZRadioButton6Data? = null

    val tagView: ZTag
    private val titleText: StaticTextView
    private val subtitleText: StaticTextView
    internal val radioButton: ZRadioButton
    private val bottomSeparatorView: ZSeparator
    private val leftImageView: ZRoundedImageView
    private val topLeftImageView: ZRoundedImageView
    private val leftContainer: LinearLayout

    /**
     * Attached only at the end of setData, so programmatic state set during binding never reaches
     * it. It mutates the shared model, so a later rebind of the same item shows the user's choice.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val data = currentData ?: return@OnCheckedChangeListener
        data.isSelected = isChecked
        updateStyle()
        interaction?.onRadioButtonSnippet6SelectedChanged(data)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_radio_button_type_6, this, true)
        tagView = findViewById(R.id.tag)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        radioButton = findViewById(R.id.radioButton)
        bottomSeparatorView = findViewById(R.id.bottom_separator)
        leftImageView = findViewById(R.id.left_image)
        topLeftImageView = findViewById(R.id.top_left_image)
        leftContainer = findViewById(R.id.left_container)
        ViewUtils2.applyTouchColors(this, ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_600))
        // A tap on the row only ever checks the button; nothing here unchecks it from a tap.
        setOnClickListener { radioButton.isChecked = true }
        // Button taps are routed through the row's click, so both paths share the single
        // check-on-click handler.
        radioButton.setOnClickListener {
            performClick()
        }
        subtitleText.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    }

    // Bordered card look when a border colour resolves, otherwise a flat elevated look.
    fun updateStyle() {
        // The selected border wins only when the row is selected and the colour resolves;
        // otherwise borderColor is tried. For example, a selected row with only borderColor set is
        // stroked with borderColor, and if neither colour resolves the flat style is used.
        val strokeColor =
            currentData?.selectedBorderColor?.takeIf { currentData?.isSelected == true }?.let { ViewUtils2.resolveColor(context, it) }
                ?: ViewUtils2.resolveColor(context, currentData?.borderColor)
        when {
            strokeColor != null -> {
                // The same border colour draws a thicker nano-width stroke when selected and a
                // pico-width stroke when not. The background falls back to white when bgColor does
                // not resolve.
                ViewUtils2.applyCardStyle(
                    this,
                    bgColor = (ViewUtils2.resolveColor(context, currentData?.bgColor) ?: resources.getColor(R.color.sushi_white)),
                    cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra),
                    borderColor = strokeColor,
                    strokeWidth = resources.getDimensionPixelOffset(
                        if (currentData?.isSelected == true) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_pico
                    )
                )
                // End spacing narrows to macro when the top-left image is visible, so this depends
                // on setData binding the images before it calls updateStyle.
                ViewUtils2.applyLayoutSpacing(
                    leftContainer,
                    start = R.dimen.sushi_spacing_base,
                    end = if (topLeftImageView.visibility == View.VISIBLE) {
                        R.dimen.sushi_spacing_macro
                    } else {
                        R.dimen.dimen_16
                    }
                )
                elevation = 0f
            }
            else -> {
                ViewUtils2.applyLayoutSpacing(
                    leftContainer,
                    start = if (leftImageView.visibility == View.VISIBLE) {
                        R.dimen.sushi_spacing_base
                    } else {
                        R.dimen.sushi_spacing_femto
                    },
                    end = R.dimen.sushi_spacing_femto
                )
                // Clears any card background left by an earlier bordered bind, since the same view
                // can be rebound to different data.
                background = null
                elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)
            }
        }
    }

    override fun setData(data: ZRadioButton6Data?) {
        currentData = data
        // currentData is already null here, so the previously attached listener stops writing back
        // or notifying.
        if (data == null) return

        val size20 = R.dimen.size_20
        // The top-left image is sized square (aspect ratio 1) at size_20 before its data is bound.
        ViewUtils2.setImageWithAspectRatio(topLeftImageView, data.topLeftImage, 1f, size20)
        ViewUtils2.setImageData(
            topLeftImageView,
            data.topLeftImage,
            null
        )
        ViewUtils2.setImageData(leftImageView, data.leftImage, null)

        StaticViewBinder.bindTextData(titleText, data.titleData)
        StaticViewBinder.bindTextData(subtitleText, data.subtitleData)
        ZTag.bindIfTextPresent(tagView, data.tagData, defaultTagColorRes = R.color.sushi_orange_200)

        // The listener is detached while the state is set, so restoring the saved selection is not
        // reported as a user change.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isSelected = data.isSelected == true
        radioButton.isChecked = data.isSelected == true
        radioButton.setOnCheckedChangeListener(checkedChangeListener)
        ViewUtils2.applySeparatorData(bottomSeparatorView, data.bottomSeparator)

        // Runs after the images and selection are bound, because the stroke and spacing depend on
        // both.
        updateStyle()

        // The button tint uses radioColor when it resolves, otherwise the theme's themeColor500.
        val radioButtonColor = ViewUtils2.resolveColor(context, currentData?.radioColor) ?: ViewUtils2.resolveThemeColor(R.attr.themeColor500, context)
        radioButton.controlColor = radioButtonColor
    }
}
