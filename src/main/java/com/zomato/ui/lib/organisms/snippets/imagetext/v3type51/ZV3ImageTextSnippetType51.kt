/*
 * A card-style list cell that shows a large image with an overlay, tags, a rating, a title with up
 * to four subtitle lines, a bottom button, a quantity stepper and a separator. Child views are
 * looked up in onViewInflated, which also sets clipping, padding, elevation and click and stepper
 * listeners. setData stores the model in snippetData and then runs the setup steps in a fixed
 * order, each reading its own fields of the model. The stepper binding and the truncated fourth
 * subtitle read the snippetData field, not their parameter, so the field must be assigned before
 * those steps run. Host callbacks go through the optional Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Cell bound to ZV3ImageTextSnippetDataType51; interaction may be null, and every callback on it
 * is made with a safe call, so a null interaction just drops the events.
 */
class ZV3ImageTextSnippetType51 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : AsyncCell(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType51> {

    companion object {
        const val initialValue = 0
    }

    /**
     * All child view references stay null until onViewInflated runs; every setup step reaches them
     * with safe calls, so binding before inflation changes none of these views.
     */
    private var image: ZRoundedImageView? = null
    private var imageOverlayView: View? = null
    private var bottomLeftImage: ZRoundedImageView? = null
    private var bottomRatingSnippet: RatingSnippetItem? = null
    private var topRightTag: ZTag? = null
    private var bottomLeftTag: ZImageTagView? = null
    private var title: StaticTextView? = null
    private var subtitle1: StaticTextView? = null
    private var subtitle1Image: ZRoundedImageView? = null
    private var subtitle1Container: LinearLayout? = null
    private var subtitle2: StaticTextView? = null
    private var subtitle2Image: ZRoundedImageView? = null
    private var subtitle2Container: LinearLayout? = null
    private var subtitle3: StaticTextView? = null
    private var subtitle4: ZTruncatedTextView? = null
    private var bottomButton: ZButton? = null
    private var stepper: ZStepper? = null
    private var bottomSeparator: ZSeparator? = null
    /**
     * Public copy of the last bound model, written first in setData (also when the model is null)
     * and read by setupStepper and the subtitle4 branch.
     */
    var snippetData: ZV3ImageTextSnippetDataType51? = null
    private var topRightImage: ZRoundedImageView? = null

    /**
     * Created in onViewInflated; while it is null, setupStepper skips the stepper binding
     * entirely.
     */
    var stepperHelper: StepperPresenter? = null
    private var stepperText: StaticTextView? = null

    /**
     * Defaults resolved once from resources at construction; each is used whenever the model
     * leaves the matching value unset.
     */
    private val defaultCornerRadius =
        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_extra, context).toFloat()
    private val defaultBorderWidth = ViewUtils2.dimenToPx(R.dimen.dimen_point_five, context)
    private val macroSpacing = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
    private val baseSpacing = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    override val layoutId: Int = R.layout.layout_v3_image_text_snippet_type_51

    private fun setupBackground(snippetData: ZV3ImageTextSnippetDataType51?) {
        // Radius precedence is cornerRadius, then border.radius, then the default; setupImages
        // repeats the same chain, so both must change together or the image corners will differ
        // from the card.
        val cornerRadius: Float =
            snippetData?.cornerRadius?.let {
                ViewUtils2.cornerRadiusToPx(it)
            } ?: snippetData?.border?.radius?.let {
                ViewUtils2.radiusToPx(it)
            } ?: defaultCornerRadius

        // Only the first border colour is used; a null or empty list falls back to grey 300.
        val borderColor: Int = snippetData?.border?.colors?.let { getListItemOrNull(0, it) }?.let {
            ViewUtils2.resolveColor(context, it)
        } ?: defaultBorderColor

        val borderWidth: Int =
            snippetData?.border?.width?.let { ViewUtils2.toPixelInt(it) } ?: defaultBorderWidth

        // The rounded, stroked background is drawn on this cell itself; together with
        // clipToOutline set in onViewInflated it also gives the clipping shape.
        ViewUtils2.setRoundedBackground(
            view = this,
            bgColor = backgroundColor,
            radius = cornerRadius,
            strokeColor = borderColor,
            strokeWidth = borderWidth
        )
    }

    private fun setupButtons(snippetData: ZV3ImageTextSnippetDataType51?) {
        bottomButton?.updateVisibility(snippetData?.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Colour choice: an explicit bgColor wins; when it is absent, a button of type "solid"
        // gets the theme accent and any other type is transparent. Example: type "solid" with no
        // bgColor gives colorAccent.
        bottomButton?.setBackgroundColor(
            ViewUtils2.resolveColor(
                context,
                snippetData?.bottomButton?.bgColor
            ) ?: if (snippetData?.bottomButton?.type == "solid") {
                ThemeUtils.getAttrColor(R.attr.colorAccent, context)
            } else {
                ContextCompat.getColor(context, R.color.color_transparent)
            }
        )
        // The border radius in the model is converted to pixels; without it the mini spacing
        // dimension is used.
        bottomButton?.setCornerRadius(
            snippetData?.bottomButton?.border?.radius?.let {
                ViewUtils2.toPixelInt(
                    it
                )
            } ?: ViewUtils2.dimenToPx(R.dimen.sushi_spacing_mini, context)
        )
    }

    private fun setupImages(snippetData: ZV3ImageTextSnippetDataType51?) {
        // The main image is loaded with aspect ratio 1.0566.
        ViewUtils2.loadImage(image, snippetData?.imageData, 1.0566f)
        // Same border width as setupBackground, so the padding matches the stroke thickness and
        // the image does not cover the card border.
        val borderWidth: Int =
            snippetData?.border?.width?.let { ViewUtils2.toPixelInt(it) }
                ?: defaultBorderWidth
        ViewUtils2.setImagePadding(
            view = image,
            top = borderWidth,
            bottom = borderWidth,
            left = borderWidth,
            right = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        )

        val cornerRadius: Float =
            snippetData?.cornerRadius?.let {
                ViewUtils2.cornerRadiusToPx(it)
            } ?: snippetData?.border?.radius?.let {
                ViewUtils2.radiusToPx(it)
            } ?: defaultCornerRadius
        // The image and overlay corners use the card radius minus the border width, so their curve
        // sits inside the stroke. Example: 12px radius with a 1px border gives 11px.
        ViewUtils2.setCornerRadiusOf(0, cornerRadius - borderWidth, image)
        ViewUtils2.setCornerRadiusOf(0, cornerRadius - borderWidth, imageOverlayView)
        // The overlay is shown only when the main image has a non-blank url.
        imageOverlayView?.visibility =
            if (snippetData?.imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE

        ViewUtils2.loadImage(bottomLeftImage, snippetData?.bottomLeftImage, null)
        ViewUtils2.setMarginsFromDimens(
            bottomLeftImage,
            left = R.dimen.sushi_spacing_extra,
            bottom = R.dimen.sushi_spacing_extra
        )

        // Subtitle images are loaded optionally, then sized: the first with ratio 4.643 and a 14dp
        // dimension, the second square with base spacing.
        ViewUtils2.loadImageOptional(subtitle1Image, snippetData?.subtitleImageData, null)

        ViewUtils2.setImageWithDimen(
            subtitle1Image,
            snippetData?.subtitleImageData,
            4.643f,
            R.dimen.dimen_14
        )

        ViewUtils2.loadImageOptional(subtitle2Image, snippetData?.subtitle2ImageData, null)

        ViewUtils2.setImageWithDimen(
            subtitle2Image,
            snippetData?.subtitle2ImageData,
            1.0f,
            R.dimen.sushi_spacing_base
        )
    }

    private fun setupRating(snippetData: ZV3ImageTextSnippetDataType51?) {
        // The rating row is shown and bound only when ratingData is non-null; otherwise it is
        // GONE.
        val starData = snippetData?.ratingData
        if (starData != null) {
            bottomRatingSnippet?.visibility = VISIBLE
            bottomRatingSnippet?.setRatingSnippetItem(starData)
        } else {
            bottomRatingSnippet?.visibility = GONE
        }
    }

    private fun setupSeparator(snippetData: ZV3ImageTextSnippetDataType51?) {
        bottomSeparator?.let {
            // The separator type is passed straight from the model and may be null.
            ViewUtils2.setSeparatorType(
                it,
                snippetData?.bottomSeparator?.snippetConfigSeparatorType
            )
        }
    }

    private fun setupStepper(snippetData: ZV3ImageTextSnippetDataType51?) {
        stepperHelper?.let {
            // The presenter is bound with the snippetData field rather than the parameter; setData
            // assigns that field first, so both refer to the same model.
            it.bind(
                this.snippetData,
                ZStepperData.createWithoutDisabledType(
                    snippetData?.stepper?.apply {
                        // apply writes the "small" default into the model's stepper object, so the
                        // default stays on the model after this bind.
                        size = size ?: "small"
                    } // default to small
                ),
                interaction,
                onActionFailedDeferred = {
                    if (it == null) {
                        return@bind
                    }
                    interaction?.onV3Type51StepperIncrementFailedClicked(snippetData)
                }
            )
        }
        // The caption next to the stepper is bound from stepperTextData.
        stepperText?.let {
            StaticViewBinder.bindTextData(
                textView = it,
                textData = snippetData?.stepperTextData
            )
        }
    }

    private fun setupTags(snippetData: ZV3ImageTextSnippetDataType51?) {
        // The top-right tag and the top-right image never both stay visible: a tag hides the
        // image, and without a tag the tag is hidden and the image is sized to a 20dp square and
        // loaded from topRightImageData.
        if (snippetData?.topRightTag != null) {
            topRightTag?.let {
                ZTag.bindIfTextPresent(it, snippetData.topRightTag)
            }
            topRightTag?.setBackgroundColorOrGradient(snippetData.topRightTag)
            topRightImage?.visibility = GONE
        } else {
            topRightTag?.visibility = GONE
            topRightImage?.let {
                ViewUtils2.setImageWithDimen(
                    it,
                    snippetData?.topRightImageData,
                    1.0f,
                    R.dimen.dimen_20
                )
            }
            topRightImage?.let {
                ViewUtils2.loadImageOptional(
                    imageView = it,
                    imageData = snippetData?.topRightImageData,
                    aspectRatio = 1.0f
                )
            }
        }
        bottomLeftTag?.let {
            // When the tag has no image, its text's prefixImage is copied into it; this changes
            // the model, so later binds see the filled image.
            val tagData = snippetData?.bottomLeftTag?.also { tag ->
                tag.image = tag.image ?: tag.tagText?.prefixImage
            }
            it.applyTagWithDefaults(tagData)
        }
        // The tag view's own image is sized square at 12dp from the same tag image data.
        bottomLeftTag?.image?.let {
            ViewUtils2.setImageWithAspect(
                it, snippetData?.bottomLeftTag?.image,
                1.0f, R.dimen.dimen_12
            )
        }

    }

    private fun setupTitleAndSubtitles(snippetData: ZV3ImageTextSnippetDataType51?) {
        StaticViewBinder.bindTextData(
            textView = title,
            textData = snippetData?.titleData
        )
        StaticViewBinder.bindTextData(
            textView = subtitle1,
            textData = snippetData?.subtitleData
        )
        // The first container is hidden only when both subtitleData text and subtitle2ImageData
        // url are blank; the second uses subtitle2Data text and subtitleImageData url.
        subtitle1Container?.visibility =
            if (snippetData?.subtitleData?.text.isNullOrBlank() &&
                snippetData?.subtitle2ImageData?.url.isNullOrBlank()
            ) View.GONE else View.VISIBLE

        StaticViewBinder.bindTextData(
            textView = subtitle2,
            textData = snippetData?.subtitle2Data
        )
        subtitle2Container?.visibility =
            if (snippetData?.subtitle2Data?.text.isNullOrBlank() &&
                snippetData?.subtitleImageData?.url.isNullOrBlank()
            ) View.GONE else View.VISIBLE

        StaticViewBinder.bindTextData(
            textView = subtitle3,
            textData = snippetData?.subtitle3Data
        )
        // Read from the field; setData has already assigned it, so it matches the parameter.
        val truncatedTextData = this.snippetData?.subtitle4Data
        if (truncatedTextData?.text != null) {
            subtitle4?.visibility = VISIBLE
            // The truncated layout runs only when both text and maxTruncationLineLimit are
            // present; without a limit this evaluates to null and the code falls through to hiding
            // subtitle4.
            val isTruncatedTextApplied =
                truncatedTextData.maxTruncationLineLimit?.toInt()?.let { maxLines ->
                    subtitle4?.tailText =
                        truncatedTextData.tailText?.text ?: resources.getString(
                            R.string.read_more_all_small
                        )
                    subtitle4?.tailColor =
                        truncatedTextData.tailText?.color?.let {
                            ViewUtils2.resolveColor(
                                context,
                                it
                            )
                        } ?: ContextCompat.getColor(context, R.color.sushi_grey_800)
                    subtitle4?.let {
                        // Styled through ZTextData type 11 with grey 700 as the default text
                        // colour.
                        ViewUtils2.applyTextData(
                            it, ZTextData.create(
                                11, truncatedTextData,
                                defaultTextColorRes = R.color.sushi_grey_700
                            )
                        )
                    }
                    // The last argument adds twice the base spacing plus the macro spacing.
                    // Example: with 8px base and 4px macro it is 20px.
                    subtitle4?.setTruncatedText(
                        truncatedTextData.text
                            ?: return,
                        maxLines, (baseSpacing * 2 + macroSpacing).toFloat()
                    )
                    true
                }
            // Returning here keeps subtitle4 visible; every other path reaches the GONE below.
            if (isTruncatedTextApplied == true) return
        }
        subtitle4?.visibility = GONE
    }


    /**
     * Runs once the layout from layoutId is inflated; until then setData cannot reach any child
     * view.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(R.id.image)
        imageOverlayView = findViewById(R.id.image_overlay_view)
        bottomLeftImage = findViewById(R.id.bottom_left_image)
        bottomRatingSnippet = findViewById(R.id.bottom_rating_snippet)
        topRightTag = findViewById(R.id.top_right_tag)
        bottomLeftTag = findViewById(R.id.bottom_left_tag)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Image = findViewById(R.id.subtitle1_image)
        subtitle1Container = findViewById(R.id.subtitle1_container)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2Image = findViewById(R.id.subtitle2_image)
        subtitle2Container = findViewById(R.id.subtitle2_container)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        bottomButton = findViewById(R.id.bottom_button)
        stepper = findViewById(R.id.dish_stepper)
        bottomSeparator = findViewById(R.id.bottom_separator)
        topRightImage = findViewById(R.id.top_right_image)
        stepperText = findViewById(R.id.stepper_text)

        // The presenter wraps this cell, so it exists only after inflation.
        stepperHelper = StepperPresenter(this)

        // Clipping to the outline makes children, such as the top image, follow the rounded
        // background set in setupBackground.
        clipChildren = true
        clipToOutline = true
        clipToPadding = true

        // Equal size_9 spacing is applied on all four sides.
        ViewUtils2.applySpacing(
            this, start = R.dimen.size_9, top = R.dimen.size_9, end = R.dimen.size_9, bottom = R.dimen.size_9
        )

        elevation =
            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_mini, context).toFloat()
        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        // Stepper taps go to a listener that holds this cell; the button and the whole cell use
        // the same click listener class, created with 0 for the button and 1 for the cell.
        stepper?.stepperInterface = V3ImageTextSnippetType51StepperListener(this)
        bottomButton?.let {
            ViewUtils2.setClickListeners(
                it,
                ZV2ImageTextSnippetType65ValueProvider(this, 10), ImageTextType51ClickListener(
                    this, 0
                )
            )
        }
        setOnClickListener(
            ImageTextType51ClickListener(this, 1)
        )
    }

    /**
     * A null model clears snippetData but returns before any step, so the views keep showing the
     * previous data.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType51?) {
        snippetData = data
        if (data == null) return
        // Steps read their values from data; the stepper and subtitle4 rely on snippetData already
        // being set above.
        setupTitleAndSubtitles(data)
        setupImages(data)
        setupRating(data)
        setupTags(data)
        setupButtons(data)
        setupStepper(data)
        setupBackground(data)
        setupSeparator(data)
        (this.layoutParams?.let { layoutParams ->
            val snippetHeight = snippetData?.snippetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // The height is snippetHeight or WRAP_CONTENT, and new params are set only when it
            // differs, avoiding a needless layout pass; if the cell has no layoutParams yet, no
            // height is applied.
            if (layoutParams.height != snippetHeight) {
                layoutParams.height = snippetHeight
                setLayoutParams(layoutParams)
            }
        })
    }

    /**
     * Host callbacks; of these, this class itself calls only
     * onV3Type51StepperIncrementFailedClicked, from the stepper's deferred failure handler.
     */
    interface Interaction : BaseInteraction {
        fun onV3Type51StepperDecrementClicked(snippetData: ZV3ImageTextSnippetDataType51?)

        fun onV3Type51StepperIncrementClicked(
            snippetData: ZV3ImageTextSnippetDataType51?,
            isLimitReached: Boolean
        )

        fun onV3Type51StepperIncrementFailedClicked(snippetData: ZV3ImageTextSnippetDataType51?)

        fun onV3Type51Clicked(item: ActionItemData?)

        fun onV3Type51ButtonClicked(item: ActionItemData?)
    }
}
