/*
 * Builds a card view that shows an optional left image with border, overlay and label, a title,
 * three subtitles, two buttons, a tag, a footer, a rating row and a badge, all from one
 * CrystalSnippetDataType1. The layout is inflated and bound once in init, and each setData call
 * then walks the data section by section, filling views that have data and hiding most of the ones
 * that do not. Paddings and guidelines are recomputed on every bind from which parts are present.
 * The companion's onItemClick walks up from any inner view to this snippet and reports the click,
 * with the last bound data, to the optional interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageOverlayCardBinding
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.BadgeDataInvoker
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.utils.TextEllipsizeOnLayoutListener

/**
 * The optional interaction is read only by onItemClick, so a snippet built without one ignores
 * those clicks.
 */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetActionListener? = null
) :
    FrameLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType1> {

    /**
     * Assigned in init from the inflated child, and used by every bind step to reach the views.
     */
    val binding: ImageOverlayCardBinding

    /**
     * These three spacings are read once per instance and reused on each bind for the inner
     * container padding and the background's vertical padding.
     */
    private val basePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val microPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val macroPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Outer size of the left image before the border is taken off: with 150 px here and a border
     * that converts to 3 px, the image is drawn at 150 - 2 * 3 = 144 px.
     */
    private val size50Pixels = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    /**
     * Holds the last non-null data given to setData, and stays null until then; onItemClick passes
     * it to the interaction.
     */
    @JvmField var data: CrystalSnippetDataType1? = null
    /**
     * Kept so the next bind can remove the title listener it added before, instead of stacking one
     * listener per bind on a reused view.
     */
    private var layoutChangeListener: TextEllipsizeOnLayoutListener? = null

    /**
     * The layout is inflated without attaching and then added by hand, so the inflated root
     * becomes this FrameLayout's single child and can be bound.
     */
    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.qd_layout_crystal_snippet_v2_type_1,
            this,
            false
        )
        addView(view)

        // binding is a val, so it must be set here, before setData can run.
        binding = ImageOverlayCardBinding.bind(view)

        setOnClickListener(CartDeliveryClickListener(this, 24))
    }

    /**
     * Moves four guidelines instead of padding the view: top and start are placed from the leading
     * edges, end and bottom from the far edges. When the padding string yields no config, every
     * side falls back to the base spacing resource, and each resource id is turned into pixels
     * here.
     */
    private fun setContainerPadding(padding: String?) {
        val paddingValues =
            CommonUtils.createMarginConfig(padding)
                ?: LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )

        binding.glEnd.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(paddingValues.paddingEnd))
        binding.glTop.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(paddingValues.paddingTop))
        binding.glStart.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(paddingValues.paddingStart))
        binding.glBottom.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(paddingValues.paddingBottom))
    }

    /**
     * A null list hides the badge view; a non-null list, even an empty one, is handed to
     * BadgeDataInvoker and this branch changes no visibility.
     */
    private fun setOverlayBadge(overlayBadgeData: List<OverlayBadgeData>?) {
        if (overlayBadgeData != null) {
            binding.overlayBadgeView.setData { BadgeDataInvoker(overlayBadgeData, 2).invoke(this) }
        } else {
            binding.overlayBadgeView.visibility = GONE
        }
    }

    /**
     * A null argument returns at once, leaving the view and the stored data as they were. Sections
     * are bound in a fixed order, and the inner container and guideline paddings are set last.
     */
    override fun setData(data: CrystalSnippetDataType1?) {
        data ?: return
        this.data = data

        //Left Image and overlay
        val parcelImageBorderWidth = data.leftImage?.border?.width
        // The border width is doubled because it takes room on both sides of the image.
        val imageBorderWidth = if (parcelImageBorderWidth != null) {
            ViewUtils2.floatToPixels(parcelImageBorderWidth).times(2).toInt()
        } else {
            0
        }
        val imageWidth = size50Pixels - imageBorderWidth


        val leftImageView = binding.image
        ImageBindingUtils.bindRoundedImage(imageWidth ,leftImageView, data.leftImage)
        val overlayIcon = binding.overlayIcon
        ImageBindingUtils.bindOverlay(overlayIcon, data.leftImage, binding.imageGradient)


        //Left Image Container
        val imageData = data.leftImage
        val containerView = binding.containerView
        // The container around the image is shown only when there is image data, and all border,
        // label and background work below needs that data.
        if (imageData != null) {
            containerView.visibility = VISIBLE

            // An empty listener keeps taps on the image from reaching the snippet's own click listener
            leftImageView.setOnClickListener(
                if (data.leftImage?.clickAction != null) View.OnClickListener { } else null
            )

            // Half the drawn width is the corner radius that makes a full circle, for example 72f
            // for a 144 px image. It is passed with the image type to resolveCornerRadius, and the
            // result is reused for the border and the overlay label.
            val parentWidth = imageWidth / 2f
            val imageType = imageData.type
            val radius = ImageBindingUtils.resolveCornerRadius(leftImageView, imageType, parentWidth)
            leftImageView.cornerRadius = radius

            // With a border, the first listed color is used, or white if it does not resolve. The
            // padding is the width truncated to an integer and then scaled by the system density:
            // width 1.5 at density 3 gives 1 * 3 = 3 px. Pico spacing is used when no width is
            // given.
            imageData.border?.let {
                val parsedColor = ViewUtils2.resolveColor(context, it.colors?.getListItemOrNull(0))
                ViewUtils2.setBorder(
                    parsedColor ?: ResourceUtils.getColor(R.color.sushi_white),
                    radius,
                    containerView = containerView
                )
                val containerPadding =
                    it.width?.let { borderWidth ->
                        (borderWidth.toInt() * Resources.getSystem().displayMetrics.density).toInt()
                    } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                containerView.setPadding(
                    containerPadding,
                    containerPadding,
                    containerPadding,
                    containerPadding
                )
            } ?: run {
                // Without border data the container still gets a white border of the same radius
                // and femto-spacing padding.
                ViewUtils2.setBorder(
                    ResourceUtils.getColor(R.color.sushi_white),
                    radius,
                    containerView = containerView
                )
                val leftImagePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                containerView.setPadding(leftImagePadding, leftImagePadding, leftImagePadding, leftImagePadding)
            }

            val overlayText = imageData.overlayText
            val overlayTextView = binding.overlayText
            if (overlayText != null) {
                overlayTextView.visibility = VISIBLE
                ViewUtils2.setTextData(
                    overlayTextView,
                    ZTextData.create(
                        textType = 21,
                        textData = overlayText,
                        colorResId = R.color.sushi_white
                    )
                )
                // Only the last four of the eight radius values carry the image radius, so the
                // label is rounded on one side only, to match the image's corners.
                ViewUtils2.setBackgroundWithRadii(
                    overlayTextView,
                    resources.getColor(R.color.color_black_alpha_forty_four),
                    floatArrayOf(
                        0f, 0f, 0f, 0f, radius, radius, radius, radius
                    )
                )
            } else {
                overlayTextView.visibility = GONE
            }

            // When no background color resolves, the background is cleared, so a color from
            // earlier data does not carry over.
            ViewUtils2.resolveColor(context, data.leftImage?.bgColor)
                ?.let { leftImageView.setBackgroundColor(it) }
                ?: leftImageView.setBackground(null)

        } else {
            containerView.visibility = GONE
        }

        //Title
        val title = data.title
        val titleView = binding.title
        if (title != null) {

            // The old listener is removed on every bind with a title, so one is in place only when
            // the check below adds a fresh one.
            titleView.removeOnLayoutChangeListener(layoutChangeListener)

            // Apply TextEllipsizeOnLayoutListener only for non-markdown titles limited to a single line
            val isMarkDown = title.isMarkdown
            // For example, maxLines 2 or a markdown flag of 1 skips the listener, while maxLines
            // null or 1 on a plain title adds it.
            if (!(isMarkDown == 1 || (title.maxLines != null && title.maxLines != 1))) {
                // A missing maxLines becomes 1 and a missing suffix becomes an empty string; the
                // new listener is saved so the next bind can remove it.
                val maxLines = title.maxLines ?: 1
                val suffixText = title.suffixText ?: ""
                layoutChangeListener = TextEllipsizeOnLayoutListener(
                    titleView, maxLines, titleView.context.resources.getDimensionPixelOffset(R.dimen.size_20), suffixText
                ).also(titleView::addOnLayoutChangeListener)
            }

            // Sets the title text with text type 24 in the theme's primary text color and maxLines
            // 2; this branch does not change the title's visibility.
            ViewUtils2.setTextWithOptions(
                titleView, ZTextData.create(
                    textType = 24,
                    textData = title,
                    colorAttr = android.R.attr.textColorPrimary,
                    maxLines = 2,
                )
            )
        } else {
            titleView.visibility = GONE
        }

        //Subtitle1 and its container
        val subtitle1 = data.subtitle1
        val subtitle1Txt = binding.subtitle1
        val subtitle1Container = binding.subtitle1Container
        // The subtitle line and its tag share one container, so a missing subtitle hides the tag
        // too, whatever subtitle1Tag holds.
        if (subtitle1 != null) {
            subtitle1Container.visibility = VISIBLE
            binding.subtitle1Tag.setZTagDataWithVisibility(
                ZTagData.create(
                    tagData = data.subtitle1Tag,
                )
            )
            ViewUtils2.setTextData(
                subtitle1Txt,
                ZTextData.create(
                    textType = 21,
                    textData = subtitle1,
                    colorResId = R.color.sushi_grey_500,
                    prefixText = subtitle1.prefixText,
                    suffixText = subtitle1.suffixText,
                    maxLines = 1
                )
            )
        } else {
            subtitle1Txt.visibility = GONE
            subtitle1Container.visibility = GONE
        }

        //Subtitle2
        val subTitle2 = data.subtitle2
        val subtitle2Txt: ZTextView = binding.subtitle2
        // Subtitle2 and subtitle3 have no branch of their own; what a null text does to these
        // views is left to setTextData.
        ViewUtils2.setTextData(
            subtitle2Txt, ZTextData.create(
                textType = 21,
                textData = subTitle2,
                colorResId = R.color.sushi_grey_500,
            )
        )

        //Subtitle3
        val subTitle3 = data.subtitle3
        val subtitle3Txt: ZTextView = binding.subtitle3
        ViewUtils2.setTextData(
            subtitle3Txt, ZTextData.create(
                textType = 12,
                textData = subTitle3,
            )
        )

        //BottomButton
        val bottomButtonData = data.bottomButton
        val bottomButton = binding.bottomButton
        // The bottom button needs both data and non-empty text; it reports clicks with index 0,
        // and the right button uses index 1.
        if (bottomButtonData != null) {
            // A button with null or empty text is hidden.
            if (!bottomButtonData.text.isNullOrEmpty()) {
                bottomButton.visibility = VISIBLE
                bottomButton.applyButtonData(data.bottomButton, R.dimen.sushi_spacing_micro)
                bottomButton.setOnClickListener(CrystalSnippetType1ClickListener(
                    this,
                    data,
                    bottomButtonData,
                    0
                ))
            } else {
                bottomButton.visibility = GONE
            }
        } else {
            bottomButton.visibility = GONE
        }

        //RightButton
        val rightButtonData = data.rightButton
        val rightButton: ZButton = binding.rightButton
        // Unlike the bottom button, the right button is shown whenever its data exists, with no
        // text check. Its padding is set after applyButtonData so it replaces whatever that call
        // set.
        if (rightButtonData != null) {
            rightButton.visibility = VISIBLE
            rightButton.applyButtonData(data.rightButton, R.dimen.sushi_spacing_micro)

            val btnPaddingV = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            val btnPaddingH = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
            rightButton.setPadding(btnPaddingH, btnPaddingV, btnPaddingH, btnPaddingV)

            rightButton.setOnClickListener(
                CrystalSnippetType1ClickListener(
                    this,
                    data,
                    rightButtonData,
                    1
                )
            )
        } else {
            rightButton.visibility = GONE
        }

        //ImageTextTag
        val imageTextTagData = data.tagData
        val imageTextTag: ImageTextTag = binding.imageTextTag
        if (imageTextTagData != null) {
            imageTextTag.visibility = VISIBLE
            imageTextTag.setData(imageTextTagData)
        } else {
            imageTextTag.visibility = GONE
        }

        //FooterData
        val footer = data.footerData
        val footerView = binding.footerData
        // The footer is shown only when both the footer and its title exist; a background color
        // that does not resolve falls back to brown_050.
        if (footer != null && footer.titleData != null) {
            footerView.visibility = VISIBLE
            ViewUtils2.setTextData(
                footerView, ZTextData.create(
                    textType = 1, textData = footer.titleData, colorResId = R.color.sushi_black
                )
            )

            footerView.setBackgroundColor(
                ViewUtils2.resolveColor(context, data.footerData?.bgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_brown_050)
            )

        } else {
            footerView.visibility = GONE
        }

        //RatingSnippet
        val ratingSnippetData = data.ratingSnippet
        val ratingSnippet = binding.ratingSnippet
        ratingSnippet.setRatingSnippetItemWithVisibility(ratingSnippetData)

        //Background Color and vertical padding
        val bgColor = data.bgColor
        bgColor?.let {
            // A fully transparent color gives a transparent background with no vertical padding.
            // Any other color gets micro padding top and bottom, even if it fails to resolve and
            // falls back to transparent. No bgColor at all gives transparent with zero padding,
            // and horizontal padding is always 0.
            val (bgColor, bgPV) = if (bgColor.alpha == 0.0) {
                Pair(ContextCompat.getColor(context, R.color.color_transparent), 0)
            } else {
                Pair(ViewUtils2.resolveColor(context, bgColor), microPadding)
            }
            setBackgroundColor(bgColor ?: ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(0, bgPV, 0, bgPV)
        } ?: run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(0, 0, 0, 0)
        }

        //OverlayBadgeData
        val overlayBadgeData = data.overlayBadgeData
        setOverlayBadge(overlayBadgeData)

        //LlContainer
        val imageExists: Boolean = data.leftImage != null
        val rightButtonExists: Boolean = data.rightButton != null
        val llContainer = binding.llContainer
        // The first and third padding arguments depend on which side items exist. Neither image
        // nor right button gives base and base; both give 0 and macro; image only gives 0 and
        // base; right button only gives base and macro. Top and bottom are always 0.
        when {
            !imageExists && !rightButtonExists -> ViewUtils2.setPaddingValues(
                llContainer,
                basePadding,
                0,
                basePadding,
                0
            )

            imageExists -> when {
                rightButtonExists -> ViewUtils2.setPaddingValues(
                    llContainer,
                    0,
                    0,
                    macroPadding,
                    0
                )

                else -> ViewUtils2.setPaddingValues(
                    llContainer,
                    0,
                    0,
                    basePadding,
                    0
                )
            }

            else -> ViewUtils2.setPaddingValues(
                llContainer,
                basePadding,
                0,
                macroPadding,
                0
            )
        }

        // Runs last on every bind, so guidelines follow the current data's padding string or the
        // base default.
        setContainerPadding(data.padding)
    }

    companion object {
        /**
         * Passes a click on [view], or on a view inside the snippet, to the enclosing snippet's
         * interaction with the snippet's data; a view outside any snippet does nothing.
         */
        @JvmStatic
        fun onItemClick(view: View?) {
            // Starts at the clicked view itself, so calling this with the snippet also works.
            var current: View? = view
            while (current != null && current !is CrystalSnippetV2Type1) {
                // A parent that is not a View ends the walk with null, so a view outside any
                // snippet reaches the early return.
                current = current.parent as? View
            }
            val snippet = current ?: return
            // Nothing happens without an interaction, and the data passed is null if no non-null
            // data was ever bound.
            snippet.interaction?.onCrystalV2Type1Clicked(data = snippet.data)
        }
    }
}
