/*
 * Renders a card with a title, two subtitles, a right button, an optional top-right button and a
 * shimmer area, all bound from one TextSnippetType4Data. The init block inflates the layout and
 * caches the child views and default paddings. setData then fills the texts, sizes the shimmer
 * container to the subtitle's measured width, and draws the background with a stroke. It also
 * applies the layout config or the default padding, and rewires the title's bottom constraint
 * depending on whether a top-right button exists. The bound data lives in currentData, which
 * updateShimmer reads at the end of binding and again whenever the view is attached to a window.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.startShimmer
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: TextSnippetType4Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType4Data> {

    private val res: Resources
    private val rightButton: ZButton
    private val topRightButton: ZButton
    val rightShimmerContainer: FrameLayout
    private val subTitle2View: ZTextView
    private val subTitleView: ZTextView
    private val titleView: ZTextView
    private val horizontalPadding: Int
    private val verticalPadding: Int

    /**
     * Holds the last non-null data given to setData; a null call leaves both this and the views
     * untouched.
     */
    var currentData: TextSnippetType4Data? = null

    // Always reports no interaction; assigned values are ignored
    var interaction: TextSnippetType4Interaction?
        get() = null
        set(value) {}

    init {
        res = context.resources
        inflate(context, R.layout.layout_text_snippet_type_4, this)
        rightButton = findViewById(R.id.btnRight)
        topRightButton = findViewById(R.id.btnTopRight)
        rightShimmerContainer = findViewById(R.id.rightShimmerContainer)
        subTitle2View = findViewById(R.id.subTitle2View)
        subTitleView = findViewById(R.id.subTitleView)
        titleView = findViewById(R.id.titleView)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setOnClickListener { 
            this.interaction?.onSnippetClicked(currentData) 
        }
        rightButton.setOnClickListener { 
            this.interaction?.onRightButtonClicked(currentData) 
        }
        topRightButton.setOnClickListener {
            this.interaction?.onTopRightButtonClicked(currentData)
        }
        
        // These paddings are applied only when the data carries no layoutConfigData, and then on
        // all four sides.
        horizontalPadding = res.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        verticalPadding = res.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    override fun setData(t: TextSnippetType4Data?) {
        // Null input returns before anything is changed, so the previous binding stays on screen.
        if (t == null) return
        currentData = t
        
        // Set Title
        ViewUtils.setTextData(titleView, ZTextData.create(
            type = 14,
            textData = t.titleData,
            colorId = R.attr.color_text_default
        ))
        titleView.compoundDrawablePadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)

        // Set Subtitle 1
        val subtitleTextData = ZTextData.create(
            type = 14,
            textData = currentData?.subtitleData,
            colorId = R.attr.color_text_default
        )
        // The subtitle's ZTextData is kept in a variable because the shimmer width below is
        // measured from its text and type.
        ViewUtils.setTextData(subTitleView, subtitleTextData)

        // Set Subtitle 2
        ViewUtils.setTextData(subTitle2View, ZTextData.create(
            type = 23,
            textData = currentData?.subtitle2Data,
            colorResId = R.color.sushi_grey_700
        ))

        // Shimmer width follows the width of the subtitle text
        val subtitleText = subtitleTextData.text?.takeIf { !it.isBlank() }
        // Only a non-blank subtitle resizes the shimmer; otherwise the container keeps the width
        // it already had, possibly from an earlier binding. The width is the pixel width of the
        // subtitle string, measured at the text size for the subtitle's type (falling back to 14
        // if none) in the okra_medium font.
        if (subtitleText != null) {
             val textSize = res.getDimension(ZTextView.getTextSizeDimen(subtitleTextData.type ?: 14))
             rightShimmerContainer.layoutParams.width = ImageUtils.getTextBounds(
                    subtitleText.toString(),
                    textSize,
                    ResourcesCompat.getFont(context, R.font.okra_medium)
            ).width()
        }

        // Background, corner radius and border
        val bgColor = context?.let { ViewUtils.getColorFromData(it, t.bgColor) }
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        
        // A dp radius from the data is converted to pixels; without one the femto spacing
        // dimension is used, and the result is turned into a Float for the background helper.
        val cornerRadius = (t.cornerRadius?.let { ViewUtils.convertDpToPixel(it) } ?: res.getDimensionPixelSize(R.dimen.sushi_spacing_femto)).toFloat()
        
        // A missing border color falls back to the background color, so the stroke blends into the
        // fill.
        val strokeColor = context?.let { 
            ViewUtils.getColorFromData(it, t.borderColor) ?: bgColor 
        } ?: bgColor
        // Like the corner radius, border width falls back to femto spacing when the data has none.
        val strokeWidth = t.borderWidth?.let { ViewUtils.convertDpToPixel(it) } ?: res.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

        ViewUtils.setBackgroundWithStroke(
            view = this,
            bgColor = bgColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth
        )

        // With a layout config, the config is applied and the default padding is skipped. A CENTER
        // gravity wraps the title; any other gravity gives it width 0, which in ConstraintLayout
        // stretches it between its constraints.
        currentData?.layoutConfigData?.let { 
            currentData?.layoutConfigData?.let { layoutConfig -> ViewUtils.applyLayoutConfig(this, layoutConfig) }
            if (it.gravity == Gravity.CENTER) {
                // Wrap the title for centered layouts
                titleView.layoutParams.width = LayoutParams.WRAP_CONTENT
            } else {
                titleView.layoutParams.width = 0
            }
        } ?: run {
             setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        rightButton.setButtonData(currentData?.rightButtonData)
        
        // Cloning the current layout means applying the set changes only the title's bottom
        // constraint and keeps every other constraint from the inflated layout.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        val topRightData = currentData?.topRightButtonData
        if (topRightData != null) {
             // Title is no longer tied to the bottom of the parent
             constraintSet.clear(R.id.titleView, 4)
             constraintSet.applyTo(this)
             
             // The prefix icon's size is rewritten in place on the data object. Saving and
             // restoring it means a later rebind with the same object starts from the original
             // size rather than the converted one.
             val originalPrefixIconSize = topRightData.prefixIcon?.size
             topRightData.prefixIcon?.let { prefixIcon ->
                 val size = topRightData.prefixIcon?.size
                 // A size from the data is converted through the helper; without one the prefix
                 // icon falls back to the 500 text-size dimension. The data's original size is
                 // restored once the button is bound.
                 prefixIcon.size = if (size != null) CalvizoUiHelpers.convertIntegerValue(size) else res.getDimensionPixelSize(R.dimen.sushi_textsize_500)
             }

             topRightButton.setButtonData(topRightData)
             topRightData.prefixIcon?.size = originalPrefixIconSize
             // The underlined style keeps font padding and uses micro spacing at the bottom; every
             // other type drops font padding and uses femto spacing on all sides.
             if (topRightData.type == "underlined") {
                  topRightButton.includeFontPadding = true
                  topRightButton.setPadding(
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                 ) 
             }
             else {
                  topRightButton.includeFontPadding = false
                  topRightButton.setPadding(
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                     res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                 )
             }

        } else {
             // Bottom of title to bottom of parent
             constraintSet.connect(R.id.titleView, 4, 0, 4)
             constraintSet.applyTo(this)
             // Without top-right data the button is removed from layout.
             topRightButton.visibility = GONE
        }

        // Runs last so the shimmer reflects the data that was just stored.
        updateShimmer()
    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the shimmer state from currentData each time the view joins a window.
        updateShimmer()
    }

    private fun updateShimmer() {
        // Missing data or a missing flag both count as no shimmer.
        val shouldShimmer = currentData?.startShimmer ?: false

        if (shouldShimmer) {
            rightShimmerContainer.visibility = VISIBLE
            // The shimmer starts only after the next layout pass, once the container has been
            // measured with its new width.
            ViewUtils.runAfterLayout(this) { rightShimmerContainer.startShimmer() }
        } else {
            rightShimmerContainer.visibility = GONE
            // Clearing the overlay removes any shimmer drawing still left on the container.
            rightShimmerContainer.overlay.clear()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
