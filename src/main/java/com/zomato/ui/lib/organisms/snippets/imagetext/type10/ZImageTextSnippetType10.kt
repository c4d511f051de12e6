/*
 * Renders an ImageTextSnippetDataType10 as a card by inflating a fixed layout and binding the data
 * in setData. ResCardBinder binds the fields shared with other cards first, then setData sets the
 * type-specific views such as subtitles, the top-left image, the bottom button and the image
 * container margin. Interactions come through setInteraction, and bottom-button clicks go to the
 * interaction with the bound data's button. setData and setImageContainerEndMargin both post their
 * changes to the image container's end margin and share appliedEndOffset, so the posted blocks run
 * in the order the calls were made.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.utils.ImageUtils

class ZImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ImageTextSnippetDataType10> {

    /**
     * Width-to-height ratio passed to loadRatioImage when the top-left image is loaded.
     */
    private val imageRatio: Float = 2.5f

    /**
     * Only setData assigns this. The click listener reads it at click time, so a click always
     * reports the bottomButton of the most recently bound data.
     */
    var data: ImageTextSnippetDataType10? = null
        private set
    /**
     * Null when the interaction passed to setInteraction is not an ImageTextType10Interaction.
     */
    var imageTextType10Interaction: ImageTextType10Interaction? = null
    val image: ZRoundedImageView
    val helper: ResCardBinder
    private val bottomButton: ZButton
    private val subtitle: ZTextView
    val imageContainer: FrameLayout
    private val subtitle3: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3Mock: ZTextView
    private val subtitle5: ZTextView
    private val subtitleImage: ZRoundedImageView
    private val topLeftImage: ZRoundedImageView
    /**
     * Holds the part of imageContainer's marginEnd that the last setData added. The next bind
     * subtracts it before adding its own offset. For example, a base of 16 plus an offset of 8
     * gives 24, and a rebind with offset 4 gives 24 - 8 + 4 = 20.
     */
    private var appliedEndOffset: Int = 0

    init {
        // Must run before any findViewById, since the child views only exist once this layout is
        // inflated into the view.
        View.inflate(context, R.layout.layout_image_text_snippet_type_10, this)
        bottomButton = findViewById(R.id.bottom_button)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        findViewById<ZTextView>(R.id.right_info_title)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3Mock = findViewById(R.id.subtitle3Mock)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitleImage = findViewById(R.id.subtitle_image)
        topLeftImage = findViewById(R.id.top_left_image)
        // Created after the views are looked up, because it receives this fully inflated view.
        helper = ResCardBinder(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        bottomButton?.setOnClickListener {
            imageTextType10Interaction?.onBottomButtonClicked(data?.bottomButton)
        }
    }

    /**
     * Sets marginEnd to an absolute value and resets appliedEndOffset to 0. A later setData then
     * treats this margin as the base and adds its offset on top.
     */
    fun setImageContainerEndMargin(margin: Int) {
        imageContainer?.post {
            val imageContainerParams = imageContainer?.layoutParams as? LayoutParams
            imageContainerParams?.marginEnd = margin
            appliedEndOffset = 0
            imageContainer?.layoutParams = imageContainerParams
        }
    }

    fun setInteraction(interaction: RestaurantInteraction?) {
        this.imageTextType10Interaction = interaction as? ImageTextType10Interaction
        // The binder gets the interaction even when the cast above gives null.
        helper.setInteraction(interaction)
    }

    override fun setData(data: ImageTextSnippetDataType10?) {
        this.data = data
        // When data is null, it is stored and nothing is rebound, so the views keep what was bound
        // before.
        if (data == null) return
        val forceHideBorder = data.forceRemoveImageBorder
        val hasColoredBg = data.bgColor != null && data.bgColor?.type != "white"
        // True only when the image border width is present and not 0f; this flag goes to
        // helper.bindData.
        val hasVideo = data.imageData?.border?.width != null &&
            data.imageData?.border?.width != 0f
        helper.bindData(data, hasVideo, data.secondaryClickAction)
        subtitle?.gravity = data?.subtitle?.alignment.toGravity()
        subtitle2?.gravity = data?.subtitle2?.alignment.toGravity()
        // A maxLines of 0 means the subtitle has no line limit. A missing value falls back to 2
        // lines.
        if (data?.subtitle?.maxLines == 0) {
            subtitle?.maxLines = Integer.MAX_VALUE
        } else {
            subtitle?.maxLines = data?.subtitle?.maxLines ?: 2
        }

        // The image container takes up layout space only when imageData exists; without it the
        // container is GONE.
        data?.imageData?.let {
            imageContainer?.visibility = View.VISIBLE
        } ?: run {
            imageContainer?.visibility = View.GONE
        }
        subtitle3.setTextData(data?.subtitle3)
        subtitle5.setTextData(data?.subtitle5)
        if (data.shouldResizeView) {
            subtitle3Mock?.visibility = View.INVISIBLE
        } else {
            subtitle3Mock?.visibility = View.GONE
        }
        // A negative leading offset is added to the image container's end margin instead
        var maxOffset = 0
        // A positive dp offset becomes the top-left image's start margin in pixels. A negative
        // offset, say -12 px, sets maxOffset to 12 and leaves the start margin at 0.
        val leftOffset = if (this.data?.topLeftImage?.imageLeadingOffset != null) {
            val offset = this.data?.topLeftImage?.imageLeadingOffset?.let { ViewUtils2.dpToPx(it) } ?: 0
            if (offset < 0) {
                maxOffset = offset * -1
                0
            } else {
                offset
            }
        } else {
            0
        }

        ViewUtils2.setMargins(topLeftImage, start = leftOffset)
        // Loads the top-left image using imageRatio, with dimen_16 passed as the size argument.
        ImageUtils.loadRatioImage(
            topLeftImage,
            this.data?.topLeftImage,
            imageRatio,
            R.dimen.dimen_16
        )

        // Posted so the margin is read after layout params exist. The offset applied by the
        // previous setData is replaced by this one, so rebinding the same view keeps the margin
        // stable; a missing margin falls back to 16.
        imageContainer?.post {
            val params =
                imageContainer?.layoutParams as? LayoutParams
            // With a current margin of 20, appliedEndOffset 8 and maxOffset 4, the new margin is
            // 20 - 8 + 4 = 16.
            params?.marginEnd = params?.marginEnd?.minus(appliedEndOffset)?.plus(maxOffset) ?: 16
            // The offset is recorded only when the margin was actually applied, so the subtraction
            // on the next bind stays correct.
            if (params != null) appliedEndOffset = maxOffset
            imageContainer?.layoutParams = params
        }
        topLeftImage.setImageData(data?.topLeftImage)
        // Passing null to updateVisibility for a missing button hands it the spacing dimen along
        // with the data.
        bottomButton?.updateVisibility(data?.bottomButton, R.dimen.sushi_spacing_between_large)
        // Shows the subtitle's prefix image, converted to ZImageData, in its own image view.
        subtitleImage?.setZImageData(ZImageData.fromImageData(data.subtitle?.prefixImage))
        // Null when the data has no content description, which clears any description left from an
        // earlier bind.
        contentDescription =
            this.data?.contentDescription?.accessibilityTextToRead
        // Loads the main image as a square, with size_68 for both sides.
        image?.let { ImageUtils.loadSquareImage(it, data.imageData, R.dimen.size_68, R.dimen.size_68) }
    }
}
