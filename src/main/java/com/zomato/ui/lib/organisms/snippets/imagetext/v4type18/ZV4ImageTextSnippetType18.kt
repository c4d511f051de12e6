/*
 * Renders a card-style image and text snippet from a V4ImageTextSnippetDataType18. The constructor
 * inflates the layout, caches its child views, styles the card and wires clicks. setData then
 * binds every part: left image, texts, rating, button, a collage of up to three images and a row
 * of top-left icons. Collage widths come from getImageWidthFraction and a ConstraintSet percent
 * width. Shimmer placeholders follow startShimmer only when the view is attached, so data bound
 * after attachment changes them only on the next attach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import kotlin.math.roundToInt

/**
 * The optional interaction gets both click callbacks; when it is null, clicks are ignored.
 */
class ZV4ImageTextSnippetType18 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextInteraction? = null,
) : ConstraintLayout(ctx, set, defStyle),
    DataBindable<V4ImageTextSnippetDataType18>,
    ViewRenderer {
    /**
     * Holds the last bound data. The click lambdas read it at click time, so a rebind changes what
     * later clicks report.
     */
    var snippetData: V4ImageTextSnippetDataType18? = null
        private set

    private val titleText: StaticTextView
    private val subtitle1Text: StaticTextView
    private val verticalSubtitles: VerticalSubtitleView
    private val subtitle2Text: StaticTextView
    private val button: ZButton
    private val ratingSnippet: RatingSnippetItem
    private val leftImage: ZRoundedImageView
    private val image1: ZRoundedImageView
    private val image2: ZRoundedImageView
    private val image3: ZRoundedImageView
    private val topIconsContainer: LinearLayout
    private val imageContainer: ConstraintLayout
    private val overlayText: StaticTextView
    /**
     * Public so callers can reach the text block; onAttachToWindow and onDetachFromWindow also
     * toggle shimmers among its direct children.
     */
    val textContentContainer: ConstraintLayout

    init {
        val shimmerColor = getColorFromToken(context, ColorToken.COLOR_BASE_GREY_200)
        inflate(context, R.layout.layout_v4_image_text_snippet_type_18, this)
        titleText = findViewById(R.id.title)
        subtitle1Text = findViewById(R.id.subtitle1)
        verticalSubtitles = findViewById(R.id.vertical_subtitles)
        subtitle2Text = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        leftImage = findViewById(R.id.left_image)
        image1 = findViewById(R.id.image1)
        image2 = findViewById(R.id.image2)
        image3 = findViewById(R.id.image3)
        topIconsContainer = findViewById(R.id.top_icons_container)
        imageContainer = findViewById(R.id.imageContainer)
        overlayText = findViewById(R.id.overlayText)
        textContentContainer = findViewById(R.id.textContentContainer)

        // Both shimmer placeholders get a grey rounded background: 12 dimen corners for the image
        // and 4 for the rating.
        findViewById<ShimmerFrameLayout>(R.id.shimmerImage).apply {
            ViewUtils2.setTopBottomRoundedBackground(
                this,
                context.resources.getDimension(R.dimen.dimen_12),
                context.resources.getDimension(R.dimen.dimen_12),
                shimmerColor,
            )
        }
        findViewById<ShimmerFrameLayout>(R.id.shimmerRatingSnippet).apply {
            ViewUtils2.setTopBottomRoundedBackground(
                this,
                context.resources.getDimension(R.dimen.dimen_4),
                context.resources.getDimension(R.dimen.dimen_4),
                shimmerColor,
            )
        }

        // Container Styling
        ViewUtils2.applyCardStyle(
            view = this,
            bgColor = resolveColorData(context, snippetData?.snippetBGColor)
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra),
            borderColor = context?.let {
                // During init snippetData is still null, so the first child colour resolves to
                // null and the moderate border token is used. setData restyles the card with real
                // data.
                resolveColorOrNull(
                    context = it,
                    colorData = snippetData?.border?.colors?.let { colors -> getListItemOrNull(0, colors) },
                ) ?: getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
            } ?: getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
        )
        // A transparent ambient colour and a grey spot colour give the card a spot-only shadow.
        ViewUtils2.setElevationWithShadowColors(
            view = this,
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            ambientColor = getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
            spotColor = getColorFromToken(context, ColorToken.COLOR_BASE_GREY_400),
        )
        // Lets children draw into this layout's padding instead of being clipped at it.
        clipToPadding = false
        setOnClickListener {
            interaction?.onV4ImageTextSnippetType18Clicked(snippetData)
        }

        // The supplier passes the current button data to the helper, and the click reports the
        // whole snippetData rather than only the button.
        ViewUtils2.setClickListenerWithData(
            button,
            { snippetData?.button },
            {
                interaction?.onV4ImageTextSnippetType18ButtonClicked(snippetData)
            },
        )
    }

    /**
     * A null argument clears snippetData but leaves every view showing what was last bound.
     */
    override fun setData(data: V4ImageTextSnippetDataType18?) {
        snippetData = data
        if (data != null) {
            // Container Styling
            ViewUtils2.applyCardStyle(
                view = this,
                bgColor = resolveColorData(context, data.snippetBGColor)
                    ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra),
                borderColor = resolveColorOrNull(
                    context = context,
                    colorData = data.border?.colors?.let { colors -> getListItemOrNull(0, colors) },
                ) ?: getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )

            // Left Image
            ImageUtils.loadImage(
                leftImage,
                data.leftImage,
                snippetData?.leftImage?.aspectRatio ?: 1f,
                R.dimen.dimen_18,
            )
            // Binds the same left image a second time through ViewUtils2, after loadImage, passing
            // its own aspect ratio, which may be null.
            ViewUtils2.bindImage(
                leftImage,
                snippetData?.leftImage,
                snippetData?.leftImage?.aspectRatio,
            )

            // Title
            StaticViewBinder.bindTextData(
                titleText,
                ZTextData.create(
                    type = 35,
                    data = data.title,
                ),
            )

            // Subtitle
            StaticViewBinder.bindTextData(
                subtitle1Text,
                ZTextData.create(
                    type = 13,
                    data = data.subtitle1,
                ),
            )

            // Vertical Subtitles
            val subtitles = data.verticalSubtitles
            // When verticalSubtitles is null the view is hidden; when present, bind receives style
            // 13, the quaternary text colour and no other overrides.
            if (subtitles != null) {
                verticalSubtitles.bind(
                    subtitles,
                    13,
                    R.attr.color_text_quaternary,
                    null,
                    null,
                    Int.MIN_VALUE,
                    null,
                    null,
                    false,
                )
            } else {
                verticalSubtitles.visibility = View.GONE
            }

            // Rating Snippet
            ratingSnippet.setRatingSnippetItemWithVisibility(data.ratingSnippet)

            // Text Content Container Height
            textContentContainer.layoutParams =
                textContentContainer.layoutParams.apply {
                    // maxTextContainerHeight is used as a raw pixel height with no dp conversion;
                    // null lets the block wrap its content.
                    height = data.maxTextContainerHeight ?: LayoutParams.WRAP_CONTENT
                }

            // Subtitle 2
            StaticViewBinder.bindTextData(
                subtitle2Text,
                ZTextData.create(
                    type = 34,
                    data = data.subtitle2,
                ),
            )

            // Button
            setButtonData()

            // Image Container
            val container = data.imageContainer
            // A null container and an empty image list both hide the collage. Only the non-empty
            // branch shows it again, so a recycled view cannot keep a stale collage visible.
            if (container == null) {
                // Like the empty-images branch, this hides the container; the branch with images
                // makes it visible again.
                imageContainer.visibility = View.GONE
            } else {
                val images = container.images
                if (!images.isNullOrEmpty()) {
                    imageContainer.visibility = View.VISIBLE
                    // The aspect ratio defaults to 1.5, so an imageContainerWidth of 300 px gives
                    // a height of 300 / 1.5 = 200 px.
                    val aspectRatio: Float = container.aspectRatio ?: 1.5f
                    val containerWidth = data.imageContainerWidth
                    // The height falls back to 180 dp only when imageContainerWidth is null, which
                    // pairs with the 294 dp fallback width set below.
                    val containerHeight = containerWidth?.let { (it / aspectRatio).toInt() }
                        ?: ViewUtils2.dpToPx(180, context)

                    // Clips the images to the container's outline, so any rounded background also
                    // rounds the collage corners.
                    imageContainer.clipToOutline = true

                    val width = data.imageContainerWidth ?: ViewUtils2.dpToPx(294, context)
                    setViewSize(imageContainer, width, containerHeight)

                    // All three slots are computed even when fewer images exist. For a missing
                    // index getListItemOrNull yields null, and that slot is bound with null image
                    // data.
                    val imageData1 = getListItemOrNull(0, images)
                    // With a width of 300 and three images, the slots get 201, 99 and 99 px. With
                    // two images they get 150, 150 and 99.
                    val computedWidth1 = getImageWidthFraction(
                        containerWidth = width,
                        index = 0,
                        totalImages = images.size,
                    ).toInt()
                    val imageData2 = getListItemOrNull(1, images)
                    val computedWidth2 = getImageWidthFraction(
                        containerWidth = width,
                        index = 1,
                        totalImages = images.size,
                    ).toInt()
                    val imageData3 = getListItemOrNull(2, images)
                    val computedWidth3 = getImageWidthFraction(
                        containerWidth = width,
                        index = 2,
                        totalImages = images.size,
                    ).toInt()

                    // An explicit height in dp wins. Otherwise height is width divided by the
                    // aspect ratio (default 1), so 201 px at ratio 1.5 gives 134 px.
                    val height1 = imageData1?.height?.let { ViewUtils2.dpToPx(it) }
                        ?: (computedWidth1 / (1f * (imageData1?.aspectRatio ?: 1f))).toInt()
                    ViewUtils2.setZImageData(
                        image1,
                        ZImageData.fromImageData(
                            imageData = imageData1,
                            imageDimensionInterface = SimpleImageDimension(
                                width = computedWidth1,
                                height = height1,
                            ),
                        ),
                        null,
                    )

                    // Same rule as the first image: dp height if given, else width over aspect
                    // ratio.
                    val height2 = imageData2?.height?.let { ViewUtils2.dpToPx(it) }
                        ?: (computedWidth2 / (1f * (imageData2?.aspectRatio ?: 1f))).toInt()

                    ViewUtils2.setZImageData(
                        image2,
                        ZImageData.fromImageData(
                            imageData = imageData2,
                            imageDimensionInterface = SimpleImageDimension(
                                width = computedWidth2,
                                height = height2,
                            ),
                        ),
                        null,
                    )

                    // Same rule again for the third slot, which is also where the overlay text is
                    // drawn.
                    val height3 = imageData3?.height?.let { ViewUtils2.dpToPx(it) }
                        ?: (computedWidth3 / (1f * (imageData3?.aspectRatio ?: 1f))).toInt()
                    ViewUtils2.setZImageData(
                        image3,
                        ZImageData.fromImageData(
                            imageData = imageData3,
                            imageDimensionInterface = SimpleImageDimension(
                                width = computedWidth3,
                                height = height3,
                            ),
                        ),
                        null,
                    )

                    // Only the third image's overlayText is shown, in style 13 with white as the
                    // default colour.
                    StaticViewBinder.bindTextData(
                        overlayText,
                        ZTextData.create(
                            type = 13,
                            data = getListItemOrNull(2, images)?.overlayText,
                            defaultTextColorAttr = R.attr.color_base_white,
                        ),
                    )

                    // The dark scrim goes on the third image only when overlay text exists.
                    // Otherwise the foreground is cleared so a reused view does not keep an old
                    // scrim.
                    if (getListItemOrNull(2, images)?.overlayText != null) {
                        val overlayColor = ColorDrawable(getColorFromToken(context, ColorToken.COLOR_BASE_BLACK)).apply {
                            // An alpha of 153 out of 255 gives a black layer at about 60 percent
                            // opacity.
                            alpha = 153f
                                .roundToInt()
                                .coerceIn(0, 255)
                        }
                        image3.foreground = overlayColor
                    } else {
                        image3.foreground = null
                    }

                    // The ConstraintSet starts as a clone of the current constraints and changes
                    // only image1's percent width, matching getImageWidthFraction for index 0.
                    val layout = ConstraintSet().apply {
                        clone(imageContainer)
                        // Any size other than 1, 2 or 3 matches no branch and keeps the cloned
                        // constraints unchanged.
                        when (data.imageContainer?.images?.size) {
                            1 -> {
                                constrainPercentWidth(R.id.image1, 1f)
                            }

                            2 -> {
                                constrainPercentWidth(R.id.image1, 0.5f)
                            }

                            3 -> {
                                constrainPercentWidth(R.id.image1, 0.67f)
                            }
                        }
                    }
                    // Applying after the clone and edit replaces the container's constraints in
                    // one step.
                    layout.applyTo(imageContainer)
                } else {
                    imageContainer.visibility = View.GONE
                }
            }

            // Top Left Icons
            val children =
                topIconsContainer
                    .children
                    .filterIsInstance<ZRoundedImageView>()
                    .toList()
            // The existing icon views were collected first so they can be reused by position after
            // removal. Children that are not ZRoundedImageView are dropped.
            topIconsContainer.removeAllViews()
            // With null topLeftImages the row is left empty. Extra icons beyond the reused views
            // are created fresh.
            data.topLeftImages?.forEachIndexed { index, topLeftIcon ->
                val view = getListItemOrNull(index, children) ?: ZRoundedImageView(context)
                // Each icon defaults to 16 by 16 dp, with 4 dp of end margin between icons.
                view.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewUtils2.dpToPx(topLeftIcon?.width ?: 16, view.context),
                        ViewUtils2.dpToPx(topLeftIcon?.height ?: 16, view.context),
                    ).apply {
                        marginEnd = ViewUtils2.dpToPx(4, view.context)
                    }
                ViewUtils2.bindImage(view, topLeftIcon)
                topIconsContainer.addView(view)
            }
        }
    }

    /**
     * Reads startShimmer at attach time. Setting data after attachment does not start or stop
     * shimmers until the next attach.
     */
    override fun onAttachToWindow() {
        val startShimmer = snippetData?.startShimmer ?: false
        toggleShimmers(this, startShimmer)
        toggleShimmers(textContentContainer, startShimmer)
    }

    /**
     * Detaching always hides and removes every shimmer, whatever startShimmer was.
     */
    override fun onDetachFromWindow() {
        toggleShimmers(this, false)
        toggleShimmers(textContentContainer, false)
    }

    /**
     * Reads snippetData rather than taking a parameter, so it must run after snippetData is set.
     */
    fun setButtonData() {
        // Writes the "solid" default into the bound button data itself, not into a copy.
        snippetData?.button?.type = snippetData?.button?.type ?: "solid"
        // An outline stroke is drawn only when a border colour is given; otherwise the width is
        // reset to 0 for reused views.
        if (snippetData?.button?.borderColor != null) {
            button.setStrokeWidth(resources.getDimensionPixelSize(com.zomato.sushilib.R.dimen.sushi_outline_button_stroke_width))
        } else {
            button.setStrokeWidth(0)
        }
        ZButton.applyButtonDataDefault(
            button,
            snippetData?.button,
        )
    }

    companion object {
        fun toggleShimmers(
            viewGroup: ViewGroup,
            state: Boolean,
        ) {
            // Looks only at direct children, so shimmers nested deeper in the hierarchy are not
            // toggled.
            viewGroup.children.forEachIndexed { _, view ->
                if (view !is ShimmerFrameLayout) return@forEachIndexed

                // A true state starts the shimmer animation and shows the view; false stops it and
                // sets it to GONE.
                if (state) {
                    view.showShimmer(true)
                } else {
                    view.hideShimmer()
                }

                view.visibility = if (state) View.VISIBLE else View.GONE
            }
        }

        // Width taken by the image at [index] in the collage, depending on how many images are shown
        private fun getImageWidthFraction(
            containerWidth: Int,
            index: Int,
            totalImages: Int,
        ): Float =
            when {
                // Index 0 takes the full width for one image, half for two and 67 percent
                // otherwise. Index 1 takes half for two images and 33 percent otherwise. Index 2,
                // and any other index, takes 33 percent.
                index != 1 && index != 2 && totalImages == 1 -> containerWidth * 1f
                index != 1 && index != 2 && totalImages == 2 -> containerWidth * 0.5f
                index != 1 && index != 2 -> containerWidth * 0.67f
                index == 1 && totalImages == 2 -> containerWidth * 0.5f
                index == 1 -> containerWidth * 0.33f
                index == 2 -> containerWidth * 0.33f
                else -> containerWidth * 0.33f
            }
    }
}
