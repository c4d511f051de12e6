/*
 * Renders one list item as a ConstraintLayout that shows a title, subtitles, a rating, a tag,
 * images and an optional toggle button. The constructor inflates the layout, stores the view
 * references and sends a click on the root container to Interaction.onType14ItemClicked with the
 * click action of the data bound at that moment. setData is the single binding entry point. It
 * stores the item in currentData and then fills every section in turn, from the main image and its
 * background through subtitles, the left image offset and inactive styling to the toggle button
 * and bottom image. Most sections set their visibility, padding, filter or translation on both
 * branches, so a reused view does not keep values from an earlier item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.buildSubtitleTextDefault
import com.zomato.ui.lib.utils.populateVerticalSubtitles
import com.zomato.ui.lib.utils.VerticalSubtitleView

/**
 * Implements DataBindable so setData can be called with each new ImageTextSnippetDataType14 when
 * the view is reused.
 */
class ZImageTextSnippetType14 : ConstraintLayout, DataBindable<ImageTextSnippetDataType14>, RvItemMarker {
    /**
     * Width-to-height ratio passed to ViewUtils.setImageWithAspect for leftImage in setData.
     */
    private val aspectRatio = 2.5f
    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var imageView: ZRoundedImageView
    private lateinit var horizontalSubtitles: ZTextView
    private lateinit var secondHorizontalSubtitles: ZTextView
    private lateinit var verticalSubtitle: ZTextView
    private lateinit var topTag: ZTag
    private lateinit var leftImage: ZRoundedImageView
    private lateinit var textContainer: LinearLayout
    private lateinit var verticalSubtitlesContainer: LinearLayout
    private lateinit var rootContainer: ConstraintLayout
    private lateinit var rightActionContainer: FrameLayout
    /**
     * Left public, unlike the other views, and passed to ToggleButtonHelper.bindToggleButton as
     * the toggle view.
     */
    lateinit var rightAction: ZButton
    lateinit var imageContainer: FrameLayout
    private lateinit var bottomSeparator: ZSeparator
    private lateinit var ratingSnippet: RatingSnippetItem
    private lateinit var lottieAnimationView: ZLottieAnimationView
    private lateinit var verticalSubtitleView: VerticalSubtitleView
    private lateinit var bottomImage: ZRoundedImageView

    /**
     * Reused across binds, so setData clears it before the text-only vertical subtitle path
     * appends to it and assigns it as verticalSubtitle's text.
     */
    private val subtitleBuilder = SpannableStringBuilder()

    /**
     * Callback for the whole-card click; it extends SnippetInteraction2, and the same object is
     * passed to ToggleButtonHelper for the right toggle.
     */
    interface Interaction : SnippetInteraction2 {
        fun onType14ItemClicked(item: Any?)
    }

    /**
     * Set on every setData call, even with null, and read lazily by the click listener.
     */
    var currentData: ImageTextSnippetDataType14? = null
    var interaction: Interaction? = null

