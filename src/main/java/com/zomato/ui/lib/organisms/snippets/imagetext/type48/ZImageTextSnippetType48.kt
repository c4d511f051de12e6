/*
 * Inflates the type-48 layout into a FrameLayout and binds an ImageTextSnippetDataType48 to it
 * through setData. A tap anywhere on the view passes the bound item's clickAction and the item
 * itself to the SnippetInteraction listener. setData stores the item first. It then picks a framed
 * card or a plain look from shouldUseDecoration, sizes and rounds the left image, and fills the
 * title, the subtitles and the rating row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageTextSnippetType48 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType48> {

    /**
     * Pixel size used for the left image when its height is missing; the CIRCLE radius is also
     * derived from it.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_54)

    /**
     * Must stay above the findViewById properties below, because Kotlin runs initializers and init
     * blocks in declaration order; if it moved after them, the lookups would find nothing.
     */
    init {
        inflate(getContext(), R.layout.layout_image_text_snippet_type_48, this)
    }

    private val leftImageView: ZRoundedImageView = findViewById(R.id.left_image)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: StaticTextView = findViewById(R.id.subtitle)
    private val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    private val leftIconView: ZIconFontTextView = findViewById(R.id.left_icon)
    private val ratingView: RatingSnippetItem = findViewById(R.id.rating)
    private val bgImageView: ZRoundedImageView = findViewById(R.id.bg_image)
    private val rootContainer: ConstraintLayout = findViewById(R.id.snippet_48_root_container)
    /**
     * Only setData writes this, so a click always reports the item bound most recently.
     */
    var data: ImageTextSnippetDataType48? = null
        private set
    var interaction: SnippetInteraction? = null

    init {
        // data and interaction are read when the click happens, not when the listener is set.
        // Before any setData call, both arguments passed are null.
        setOnClickListener {
            interaction?.onSnippetType48Clicked(data?.clickAction, data)
        }
    }

    /**
     * The var interaction already produces a JVM setter with this same signature, so this method
     * needs a different JVM name to avoid a clash.
     */
    @JvmName("setInteractionFun")
    fun setInteraction(interaction: SnippetInteraction?) {
        this.interaction = interaction
    }

    interface SnippetInteraction {
        fun onSnippetType48Clicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType48?)
    }

    override fun setData(item: ImageTextSnippetDataType48?) {
        data = item
        ViewUtils.setImageData(bgImageView, item?.bgImageData, null)

        // Only true for a non-null item whose shouldUseDecoration is exactly false. A null item,
        // or a true or null flag, takes the plain branch below.
        if (item?.shouldUseDecoration == false) {
            // The border radius is converted from dp to pixels. It stays null when border or
            // radius is missing, and the 12 dimen is then used for every corner.
            val radius = item.border?.radius?.let { ViewUtils.floatDpToPx(it).toFloat() }

            ViewUtils.setPaddingDimens(
                rootContainer,
                R.dimen.dimen_12,
                R.dimen.dimen_12,
                R.dimen.dimen_12,
                R.dimen.dimen_12
            )

            // Rounds the background image with the same radius as the card, inset by the pico
            // spacing, so the image stays inside the stroke.
            ViewUtils.applyCornerRadius(
                radius = radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                inset = resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_pico),
                view = bgImageView
            )

            // All eight corner values are the same radius, so every corner rounds alike. The
            // stroke uses the first border colour and falls back to the moderate border token; its
            // width uses border.width in dp and falls back to the pico spacing.
            ViewUtils.setRoundedRectBackground(
                view = this,
                bgColor = ViewUtils.getColorFromData(context = context, colorData = item.bgColor)
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                cornerRadius = floatArrayOf(
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    radius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
                ),
                strokeColor = ViewUtils.getColorFromData(
                    context = context,
                    colorData = getListItemOrNull(0, item.border?.colors)
                ) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE),
                strokeWidth = item.border?.width?.let { ViewUtils.floatDpToPx(it) }
                    ?: resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_pico),
                null,
                null
            )
        } else {
            // Clears the frame and padding so that a view rebound from a decorated item does not
            // keep its card look.
            bgImageView.background = null
            background = null
            ViewUtils.setPaddingDimens(
                rootContainer,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0
            )
        }

        item?.leftImage?.let {
            val imageSize = it.height?.let { height -> ViewUtils.intDpToPx(height) } ?: defaultImageSize
            // For CIRCLE the radius is half the side. For example, a 108 px image gets 54; integer
            // division turns an odd 109 into 54 as well.
            val cornerRadius = when (it.type) {
                null -> resources.getDimension(R.dimen.dimen_0)
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> (imageSize / 2).toFloat()
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            leftImageView.requestLayout()
            leftImageView.cornerRadius = cornerRadius
            // The size_54 dimens are passed as width and height fallbacks for when the image data
            // gives no size.
            ViewUtils.setImageDimensions(
                imageView = leftImageView,
                imageData = it,
                widthDimen = R.dimen.size_54,
                heightDimen = R.dimen.size_54
            )
        }

        ViewUtils.setImageData(leftImageView, data?.leftImage, null)
        ViewUtils.setIconData(leftIconView, data?.leftIcon)

        // The title and first subtitle share one text type and a grey-900 default colour. The
        // subtitle binder falls back to GONE when there is nothing to show.
        ViewUtils.setTextData(
            titleView, ZTextData.create(
                type = 21,
                textData = data?.titleData,
                textColor = R.color.sushi_grey_900
            ))
        StaticViewBinder.bindTextData(
            subtitleView,
            ZTextData.create(
                type = 21,
                textData = data?.subtitleData,
                textColor = R.color.sushi_grey_900
            ),
            defaultVisibility = View.GONE
        )


        data?.subtitle2Data?.let {
            if (it.prefixIcon != null || it.suffixIcon != null) {
                // A prefix icon with a non-blank code is drawn at the start. Otherwise the suffix
                // icon's code is drawn at the end, and that code is "" when the suffix icon is
                // missing.
                val isRtlSupported = it.prefixIcon?.code.isNullOrBlank().not()
                val iconText = if (isRtlSupported) it.prefixIcon?.code ?: "" else it.suffixIcon?.code ?: ""
                val actualText = it.text ?: ""
                // The font size is used when a font is given; otherwise the textsize_300 dimen is
                // used.
                val textSize = it.font?.let { font -> ViewUtils.getFontSize(font).toFloat() }
                    ?: context.resources.getDimension(R.dimen.sushi_textsize_300)
                val textColor = ViewUtils.getColorFromData(context, it.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                // The prefix path has no fallback size, so iconSize can be null, and then
                // arrowFrame is passed as null. The suffix path falls back to textsize_400.
                val iconSize = if (isRtlSupported) {
                    it.prefixIcon?.size?.toFloat()
                } else {
                    it.suffixIcon?.size?.toFloat() ?: context.resources.getDimension(R.dimen.sushi_textsize_400)
                }
                ViewUtils.setIconAndText(
                    textView = subtitle2View,
                    text = actualText,
                    color = textColor,
                    iconEnd = if (isRtlSupported) null else iconText,
                    iconStart = if (isRtlSupported) iconText else null,
                    textSize = textSize,
                    arrowFrame = iconSize?.let { size -> floatArrayOf(size) }
                )
            } else {
                // With no icons, the subtitle is bound as plain text, using the same type and
                // default colour as the title.
                ViewUtils.setTextDataWithOptions(subtitle2View, ZTextData.create(
                    type = 21,
                    textData = data?.subtitle2Data,
                    textColor = R.color.sushi_grey_900
                ))
            }
        } ?: kotlin.run {
            // Hides the second subtitle when the item has none, so a recycled view does not keep
            // showing the old text.
            subtitle2View.visibility = View.GONE
        }


        // The rating row shows whenever the list is non-null, even when it is empty, and hides
        // only when the list is null.
        item?.ratingSnippetItemData?.let {
            ratingView.visibility = View.VISIBLE
            ratingView.updateRatingData(null, it)
        } ?: run {
            ratingView.visibility = View.GONE
        }
    }
}
