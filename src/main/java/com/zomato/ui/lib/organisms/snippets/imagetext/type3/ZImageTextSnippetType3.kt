/*
 * Binds an ImageTextSnippetDataType3 into an inflated card made of a top image, a circular image
 * inside a wrapper, a title, a subtitle with a prefix image, optional text and a bottom tag. A
 * second set of dummy views gets the same data but is left INVISIBLE, so it keeps its layout space
 * without being drawn. setData calls the bind helpers in a fixed order, and the stored data
 * property is only assigned by the last one, bindTopImage. Tag styling is posted until after
 * layout so it can read the image wrapper's height, and clicks pass whatever data is stored at
 * click time to the interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextTypeFromFont
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateCornerRadiiImageView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView

/**
 * The optional interaction listener receives clicks. It is a public var, so it can be set or
 * swapped after construction.
 */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ImageTextSnippetDataType3> {

    companion object {

        const val DEFAULT_STATE: Int = 0
        /**
         * Ratio passed to both the corner-radius update and the image load of the top image in
         * bindTopImage.
         */
        const val TOP_IMAGE_RATIO = 2.5f

        // Styles the bottom tag and moves it down so that it overlaps the bottom of the image
        fun ZImageTextSnippetType3.updateTagStyle() {
            // Picks a background in priority order: a gradient if gradientColorData is present,
            // otherwise a rounded rect from tagColorData, otherwise no background at all.
            data?.tagData?.gradientColorData?.let { gradientColorData ->
                bottomTag?.background = gradientColorData.let {
                    // Sets the corner radius on the gradient data object itself before building
                    // the drawable, so the drawable is created with that radius.
                    it.cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                    it.getLinearGradientColorDrawable(
                        context = context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                }
            } ?: run {
                data?.tagData?.tagColorData?.let {
                    val tagColor =
                        bottomTag?.context?.let { tagContext -> getColorFromData(tagContext, data?.tagData?.tagColorData) }
                    // The stroke uses the same colour as the fill and a dimen_0 width, so the tag
                    // shows as a solid rounded rect. White is used whenever the colour cannot be
                    // resolved.
                    ViewUtils2.setRoundedRectBackground(
                        view = bottomTag,
                        bgColor = tagColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                        cornerRadius = bottomTag?.context?.let { tagContext ->
                            getDimenPixelOffset(R.dimen.corner_radius_base, tagContext).toFloat()
                        } ?: 0f,
                        strokeColor = tagColor ?: ContextCompat.getColor(bottomTag.context, R.color.sushi_white),
                        strokeWidth = bottomTag?.context?.let { tagContext ->
                            getDimenPixelOffset(R.dimen.dimen_0, tagContext)
                        } ?: 0
                    )
                } ?: run {
                    bottomTag?.background = null
                }
            }
            // Example: a 120px wrapper and a 20px tagPadding give a top margin of 100px. If the
            // wrapper has not been laid out, its height is 0 and the margin becomes -tagPadding.
            val tagTopMargin = (imageWrapper?.height ?: 0) - tagPadding

            (bottomTag?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Only the top margin changes. The start, end and bottom margins are written back
                // unchanged, and the layoutParams are reassigned so the new margin is applied.
                setMargins(marginStart, tagTopMargin, marginEnd, bottomMargin)
                bottomTag?.layoutParams = this
            }
        }
    }

    /**
     * Assigned only in bindTopImage, which runs last in setData. The posted tag styling and the
     * click listener both read it later than that.
     */
    var data: ImageTextSnippetDataType3? = null
        private set

    /**
     * Lazy, but first read in init, so it resolves during construction. It pads the circular
     * images when they have a background colour.
     */
    private val imagePadding by lazy { resources.getDimensionPixelOffset(R.dimen.size_2) }

    /**
     * Subtracted from the wrapper height in updateTagStyle, which sets how far the tag overlaps
     * the image.
     */
    private val tagPadding by lazy { resources.getDimensionPixelOffset(R.dimen.size_7) }

    private var imageWrapper: FrameLayout? = null
    private var image: ZCircularImageView? = null
    private var subtitleImage: ZCircularImageView? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var optional: ZTextView? = null
    private var topImage: ZRoundedImageView? = null
    /**
     * Non-null, unlike the other view fields, so it must exist in the inflated layout or the
     * assignment in init fails.
     */
    private val bottomTag: ZFontExtraMarginTagView
    private val dummySubtitleContainer: LinearLayout

    private var imageDummyWrapper: FrameLayout? = null
    private var imageDummy: ZCircularImageView? = null
    private var titleDummy: ZTextView? = null
    private var subtitleDummy: ZTextView? = null
    private var optionalDummy: ZTextView? = null
    private var subtitleImageDummy: ZCircularImageView? = null

    init {
        // Inflates into this LinearLayout, so every findViewById below searches the inflated
        // layout.
        inflate(context, R.layout.layout_image_text_snippet_type_3, this)

        // Adds the scale animation from the animator resource, which plays on view state changes
        // such as being pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Init views
        dummySubtitleContainer = findViewById(R.id.dummySubtitleContainer)

        imageWrapper = findViewById(R.id.imageWrapper)
        image = findViewById(R.id.image)
        subtitleImage = findViewById(R.id.subtitle_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        optional = findViewById(R.id.optional)
        bottomTag = findViewById(R.id.bottomTag)
        topImage = findViewById(R.id.topImage)

        // Style image view
        image?.apply {
            // These defaults can be overridden per bind: bindImage resets scaleType and padding
            // depending on whether a background colour is set.
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }

        // Init dummy views
        imageDummyWrapper = findViewById(R.id.imageDummyWrapper)
        imageDummy = findViewById(R.id.imageDummy)
        titleDummy = findViewById(R.id.titleDummy)
        subtitleDummy = findViewById(R.id.subtitleDummy)
        optionalDummy = findViewById(R.id.optionalDummy)
        subtitleImageDummy = findViewById(R.id.subtitle_image_dummy)
        // Style dummy image view
        imageDummy?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    override fun setData(data: ImageTextSnippetDataType3?) {
        // A null value is ignored, so the views and the stored data keep showing the previous
        // binding.
        if (data == null) return
        // Order matters: bindDummySubTitle runs after bindSubtitle and sets dummySubtitleContainer
        // visibility last, so its rule decides. bindTopImage runs last and is the step that stores
        // data.
        bindImage(data)
        bindTitle(data)
        bindSubtitle(subtitleImage, data)
        bindOptionalText(data)
        bindTagData(data)
        bindDummyImage(data)
        bindDummyTitle(data)
        bindDummySubTitle(data)
        bindDummyOptional(data)
        bindClickAction(data)
        bindTopImage(data)
    }

    private fun bindTopImage(data: ImageTextSnippetDataType3) {
        // Storing data here, before the image checks, means the stored value is updated even when
        // topImageData is null.
        this.data = data

        val imageData = data.topImageData
        val imageView = topImage

        // A null topImageData hides the view. Otherwise the corner radii are updated first and
        // then the image is loaded, both with TOP_IMAGE_RATIO and, for the radii, dimen_12.
        if (imageData == null) {
            imageView?.visibility = GONE
        } else {
            imageView.updateCornerRadiiImageView(data.topImageData, TOP_IMAGE_RATIO, R.dimen.dimen_12)

            imageView.setZImageData(ZImageData.fromImageData(data.topImageData), TOP_IMAGE_RATIO)
        }
    }

    private fun bindImage(data: ImageTextSnippetDataType3) {
        val dataImage = image
        val imageData = data.imageData
        if (imageData != null) {
            // Pass default ratio and height if only width is given in xml
            if (imageData.aspectRatio != null && imageData.height != null && imageData.backgroundColorHex == null) {
                ViewUtils2.setImageDimensions(dataImage, imageData, 1f, R.dimen.size_51)
            }

            dataImage.setImageData(ZImageData.fromImageData(imageData))
            val backgroundColor = imageData.backgroundColorHex
            val imageWrapper = imageWrapper

            // With a background colour, the image is fitted and padded inside a filled circle with
            // a grey border on the wrapper. Without one, it fills its bounds edge to edge and the
            // wrapper background is cleared.
            if (backgroundColor != null) {
                dataImage?.scaleType = ImageView.ScaleType.FIT_CENTER
                dataImage?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
                // Falls back to transparent when the hex cannot be used.
                val color = ViewUtils2.parseColor(
                    ContextCompat.getColor(context, R.color.color_transparent),
                    imageData.backgroundColorHex
                )
                dataImage?.setBackgroundColor(color)
                imageWrapper?.apply {
                    val strokeColor = dataImage?.context?.let { context ->
                        ContextCompat.getColor(context, R.color.sushi_grey_200)
                    }
                    val strokeWidth = dataImage?.context?.let { context ->
                        getDimenPixelOffset(R.dimen.sushi_spacing_pico, context)
                    }
                    ViewUtils2.applyCircularBorder(color, this, strokeColor, strokeWidth)
                }
            } else {
                dataImage?.scaleType = ImageView.ScaleType.FIT_XY
                dataImage?.setPadding(0, 0, 0, 0)
                dataImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
                imageWrapper?.background = null
            }
            // Only an explicit true lowers the elevation to femto. A null or false value gives
            // nano.
            dataImage?.elevation =
                if (data.shouldHideShadow == true) {
                    resources.getDimension(R.dimen.sushi_spacing_femto)
                } else {
                    resources.getDimension(R.dimen.sushi_spacing_nano)
                }
        } else {
            dataImage?.visibility = GONE
        }
    }

    private fun bindTitle(data: ImageTextSnippetDataType3) {
        val textView = title
        // A null titleData, null text or empty text all hide the title.
        if (data.titleData?.text.isNullOrEmpty()) {
            textView?.visibility = GONE
        } else {
            textView?.visibility = VISIBLE
            setTextData(
                textView,
                ZTextData.create(23, data.titleData, textColorAttr = R.attr.color_text_default)
            )
        }
    }

    private fun bindSubtitle(subtitleImage: ZCircularImageView?, data: ImageTextSnippetDataType3) {
        val dataSubtitle = subtitle
        val dataSubtitleContainer = dummySubtitleContainer
        if (data.subtitleData?.text.isNullOrEmpty()) {
            dataSubtitleContainer.visibility = GONE
            subtitleImage?.visibility = GONE
            dataSubtitle?.visibility = GONE
        } else {
            dataSubtitleContainer.visibility = VISIBLE
            // The prefix image is set whenever there is subtitle text, even if prefixImage is
            // null.
            subtitleImage?.setZImageData(ZImageData.fromImageData(data.subtitleData?.prefixImage), null)
            dataSubtitle?.visibility = VISIBLE
            setTextData(
                dataSubtitle,
                ZTextData.create(12, data.subtitleData, textColorAttr = R.attr.color_text_secondary)
            )
        }
    }

    private fun bindOptionalText(data: ImageTextSnippetDataType3) {
        val textView = optional
        if (data.optionalTextData?.text.isNullOrEmpty()) {
            textView?.visibility = GONE
        } else {
            textView?.visibility = VISIBLE
            setTextData(
                textView,
                ZTextData.create(13, data.optionalTextData, textColorAttr = R.attr.color_text_default)
            )
        }
    }

    private fun bindTagData(data: ImageTextSnippetDataType3) {
        val tag = bottomTag

        tag?.apply {
            // Styling is posted so it runs after layout, when imageWrapper has a real height and
            // data has already been stored by bindTopImage.
            post {
                this@ZImageTextSnippetType3.updateTagStyle()
            }
            // Uses the type derived from the tag text's font, and falls back to 23 when no font is
            // given.
            textViewType = (data.tagData?.tagText?.font?.let { getTextTypeFromFont(it) } ?: 23)
            bindData(data.tagData, 0)
            // Example: a transparency of 0.3 gives an alpha of 0.7. A null transparency keeps the
            // tag fully opaque.
            alpha = 1f - (data.tagData?.transparency?.toFloat() ?: 0f)
        }
    }

    private fun bindDummyImage(data: ImageTextSnippetDataType3) {
        val imageDummy = imageDummy
        val dummyWrapper = imageDummyWrapper

        data.imageData?.let {
            // Pass default ratio and height if only width is given in xml
            if (it.aspectRatio != null && it.height != null && it.backgroundColorHex == null) {
                ViewUtils2.setImageDimensions(imageDummy, it, 1f, R.dimen.size_51)
            }

            // Same dimension rule as bindImage. It ends INVISIBLE rather than GONE so the wrapper
            // still takes up space. It becomes GONE only when there is no imageData.
            imageDummy.loadImage(it, 5f)
            imageDummy?.visibility = INVISIBLE
            dummyWrapper?.visibility = INVISIBLE
        } ?: run {
            imageDummy?.visibility = GONE
            dummyWrapper?.visibility = GONE
        }

    }

    private fun bindDummyTitle(data: ImageTextSnippetDataType3) {
        val textView = titleDummy
        if (data.titleData?.text.isNullOrEmpty()) {
            textView?.visibility = GONE
        } else {
            // Int.MIN_VALUE means the value is unset and the minLines are left alone. Other values
            // are capped at 2. For example, 5 becomes 2 and 1 stays 1.
            if (data.titleMinLines != Int.MIN_VALUE) {
                if (data.titleMinLines < 2)
                    textView?.minLines = data.titleMinLines
                else
                    textView?.minLines = 2
            }
            setTextData(
                textView,
                ZTextData.create(23, data.titleData, textColorAttr = R.attr.color_text_default)
            )
            // INVISIBLE keeps the measured height of the bound text, including minLines, while
            // nothing is drawn.
            textView?.visibility = INVISIBLE
        }
    }

    private fun bindDummySubTitle(data: ImageTextSnippetDataType3) {
        val imageView = subtitleImageDummy
        val textView = subtitleDummy
        val dummySubtitleContainer = dummySubtitleContainer
        // The container is hidden only when there is no subtitle text and subtitleMinLines is
        // unset or 0. Example: empty text with subtitleMinLines 2 keeps the container visible and
        // reserves two lines.
        if (data.subtitleData?.text.isNullOrEmpty() && (data.subtitleMinLines == Int.MIN_VALUE || data.subtitleMinLines == 0)) {
            dummySubtitleContainer.visibility = GONE
            textView?.visibility = GONE
            imageView?.visibility = GONE
        } else {
            imageView?.setZImageData(ZImageData.fromImageData(data.subtitleData?.prefixImage), null)

            if (data.subtitleMinLines != Int.MIN_VALUE) {
                textView?.minLines = data.subtitleMinLines
            }
            setTextData(
                textView,
                ZTextData.create(12, data.subtitleData, textColorAttr = R.attr.color_text_secondary)
            )
            dummySubtitleContainer.visibility = VISIBLE
            textView?.visibility = INVISIBLE
            // The prefix image is GONE only when a url is present and empty. A null prefixImage or
            // null url leaves it INVISIBLE, so it still reserves space.
            if (data.subtitleData?.prefixImage?.url?.isEmpty() == true)
                imageView?.visibility = GONE
            else
                imageView?.visibility = INVISIBLE
        }
    }

    private fun bindDummyOptional(data: ImageTextSnippetDataType3) {
        val textView = optionalDummy
        // Mirrors bindOptionalText, but leaves the view INVISIBLE so only its space remains.
        if (data.optionalTextData?.text.isNullOrEmpty()) {
            textView?.visibility = GONE
        } else {
            setTextData(
                textView,
                ZTextData.create(13, data.optionalTextData, textColorAttr = R.attr.color_text_default)
            )
            textView?.visibility = INVISIBLE
        }
    }

    private fun bindClickAction(data: ImageTextSnippetDataType3) {
        // The listener reads this.data when tapped, so it passes the most recently stored data
        // rather than the value captured at bind time.
        data.clickAction?.let {
            setOnClickListener {
                interaction?.onImageTextType3Click(this.data)
            }
        } ?: kotlin.run {
            // With no clickAction, the view is marked not clickable and no new listener is set.
            isClickable = false
        }
    }

}
