/*
 * Renders a card-style snippet from a ZV3ImageTextSnippetDataType60 by inflating a fixed layout
 * once and then, on each setData call, binding the title and subtitle texts, three images, a
 * button, vertical subtitles and a rounded, bordered white background. setData first stores the
 * data in currentData. The click listeners set up in init read that field when tapped, so every
 * tap reports the most recently bound data. Each setup step falls back to colours and dimensions
 * resolved once at construction when the data leaves a value null. Finally, the view's height is
 * set to snippetHeight, or to wrap content when snippetHeight is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewModelBindings
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.setupVerticalSubtitles

/**
 * Child views are looked up once in init. The interaction may be null, in which case taps reach
 * the listeners but call nothing.
 */
class ZV3ImageTextSnippetType60 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType60> {
    private val defaultCornerRadius: Float = dimenToPx(R.dimen.dimen_20, ctx).toFloat()
    private val defaultBorderWidth: Int = dimenToPx(R.dimen.dimen_point_five, ctx)
    private val defaultBorderColor: Int = ContextCompat.getColor(ctx, R.color.sushi_grey_300)
    private val topImageBgBorderColor: Int = ContextCompat.getColor(ctx, R.color.sushi_grey_100)
    private val snippetBgColor: Int = ContextCompat.getColor(ctx, R.color.sushi_white)
    /**
     * Caps image widths in setImageSize at 40% of the screen width minus base spacing on both
     * sides, e.g. a 1080px screen with 16px spacing gives (1080 - 32) * 0.4 = 419.2, truncated to
     * 419px.
     */
    private val maxImageWidth: Int = ((ViewUtils2.getScreenWidth(ctx) -
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2) * 0.4).toInt()
    private val spacingFemto: Float = resources.getDimension(R.dimen.sushi_spacing_femto)
    /**
     * Shares the 20dp default corner radius and serves as the fallback radius for circular top
     * trailing images.
     */
    private val circleImageRadius: Float = defaultCornerRadius
    private val roundedImageRadius: Float = resources.getDimension(R.dimen.sushi_spacing_macro)
    private val topImageBgBorderWidth: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    /**
     * Null until the first non-null setData, so taps before then pass null data and a null action.
     */
    @JvmField var currentData: ZV3ImageTextSnippetDataType60? = null
    /**
     * These child views are nullable and every use goes through safe calls; the two vertical
     * subtitle views are non-null.
     */
    private val bgImage: ZRoundedImageView?
    private val topTrailingImage: ZRoundedImageView?
    private val topTrailingImageBg: View?
    private val bottomTrailingImage: ZRoundedImageView?
    private val title: StaticTextView?
    private val subtitle1: StaticTextView?
    private val subtitle2: StaticTextView?
    private val button: ZButton?
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesContainer: LinearLayout

    init {
        // attachToRoot is true, so the layout's views become children of this view, and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(ctx).inflate(R.layout.layout_v3_image_text_snippet_type_60, this, true)

        // Replaces any caller-supplied params; setData later adjusts only the height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        bgImage = findViewById(R.id.bg_image)
        topTrailingImage = findViewById(R.id.top_trailing_image)
        topTrailingImageBg = findViewById(R.id.bg_view_top_trailing_image)
        bottomTrailingImage = findViewById(R.id.bottom_trailing_image)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        findViewById<Guideline>(R.id.bottom_guideline)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_ll)

