/*
 * Draws a rounded card snippet with an optional top container, an image, text rows, tag rows, a
 * bottom container with an optional radio button, an action button, a stepper and a section
 * header. Construction inflates the layout, looks up every child view, paints the card and
 * attaches the stepper and click handlers. A caller then passes the data to setData. setData
 * stores it in snippetData before anything else, because updateBackground and updateTopContainer
 * read that field rather than take arguments. The companion's tracking helper also reads the
 * stored stepper data from a given snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The interaction argument is kept as a public property and is not read in this class. The click
 * listeners and the stepper listener each receive this view and can reach it from there.
 */
class ZV3ImageTextSnippetType32 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetType32Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType32> {

    /**
     * Used when image data gives no aspect ratio, so images in the top container fall back to a
     * square.
     */
    val defaultAspectRatio = 1f
    /**
     * The same radius rounds the card, the image's corners, the bottom container and the top
     * container's gradient stroke.
     */
    val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Pixel spacings used for padding on tags and the right tag.
     */
    val femtoSpacing = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_femto, context)
    val nanoSpacing = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_nano, context)
    val microSpacing = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_micro, context)
    val miniSpacing = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_mini, context)
    private val macroSpacing = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_macro, context)
    /**
     * Fallback pixel size for either side of an image tag when the image data has no width or
     * height.
     */
    val defaultImageSize = ViewUtils2.getDimensionPx(R.dimen.dimen_15, context)

    /**
     * Holds the last value passed to setData; it is null before the first bind and after binding
     * null.
     */
    var snippetData: ZV3ImageTextSnippetDataType32? = null

    // MARK: - Initialization
    init {
        // Kotlin runs initializers in declaration order, so this inflate must come before the
        // findViewById properties below. Declared above it, they would look up views that do not
        // exist yet.
        LayoutInflater.from(ctx).inflate(
            R.layout.layout_v3_image_text_snippet_type_32,
            this
        )
        // The snippet fills its parent's width and sizes its height to its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * These lookups run right after the layout is inflated. Each one depends on an id in the
     * inflated layout.
     */
    val titleView = findViewById<ZTextView>(R.id.title)
    val imageView = findViewById<ZRoundedImageView>(R.id.image)
    val topTagsContainer = findViewById<FlexboxLayout>(R.id.tagsFlexBox)
    val bottomTagsContainer = findViewById<FlexboxLayout>(R.id.tagsFlexBox2)
    val subtitleView = findViewById<ZTextView>(R.id.tv_subtitle)
    val subtitle1View = findViewById<ZTextView>(R.id.subtitle1)
    val subtitle2View = findViewById<ZTextView>(R.id.subtitle2)
    val subtitle3View = findViewById<ZTextView>(R.id.subtitle3)
    val subtitle4View = findViewById<ZTextView>(R.id.subtitle4)
    val topLayout = findViewById<ConstraintLayout>(R.id.top_layout)
    val bottomLayout = findViewById<ConstraintLayout>(R.id.bottom_layout)
    val bottomTitleView = findViewById<ZTextView>(R.id.bottom_text)
    val bottomSubtitleView = findViewById<ZTextView>(R.id.bottom_text_2)
    val topTagImageView = findViewById<ZRoundedImageView>(R.id.image_top_tag)
    val topLottieView = findViewById<ZLottieAnimationView>(R.id.top_lottie)
    val topTagView = findViewById<ZTextView>(R.id.top_tag)
    val stepper = findViewById<ZStepper>(R.id.stepper)
    val bottomSeparator = findViewById<ZSeparator>(R.id.bottom_separator)
    val space = findViewById<Space>(R.id.space)
    val topSeparatorView = findViewById<GenericSeparatorView>(R.id.top_separator)
    val radioButton = findViewById<SushiRadioButton>(R.id.radio)
    val rightTagView = findViewById<ZTag>(R.id.right_tag)
    val sectionHeaderView = findViewById<ZSectionHeaderType5>(R.id.section_header)

    val buttonView = findViewById<ZButton>(R.id.button)

    /**
     * This block comes after the view properties because it uses stepper, imageView, radioButton
     * and buttonView.
     */
    init {
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        ViewUtils2.applyRoundedBackground(
            bgColor = ViewUtils2.getColorFromToken(
                context,
                ColorToken.COLOR_SURFACE_PRIMARY
            ),
            radius = cornerRadius,
            view = this,
        )
        // Stepper changes are routed to a listener that holds this snippet, so it can read
        // snippetData.
        stepper.apply {
            stepperInterface = SnippetType32StepperListener(this@ZV3ImageTextSnippetType32)
        }
        // The first argument is passed as 0 and the second as cornerRadius. The image is rounded
        // with the card's radius.
        ViewUtils2.setCornerRadius(0, cornerRadius, imageView)

        // The radio button, a click on the card itself and the button each get their own
        // SnippetType32ClickListener, with indices 0, 1 and 2. The radio button and the button
        // also get providers, with indices 0 and 1.
        ViewUtils2.setupClickListeners(
            actionView = radioButton,
            provider = SnippetType32Provider(this, 0),
            clickHandler = SnippetType32ClickListener(this, 0),
        )

        setOnClickListener(
            SnippetType32ClickListener(this@ZV3ImageTextSnippetType32, 1)
        )

        ViewUtils2.setupClickListeners(
            actionView = buttonView,
            provider = SnippetType32Provider(this, 1),
            clickHandler = SnippetType32ClickListener(this, 2),
        )
    }

    /**
     * Paints bottomLayout, not the whole card. It reads snippetData, so it gives correct results
     * only after setData has stored the new data.
     */
    fun updateBackground() {
        // A border colour that cannot be resolved or is absent falls back to the subtle border
        // token.
        val borderColor = ViewUtils2.resolveColorOrNull(context, snippetData?.borderColor)
            ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE)

        // borderWidth is truncated by toInt. For example, 1.9 becomes a 1 pixel stroke, and a
        // missing value uses the pico spacing.
        val strokeWidth = snippetData?.borderWidth?.toInt()
            ?: ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_pico, context)

        // This two-stop gradient uses the primary surface colour at both stops, so it draws a flat
        // surface-coloured fill through the gradient path.
        val defColorData = arrayListOf(
            ColorData("white", "500", bucket = BucketData(tokenData = ColorToken.COLOR_SURFACE_PRIMARY)),
            ColorData("white", "500", bucket = BucketData(tokenData = ColorToken.COLOR_SURFACE_PRIMARY))
        )
        // In radio mode, the selection state decides both the check mark and the fill. Outside
        // radio mode, the radio button is hidden and a plain colour is used.
        if (snippetData?.shouldShowRadioButton == true) {
            radioButton.visibility = View.VISIBLE
            if (snippetData?.isSelected == true) {
                radioButton.isChecked = true
                // A selected item uses its own selectedBgGradient when present, and otherwise uses
                // the flat default.
                val colorData = snippetData?.selectedBgGradient ?: GradientColorData(
                    colors = defColorData
                )
                ImageUtils.applyGradientBackground(
                    view = bottomLayout,
                    gradientColorData = colorData,
                    cornerRadius = cornerRadius,
                    orientation = ViewUtils2.getGradientOrientation(snippetData?.selectedBgGradient)
                        ?: GradientDrawable.Orientation.LEFT_RIGHT,
                    borderColor = borderColor,
                    strokeWidth = strokeWidth
                )
            } else {
                radioButton.isChecked = false
                // An unselected item always gets the flat default fill, but its orientation is
                // still taken from selectedBgGradient.
                val colorData =
                    GradientColorData(colors = defColorData)
                ImageUtils.applyGradientBackground(
                    view = bottomLayout,
                    gradientColorData = colorData,
                    cornerRadius = cornerRadius,
                    orientation = ViewUtils2.getGradientOrientation(snippetData?.selectedBgGradient)
                        ?: GradientDrawable.Orientation.LEFT_RIGHT,
                    borderColor = borderColor,
                    strokeWidth = strokeWidth
                )
            }
        } else {
            radioButton.visibility = View.GONE
            // The plain background comes from bgColor, or from the primary surface token when that
            // colour is missing or cannot be resolved.
            val bg = ViewUtils2.resolveColorOrNull(context, snippetData?.bgColor)
                ?: ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
            ViewUtils2.setRoundedBackground(
                view = bottomLayout,
                bgColor = bg,
                radius = cornerRadius,
                strokeColor = borderColor,
                strokeWidth = strokeWidth
            )
        }

    }

    /**
     * Rebuilds the tag row from scratch. Clearing the container first stops a rebind from adding
     * to the tags of an earlier bind.
     */
    fun addTagViews(tags: List<TagData>, tagsContainer: FlexboxLayout, isSubtitle4: Boolean) {
        tagsContainer.removeAllViews()

        tags.forEach { tagData ->
            tagData.image?.takeIf { it.url.isNotBlank() }?.let { imageData ->
                val tagView = ZImageTagView(context)
                // Each side that is given is converted from dp to px on its own. For example,
                // width 20 with no height gives dpToPx(20) by defaultImageSize.
                val widthPx = imageData.width?.let { ViewUtils2.dpToPx(it) } ?: defaultImageSize
                val heightPx = imageData.height?.let { ViewUtils2.dpToPx(it) } ?: defaultImageSize
                tagView.bindTagData(
                    data = tagData,
                    imageWidth = widthPx,
                    imageHeight = heightPx
                )
                // The image tags get femto padding at the start and bottom and mini padding at the
                // top and end.
                tagView.setPadding(femtoSpacing, miniSpacing, miniSpacing, femtoSpacing)
                tagsContainer.addView(tagView)
            } ?: run {
                // Tags without a usable image take one of two styles. setData passes true for the
                // bottom tag row, which builds a tag with mini margins on all sides and page-side
                // padding. The top row passes false and uses the inflated ZTag style.
                if (isSubtitle4) {
                    val tagView = ViewUtils2.createTagView(
                        context = context,
                        tagData = tagData,
                        layoutConfig = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_mini,
                            marginStart = R.dimen.sushi_spacing_mini,
                            marginBottom = R.dimen.sushi_spacing_mini,
                            marginEnd = R.dimen.sushi_spacing_mini,
                            paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side,
                        )
                    )
                    tagsContainer.addView(tagView)
                } else {
                    // A tag is added only when inflateZTag returns a view. A null result adds
                    // nothing to the row.
                    val inflater = LayoutInflater.from(context)
                    TagViewHelper.inflateZTag(
                        data = tagData,
                        layout = tagsContainer,
                        inflater = inflater,
                    )?.let { tagsContainer.addView(it) }
                }
            }
        }
    }

    /**
     * Reads snippetData. It shows topLayout and the space below it only when the top container has
     * gradient data, and hides both otherwise.
     */
    fun updateTopContainer() {
        snippetData?.topContainerData?.gradientColorData?.let {
            topLayout.visibility = VISIBLE
            space.visibility = VISIBLE
            // These writes change the gradient data object itself, so the grey stroke, pico width
            // and radii stay on the data after binding.
            it.strokeColor = ZColorData.create(ColorData("grey", "100"))
            it.strokeWidth = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_pico, context)
            // Eight copies of cornerRadius, so every corner gets the same rounding.
            it.cornerRadiusArray = arrayListOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
            ViewUtils2.applyGradientStroke(
                view = topLayout,
                gradientColorData = it,
                defaultColor = ContextCompat.getColor(context, R.color.sushi_blue_200),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        } ?: run {
            // The texts, image and separator below are still bound while the container is hidden.
            topLayout.visibility = GONE
            space.visibility = GONE
        }

        ViewUtils2.bindTextData(topTagView, snippetData?.topContainerData?.stickyTitleData)
        ViewUtils2.bindImageData(topTagImageView, snippetData?.topContainerData?.image, defaultAspectRatio)

        // The icon's width follows its aspect ratio at a fixed height size. For example, with
        // size_12 at 36 px and ratio 2, the width is 36 × 2 = 72 px. A missing ratio keeps it at
        // 36.
        topTagImageView.layoutParams?.width = context.resources.getDimensionPixelOffset(R.dimen.size_12)
            .toFloat().times(
                snippetData?.topContainerData?.image?.aspectRatio ?: defaultAspectRatio
            ).toInt()

        // The separator is shown only when the top container provides one. Its type, gradient and
        // colour are copied into a SnippetConfigSeparatorType.
        snippetData?.topContainerData?.separator?.let {
            topSeparatorView.visibility = VISIBLE
            topSeparatorView.setData(
                SnippetConfigSeparatorType(
                    type = it.snippetConfigSeparatorType?.type,
                    gradient = it.gradient,
                    colorData = it.colorData
                )
            )
        } ?: run {
            topSeparatorView.visibility = GONE
        }

    }

    /**
     * Stores the data first. Binding null only clears snippetData and leaves every view showing
     * the previous binding.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType32?) {
        snippetData = data
        if (data == null) return

        // Both container heights use Int.MIN_VALUE to mean that no height was given. That case
        // resets the container to WRAP_CONTENT, so a recycled view drops an earlier fixed height.
        val constraintLayoutParams = bottomLayout.layoutParams

        snippetData?.let updateHeights@{ snippetDataNotNull ->

            snippetDataNotNull.bottomContainerHeight
                .takeIf { it != Int.MIN_VALUE }
                ?.let { height ->
                    // An unchanged bottom height leaves both containers as they are
                    if (constraintLayoutParams.height == height) return@updateHeights
                    constraintLayoutParams.height = height
                }?:run{
                // An unset bottom height resets to WRAP_CONTENT, and the top height is then
                // handled the same way.
                constraintLayoutParams.height = LayoutParams.WRAP_CONTENT
            }
            bottomLayout.layoutParams = constraintLayoutParams

            // The top params are reassigned only when the height really changes. For example, a
            // top height of 120 on params already at 120 sets nothing, which avoids an extra
            // layout request.
            val topLayoutLayoutParams = topLayout.layoutParams
            snippetDataNotNull.topContainerHeight
                .takeIf { it != Int.MIN_VALUE }
                ?.let { height ->
                    if (topLayoutLayoutParams.height != height) {
                        topLayoutLayoutParams.height = height
                        topLayout.layoutParams = topLayoutLayoutParams
                    }
                } ?: run {
                topLayoutLayoutParams.height = LayoutParams.WRAP_CONTENT
                topLayout.layoutParams = topLayoutLayoutParams
            }
        } ?: run{
            constraintLayoutParams.height = LayoutParams.WRAP_CONTENT
            bottomLayout.layoutParams = constraintLayoutParams

            val topLayoutLayoutParams = topLayout.layoutParams
            topLayoutLayoutParams.height = LayoutParams.WRAP_CONTENT
            topLayout.layoutParams = topLayoutLayoutParams
        }

        // The background is painted after the heights are set and before the content is bound. It
        // depends on snippetData having been set above.
        updateBackground()

        updateTopContainer()

        // Passing null as the aspect ratio leaves the main image's ratio to the image data or to
        // bindImageData.
        ViewUtils2.bindImageData(imageView, data.image, null)

        updateTopContainer()

        // Every text row is bound on each call, so absent fields reach bindTextData as null rather
        // than keeping the old text.
        ViewUtils2.bindTextData(titleView, snippetData?.titleData)
        ViewUtils2.bindTextData(subtitle1View, snippetData?.subtitle1Data)
        ViewUtils2.bindTextData(subtitleView, snippetData?.subtitleData)
        ViewUtils2.bindTextData(subtitle2View, snippetData?.subtitle2Data)
        ViewUtils2.bindTextData(subtitle3View, snippetData?.subtitle3Data)
        ViewUtils2.bindTextData(subtitle4View, snippetData?.subtitle4Data)

        // The bottom container's separator is bound with a fallback grey colour resource, or
        // hidden when there is no separator data.
        snippetData?.bottomContainerData?.topSeparator?.let { separatorData ->
            bottomSeparator.visibility = VISIBLE
            ViewUtils2.bindSeparator(
                bottomSeparator,
                separatorData,
                R.color.sushi_grey_100
            )
        } ?: run {
            bottomSeparator.visibility = GONE
        }

        ViewUtils2.bindTextData(bottomTitleView, snippetData?.bottomContainerData?.titleData)
        ViewUtils2.bindTextData(bottomSubtitleView, snippetData?.bottomContainerData?.subtitleData)

        // The button and stepper are bound on each call. The stepper data passes through
        // createWithoutDisabledType before it is applied.
        ZButton.applyButtonDataDefault(buttonView, snippetData?.bottomContainerData?.button)
        ViewUtils2.setStepperData(stepper, ZStepperData.createWithoutDisabledType(data.stepperData))

        // The rightTag value is passed on as is, possibly null. Fixed micro and nano padding is
        // applied on every bind.
        snippetData?.topContainerData?.rightTag.let {
            ZTag.bindIfTextPresent(rightTagView, it)
            rightTagView.setBackgroundColorOrGradient(it)
            rightTagView.setPadding(microSpacing, nanoSpacing, microSpacing, nanoSpacing)
        }

        // An empty or missing tag list hides its row. Only a non-empty list is rebuilt through
        // addTagViews, so a hidden row keeps its old child views.
        snippetData?.topTagsData?.takeIf { it.isNotEmpty() }?.let { topTags ->
            topTagsContainer.visibility = View.VISIBLE
            addTagViews(topTags, topTagsContainer, false)
        } ?: run {
            topTagsContainer.visibility = View.GONE
        }

        snippetData?.bottomTagsData?.takeIf { it.isNotEmpty() }?.let { bottomTags ->
            bottomTagsContainer.visibility = View.VISIBLE
            addTagViews(bottomTags, bottomTagsContainer, true)
        } ?: run {
            bottomTagsContainer.visibility = View.GONE
        }

        // The section header is shown and bound only when the data has one.
        data.sectionHeader?.let { sectionHeaderData ->
            sectionHeaderView.visibility = VISIBLE
            sectionHeaderView.setData(sectionHeaderData)
        } ?: run {
            sectionHeaderView.visibility = GONE
        }

    }

    companion object {
        /**
         * Static, so Java callers can reach it without going through Companion.
         */
        @JvmStatic
        fun trackStepperCount(
            type: ZV3ImageTextSnippetType32,
            count: Int
        ) {
            // The count is read from the snippet's stored stepper data, with 0 when there is no
            // data or no count. For example, a count of 2 and a new count of 3 give var5 = 2 and
            // var6 = 3.
            val previousCount = type.snippetData?.stepperData?.count ?: 0
            val extraHashMap = mapOf(
                "var5" to previousCount,
                "var6" to count,
            )
            // Tracking runs only when a provider is created. The stored stepperData is then sent
            // through trackWithDataProvider.
            AtomicLibInit.createTrackingProvider()
                ?.let {
                    (it as AnalyticsTrackingProvider).trackWithDataProvider(type.snippetData?.stepperData)
                }
        }
    }
}
