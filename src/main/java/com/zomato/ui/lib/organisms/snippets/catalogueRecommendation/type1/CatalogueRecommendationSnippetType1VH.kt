/*
 * Renders a catalogue recommendation card as an async-inflated cell. After inflation,
 * onViewInflated looks up every child view, sets clipping, padding and a border, and wires the
 * bottom button and the stepper to the optional interaction. setData then stores the item in
 * snippetData and binds it section by section through the private setup helpers. It then sizes the
 * cell to snippetHeight and reports the first view of each item. Child view fields stay null until
 * onViewInflated runs, so every helper uses safe calls and skips any view that is still missing.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * interaction is optional; when it is null, view tracking and button clicks still run but report
 * nothing.
 */
class CatalogueRecommendationSnippetType1VH @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: CatalogueRecommendationInteraction? = null
) : AsyncCell(ctx, attributeSet, defStyle), DataBindable<ZCatalogueRecommendationSnippetType1> {

    /**
     * AsyncCell inflates this layout, and onViewInflated resolves each child by id inside it.
     */
    override val layoutId: Int = LibR.layout.catalogue_recommendation_snippet_type_1

    /**
     * Holds the last item passed to setData, including null. The button listener reads it at click
     * time, and topLeftTag and subtitle 4 read it during binding.
     */
    var snippetData: ZCatalogueRecommendationSnippetType1? = null

    private var titleText: StaticTextView? = null
    private var subtitle1Text: StaticTextView? = null
    private var subtitle1Image: ZRoundedImageView? = null
    private var subtitle1Container: LinearLayout? = null

    private var subtitle2Text: StaticTextView? = null
    private var subtitle2Image: ZRoundedImageView? = null
    private var subtitle2Container: LinearLayout? = null

    private var subtitle3Text: StaticTextView? = null
    private var subtitle4Text: ZTruncatedTextView? = null
    private var subtitle5Text: StaticTextView? = null

    private var image: ZRoundedImageView? = null
    private var imageOverlayView: View? = null
    private var bottomLeftImage: ZRoundedImageView? = null
    private var topLeftTag: ZImageTagView? = null
    private var topRightTag: ZTag? = null
    private var topRightImage: ZRoundedImageView? = null
    private var bottomLeftTag: ZImageTagView? = null

    private var ratingSnippet: RatingSnippetItem? = null

    private var bottomButton: ZButton? = null
    var stepper: ZStepper? = null

    private var bottomSeparator: ZSeparator? = null

    /**
     * Fallback radius for the card background and for the main image and overlay corners when
     * neither cornerRadius nor border radius is given.
     */
    private val defaultCornerRadius =
        ViewUtils2.getDimenPx(LibR.dimen.sushi_spacing_extra, context).toFloat()

    /**
     * Fallback stroke width for the card. It is also used as the main image padding and as the
     * amount subtracted from the image corner radius.
     */
    private val defaultBorderWidth =
        ViewUtils2.getDimenPx(LibR.dimen.dimen_point_five, context)

    /**
     * These two spacings only feed the width reserved for subtitle 4 truncation, which is base * 2
     * + macro.
     */
    private val macroSpacing = ViewUtils2.getDimenPx(LibR.dimen.sushi_spacing_macro, context)
    private val baseSpacing = ViewUtils2.getDimenPx(LibR.dimen.sushi_spacing_base, context)
    /**
     * Fallback stroke colour and background colour for setupBackground when the data gives none or
     * they fail to resolve.
     */
    private val greyBorderColor = ThemeUtils.getThemeColor(LibR.attr.color_base_grey_300, context)
    private val whiteColor = ThemeUtils.getThemeColor(LibR.attr.color_base_white, context)

    /**
     * A null item is stored but returns early, so the views keep whatever the previous item bound
     * into them.
     */
    override fun setData(data: ZCatalogueRecommendationSnippetType1?) {
        snippetData = data
        if (data == null) return

        setupTitleAndSubtitles(data)
        setupImages(data)
        setupRating(data)
        setupTags(data)
        setupButtons(data)
        setupStepper(data)
        setupBackground(data)
        setupSeparator(data)

        // Height comes from snippetHeight, or WRAP_CONTENT when it is absent. Params are
        // reassigned only when the height differs, and nothing happens while the cell has no
        // layout params yet.
        val layoutParams = layoutParams
        val snippetHeight = snippetData?.snippetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT

        if (layoutParams != null && layoutParams.height != snippetHeight) {
            layoutParams.height = snippetHeight
            setLayoutParams(layoutParams)
        }

        // isTracked is set to true before the callback, so rebinding the same item does not report
        // it twice. A null isTracked never reports, because only an explicit false matches.
        if (snippetData?.isTracked == false) {
            snippetData?.isTracked = true
            interaction?.onCRType1Viewed(snippetData)
        }
    }

    /**
     * The top-right tag and top-right image are mutually exclusive: a tag hides the image, and no
     * tag hides the tag view and binds the image instead.
     */
    private fun setupTags(data: ZCatalogueRecommendationSnippetType1?) {
        if (data?.topRightTag != null) {
            topRightTag?.let { ZTag.bindIfTextPresent(it, data.topRightTag) }
            topRightTag?.setBackgroundColorOrGradient(data.topRightTag)
            topRightImage?.visibility = View.GONE
        } else {
            topRightTag?.visibility = View.GONE

            // The image is sized square, with height dimen_20, from topRightImageData, and is then
            // bound again with the same data.
            topRightImage?.let { image ->
                ViewUtils2.setImageWithAspect(image, data?.topRightImageData, 1f, LibR.dimen.dimen_20)
            }

            topRightImage?.let { image ->
                ViewUtils2.setImageData(image, data?.topRightImageData, 1.0f)
            }
        }

        // snippetData was set to this same item at the start of setData, so it matches data here.
        topLeftTag?.applyTagWithDefaults(snippetData?.topLeftTag)
        // Horizontal padding is sushi_spacing_macro and vertical padding is sushi_spacing_micro,
        // reapplied on every bind.
        topLeftTag?.setPadding(
            resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(LibR.dimen.sushi_spacing_micro)
        )

        // apply writes the fallback into the bound model object itself, so the setTagImage call
        // below also sees the substituted prefix image through data.bottomLeftTag.image.
        bottomLeftTag?.let { tagView ->
            // Falls back to the tag text's prefix image when the tag has no image of its own
            val tagData = data?.bottomLeftTag?.apply {
                if (image == null) {
                    image = tagText?.prefixImage
                }
            }
            tagView.applyTagWithDefaults(tagData)
        }

        // Runs only when the tag view exposes an image view; it binds the tag image at height
        // dimen_12.
        bottomLeftTag?.image?.let { imageView ->
            ViewUtils2.setTagImage(imageView, data?.bottomLeftTag?.image, 1.0f, LibR.dimen.dimen_12)
        }
    }

    /**
     * Binds the title and subtitles 1, 2, 3 and 5 through StaticViewBinder and toggles the two
     * subtitle containers. Subtitle 4 gets its own truncation setup.
     */
    private fun setupTitleAndSubtitles(data: ZCatalogueRecommendationSnippetType1?) {

        // Title
        StaticViewBinder.bindTextData(
            titleText,
            data?.titleData,
        )

        // Subtitle 1
        StaticViewBinder.bindTextData(
            subtitle1Text,
            data?.subtitleData,
        )

        // Container 1 stays visible when it has text or subtitleImageData, and container 2 when
        // it has text or subtitle2ImageData. The image fields match the images bound in
        // setupImages.
        subtitle1Container?.visibility =
            if (data?.subtitleData?.text.isNullOrBlank() && data?.subtitleImageData?.url.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Subtitle 2
        StaticViewBinder.bindTextData(
            subtitle2Text,
            data?.subtitle2Data,
        )

        // Unlike container 1, container 2 is checked for null explicitly before its visibility is
        // set.
        if (subtitle2Container != null) {
            subtitle2Container?.visibility =
                if (data?.subtitle2Data?.text.isNullOrBlank() && data?.subtitle2ImageData?.url.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // Subtitle 3
        StaticViewBinder.bindTextData(
            subtitle3Text,
            data?.subtitle3Data,
        )

        // Subtitle 5
        StaticViewBinder.bindTextData(
            subtitle5Text,
            data?.subtitle5Data,
        )

        // Subtitle 4
        snippetData?.subtitle4Data?.let { subtitle4Data ->
            val text = subtitle4Data.text
            // With text present the view is shown first, and then hidden again if no line limit
            // can be read.
            if (text != null) {
                subtitle4Text?.visibility = View.VISIBLE
                // Without maxTruncationLineLimit the view is hidden and the whole function
                // returns. Subtitle 4 is the last section here, so nothing else is skipped.
                val limit = subtitle4Data.maxTruncationLineLimit?.toInt() ?: run {
                    subtitle4Text?.visibility = View.GONE
                    return
                }
                // The tail text defaults to the read_more_all_small string, and the tail colour
                // defaults to color_base_grey_800 when none is given or it fails to resolve.
                subtitle4Text?.tailText = subtitle4Data.tailText?.text
                    ?: resources.getString(LibR.string.read_more_all_small)
                subtitle4Text?.tailColor =
                    subtitle4Data.tailText?.color?.let { ViewUtils2.resolveColor(context, it) }
                        ?: ThemeUtils.getThemeColor(LibR.attr.color_base_grey_800, context)

                // Builds ZTextData from subtitle4Data with color_base_grey_700 as the final
                // argument and applies it to the truncated view before the text is set.
                subtitle4Text?.let { textView ->
                    val textData = ZTextData.create(
                        11,
                        subtitle4Data,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LibR.attr.color_base_grey_700
                    )
                    ViewUtils2.setTruncatedTextData(textView, textData)
                }

                // The third argument is the width reserved beside the truncated text; with base
                // 16px and macro 8px it would be 16 * 2 + 8 = 40f.
                subtitle4Text?.setTruncatedText(
                    text,
                    limit,
                    ((baseSpacing * 2) + macroSpacing).toFloat()
                ) ?: return
            } else {
                subtitle4Text?.visibility = View.GONE
            }
        } ?: run {
            subtitle4Text?.visibility = View.GONE
        }
    }

    /**
     * Binds the main image, its padding, corners and background, the overlay, the bottom-left
     * corner image and the two subtitle icons.
     */
    private fun setupImages(data: ZCatalogueRecommendationSnippetType1?) {

        // Main Image
        ViewUtils2.setImage(
            image,
            ZImageData.fromImageData(data?.imageData),
            placeholderColorData = ColorData(bucketData = BucketData(ColorToken.COLOR_BASE_GREY_200))
        )

        // Border width in pixels, or defaultBorderWidth. The first three padding values use it and
        // the last one uses sushi_spacing_femto.
        val imagePadding = data?.border?.width?.let {
            ViewUtils2.getWidthPx(it)
        } ?: defaultBorderWidth

        ViewUtils2.setImagePadding(
            image,
            imagePadding,
            imagePadding,
            imagePadding,
            resources.getDimensionPixelSize(LibR.dimen.sushi_spacing_femto)
        )

        // The radius is picked as cornerRadius, then border radius, then the default, and the
        // border width is subtracted so the image corner sits inside the card stroke. For example,
        // 12px minus 1px gives 11px.
        ViewUtils2.setCornerRadius(
            0,
            (data?.cornerRadius?.let {
                ViewUtils2.getCornerRadiusPx(it)
            } ?: data?.border?.radius?.let {
                ViewUtils2.getRadiusPx(it)
            } ?: defaultCornerRadius) - (data?.border?.width?.let {
                ViewUtils2.getWidthPx(it)
            } ?: defaultBorderWidth),
            image
        )

        // The overlay gets exactly the same radius as the image so the two shapes line up.
        ViewUtils2.setCornerRadius(
            0,
            (data?.cornerRadius?.let {
                ViewUtils2.getCornerRadiusPx(it)
            } ?: data?.border?.radius?.let {
                ViewUtils2.getRadiusPx(it)
            } ?: defaultCornerRadius) - (data?.border?.width?.let {
                ViewUtils2.getWidthPx(it)
            } ?: defaultBorderWidth),
            imageOverlayView
        )

        // An unresolvable bgColor falls back to transparent. With no bgColor at all the background
        // is also reset to transparent, so rebinding clears a colour set by an earlier item.
        if (snippetData?.imageData?.bgColor != null) {
            image?.setBackgroundColor(
                ViewUtils2.resolveColor(
                    context,
                    snippetData?.imageData?.bgColor
                ) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            )
        } else {
            image?.setBackgroundColor(
                ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_BASE_TRANSPARENT
                )
            )
        }

        // The overlay is shown only when the main image has a non-blank url.
        imageOverlayView?.visibility =
            if (data?.imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE

        // The corner image is bound with a null third argument and then offset by
        // sushi_spacing_extra from the left and bottom.
        ViewUtils2.setCornerImage(
            bottomLeftImage,
            data?.bottomLeftImage,
            null
        )
        ViewUtils2.setMarginsFromDimens(
            bottomLeftImage,
            left = LibR.dimen.sushi_spacing_extra,
            bottom = LibR.dimen.sushi_spacing_extra
        )

        // Data is bound first, and then the image is sized with aspect 4.643 at height dimen_14.
        ViewUtils2.setImageData(subtitle1Image, data?.subtitleImageData, null)

        ViewUtils2.setImageWithAspect(
            subtitle1Image,
            data?.subtitleImageData,
            4.643f,
            LibR.dimen.dimen_14
        )

        // The subtitle 2 icon is sized square with height sushi_spacing_base.
        ViewUtils2.setImageData(subtitle2Image, data?.subtitle2ImageData, null)

        ViewUtils2.setImageWithAspect(
            subtitle2Image,
            data?.subtitle2ImageData,
            1.0f,
            LibR.dimen.sushi_spacing_base
        )
    }

    /**
     * The rating snippet is shown and filled only when ratingData exists; otherwise it is hidden.
     */
    private fun setupRating(data: ZCatalogueRecommendationSnippetType1?) {
        data?.ratingData?.let { ratingData ->
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.setRatingSnippetItem(ratingData)
        } ?: run {
            ratingSnippet?.visibility = View.GONE
        }
    }

    /**
     * Visibility comes from the button data itself. A bgColor that is missing or fails to resolve
     * gives the accent colour for type "solid" and transparent for every other type, including a
     * null type.
     */
    private fun setupButtons(data: ZCatalogueRecommendationSnippetType1?) {
        bottomButton?.updateVisibility(data?.bottomButton, R.dimen.dimen_0)

        bottomButton?.setBackgroundColor(
            ViewUtils2.resolveColor(context, data?.bottomButton?.bgColor)
                ?: if (data?.bottomButton?.type == "solid") {
                    ThemeUtils.getThemeColor(LibR.attr.colorAccent, context)
                } else {
                    ThemeUtils.getThemeColor(LibR.attr.color_base_transparent, context)
                }
        )

        // The border radius goes through getWidthPx, and sushi_spacing_mini is used when no radius
        // is set.
        bottomButton?.setCornerRadius(data?.bottomButton?.border?.radius?.let {
            ViewUtils2.getWidthPx(it)
        } ?: ViewUtils2.getDimenPx(LibR.dimen.sushi_spacing_mini, context))
    }

    private fun setupStepper(data: ZCatalogueRecommendationSnippetType1?) {
        // The single-add type (0) only when maxQuantity is exactly 1. A missing limit config or
        // maxQuantity yields the counting type (1).
        stepper?.setCountType(
            if (!(data?.itemConfig
                ?.limitConfig?.let { limitConfig ->
                    limitConfig.maxQuantity?.let { max ->
                        max == 1
                    }
                } ?: false)) 1 else 0
        )

        // The count is taken from stepper.count, then preselectionQuantity, then 0.
        stepper?.setCount(
            data?.stepper?.count ?: data?.itemConfig?.preselectionQuantity ?: 0
        )

        // Without maxQuantity the maximum becomes Integer.MAX_VALUE, which leaves the stepper
        // effectively unbounded.
        data?.itemConfig?.limitConfig?.maxQuantity?.toInt()?.let { maxCount ->
            stepper?.setMaxCount(maxCount)
        } ?: stepper?.setMaxCount(Integer.MAX_VALUE)

        // Only EnabledState activates the stepper; a null stepper or any other state deactivates
        // it.
        if (data?.stepper?.activeState == StepperState.EnabledState) {
            stepper?.activate()
        } else {
            stepper?.deactivate()
        }
    }

    /**
     * A missing bottomSeparator passes a null type through to setSeparatorType.
     */
    private fun setupSeparator(data: ZCatalogueRecommendationSnippetType1?) {
        bottomSeparator?.let { componentView ->
            ViewUtils2.setSeparatorType(
                componentView,
                data?.bottomSeparator?.snippetConfigSeparatorType
            )
        }
    }

    /**
     * The background radius follows the same priority as the image: cornerRadius, then border
     * radius, then the default. The stroke uses the first border colour, or grey_300 when there is
     * none or it fails to resolve.
     */
    private fun setupBackground(data: ZCatalogueRecommendationSnippetType1?) {
        ViewUtils2.setRoundedBackground(
            view = this,
            bgColor = ViewUtils2.resolveColor(context, data?.bgColor) ?: whiteColor,
            radius = data?.cornerRadius?.let {
                ViewUtils2.getCornerRadiusPx(it)
            } ?: data?.border?.radius?.let {
                ViewUtils2.getRadiusPx(it)
            } ?: defaultCornerRadius,
            strokeColor = ViewUtils2.resolveColor(
                context,
                data?.border?.colors?.let { getListItemOrNull(0, it) }
            ) ?: greyBorderColor,
            strokeWidth = data?.border?.width?.let {
                ViewUtils2.getWidthPx(it)
            } ?: defaultBorderWidth
        )
    }

    /**
     * Resolves every child view after inflation. The setup helpers depend on these fields, and any
     * id missing from the layout leaves its field null, so that section is skipped.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(LibR.id.image)
        imageOverlayView = findViewById(LibR.id.image_overlay_view)
        bottomLeftImage = findViewById(LibR.id.bottom_left_image)
        ratingSnippet = findViewById(LibR.id.bottom_rating_snippet)
        topRightTag = findViewById(LibR.id.top_right_tag)
        topLeftTag = findViewById(LibR.id.top_left_tag)
        bottomLeftTag = findViewById(LibR.id.bottom_left_tag)

        titleText = findViewById(LibR.id.title)

        subtitle1Text = findViewById(LibR.id.subtitle1)
        subtitle1Image = findViewById(LibR.id.subtitle1_image)
        subtitle1Container = findViewById(LibR.id.subtitle1_container)

        subtitle2Text = findViewById(LibR.id.subtitle2)
        subtitle2Image = findViewById(LibR.id.subtitle2_image)
        subtitle2Container = findViewById(LibR.id.subtitle2_container)

        subtitle3Text = findViewById(LibR.id.subtitle3)
        subtitle4Text = findViewById(LibR.id.subtitle4)
        subtitle5Text = findViewById(LibR.id.subtitle5)

        bottomButton = findViewById(LibR.id.bottom_button)
        stepper = findViewById(LibR.id.dish_stepper)

        bottomSeparator = findViewById(LibR.id.bottom_separator)

        topRightImage = findViewById(LibR.id.top_right_image)

        // The outline clip makes children follow the rounded background that setupBackground
        // draws.
        clipChildren = true
        clipToOutline = true
        clipToPadding = true

        ViewUtils2.setPaddingDimens(
                this,
                bottomPadding = LibR.dimen.size_4,
        )

        // The border uses sushi_spacing_mini width, a grey_500 colour and a grey_400 elevation
        // colour; setupBackground later sets its own stroke on every bind.
        ViewUtils2.setBorder(
            view = this,
            borderWidth = ViewUtils2.getDimenPx(LibR.dimen.sushi_spacing_mini, context).toFloat(),
            borderColor = ThemeUtils.getThemeColor(LibR.attr.color_base_grey_500, context),
            elevationColor = ThemeUtils.getThemeColor(LibR.attr.color_base_grey_400, context)
        )

        // The click reads snippetData when it happens, so it reports the currently bound item and
        // does nothing while that is null. The long click returns true, which consumes the event.
        bottomButton?.let {
            ViewUtils2.setButtonClickListeners(
                button = it,
                defaultClickListener = { _, _ ->
                    snippetData?.let { data ->
                        interaction?.onCRType1ButtonClicked(data)
                    }
                },
                longClickListener = { _, _ ->
                    true
                }
            )
        }

        // The listener receives this cell rather than the data, so it can reach whichever item is
        // bound at the time of the stepper event.
        stepper?.setStepperInterface(CatalogueRecommendationSnippetType1StepperListener(this))
    }

    /**
     * The shimmer layout is inflated without attaching it and gets dimen_16 corners. Custom
     * shimmer colours are applied only outside dark theme, and the background is
     * color_surface_primary.
     */
    override fun getShimmerView(): View {
        val view = LayoutInflater.from(context)
            .inflate(LibR.layout.catalogue_recommendation_type_1_shimmer, this, false)
        ViewUtils2.setRoundedCorners(0, view.resources.getDimension(LibR.dimen.dimen_16), view)
        if (!AppThemeManager.isDarkTheme()) {
            ViewUtils2.setShimmerColors(
                    view,
                    ThemeUtils.getThemeColor(LibR.attr.color_base_grey_100, view.context),
                    ThemeUtils.getThemeColor(LibR.attr.color_base_grey_400, view.context)
            )
        }
        view.setBackgroundColor(ThemeUtils.getThemeColor(LibR.attr.color_surface_primary, view.context))
        return view
    }

    /**
     * This class itself calls only onCRType1Viewed and onCRType1ButtonClicked.
     * onCRType1IsMaxItemsCountReached returns a nullable Boolean, so callers must treat null
     * separately from false.
     */
    interface CatalogueRecommendationInteraction : BaseInteraction {
        fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?)

        fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?)

        fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?)

        fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?)

        fun onCRType1IsMaxItemsCountReached(): Boolean?

        fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?)

        fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?)
    }

    companion object

}
