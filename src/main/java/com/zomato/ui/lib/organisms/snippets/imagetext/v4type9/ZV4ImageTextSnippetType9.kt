/*
 * Renders a snippet row from V4ImageTextSnippetType9Data: several text lines, a left image with an
 * optional border, a top-left image and a stepper with a caption below it. The init block inflates
 * the layout, looks up the child views once, and wires the stepper and whole-view clicks to the
 * Interaction listener. setData then fills those views and stores the bound item, which every
 * later callback reads. Stepper presses also send the stepper data to the tracking provider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV4ImageTextSnippetType9
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionListener: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V4ImageTextSnippetType9Data> {

    // The child views are nullable because findViewById returns null when the id is absent from
    // the inflated layout, so every later use goes through a safe call.
    private val titleView: StaticTextView?
    private val topTextView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val imageView: ZRoundedImageView?
    private val topLeftImageView: ZRoundedImageView?
    val stepper: ZStepper?
    private val bottomTextView: StaticTextView?

    var data: V4ImageTextSnippetType9Data? = null
        private set
    // Can be replaced after construction; the callbacks read this field when they fire, so a new
    // listener takes effect at once.
    var interaction: Interaction? = null

    // Fallback corner radius when the image border has no radius of its own.
    private val defaultCornerRadius =
        ViewUtils2.getDimenPixels(
            R.dimen.sushi_spacing_mini,
            context,
        ).toFloat()

    // Fallback border width and colour when the border data leaves them out.
    private val borderWidth = ViewUtils2.getDimenPixels(R.dimen.dimen_point_five, context)
    private val borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

    init {
        this.interaction = interactionListener
        val drawablePadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context)
        // Inflation must come before the findViewById calls, since it attaches the children that
        // those lookups search.
        View.inflate(context, R.layout.layout_v4_image_text_snippet_type_9, this)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.title)
        topTextView = findViewById(R.id.top_textview)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        imageView = findViewById(R.id.image)
        topLeftImageView = findViewById(R.id.top_left_image)
        stepper = findViewById(R.id.stepper_right)
        bottomTextView = findViewById(R.id.tv_stepper_bottom)

        // Each press first notifies the listener with the current data, then reports the change
        // with the matching list-type constant.
        stepper?.setStepperInterface(
            object : ZStepper.StepperInterface {
                override fun onAddClick() {
                    interaction?.onV4ImageTextSnippetType9StepperIncrement(data)
                    trackStepperChange(LIST_TYPE_STEPPER_INC)
                }

                override fun onRemoveClick() {
                    interaction?.onV4ImageTextSnippetType9StepperDecrement(data)
                    trackStepperChange(LIST_TYPE_STEPPER_DEC)
                }

                override fun onMaxCountReached() {
                }
            },
        )

        // The data lambda is read at click time, so clicks always refer to the latest bound item
        // rather than the one present at construction.
        ViewUtils2.setDataClickListener(
            this,
            { data },
            { interaction?.onV4ImageTextSnippetType9Clicked(data) },
        )

        subtitleView?.compoundDrawablePadding = drawablePadding
        subtitle2View?.compoundDrawablePadding = drawablePadding
    }

    private fun trackStepperChange(listType: Int) {
        // The params map is built but not handed to the provider.
        mapOf(
            "var5" to (data?.snippetStepperData?.count ?: 0),
            "var6" to listType,
        )
        // The provider is created on each call and may be null, in which case nothing is tracked.
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(data?.snippetStepperData)
    }

    override fun setData(data: V4ImageTextSnippetType9Data?) {
        // A null item is ignored, so the view keeps whatever it showed before.
        if (data == null) return
        this.data = data

        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(23, data.titleData),
        )
        StaticViewBinder.bindTextData(
            topTextView,
            ZTextData.create(11, data.topContainerData?.titleData),
        )
        StaticViewBinder.bindTextData(
            subtitleView,
            ZTextData.create(12, data.subtitleData),
        )
        StaticViewBinder.bindTextData(
            subtitle2View,
            ZTextData.create(11, data.subtitle2Data),
        )
        // The stepper is set even when the right container or its stepper is null; the stepper
        // value is then read again to choose the caption.
        ViewUtils2.setStepperData(stepper, ZStepperData.createWithoutDisabledType(data.rightContainer?.stepper))

        val rightStepper = data.rightContainer?.stepper
        if (rightStepper != null) {
            StaticViewBinder.bindTextData(
                bottomTextView,
                ZTextData.create(20, rightStepper.bottomText, textColorRes = R.color.sushi_grey_500),
            )
        } else {
            // With no stepper data, the caption is hidden.
            bottomTextView?.visibility = View.GONE
        }

        imageView?.let {
            ImageUtils.setImageDimensions(it, data.leftContainer?.imageData, R.dimen.size_48, R.dimen.size_48)
        }
        ViewUtils2.setImageData(imageView, data.leftContainer?.imageData, null)

        val border = data.leftContainer?.imageData?.border

        // With the flag set, the image gets a small fixed radius and its background is removed, so
        // the border drawn by the other branch is not applied.
        if (data.leftContainer?.shouldNotApplyBorder == true) {
            imageView?.apply {
                cornerRadius = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_femto, this@ZV4ImageTextSnippetType9.context).toFloat()
            }
            imageView?.background = null
        } else {
            imageView?.apply {
                // A border radius given in dp is converted to pixels, for example a radius of 8
                // becomes dpToPxFloat(8). The same value is then used for the image corners and
                // the border outline, so the two stay matched.
                cornerRadius = border?.radius ?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultCornerRadius
            }

            imageView?.apply {
                ImageUtils.setRoundedBorder(
                    this,
                    border?.radius ?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultCornerRadius,
                    ViewUtils2.getColorFromData(this@ZV4ImageTextSnippetType9.context, border?.colors?.firstOrNull()) ?: borderColor,
                    border?.width ?.let { ViewUtils2.dpToPxInt(it) } ?: borderWidth,
                )
            }
        }

        ViewUtils2.setImageData(topLeftImageView, data.leftContainer?.topLeftImageData, null)

        // When both the main image and the top-left image are present, the title gets a different
        // second margin than when either image is missing.
        if (data.leftContainer?.topLeftImageData != null &&
            data.leftContainer?.imageData != null
        ) {
            ViewUtils2.setMargins(
                titleView,
                R.dimen.dimen_12,
                R.dimen.sushi_spacing_nano_negative,
                R.dimen.sushi_spacing_macro,
            )
        } else {
            ViewUtils2.setMargins(
                titleView,
                R.dimen.dimen_12,
                R.dimen.size_3_2_negative,
                R.dimen.sushi_spacing_macro,
            )
        }

        // Spacing and padding from the data are applied last, to the whole snippet.
        ViewUtils2.applySpacingPaddingConfig(this, data.spacingPaddingConfig, null)
    }

    interface Interaction {
        fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)
        fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?)
        fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?)
    }

    companion object {
        /**
         * Passed to trackStepperChange to tell an increment apart from a decrement.
         */
        const val LIST_TYPE_STEPPER_INC = 0x1
        const val LIST_TYPE_STEPPER_DEC = 0x2

    }
}
