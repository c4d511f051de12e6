/*
 * Renders a rounded card with a background, an overlay image and caption, a top section of images,
 * texts and tags, and a bottom section of texts, up to three buttons and separators. At
 * construction the view inflates its layout, looks up its child views and attaches four click
 * listeners, each with its own index. setData then copies one V2ImageTextSnippetDataType40 into
 * those views, choosing VISIBLE, INVISIBLE or GONE for each part from what the data holds. When
 * the top section has exactly one image, setData sizes its container and posts an ImageLoadTask,
 * and ImageLoadTarget, a Glide target, sizes imageView to the drawable's aspect ratio against the
 * card's laid-out width. Any view state that a branch does not set stays as the previous bind left
 * it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.utils.extensions.ImageLoadTask
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.utils.ImageUtils

/**
 * A CardView that provides the corners and elevation, and a DataBindable whose setData is the only
 * entry point for binding; the constructor arguments are passed straight to CardView.
 */
class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextType40ClickCallback? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType40> {

    /**
     * Background used behind the overlay title when the overlay's bgColor does not resolve to a
     * colour.
     */
    private val fallbackColor = Color.parseColor("#3A2777")

    var snippetData: V2ImageTextSnippetDataType40? = null
    /**
     * Left and right padding for topTag, applied after styling so that only the horizontal padding
     * changes.
     */
    private val horizontalPadding = getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
    /**
     * Compared with the overlay's alignment string; any other value, including null, gets bottom
     * gravity.
     */
    private val centerAlignment = "center"

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_image_text_v2_type_40, this)
    }

    private val rootContainer: ConstraintLayout = findViewById(R.id.root_container)
    private val bottomSubtitle: ZTextView = findViewById(R.id.bottom_subtitle)
    private val bottomSubtitle2: ZTextView = findViewById(R.id.bottom_subtitle2)
    private val bottomTitle: ZTextView = findViewById(R.id.bottom_title)
    val imageView: ZRoundedImageView = findViewById(R.id.image_view)
    private val overlayImage: ZRoundedImageView = findViewById(R.id.overlayImage)
    private val overlayTitle: ZTextView = findViewById(R.id.overlayTitle)
    private val stackedImageView: ZMultipleStackedImageView = findViewById(R.id.stackedImageView)
    private val topBottomSeparator: ZSeparator = findViewById<ZSeparator>(R.id.topContainerBottomSeparator)
    private val topStartImage: ZRoundedImageView = findViewById(R.id.top_start_image)
    private val topSubtitle: ZTextView = findViewById(R.id.top_subtitle)
    private val topSubtitle2: ZTextView = findViewById(R.id.top_subtitle2)
    private val topTag: ZTag = findViewById(R.id.top_tag)
    private val topTagContainer: LinearLayout = findViewById(R.id.top_tag_container)
    private val topTitle: ZTextView = findViewById(R.id.top_title)
    private val imageContainer: FrameLayout = findViewById(R.id.image_container)
    private val button1: ZButton = findViewById(R.id.button1)
    private val button2: ZButton = findViewById(R.id.button2)
    private val button: ZButton = findViewById(R.id.button)
    private val tagImageTop: ZTag = findViewById(R.id.tag_image_top)
    private val buttonSeparator: ZSeparator = findViewById(R.id.button_separator)
    private val topContainerCenterImage: ZRoundedImageView = findViewById(R.id.top_container_center_image)
    private val bgImage: ZRoundedImageView = findViewById(R.id.v2_40_bg_image)
    private val bottomContainer: LinearLayout = findViewById(R.id.bottomContainer)

    /**
     * Runs after every findViewById field above, because Kotlin runs property initialisers and
     * init blocks in declaration order, so the buttons are already assigned here.
     */
    init {
        setCardBackgroundColor(context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY))
        // Takes a dimension resource id, not pixels; setCardElevation resolves it to a pixel
        // offset.
        setCardElevation(R.dimen.sushi_spacing_micro)
        clipChildren = false
        clipToPadding = false
        radius = this.resources.getDimension(R.dimen.sushi_spacing_extra)

        // The card and button use tracked listeners and button1 and button2 use plain ones, and
        // each listener gets its own index: card 0, button1 1, button 2, button2 3.
        ViewUtils2.setTrackedClickListener(this, DefaultValueProvider(8), V2ImageTextType40ClickListener(this, 0))
        button1.setOnClickListener(V2ImageTextType40ClickListener(this, 1))
        ViewUtils2.setTrackedClickListener(button, ViewHolderInvoker(this, 28), V2ImageTextType40ClickListener(this, 2))
        button2.setOnClickListener(V2ImageTextType40ClickListener(this, 3))
        bottomTitle.setCompoundDrawablePadding(this.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
    }

    private fun setupTagData(data: TagData) {
        // When the tag text or its font is missing or is not TextSizeData, the default text size
        // is used.
        val font = data.tagText?.font
        val tagData = if (font != null) ZTagData.create(data, textSizeKey = font.getTextViewType()) else ZTagData.create(data)
        val tag = this.tagImageTop
        tag.setZTagDataWithVisibility(tagData)
        tag.setTextSize(tagData.zTextData.type)
        tag.compoundDrawablePadding = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_mini)
    }

    /**
     * Sets the view's elevation from a dimen resource id converted to pixels, so callers must pass
     * an R.dimen id rather than a raw value.
     */
    fun setCardElevation(resource: Int) {
        elevation = getDimensionPixelOffset(resource, context).toFloat()
    }

    fun setMinHeight(height: Int) {
        rootContainer.minHeight = height
    }

    override fun setData(data: V2ImageTextSnippetDataType40?) {
        // A null bind returns at once, so every child view and snippetData keep what the previous
        // bind gave them.
        if (data == null) return

        // bgImage
        bgImage.bindImageData(data.bgImage, null)
        val bgGradient = data.bgGradient
        if (bgGradient != null) {
            // Writes the stroke colour, width and corner radius onto the data's own gradient
            // object before it is applied, so the data passed in is changed.
            bgGradient.strokeColor = ZColorData.create(data.borderColor)
            bgGradient.strokeWidth = getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
            bgGradient.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            this.setGradientBackground(
                bgGradient,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                radius = resources.getDimension(R.dimen.sushi_spacing_extra)
            )
        } else {
            // bg color
            setRoundedBackground(
                context.getColorFromData(data.bgColor) ?: context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY),
                this.resources.getDimension(R.dimen.sushi_spacing_extra),
                this
            )
        }

        // bg image bg border
        data.border?.let { border ->
            val bgColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
            // Border width and radius come in dp and are converted; if either is missing, dimen_0
            // is used.
            val cardStrokeWidth = border.width?.dpToPx() ?: getDimensionPixelOffset(R.dimen.dimen_0, context)
            val cornerRadius = border.radius?.dpToPx() ?: getDimensionPixelOffset(R.dimen.dimen_0, context)
            // Only the first entry of border.colors is used for the stroke; if the list is null or
            // empty, or the colour does not resolve, the stroke is white.
            val cardStrokeColor = context.getColorFromData(border.colors?.let { getListItemOrNull(0, it) })
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            // This runs after the gradient or colour step above, so when a border is present this
            // call is the last background setting.
            this.setRoundedBackgroundWithStroke(bgColor, cornerRadius.toFloat(), cardStrokeColor, cardStrokeWidth, null)
        }

        // Stored only after the background steps, and after the early null return, so it always
        // holds the last non-null data that was bound.
        snippetData = data

        // overlay image
        data.overlayContainer.let {
            // The overlay image shows only when its url has text; a null container, image or url,
            // or a blank url, hides it.
            if(!it?.imageData?.url.isNullOrBlank()) {
                overlayImage.loadImage(it?.imageData)
                overlayImage.visibility = VISIBLE
            }
            else {
                overlayImage.visibility = GONE
            }
        }

        // top container
        data.topContainer.let {
            topStartImage.bindImageData(it?.topStartImage, null)

            topContainerCenterImage.bindImageData(it?.centerImage, null)
            // The centre image takes its size from the image data, with size_100 passed for both
            // dimensions.
            ImageUtils.setImageDimensions(topContainerCenterImage, it?.centerImage, R.dimen.size_100, R.dimen.size_100)

            // The title and subtitle2 are limited to one line and the subtitle to two; the default
            // colours are passed in for use when the data gives none.
            val title = ZTextData.create(37, it?.titleData, maxLines = 1)
            topTitle.setTextData(title)

            val subtitle = ZTextData.create(13, it?.subtitleData, defaultTextColor = R.color.sushi_grey_600, maxLines = 2)
            topSubtitle.setTextData(subtitle)

            val subtitle2 = ZTextData.create(23, it?.subtitle2Data, defaultTextColor = R.color.sushi_orange_400, maxLines = 1)
            topSubtitle2.setTextData(subtitle2)

            it?.tagData?.let { tagData ->
                topTagContainer.visibility = VISIBLE
                ZTag.bindWithStyle(topTag, tagData, defaultTagSize = 3)

                // Padding is read after bindWithStyle so the vertical padding from the style is
                // kept and only the sides are replaced.
                val topPadding = topTag.paddingTop
                val bottomPadding = topTag.paddingBottom
                topTag.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
            } ?: run {
                topTagContainer.visibility = GONE
            }
        }

        //bottom container
        data.bottomContainer.let {
            val titleData = it?.titleData
            // A title whose text is null or empty counts as missing.
            if(titleData != null && !titleData.text.isNullOrEmpty()) {
                val ztext = ZTextData.create(13, titleData, defaultTextColor = R.color.sushi_grey_600)
                bottomTitle.setTextData(ztext)
            }
            else {
                // INVISIBLE keeps the title's space when the bottom container must show but has no
                // button. Otherwise GONE removes it.
                bottomTitle.visibility =
                    if(data.shouldShowBottomContainer && it?.buttonData == null) INVISIBLE
                    else GONE
            }

            // bottom subtitle
            val ztext = ZTextData.create(23, it?.subtitleData)
            bottomSubtitle.setTextData(ztext)

            // bottom subtitle2
            val ztext2 = ZTextData.create(11, it?.subtitle2Data, defaultTextColor = R.color.sushi_grey_900)
            bottomSubtitle2.setTextData(ztext2)
        }

        // overlay
        data.overlayContainer?.bottomContainer.let {
            overlayTitle.apply {
                when(it?.alignment) {
                    centerAlignment -> {
                        (this.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                        setPaddingDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                    }
                    else -> {
                        (this.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
                        setPaddingDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base)
                    }
                }
            }
            overlayTitle.setTextData(ZTextData.create(21, it?.titleData, defaultTextColor = R.color.sushi_white))
            // resolveColorData returning null, including when the overlay or its bgColor is null,
            // falls back to fallbackColor.
            overlayTitle.setBackgroundColor(context.resolveColorData(it?.bgColor) ?: fallbackColor)
        }

        // bottom separator
        data.topContainer?.bottomSeparator?.let {
            // A configured separator is shown and styled. Without one, it stays INVISIBLE to hold
            // space when the bottom container is shown, and is GONE otherwise.
            topBottomSeparator.visibility = VISIBLE
            it.separatorConfig(topBottomSeparator)
        } ?: run {
            topBottomSeparator.visibility = if(data.shouldShowBottomContainer) INVISIBLE else GONE
        }

        // Margin between
        ViewUtils2.setMargins(this, 0, getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context), 0, 0)

        // Title image
        val images = data.topContainer?.images
        // The single-image path needs exactly one image with a non-empty url. Any other non-null
        // list, such as an empty list, several images or one image without a url, goes to
        // stackedImageView.
        if (images != null && images.size == 1 && !getListItemOrNull(0, images)?.url.isNullOrEmpty()) {
            stackedImageView.visibility = GONE
            imageView.visibility = VISIBLE

            val imageData = getListItemOrNull(0, images)
            // Height comes from the image's height and width from its width, both in dp, each
            // falling back to size_40 when missing.
            val baseHeight = imageData?.height?.dpToPxInt() ?: getDimensionPixelOffset(R.dimen.size_40, context)
            val baseSize = imageData?.width?.dpToPxInt() ?: getDimensionPixelOffset(R.dimen.size_40, context)

            // A circle uses the width for the container height so that the container is square;
            // any other type uses its own height.
            imageContainer.layoutParams.height = if (imageData?.type == ImageType.CIRCLE) baseSize else baseHeight
            imageContainer.visibility = VISIBLE
            // post queues the task on the view's UI message queue, so it runs after setData
            // returns, not during this call.
            post(ImageLoadTask(this, data, baseHeight, baseSize))
        } else {
            imageView.visibility = GONE
            imageContainer.visibility = GONE
            when {
                data.topContainer?.images != null -> {
                    stackedImageView.visibility = VISIBLE
                    stackedImageView.setData(data.topContainer)
                }
                else -> stackedImageView.visibility = GONE
            }
        }

        // Button
        ZButton.bindButtonData(button, data.bottomContainer?.buttonData)
        // setupTagData runs only when a right tag is present. Otherwise the tag view is hidden.
        data.topContainer?.rightTag?.let(this::setupTagData) ?: run {
            tagImageTop.visibility = GONE
        }

        // Button1
        ZButton.bindButtonData(button1, data.bottomContainer?.button1Data)

        // Button2
        ZButton.bindButtonData(button2, data.bottomContainer?.button2Data)

        // ButtonSeparator
        val buttonSeparatorData = data.bottomContainer?.buttonSeparatorData
        // The button separator appears only with separator data; otherwise it is GONE and takes no
        // space.
        if(buttonSeparatorData != null) {
            buttonSeparator.visibility = VISIBLE
            buttonSeparatorData.separatorConfig(buttonSeparator)
        } else {
            buttonSeparator.visibility = GONE
        }

        // With a positive cap, the bottom container is measured at up to screen width and
        // unbounded height, then centred in the cap by a top margin. For example, a cap of 200 px
        // and a measured height of 120 px give (200 - 120) / 2 = 40 px. Content taller than the
        // cap gives a negative margin.
        if(data.maxBottomContainerHeight > 0F) {
            val integer = (data.maxBottomContainerHeight).toInt()
            val widthSpec = View.MeasureSpec.makeMeasureSpec(context.getScreenWidth(), View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            bottomContainer.measure(widthSpec, heightSpec)
            val topMargin = (integer - bottomContainer.measuredHeight) / 2
            bottomContainer.updateMargins(top = topMargin)
            // The separator gets the same top margin so it moves with the bottom container.
            topBottomSeparator.updateMargins(top = topMargin)
        } else {
            // A cap of zero or less resets both margins to DEFAULT_INT, clearing any offset from
            // an earlier bind.
            bottomContainer.updateMargins(top = DEFAULT_INT)
            topBottomSeparator.updateMargins(top = DEFAULT_INT)
        }
    }

    fun SnippetConfigSeparator.separatorConfig(separatorView: ZSeparator) {
        // Only "dashed" and "line" change the separator type; any other or null type keeps the
        // type the view already had.
        when (this.snippetConfigSeparatorType?.type) {
            "dashed" -> separatorView.setZSeparatorType(4)
            "line" -> separatorView.setZSeparatorType(0)
        }
        // The colour falls back to sushi_grey_300 when colorData does not resolve.
        separatorView.setSeparatorColor(
            context.getColorFromData(colorData)
                ?: context.resources.getColor(R.color.sushi_grey_300)
        )
    }

    /**
     * A Glide target that sizes and fills parentView.imageView once the drawable is ready. It
     * reads parentView's width and height, so its results depend on the card having been laid out.
     */
    class ImageLoadTarget(private val data: V2ImageTextSnippetDataType40, private val parentView: ZV2ImageTextSnippetType40, private val baseHeight: Int, private val activity: Activity, private val size: Int) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

            // image resize
            val type = getListItemOrNull(0, data.topContainer!!.images)?.type
            if(type == ImageType.CIRCLE) {
                // A circle gets a corner radius of half the card's height, a square size-by-size
                // frame and centre crop.
                parentView.imageView.setCornerRadius(parentView.height / 2F)
                parentView.imageView.layoutParams.run {
                    this.height = size
                    this.width = size
                }
                parentView.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            else {
                parentView.imageView.setCornerRadius(0F)
                // For example, a 300 x 150 drawable gives a ratio of 2.0, so a baseHeight of 120
                // px asks for a width of 240 px.
                val aspectRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                val newWidth = baseHeight * aspectRatio
                // The width limit is the card's width minus sushi_spacing_alone.
                var maxWidth = parentView.width - getDimensionPixelOffset(R.dimen.sushi_spacing_alone, activity)

                if (newWidth > maxWidth) {
                    // Adjust height and width if the new width is greater than the max width
                    var newHeight = maxWidth / aspectRatio

                    // Reduce the width until the height fits within the base height
                    while (newHeight > baseHeight) {
                        maxWidth -= maxWidth / 9 // Reduce the max width and recalculate
                        newHeight = maxWidth / aspectRatio
                    }

                    // When the wanted width is too wide, the width is capped and the height is
                    // scaled by the ratio. For example, with a ratio of 4.0, a baseHeight of 120
                    // and a maxWidth of 300, the wanted width is 480, so the image becomes 300 x
                    // 75.
                    parentView.imageView.layoutParams.apply {
                        width = maxWidth
                        height = newHeight.toInt()
                    }
                } else {
                    parentView.imageView.layoutParams.apply {
                        width = newWidth.toInt()
                        height = baseHeight
                    }
                }

                // FIT_XY is used because the bounds above already follow the drawable's aspect
                // ratio, so stretching does not distort it.
                parentView.imageView.scaleType = ImageView.ScaleType.FIT_XY
            }

            parentView.imageView.setImageDrawable(resource)

            // filters for snippet's image
            val filter = getListItemOrNull(0, data.topContainer!!.images)?.imageFilter
            // The filter is applied after the drawable is set, so it acts on the new image.
            parentView.imageView.applyImageFilter(filter)
        }

        /**
         * Clearing and failure do nothing, so imageView keeps whatever drawable and size it
         * already had.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {}
    }

    companion object {
        /**
         * The top margin given to bottomContainer and topBottomSeparator when no positive
         * maxBottomContainerHeight is set.
         */
        const val DEFAULT_INT = 0
    }
}
