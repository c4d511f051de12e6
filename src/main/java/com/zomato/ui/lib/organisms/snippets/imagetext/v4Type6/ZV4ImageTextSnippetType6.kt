/*
 * A full-width ConstraintLayout card that inflates a fixed layout and shows texts, a left image,
 * two tags, an action button, a right button, a separator and an optional radio button from one
 * data object. setData stores that object in snippetData, applies padding and the corner radius,
 * and then calls updateSelectionState, which draws the background with that radius. The renderer
 * can also call updateSelectionState alone after it changes isSelected. Every click listener reads
 * the current snippetData when the click happens and passes the whole object to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setupSeparator
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.lib.utils.ImageUtils

class ZV4ImageTextSnippetType6 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextSnippetType6Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZV4ImageTextSnippetDataType6> {

    /**
     * Read by all listeners and by updateSelectionState. It is null until setData runs, so clicks
     * before the first bind send nothing.
     */
    var snippetData: ZV4ImageTextSnippetDataType6? = null
    /**
     * Starts from a dimension resource and is replaced in each setData call. It must be set before
     * updateSelectionState draws the background.
     */
    var cornerRadius: Float = context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val subtitle1View: StaticTextView
    val leftImageView: ZRoundedImageView
    val rightTagView: ZTag
    val topTagView: ZTag
    val actionButton: ZButton
    val radioButton: SushiRadioButton
    val separatorView: ZSeparator
    val rightButtonView: ZButton

    init {
        // Passing true for attachToRoot makes the layout's views children of this view, which lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_6, this, true)
        // The width fills the parent. The renderer may then change it with applyWidthRatio.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle1View = findViewById(R.id.subtitle1)
        leftImageView = findViewById(R.id.left_image)
        rightTagView = findViewById(R.id.right_tag)
        topTagView = findViewById(R.id.top_tag)
        actionButton = findViewById(R.id.button)
        radioButton = findViewById(R.id.radio)
        separatorView = findViewById(R.id.separator)
        rightButtonView = findViewById(R.id.right_button)

        // Root Click
        setOnClickListener {
            // No callback is sent when no data is bound.
            snippetData?.let { data ->
                interaction?.onZV4ImageTextSnippetType6Clicked(data)
            }
        }

        // Radio Button Click
        radioButton.setOnClickListener {
            // The radio sends the same clicked callback as the root, so a tap on either one
            // reaches the handler through one method.
            snippetData?.let { data ->
                interaction?.onZV4ImageTextSnippetType6Clicked(data)
            }
        }

        // Button Click
        actionButton.setClickListenerWithData(
            { snippetData?.button },
            View.OnClickListener {
                // The handler gets the whole snippet data, not only the button data that the first
                // lambda returns.
                snippetData?.let { data ->
                    interaction?.onZV4ImageTextSnippetType6ButtonClicked(data)
                }
            }
        )

        // Right Button Click
        rightButtonView.setClickListenerWithData(
            { snippetData?.rightButton },
            View.OnClickListener {
                // This is the same as the action button, except that it reports through the
                // right-button callback.
                snippetData?.let { data ->
                    interaction?.onZV4ImageTextSnippetType6RightButtonClicked(data)
                }
            }
        )
    }

    // Applies the radio state together with the matching background and border.
    fun updateSelectionState() {
        // A local val is used so that data is smart-cast as non-null inside the branch, which
        // snippetData cannot be because it is a mutable var.
        val data = snippetData
        // Only true shows the radio. Null, false or no data all take the else branch.
        if (data?.shouldShowRadioButton == true) {
            radioButton.visibility = View.VISIBLE
            // A null isSelected is treated as unselected.
            if (data.isSelected == true) {
                radioButton.isChecked = true
                // Where resolveColor yields null, the transparent base token is used. The same
                // fallback applies to every colour in this method.
                val selectedBgColor = context.resolveColor(data.selectedBgColor)
                    ?: context.resolveColorToken(ColorToken.COLOR_BASE_TRANSPARENT)
                val selectedBorderColor = context.resolveColor(data.selectedBorderColor)
                    ?: context.resolveColorToken(ColorToken.COLOR_BASE_TRANSPARENT)
                // The border width is sushi_spacing_pico in all three branches. Only the colours
                // differ between states.
                this.setRoundedBackground(
                    selectedBgColor,
                    cornerRadius,
                    selectedBorderColor,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } else {
                radioButton.isChecked = false
                val unselectedBgColor = context.resolveColor(data.unselectedBgColor)
                    ?: context.resolveColorToken(ColorToken.COLOR_BASE_TRANSPARENT)
                // The unselected border takes borderColor, not a separate unselected border field.
                val borderColor = context.resolveColor(data.borderColor)
                    ?: context.resolveColorToken(ColorToken.COLOR_BASE_TRANSPARENT)
                this.setRoundedBackground(
                    unselectedBgColor,
                    cornerRadius,
                    borderColor,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
        } else {
            radioButton.visibility = View.GONE
            // Without a radio, a non-null selectedBgGradient takes priority and returns before the
            // rounded colour background is applied.
            val selectedBgGradient = data?.selectedBgGradient
            if (selectedBgGradient != null) {
                ImageUtils.setGradientBackground(this, selectedBgGradient, cornerRadius)
                return
            }
            // data may be null here, and then both colours fall back to transparent.
            val unselectedBgColor = context.resolveColor(data?.unselectedBgColor)
                ?: context.resolveColorToken(ColorToken.COLOR_BASE_TRANSPARENT)
            val borderColor = context.resolveColor(data?.borderColor)
                ?: context.resolveColorToken(ColorToken.COLOR_BASE_TRANSPARENT)
            this.setRoundedBackground(
                unselectedBgColor,
                cornerRadius,
                borderColor,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }
    }

    override fun setData(data: ZV4ImageTextSnippetDataType6?) {
        // This is stored before the null check, so binding null clears snippetData and the click
        // listeners stop sending callbacks.
        this.snippetData = data
        if (data == null) return

        // Padding
        val paddingCfg = data.paddingConfigData
        this.applyLayoutConfig(paddingCfg)

        // Corner Radius
        cornerRadius = data.cornerRadius?.dpToPx()?.toFloat() ?: context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

        // This runs after cornerRadius is recalculated so the background uses this item's radius.
        // For example, cornerRadius 12 becomes 12.dpToPx() pixels, and null goes back to
        // sushi_spacing_extra.
        updateSelectionState()

        // Texts
        StaticViewBinder.bindTextData(titleView, ZTextData.create(13, data.titleData))

        StaticViewBinder.bindTextData(subtitleView, ZTextData.create(13, data.subtitle))

        StaticViewBinder.bindTextData(subtitle1View, ZTextData.create(13, data.subtitle1))

        // Button
        actionButton.setButtonData(data.button)

        // Left Image
        leftImageView.setImageData(data.leftImage, null)

        // Right Tag
        ZTag.bind(rightTagView, data.rightTag)
        // The tag background is set from the tag data after binding. The fixed spacing resources
        // below are applied on every bind, whatever the data holds.
        rightTagView.setBackgroundColorOrGradient(data.rightTag)
        rightTagView.applyLayoutConfig(LayoutConfigData(
            0, 0, 0, 0,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        ))

        // Top Tag
        ZTag.bind(topTagView, data.topTag)
        topTagView.setBackgroundColorOrGradient(data.topTag)
        topTagView.applyLayoutConfig(LayoutConfigData(
            0, 0, 0, 0,
            R.dimen.dimen_2,
            R.dimen.dimen_2,
            R.dimen.dimen_4,
            R.dimen.dimen_4
        ))

        // Separator
        val hideSeparator = data.shouldHideBottomSeparator == true
        // Only an explicit true hides the separator. Null or false passes bottomSeparator to
        // setupSeparator.
        if (hideSeparator) {
            separatorView.visibility = View.GONE
        } else {
            separatorView.setupSeparator(data.bottomSeparator)
        }

        // Right Button
        rightButtonView.setButtonData(data.rightButton)
    }
}
