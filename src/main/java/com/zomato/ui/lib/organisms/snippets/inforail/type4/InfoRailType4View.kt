/*
 * Renders one info rail snippet from an InfoRailType4Data: a gradient or rounded background, an
 * optional leading image, a title, an optional toggle button and a right icon. The init blocks
 * inflate the layout and look up the child views once, and setData then binds every part of the
 * rail. setData also stores the data in currentData, which the right-icon listener and updateTitle
 * read when they run, so both act on the last data bound. When a toggle button is present, a tap
 * on the rail is forwarded to the button and the title follows the toggle state; otherwise a tap
 * reports the data's clickAction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.utils.ImageUtils

class InfoRailType4View @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: InfoRailType4Interaction
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType4Data> {

    companion object {
        /**
         * Used as zero horizontal container padding when both the border and background colour
         * types are "white".
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Callbacks from the host. onInfoRailType4Clicked fires only for rails without a toggle
     * button, and the right-icon callback receives the icon's clickAction, which may be null.
     */
    interface InfoRailType4Interaction : SnippetInteraction2 {
        fun onInfoRailType4Clicked(actionItemData: ActionItemData)
        fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?)
    }

    /**
     * Kotlin runs init blocks in declaration order, so the layout must be inflated here before the
     * next block's findViewById calls.
     */
    init {
        inflate(context, R.layout.info_rail_type_4, this)
    }

    /**
     * Last value passed to setData; the click lambdas and updateTitle read it when they run, not
     * when they are set up.
     */
    var currentData: InfoRailType4Data? = null
    val imageView: ZRoundedImageView
    val titleView: StaticTextView
    val buttonView: ZButton
    val container: LinearLayout
    val rightIconView: StaticIconView

    init {
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        buttonView = findViewById(R.id.button)
        container = findViewById(R.id.container)
        rightIconView = findViewById(R.id.right_icon)
        // Wraps content both ways; the renderer replaces these params with FrameLayout params of
        // the same size.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The provider lambda reads currentData lazily, so this one listener, set at construction,
        // keeps working for every later bind.
        ViewUtils.setClickListenerWithProvider(
            rightIconView,
            { currentData?.rightIcon },
            { interaction.onInfoRailType4RightIconClicked(currentData?.rightIcon?.clickAction) }
        )
    }

    /**
     * Does nothing without a toggle button. Otherwise it picks the selected or unselected state's
     * title by isSelected and falls back to titleData text: with isSelected true and
     * selectedState.title null, titleData.text is shown. Only the text changes, and the styling
     * from setData's bind is kept.
     */
    fun updateTitle() {
        currentData?.toggleButton?.let { toggleButtonData ->
            val isSelected = toggleButtonData.isSelected
            val titleText: String? = if (isSelected) {
                toggleButtonData.selectedState?.title?.text
            } else {
                toggleButtonData.unselectedState?.title?.text
            }
            val finalTitleText = titleText ?: currentData?.titleData?.text

            titleView.setText(finalTitleText)
        }
    }

    override fun setData(data: InfoRailType4Data?) {
        currentData = data
        // set bg
        (if (data?.bgGradient != null) {
            // Gradient background. The corner radius is cornerRadius converted from dp to px, or
            // sushi_spacing_macro when unset. The border colour falls back from borderColor to
            // bgColor to grey 100, with a dimen_point_five stroke.
            ImageUtils.setGradientBackground(
                this,
                currentData?.bgGradient!!,
                (data.cornerRadius?.let { ViewUtils.intDpToPx(it) }
                    ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)).toFloat(),
                GradientDrawable.Orientation.LEFT_RIGHT,
                ViewUtils.getColorFromData(context, (data.borderColor)) ?:
                ViewUtils.getColorFromData(context, data.bgColor) ?:
                ContextCompat.getColor(context, R.color.sushi_grey_100),
                ViewUtils.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
            )
        } else {
            // A rounded-corner flag ignores cornerRadius and uses the fixed sushi_spacing_extra
            // radius with a sushi_spacing_pico stroke.
            if (data?.shouldRoundCorner == true) {
                ViewUtils.setRoundedRectBackground(
                    this,
                    ViewUtils.getColorFromData(context, data?.bgColor) ?:
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat(),
                    ViewUtils.getColorFromData(context, (data?.borderColor)) ?:
                    ViewUtils.getColorFromData(context, data?.bgColor) ?:
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
                )
            } else {
                // Plain fill of bgColor, or grey 100, using the same radius and border fallbacks
                // as the gradient branch.
                ViewUtils.setRoundedRectBackground(
                    this,
                    ViewUtils.getColorFromData(context, data?.bgColor) ?:
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    (data?.cornerRadius?.let { ViewUtils.intDpToPx(it) }
                        ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)).toFloat(),
                    ViewUtils.getColorFromData(context, (data?.borderColor)) ?:
                    ViewUtils.getColorFromData(context, data?.bgColor) ?:
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    ViewUtils.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
                )
            }
        }
        )
        // title binding
        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(32, data?.titleData, defaultColor = R.color.sushi_grey_900)
        )
        // Set after bindTextData, so these override whatever font padding and drawable padding the
        // bind applied.
        titleView.setIncludeFontPadding(false)
        titleView.compoundDrawablePadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)

        // image binding
        if (data?.imageData == null) {
            // GONE removes the image from layout, so it takes no space when there is no image
            // data.
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.let {
                // Both dimension arguments are dimen_14 resources.
                ImageUtils.setImageDimensions(
                    it,
                    data.imageData,
                    R.dimen.dimen_14,
                    R.dimen.dimen_14
                )
                ViewUtils.setImageData(it, data.imageData, null)
                // The image's corner radius is derived from its data type.
                it.setCornerRadius(
                    ImageUtils.getCornerRadius(
                        it,
                        data.imageData?.type,
                        null
                    )
                )
            }
        }

        // button view binding
        data?.toggleButton?.let { toggleButtonData ->
            buttonView.visibility = View.VISIBLE
            // The helper also receives the interaction, so toggle taps are reported through it
            // rather than through onInfoRailType4Clicked.
            ToggleButtonHelper.bindToggleButton(
                buttonView,
                toggleButtonData,
                interaction
            )
            // Tapping anywhere on the rail fires the button's own click listener, so the rail and
            // the button toggle through the same path.
            setOnClickListener { buttonView.performClick() }
            // Must run after bindTextData above; otherwise the plain title would overwrite the
            // toggle-state title.
            updateTitle()
        } ?: run {
            buttonView.visibility = View.GONE
            // Replacing the listener on every bind stops a recycled rail from still forwarding
            // taps to a now hidden button. A null clickAction makes the tap do nothing.
            setOnClickListener { data?.clickAction?.let { interaction.onInfoRailType4Clicked(it) } }
        }

        // changing paddings
        if (data?.toggleButton == null && data?.imageData == null) {
            // With no image and no toggle, the title gets no start gap; otherwise it gets
            // sushi_spacing_mini on the left only.
            titleView.setPadding(0, 0, 0, 0)
        } else {
            titleView.setPadding(
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context),
                0,
                0,
                0
            )
        }

        // Both type strings must equal "white". Only the horizontal padding is zeroed, and the
        // layout's vertical padding is kept.
        if (data?.borderColor?.type == "white" && data?.bgColor?.type == "white") {
            container.setPadding(
                DEFAULT_VALUE,
                container.paddingTop,
                DEFAULT_VALUE,
                container.paddingBottom
            )
        } else {
            // The dp margins from the data win when set. Otherwise padding is macro horizontally
            // and micro vertically, with the right side shrinking to nano when a right icon
            // exists. For example, a horizontalMargin of 12f gives 12dp in px on both sides
            // whether or not there is an icon.
            container.setPadding(
                currentData?.horizontalMargin?.let { ViewUtils.floatDpToPxInt(it) }
                    ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context),
                currentData?.verticalMargin?.let { ViewUtils.floatDpToPxInt(it) }
                    ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context),
                currentData?.horizontalMargin?.let { ViewUtils.floatDpToPxInt(it) }
                    ?: ViewUtils.getDimensionPixelOffset(
                        if (currentData?.rightIcon != null) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_macro,
                        context
                    ),
                currentData?.verticalMargin?.let { ViewUtils.floatDpToPxInt(it) }
                    ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
                )
        }

        StaticViewBinder.bindIconData(rightIconView, currentData?.rightIcon)

        // Elevation is in dp when given, else sushi_spacing_femto. Both branches assign, so a
        // recycled view never keeps an old elevation.
        currentData?.elevation?.let {
            elevation = ViewUtils.dpToPxFloat(it.toFloat())
        } ?: run {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        }

        //Set Accessibility Data
        AccessibilityUtils.setAccessibilityDescription(
            this@InfoRailType4View,
            currentData?.contentDescription?.accessibilityTextToRead
        )
    }
}