        clipChildren = true
        // Clips to this view's outline, which by default follows its background, the rounded
        // background set in setupBackground.
        clipToOutline = true
        elevation = dimenToPx(R.dimen.sushi_spacing_micro, ctx).toFloat()

        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(ctx, R.color.sushi_grey_500),
            ContextCompat.getColor(ctx, R.color.sushi_grey_400),
        )

        button?.let {
            // The provider lambda lets the helper fetch currentData at click time instead of
            // capturing it at construction.
            ViewUtils2.setClickListenerWithDataProvider(
                it,
                { currentData },
                View.OnClickListener {
                    // Forwards the button's own action together with the whole snippet data.
                    interaction?.onV3Type60BottomButtonClicked(currentData?.button?.clickAction, currentData)
                },
            )
        }
        // A tap anywhere else on the card forwards only the snippet-level clickAction.
        setOnClickListener { interaction?.onV3Type60Clicked(currentData?.clickAction) }
    }


    /**
     * A non-empty list is handed to setupVerticalSubtitles with the container and the secondary
     * text colour attribute; a null or empty list hides both the view and the container.
     */
    private fun setVerticalSubtitles(type: ZV3ImageTextSnippetDataType60) {
        val verticalSubtitles = type.verticalSubtitles
        if (!verticalSubtitles.isNullOrEmpty()) {
            setupVerticalSubtitles(
                context, verticalSubtitles, verticalSubtitlesContainer,
                23, R.attr.color_text_secondary, verticalSubtitleView = verticalSubtitleView,
            )
        } else {
            verticalSubtitleView.visibility = View.GONE
            verticalSubtitlesContainer.visibility = View.GONE
        }
    }

    private fun setupBackground(type: ZV3ImageTextSnippetDataType60?) {
        // Radius priority is cornerRadius first, then border.radius, both in dp, then the 20dp
        // default.
        val radius = type?.cornerRadius?.dpToPx()?.toFloat()
            ?: type?.border?.radius?.dpToPxFloat()
            ?: defaultCornerRadius

        // Uses only the first border colour; if it is missing or cannot be resolved, grey 300 is
        // used.
        val borderColor = getContext().getColorFromData(type?.border?.colors?.let { getListItemOrNull(0, it) })
            ?: defaultBorderColor

        val borderWidth = type?.border?.width?.dpToPxInt() ?: defaultBorderWidth
        // The fill is always white; only the radius, border colour and border width depend on the
        // data.
        ViewUtils2.setRoundedRectBackground(
            this,
            snippetBgColor,
            radius,
            borderColor,
            borderWidth
        )
    }

    private fun setupButtons(type: ZV3ImageTextSnippetDataType60?) {
        button?.updateVisibility(type?.button, AtomicLibR.dimen.dimen_0)
        button?.compoundDrawablePadding = dimenToPx(R.dimen.sushi_spacing_micro, context)
        // The button border radius in dp wins; otherwise mini spacing is used.
        button?.setCornerRadius(type?.button?.border?.radius?.dpToPxInt() ?: dimenToPx(R.dimen.sushi_spacing_mini, context))
    }


    private fun setupImages(type: ZV3ImageTextSnippetDataType60?) {
        val bgImageData = type?.bgImage

        setImageData(bgImage, bgImageData, null)

        // Padding equal to the border width, computed as in setupBackground, insets the image so
        // the card's border stroke stays uncovered.
        val bgImageWidth = type?.border?.width?.dpToPxInt() ?: defaultBorderWidth
        ViewUtils2.setViewPadding(
            bgImage, bgImageWidth, bgImageWidth, bgImageWidth, bgImageWidth
        )


        // Same radius priority as the background, minus the border width, so the image corners
        // follow the inner edge of the border; e.g. cornerRadius 12dp at 3x density is 36px, and a
        // 1dp border (3px) leaves 33px.
        val radius = type?.cornerRadius?.dpToPx()?.toFloat()
            ?: type?.border?.radius?.dpToPxFloat()
            ?: defaultCornerRadius
        ViewModelBindings.setImageCornerRadius(
            radius - (type?.border?.width?.dpToPxInt() ?: defaultBorderWidth),
            bgImage
        )

        val topTrailingImageData = type?.topTrailingImage
        setImageData(topTrailingImage, topTrailingImageData, null)
        // Ratio 1 gives a square image unless the image data supplies its own aspect ratio.
        setImageSize(1f, topTrailingImage, type?.topTrailingImage)
        if (topTrailingImage != null) {
            // Each corner gets its own radius. The top-right corner uses the border radius or
            // macro spacing, the bottom-right corner uses the tab radius, and the top-left and
            // bottom-left corners both use femto spacing.
            val imageRadius = type?.topTrailingImage?.border?.radius?.dpToPxFloat() ?: roundedImageRadius
            // Half the image width when a width is given, otherwise the border radius.
            val topTabRadius = type?.topTrailingImage?.width?.let { (it.dpToPx() / 2).toFloat() }
                ?: type?.topTrailingImage?.border?.radius?.dpToPxFloat()
                ?: circleImageRadius
            val dmp = context.resources.getDimension(R.dimen.sushi_spacing_femto)
            ImageUtils.setImageCornerRadius(type?.topTrailingImage, topTrailingImage, topLeft = spacingFemto, topRight = imageRadius, bottomRight = topTabRadius, bottomLeft = dmp)
        }

        topTrailingImageBg?.let {
            // A transparent backdrop is used when no background colour is given or it cannot be
            // resolved.
            val imageBgColor = getContext().getColorFromData(type?.topTrailingImage?.bgColor)
                ?: getContext().resources.getColor(R.color.color_transparent)
            // An explicit border radius wins; otherwise the radius is chosen by image type, and an
            // unknown or null type falls back to femto spacing.
            val imageBgRadius = type?.topTrailingImage?.border?.radius?.dpToPxFloat()
                ?: when (type?.topTrailingImage?.type) {
                    ImageType.CIRCLE -> circleImageRadius
                    ImageType.ROUNDED -> roundedImageRadius
                    ImageType.RECTANGLE -> getContext().resources.getDimension(R.dimen.sushi_spacing_femto)
                    else -> spacingFemto
                }

            val imageBGBorderColor =
                getContext().getColorFromData(type?.topTrailingImage?.border?.colors?.let { colors -> getListItemOrNull(0, colors) })
                    ?: topImageBgBorderColor
            val imageBGBorderWidth = type?.topTrailingImage?.border?.width?.dpToPxInt()
                ?: topImageBgBorderWidth

            ViewUtils2.setRoundedRectBackground(
                it,
                imageBgColor,
                imageBgRadius,
                imageBGBorderColor,
                imageBGBorderWidth
            )
        }
        // The backdrop is hidden unless the image has a non-blank URL and a type, so an image with
        // a URL but no type shows without a backdrop.
        if (topTrailingImageData?.url.isNullOrBlank() || topTrailingImageData?.type == null) {
            topTrailingImageBg?.visibility = GONE
        } else {
            topTrailingImageBg?.visibility = VISIBLE
            // Grows the backdrop by the border width over the image's current layout size, which
            // setImageSize just set when the URL was non-empty; e.g. a 120x120px image with a 2dp
            // border at 3x density gives a 126x126px backdrop.
            var increaseSize = topImageBgBorderWidth
            type?.topTrailingImage?.border?.width?.let {
                increaseSize = it.dpToPxInt()
            }

            val widthIncrease = topTrailingImage?.layoutParams?.let { it.width + increaseSize } ?: 0
            val heightIncrease = topTrailingImage?.layoutParams?.let { it.height + increaseSize } ?: 0
            setViewSize(topTrailingImageBg, widthIncrease, heightIncrease)
        }


        val bottomTrailingImageData = type?.bottomTrailingImage
        // Fallback ratio for when the data has none; setImageSize also lets the data's own ratio
        // override the argument.
        val bottomTrailingImageAR = bottomTrailingImageData?.aspectRatio ?: 0.804597f
        setImageData(bottomTrailingImage, bottomTrailingImageData, null)
        setImageSize(bottomTrailingImageAR, bottomTrailingImage, type?.bottomTrailingImage)
    }

    private fun setupTitleAndSubtitles(type: ZV3ImageTextSnippetDataType60?) {
        // Each bind takes a nullable view and nullable text data.
        title.bindTextData(type?.titleData)
        subtitle1.bindTextData(type?.subtitleData)
        subtitle2.bindTextData(type?.subtitle2Data)
    }

    /**
     * Does nothing when the view is null or the URL is null or empty, so the view keeps its
     * previous size. Otherwise the width is the data width in dp, capped at maxImageWidth, and the
     * height is width divided by the ratio; e.g. 200dp at 3x density is 600px, capped to 419px,
     * and a ratio of 0.8 gives a height of 523px.
     */
    fun setImageSize(aspectRatio: Float, image: ZRoundedImageView?, imageData: ImageData?) {
        image?.let {
            if (!imageData?.url.isNullOrEmpty()) {

                // Width is capped at maxImageWidth; height follows the aspect ratio.
                val width = imageData?.width?.dpToPx() ?: maxImageWidth
                val finalWidth = if (width <= maxImageWidth) {
                    width
                } else {
                    maxImageWidth
                }

                var ar = aspectRatio
                // An aspect ratio on the image data overrides the ratio passed in.
                imageData?.aspectRatio?.let { ar = it }
                val finalHeight = (finalWidth.toFloat() / ar).toInt()

                setViewSize(image, finalWidth, finalHeight)
            }
        }
    }

    override fun setData(data: ZV3ImageTextSnippetDataType60?) {
        // A null argument is ignored, leaving the previous binding and currentData in place.
        data ?: return
        // This is stored before binding so the click listeners see the new data.
        currentData = data

        setupTitleAndSubtitles(data)
        setupImages(data)
        setupButtons(data)
        setupBackground(data)
        setVerticalSubtitles(data)

        val params = layoutParams
        // snippetHeight is assigned as-is, without dp conversion; without it the height returns to
        // wrap content.
        val height = currentData?.snippetHeight ?: LayoutParams.WRAP_CONTENT
        // Params are reassigned only when the height changes, since setting layoutParams requests
        // a new layout.
        if (params != null && params.height != height) {
            params.height = height
            layoutParams = params
        }
    }

    /**
     * Callbacks for taps, with the card tap and the button tap reported separately.
     */
    interface Interaction {
        fun onV3Type60Clicked(actionItemData: ActionItemData?)
        fun onV3Type60BottomButtonClicked(actionItemData: ActionItemData?, type: ZV3ImageTextSnippetDataType60?)
    }

}