    @JvmOverloads
    constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, interaction: Interaction? = null)
        : super(ctx, attributeSet, defStyleAttr) {
        this.interaction = interaction

        inflate(context, R.layout.layout_image_text_snippet_type_14, this)
        // Must run after inflate, because findViewById only finds the newly inflated children; a
        // lateinit view read before this throws.
        bindViews()

        // The state-list animator applies the scale animation to state changes such as pressing.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        rootContainer.setOnClickListener {
            // Reads currentData when the click happens, not at construction time, so it always
            // sends the click action of the latest bind, or null if nothing has been bound.
            this.interaction?.onType14ItemClicked(currentData?.clickAction)
        }

        inflate(context, R.layout.layout_image_text_snippet_type_14, this)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        rootContainer.setOnClickListener {
            this.interaction?.onType14ItemClicked(currentData?.clickAction)
        }
    }

    private fun bindViews() {
        bottomSeparator = findViewById(R.id.bottomSeperator)
        bottomImage = findViewById(R.id.bottom_image)
        horizontalSubtitles = findViewById(R.id.horizontalSubtitles)
        secondHorizontalSubtitles = findViewById(R.id.horizontalSubtitles1)
        imageContainer = findViewById(R.id.imageContainer)
        imageView = findViewById(R.id.image_view)
        leftImage = findViewById(R.id.left_image)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rootContainer = findViewById(R.id.root_container)
        subtitle = findViewById(R.id.subtitle)
        textContainer = findViewById(R.id.textContainer)
        title = findViewById(R.id.title)
        topTag = findViewById(R.id.topTag)
        verticalSubtitle = findViewById(R.id.vertical_subtitle)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_ll)
        rightActionContainer = findViewById(R.id.rightActionContainer)
        rightAction = findViewById(R.id.rightAction)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
    }

    /**
     * Splits data.horizontalSubtitles between two text views. With the multiline flag off, all
     * items go to the first view and the second is hidden. With it on and the first-multiline flag
     * set, or with fewer than 3 items, the first view is hidden and all items go to the second.
     * Otherwise items 0 to 1 go to the first and the rest to the second; for 5 items that is 2 and
     * 3.
     */
    private fun setHorizontalSubtitlesData(type14Data: ImageTextSnippetDataType14?) {
        // The split only runs when the data also implements ResCardDataProvider; if it does not,
        // or the list is null or empty, both views are hidden.
        val subtitleData = type14Data as? ResCardDataProvider
        val subtitleView = horizontalSubtitles
        val multiLineSubtitleView = secondHorizontalSubtitles
        subtitleData?.horizontalSubtitles?.takeIf { it.isNotEmpty() }?.let {
            val shouldSubtitlesInMultiLine = type14Data?.isHorizontalSubtitlesInMultiLine ?: false
            val shouldFirstSubtitleInMultiLine = type14Data?.isFirstHorizontalSubtitleMultiline ?: false
            val firstContent =
                if (!shouldSubtitlesInMultiLine) {
                    it
                } else if (shouldFirstSubtitleInMultiLine || it.size < 3) {
                    null
                } else {
                    it.subList(0, 2)
                }?.takeIf { content -> content.isNotEmpty() }
            val secondContent =
                if (!shouldSubtitlesInMultiLine) {
                    null
                } else if (shouldFirstSubtitleInMultiLine || it.size < 3) {
                    it
                } else {
                    it.subList(2, it.size)
                }?.takeIf { content -> content.isNotEmpty() }

            firstContent?.let { content ->
                subtitleView.visibility = View.VISIBLE
                // Items are joined by buildSubtitleTextDefault with a single space as the
                // separator.
                subtitleView.text = buildSubtitleTextDefault(context, content, " ")
            } ?: run {
                subtitleView.visibility = View.GONE
            }

            secondContent?.let { content ->
                multiLineSubtitleView.visibility = View.VISIBLE
                multiLineSubtitleView.text = buildSubtitleTextDefault(context, content, " ")
            } ?: run {
                multiLineSubtitleView.visibility = View.GONE
            }

        } ?: run {
            subtitleView.visibility = View.GONE
            multiLineSubtitleView.visibility = View.GONE
        }
    }

    private fun setSubtitleData(data: ImageTextSnippetDataType14) {
        ViewUtils.setTextData(
            subtitle,
            ZTextData.create(22, data.subtitle)
        )
    }

    /**
     * Shows the top tag only when its text is non-empty; otherwise the tag is GONE, so an earlier
     * item's tag never lingers.
     */
    private fun setTagData(type14Data: ImageTextSnippetDataType14?) {
        topTag.run {
            if (isValidTag(type14Data)) {
                visibility = View.VISIBLE
                setZTagDataWithVisibility(
                    ZTagData.create(
                        type14Data?.tag,
                        R.color.color_black_alpha_fifty
                    )
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Any null along data, tag, tagText or text gives false.
     */
    private fun isValidTag(tagData: ImageTextSnippetDataType14?) =
        tagData?.tag?.tagText?.text?.isNotEmpty() ?: false

    /**
     * Binding order matters only in places: subtitleBuilder is cleared before the vertical
     * subtitles use it, and the left image offset is computed before textContainer's translation
     * is posted.
     */
    override fun setData(data: ImageTextSnippetDataType14?) {
        currentData = data
        // A null item still replaces currentData, but leaves every view exactly as the previous
        // bind set it.
        data ?: return

        ViewUtils.setTextData(
            title,
            ZTextData.create(44, data.title)
        )

        setSubtitleData(data)

        // The rating is updated only when rating data is present.
        currentData?.ratingSnippetItemData?.let { data ->
            ratingSnippet.updateRatingData(RATING_DIMEN_TYPES.SMALL, data)
        }

        setTagData(data)

        imageView.run {
            ViewUtils.setImageData(this, currentData?.imageData, null)
            ImageUtils.setImageDimensions(
                this,
                currentData?.imageData,
                R.dimen.size_70,
                R.dimen.size_70
            )
            // A non-null background colour gives the image macro padding and a rounded coloured
            // container; otherwise it gets femto padding and the container background is removed.
            val bgColor = currentData?.imageData?.backgroundColorHex
            imageContainer.run {
                if (bgColor != null) {
                    ViewUtils.setPaddingFromDimens(
                        imageView,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_macro
                    )
                    val colorHex = currentData?.imageData?.backgroundColorHex!!
                    // An unparsable colour is reported and falls back to 0.
                    val parsedColor = if (colorHex.isNotEmpty()) {
                        try {
                            Color.parseColor(if (!colorHex.startsWith("#")) "#$colorHex" else colorHex)
                        } catch (e: IllegalArgumentException) {
                            UiLibBridge.crashLogger?.logException(e)
                            0
                        }
                    } else {
                        0
                    }
                    ViewUtils.setRoundedBackground(
                        parsedColor,
                        ViewUtils.getDimenValue(R.dimen.sushi_corner_radius_large, context),
                        imageContainer
                    )
                } else {
                    ViewUtils.setPaddingFromDimens(
                        imageView,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                    background = null
                }
            }

            // RECTANGLE images get square corners; every other type gets the large corner radius.
            val imageCornerRadius: Float = if(currentData?.imageData?.type == ImageType.RECTANGLE) {
                0f
            } else {
                AtomicLibInit.getDimension(R.dimen.sushi_corner_radius_large).toFloat()
            }
            cornerRadius = imageCornerRadius
        }

        ViewUtils.setImageData(leftImage, currentData?.leftImageData, null)
        setHorizontalSubtitlesData(data)

        // Without this, the text-only path would append this item's subtitles after the previous
        // item's text.
        subtitleBuilder.clear()

        // The return statements inside leave only this local function, so the three hide lines at
        // its end run only when the list is null or empty or a context lookup gives null.
        fun setVerticalSubtitleToView() {
            data.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { verticalSubtitles ->
                if (!ImageUtils.isTextOnly(currentData?.verticalSubtitles)) {
                    verticalSubtitlesContainer.context?.let { verticalSubtitlesContext ->

                        verticalSubtitle.visibility = View.GONE
                        verticalSubtitlesContainer.visibility = View.VISIBLE
                        verticalSubtitleView.visibility = View.VISIBLE
                        verticalSubtitles.forEach { titleData ->
                            titleData.horizontalTags?.forEach { tagData -> tagData.cornerRadius = tagData.cornerRadius ?: 1000 }
                        }
                        populateVerticalSubtitles(
                            context = verticalSubtitlesContext,
                            verticalSubtitles = verticalSubtitles,
                            linearLayout = verticalSubtitlesContainer,
                            subtitleOrientationVertical = 21,
                            subtitleOrientationHorizontal = R.attr.color_text_tertiary,
                            leftIcon = R.dimen.size_4,
                            textViewRightAndLeftPadding = R.dimen.size_6,
                            verticalSubtitleView = verticalSubtitleView,
                            horizontalTagVerticalPadding = R.dimen.size_6,
                            horizontalTagHorizontalPadding = R.dimen.dimen_10
                        )

                        return
                    }
                } else {
                    // Show a single text view
                    verticalSubtitle.context?.let { verticalSubtitleContext ->
                        verticalSubtitle.visibility = View.VISIBLE
                        verticalSubtitlesContainer.visibility = View.GONE
                        verticalSubtitleView.visibility = View.GONE
                        ImageUtils.appendVerticalSubtitles(
                            containerBuilder = subtitleBuilder,
                            spanningContext = verticalSubtitleContext,
                            items = verticalSubtitles,
                            textSize = resources.getDimension(ZTextView.getTextSizeDimen(21))
                        )
                        // The builder itself is assigned as the text, which is why it has to be
                        // cleared at the start of the next bind.
                        verticalSubtitle.text = subtitleBuilder

                        return
                    }
                }
            }

            verticalSubtitle.visibility = View.GONE
            verticalSubtitlesContainer.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }
        setVerticalSubtitleToView()

        // Sizes leftImage from the aspect ratio with R.dimen.dimen_17 as the dimension argument,
        // then adds a macro right margin.
        ViewUtils.setImageWithAspect(leftImage, currentData?.leftImageData, this.aspectRatio, R.dimen.dimen_17)
        ViewUtils.setMarginsFromDimens(
            leftImage,
            right = R.dimen.sushi_spacing_macro
        )

        // A negative leading offset is not used as a margin; its size is applied after layout instead.
        var horizontalBias = 0
        // A non-negative offset becomes leftImage's start margin in pixels. A negative one leaves
        // the margin at 0 and stores its size in horizontalBias. For example, -4dp at a density of
        // 3 gives -12px, so the margin is 0 and textContainer later moves 12px left.
        val linearLayoutHorizontalBias = if (currentData?.leftImageData?.imageLeadingOffset != null) {
            currentData?.leftImageData?.imageLeadingOffset?.let { offSet ->
                val leadingOffSet = ViewUtils.dpToPx(offSet)
                if (leadingOffSet >= 0) leadingOffSet else {
                    horizontalBias = leadingOffSet * -1
                    0
                }
            } ?: 0
        } else 0

        ViewUtils.setMarginsInPx(
            leftImage,
            startMargin = linearLayoutHorizontalBias
        )
        ViewUtils.setImageData(leftImage, currentData?.leftImageData, null)
        // Posted to imageContainer's queue, so it runs after the current binding work. With a bias
        // of 0 it resets a translation left over from an earlier item.
        imageContainer.post {
            textContainer.translationX = -horizontalBias.toFloat()
        }
        bottomSeparator.run { ViewUtils.setSeparatorData(
            this,
            data.bottomSeparator
        ) }

        // The text gets a macro margin, passed as the first margin argument, only when the main
        // image has a URL; otherwise that margin is zero.
        if (!currentData?.imageData?.url.isNullOrEmpty()) {
            ViewUtils.setMarginsFromDimens(
                textContainer,
                R.dimen.sushi_spacing_macro
            )
        } else {
            ViewUtils.setMarginsFromDimens(textContainer, R.dimen.dimen_0)
        }

        // Inactive items turn the main image grey with saturation 0 and call setAlphaOnViews with
        // 0.7f. Active items get saturation 1, which leaves colours unchanged, and 1.0f, which
        // undoes a greyed state from a reused view.
        val isOutOfStock = currentData?.isInActive == true
        if (isOutOfStock) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter

            ViewUtils.setAlphaOnViews(rootContainer, 0.7f, null, verticalSubtitle, horizontalSubtitles, leftImage)
        } else {

            val matrix = ColorMatrix()
            matrix.setSaturation(1.0f)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
            ViewUtils.setAlphaOnViews(rootContainer, 1.0f, null, verticalSubtitle, horizontalSubtitles, leftImage)
        }

        // The container is shown with a white fill and a small grey border only when a toggle
        // button is configured. ToggleButtonHelper then binds it with the interaction and the
        // Lottie view.
        rightActionContainer.run {
            if(currentData?.rightToggleButton != null) {
                visibility = View.VISIBLE
                ViewUtils.setBackgroundColorWithBorder(bgColor = ContextCompat.getColor(context, R.color.sushi_white), view = this, borderColor =  ContextCompat.getColor(context,R.color.sushi_grey_200), borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
                ToggleButtonHelper.bindToggleButton(
                    rightAction,
                    data=currentData?.rightToggleButton,
                    interaction=interaction,
                    lottieView=lottieAnimationView

                )
            } else {
                visibility = View.GONE
            }
        }

        // Bound on every call with whatever bottom image data the item carries, including null.
        ViewUtils.setImageData(bottomImage, data.bottomImageData, null)

    }


}
