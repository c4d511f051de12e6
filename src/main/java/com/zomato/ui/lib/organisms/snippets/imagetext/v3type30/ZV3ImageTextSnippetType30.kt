/*
 * Renders a snippet from V3ImageTextSnippetDataType30: a left media block (a background image or
 * icon, round overlay badges, a top-left image with a gradient, and a bottom caption strip) beside
 * a title, five subtitles, two ratings, two optional buttons and a stepper. Construction inflates
 * the layout, looks up the child views and wires clicks. Each click reads snippetData when it
 * fires and forwards it to the optional Interaction. setData stores the data, then rebinds each
 * child, setting both the shown and the hidden case so a reused view keeps nothing from its
 * previous bind. addOverlayViews and setBackgroundSize are helpers that only setData calls,
 * directly or indirectly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.snippet.commons.R

class ZV3ImageTextSnippetType30 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType30> {

    /**
     * Callbacks to the host; the view only reports events and never changes snippetData itself.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isChecked: Boolean)
        fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isSendClick: Boolean)
        fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
        fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30)
        fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30)
        fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    }

    /**
     * Set by setData, including to null; all click handlers read it at click time and do nothing
     * while it is null.
     */
    var snippetData: V3ImageTextSnippetDataType30? = null

    /**
     * Used for the bottom title and gradient corners, and as bgView's corner radius when
     * leftContainerData gives none.
     */
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)

    /**
     * Fallback side length in pixels for bgView when neither bgImageData nor the caller supplies a
     * size.
     */
    private val defaultSize = ViewUtils.getDimenPx(R.dimen.size_142, context)

    private val spacingMini = ViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context)

    private val spacingFemto = ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context)

    /**
     * Gap between each subtitle's prefix image and its text.
     */
    private val subtitleSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Padding used when no snippetBorder is set; borderPadding replaces it when a border is drawn,
     * so the stroke does not overlap the content.
     */
    private val borderlessPadding: Int = ViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, context)
    private val borderPadding: Int = ViewUtils.getDimenPx(R.dimen.dimen_12, context)

    /**
     * Tag set on every overlay badge that addOverlayViews creates.
     */
    private val viewTag = "programmatic_view"

    /**
     * Properties and init blocks run in declaration order, so this inflate must stay above the
     * findViewById properties below, or they would all find nothing.
     */
    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_30, this)
    }

    private val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    private val overlayTextContainer: FrameLayout = findViewById(R.id.overlay_text_container)
    private val bgView: View = findViewById(R.id.bg_view)
    private val topImage: ZRoundedImageView = findViewById(R.id.top_image)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val topLeftImage: ZRoundedImageView = findViewById(R.id.top_left_image)
    private val imageGradient: View = findViewById(R.id.imageGradient)
    private val bottomTitle: ZTextView = findViewById(R.id.bottom_title)
    private val subtitle1View: ZImageWithTextView = findViewById(R.id.subtitle1)
    private val subtitle2View: ZImageWithTextView = findViewById(R.id.subtitle2)
    private val subtitle3View: ZTextView = findViewById(R.id.subtitle3)
    private val subtitle4View: ZImageWithTextView = findViewById(R.id.subtitle4)
    private val subtitle5View: ZImageWithTextView = findViewById(R.id.subtitle5)
    private val ratingSnippetItem: RatingSnippetItem = findViewById(R.id.ratingSnippet)
    private val rightRatingSnippetItem: RatingSnippetItem = findViewById(R.id.right_rating_snippet)
    private val stepper: ZStepper = findViewById(R.id.stepper)
    /**
     * Both buttons are nullable and used only through ?., so a layout without these ids still
     * binds.
     */
    private val rightButton: ZButton? = findViewById(R.id.right_button)
    private val leftButton: ZButton? = findViewById(R.id.left_button)
    private val guidelineLeft: View = findViewById(R.id.guideline_left)

    init {
        ViewUtils.setCornerRadius(0, defaultCornerRadius, bottomTitle)
        ViewUtils.setCornerRadius(0, defaultCornerRadius, imageGradient)
        // Starts the stepper active; setData later switches it on or off per item via isInactive.
        stepper.activate()
        stepper.setStepperInterface(V3ImageTextStepperListener(this))
        // A tap on the whole snippet reports with isSendClick set to true.
        setOnClickListener { snippetData?.let { interaction?.onV3ImageTextSnippetType30Clicked(it, true) } }
        // The lambda looks up snippetData when the button is tapped, not when it is wired here, so
        // it reports the item bound most recently.
        leftButton?.let { button ->
            ViewUtils.setClickListenerWithData(button, snippetData?.leftButton) {
                snippetData?.let { data -> interaction?.onV3ImageTextSnippetType30LeftButtonClicked(data) }
            }
        }
        rightButton?.let { button ->
            ViewUtils.setClickListenerWithData(button, snippetData?.rightButton) {
                snippetData?.let { data -> interaction?.onV3ImageTextSnippetType30RightButtonClicked(data) }
            }
        }
    }

    /**
     * Adds one 30dp round text badge per entry, each shifted 15dp further right so neighbours
     * overlap by half. It then sizes bgView to fit the row. For 3 entries the badges start at 0,
     * 15 and 30dp, and the fallback width is (3 - 1) * 15 + 30 = 60dp.
     */
    private fun addOverlayViews(imageDataList: List<ImageData>) {
        for (i in imageDataList.indices) {
            val view = StaticTextView(context)
            val width = ViewUtils.dpToPx(30)
            val height = ViewUtils.dpToPx(30)
            view.layoutParams = FrameLayout.LayoutParams(width, height)
            view.gravity = Gravity.CENTER
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // The index comes from the list's own indices, so this lookup always finds an item;
            // the ?. only satisfies the nullable return type.
            val imageData = CommonUtils.getListItemOrNull(i, imageDataList)
            val textData = ZTextData.Companion.create(
                20,
                imageData?.overlayText
            )
            StaticViewBinder.bindTextData(view, textData)
            // The corner radius is half the fixed badge width, so the badge is round before its
            // first layout. The bgColor falls back to the red 500 token when the data has none.
            view.background = ViewUtils.createRoundedDrawable(
                ViewUtils.getBgColorFromData(context, CommonUtils.getListItemOrNull(i, imageDataList)?.bgColor)
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_RED_500),
                width / 2,
                0,
                0
            )
            // The tag is set before the view is added, so every badge in the container carries it.
            view.tag = viewTag
            overlayTextContainer.addView(view)
            ViewUtils.setMargins(
                view,
                start = ViewUtils.dpToPx(i * 15)
            )
        }

        // Arguments are already in pixels and act only as fallbacks; setBackgroundSize still
        // prefers bgImageData's own width and height.
        setBackgroundSize(
            ViewUtils.getDimenPx(R.dimen.size_30, context),
            ViewUtils.dpToPx((imageDataList.size - 1) * 15 + 30)
        )
        // Runs after setData has given bgView its rounded background, so in any bind that adds
        // badges this transparent fill is the last background set on bgView.
        bgView.setBackgroundColor(
            ViewUtils.getColorFromToken(
                context,
                ColorToken.COLOR_BASE_TRANSPARENT
            )
        )
    }

    /**
     * Resolves each side in this order: bgImageData's dp size converted to pixels, then the pixel
     * argument, then defaultSize. For example, width 100 in bgImageData gives dpToPx(100) no
     * matter what is passed in.
     */
    private fun setBackgroundSize(height: Int?, width: Int?) {
        val resolvedWidth =
            snippetData?.leftContainerData?.bgImageData?.width?.let {
                ViewUtils.dpToPx(it)
            } ?: width ?: defaultSize

        val resolvedHeight =
            snippetData?.leftContainerData?.bgImageData?.height?.let {
                ViewUtils.dpToPx(it)
            } ?: height ?: defaultSize

        // Each field is written only when it differs from the resolved value; unchanged sides are
        // left alone.
        bgView.apply {
            if (layoutParams.width != resolvedWidth) {
                layoutParams.width = resolvedWidth
            }
            if (layoutParams.height != resolvedHeight) {
                layoutParams.height = resolvedHeight
            }
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType30?) {
        // Stored before the null check, so binding null clears the data that click handlers would
        // report.
        snippetData = data
        if (data == null) return

        // With a border, the snippet gets a primary-surface rounded rect. It falls back to a
        // 16dp-resource radius, the first border colour or grey 400, and a pico-size stroke.
        // Without a border, the background is removed. Each branch also sets the padding, so
        // switching between the two on rebind is consistent.
        data.snippetBorder?.let { border ->
            ViewUtils.setRoundedRectBackground(
                this,
                bgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                cornerRadius = border.radius?.let { radius ->
                    ViewUtils.roundedDpToPx(radius).toFloat()
                } ?: ViewUtils.getDimenPx(R.dimen.dimen_16, context).toFloat(),
                strokeColor = ViewUtils.getColorFromData(
                    context,
                    CommonUtils.getListItemOrNull(0, border.colors)
                ) ?: resources.getColor(R.color.sushi_grey_400),
                strokeWidth = border.width?.let { width ->
                    ViewUtils.roundedDpToPx(width)
                } ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context),
            )
            setPadding(borderPadding, borderPadding, borderPadding, borderPadding)
        } ?: let {
            background = null
            setPadding(borderlessPadding, borderlessPadding, borderlessPadding, borderlessPadding)
        }

        // bgView falls back to grey 100 fill, the base corner radius and a zero-width transparent
        // stroke when leftContainerData lacks those values.
        ViewUtils.setRoundedRectBackground(
            bgView,
            bgColor = ViewUtils.getColorFromData(
                context,
                data?.leftContainerData?.bgColorData
            ) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
            cornerRadius = data?.leftContainerData?.cornerRadius?.let {
                ViewUtils.roundedDpToPx(it).toFloat()
            } ?: defaultCornerRadius,
            strokeColor = ViewUtils.getColorFromData(
                context,
                data?.leftContainerData?.bgImageData?.border?.colors?.let {
                    CommonUtils.getListItemOrNull(0, it)
                }
            ) ?: ContextCompat.getColor(
                context,
                R.color.color_transparent
            ),
            strokeWidth = data?.leftContainerData?.bgImageData?.border?.width?.let {
                ViewUtils.roundedDpToPx(it)
            } ?: 0
        )

        bgImage.visibility = VISIBLE

        // Without leftContainerData both bgView and the left guideline are hidden; with it, bgView
        // is sized from bgImageData or defaultSize.
        data?.leftContainerData?.let {
            setBackgroundSize(null, null)
            bgView.visibility = VISIBLE
        } ?: let {
            bgView.visibility = GONE
        }

        data?.leftContainerData?.let {
            guidelineLeft.visibility = VISIBLE
        } ?: let {
            guidelineLeft.visibility = GONE
        }
        val imageScaleType =
            data?.leftContainerData?.bgImageData?.scaleType ?: ScaleType.CENTER_CROP

        // An empty or missing bgImageData url switches to leftContainerData.imageData, with
        // 120-size defaults and FIT_XY scaling. Otherwise bgImageData is used, with 142-size
        // defaults and its own scale type or CENTER_CROP.
        if (data?.leftContainerData?.bgImageData?.url.isNullOrEmpty()) {
            ViewUtils.setImageData(bgImage, data?.leftContainerData?.imageData, null)
            ViewUtils.setImageDimensions(
                bgImage,
                data?.leftContainerData?.imageData,
                R.dimen.size_120,
                R.dimen.size_120,
            )
            ViewUtils.setScaleType(
                bgImage,
                ViewUtils.getImageViewScaleType(data?.leftContainerData?.imageData?.scaleType ?: ScaleType.FIT_XY)
            )
        } else {
            ViewUtils.setScaleType(bgImage, ViewUtils.getImageViewScaleType(imageScaleType))
            ViewUtils.setImageDimensions(
                bgImage,
                data?.leftContainerData?.bgImageData,
                R.dimen.size_142,
                R.dimen.size_142
            )
            ViewUtils.setImageData(bgImage, data?.leftContainerData?.bgImageData, null)
        }

        // The set is cloned from the current layout, so only the title's bottom constraint is
        // changed when it is applied in either branch.
        val constraintSet = ConstraintSet()

        // Clearing first keeps badges from an earlier bind from piling up, because both calls
        // below only ever add views.
        overlayTextContainer.removeAllViews()

        constraintSet.clone(this)
        // A bgImageData adds a single badge using its overlayText. If images is also present, its
        // badges are added to the same container starting again at offset 0, and its size call
        // runs last.
        data?.leftContainerData?.bgImageData?.let {
            addOverlayViews(listOf(it))
        }

        val images = data?.leftContainerData?.images
        // With overlay images, the title is pinned to the parent's bottom (id 0) and padded by the
        // base spacing above and below. Without them, that constraint is cleared and the padding
        // zeroed, undoing any earlier bind.
        images?.let { images ->
            constraintSet.connect(titleView.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(this)

            titleView.setPadding(
                0,
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context),
                0,
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
            )

            addOverlayViews(images)

        } ?: let {
            constraintSet.clear(titleView.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)

            titleView.setPadding(0, 0, 0, 0)
        }

        ViewUtils.setImageDimensions(topImage, data.imageData, R.dimen.dimen_18, R.dimen.dimen_18)
        ViewUtils.setImageData(topImage, data.imageData, null)

        // The title shows at most two lines unless titleData sets its own maxLines.
        ViewUtils.setTextData(
            titleView, ZTextData.Companion.create(
                44,
                data.titleData,
                textColorAttr = R.attr.color_text_primary,
                maxLines = data.titleData?.maxLines ?: 2
            )
        )

        bottomTitle.compoundDrawablePadding = ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
        val bottomContainerData = data.leftContainerData?.bottomContainerData
        // The caption strip is hidden without bottom title data, but its background colour is
        // still set, falling back to Color.GREEN.
        bottomContainerData?.titleData?.let { titleData ->
            ViewUtils.setTextData(bottomTitle, ZTextData.create(13, titleData, textColorRes = R.color.sushi_white))
            bottomTitle.visibility = VISIBLE
        } ?: let {
            bottomTitle.visibility = GONE
        }
        bottomTitle.setBackgroundColor(
            ViewUtils.getColorFromData(
                context,
                bottomContainerData?.bgColorData
            ) ?: Color.GREEN
        )

        ViewUtils.setImageData(topLeftImage, data.leftContainerData?.topLeftImageData, null)
        // The gradient shows only when a top-left image is given.
        imageGradient.visibility = if (data.leftContainerData?.topLeftImageData != null) VISIBLE else GONE

        // Subtitles 1, 2, 4 and 5 share one style with an optional prefix image; subtitle3 uses a
        // different text type, black, and no prefix.
        subtitle1View.bindText(
            ZTextData.Companion.create(32, data.subtitle1Data, textColor = R.color.sushi_grey_700),
            data.subtitle1Data?.prefixImage,
            subtitleSpacing
        )
        subtitle2View.bindText(
            ZTextData.Companion.create(32, data.subtitle2Data, textColor = R.color.sushi_grey_700),
            data.subtitle2Data?.prefixImage,
            subtitleSpacing
        )
        ViewUtils.setTextData(
            subtitle3View,
            ZTextData.Companion.create(34, data.subtitle3Data, textColor = R.color.sushi_color_black)
        )
        subtitle4View.bindText(
            ZTextData.Companion.create(32, data.subtitle4Data, textColor = R.color.sushi_grey_700),
            data.subtitle4Data?.prefixImage,
            subtitleSpacing
        )
        subtitle5View.bindText(
            ZTextData.Companion.create(32, data.subtitle5Data, textColor = R.color.sushi_grey_700),
            data.subtitle5Data?.prefixImage,
            subtitleSpacing
        )

        // The buttons' visibility comes from their data; the click handlers set at construction
        // stay in place.
        rightButton?.updateVisibility(data.rightButton, R.dimen.sushi_spacing_micro)
        leftButton?.updateVisibility(data.leftButton, R.dimen.sushi_spacing_micro)

        // Each rating is shown only when its data exists and hidden otherwise, so a reused view
        // drops an old rating.
        data.ratingData?.apply {
            ratingSnippetItem.visibility = VISIBLE
            ratingSnippetItem.setRatingSnippetItem(this)
        } ?: let {
            ratingSnippetItem.visibility = GONE
        }

        data.rightRatingData?.apply {
            rightRatingSnippetItem.visibility = VISIBLE
            rightRatingSnippetItem.setRatingSnippetItem(this)
        } ?: let {
            rightRatingSnippetItem.visibility = GONE
        }

        ViewUtils.setStepperData(
            stepper,
            ZStepperData.Companion.createWithoutDisabledType(data.stepperData)
        )

        // An inactive item gets a fully desaturated background image, a deactivated stepper and no
        // stepper click listener. An active item restores full saturation and attaches a fresh
        // listener, undoing an earlier inactive bind.
        if (data.isInactive == true) {
            ViewUtils.setSaturation(bgImage, 0f)
            stepper.deactivate()
            stepper.setOnClickListener(null)
        } else {
            ViewUtils.setSaturation(bgImage, 1f)
            stepper.activate()
            stepper.setStepperInterface(V3ImageTextStepperListener(this))
        }

        // Title top margin depends on whether the rating or the top image is shown
        val marginTop = if (ratingSnippetItem.visibility == VISIBLE || topImage.visibility == VISIBLE) spacingMini else spacingFemto
        // The margin is compared before updating, so a rebind with the same visibility leaves the
        // title's layout params alone. With both rating and top image hidden, the target is
        // spacingFemto.
        val layoutParams = titleView.layoutParams as? ViewGroup.MarginLayoutParams
        if ((layoutParams?.topMargin ?: 0) != marginTop) {
            ViewUtils.updateMargins(
                view = titleView, marginTop = marginTop
            )
        }
    }
}
