/*
 * Shows a card that binds a V2ImageTextSnippetDataType78 into two images, five text views and a
 * stepper. The constructor inflates a fixed layout, finds the child views, and sets the corner
 * radius, elevation and click handling. setData stores the data first, then sizes the main image
 * from the screen width and an aspect ratio, loads the image at that exact size, and fills the
 * texts with fixed font sizes and colours. Last, it hands stepper data and two colour configs to
 * StepperPresenter. imageWidth is fixed at construction, while imageHeight is shared between the
 * sizing and the image load and can change on each bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.zimageloader.ZImageLoader

class ZV2ImageTextSnippetType78 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : CardView(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType78> {

    private val image: ZRoundedImageView?
    private val image2: ZRoundedImageView?
    private val title: ZTextView?
    private val subtitle1: ZTextView?
    private val subtitle2: ZTextView?
    private val subtitle4: ZTextView?
    private val subtitle5: ZTextView?

    val stepperHelper: StepperPresenter

    /**
     * This is assigned before the null check in setData, so binding null clears it while the views
     * keep showing the previous content.
     */
    var data: V2ImageTextSnippetDataType78? = null
        private set

    /**
     * Passed to the stepper as zeroColorConfig; every slot uses theme shade 500 except the fifth,
     * which uses the lighter 050 shade.
     */
    private val defaultStepperColors = ZStepperV2.ColorConfig2(
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor050, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    )

    /**
     * Passed to the stepper as enabledNZColorConfig: the first three slots are white and the last
     * three use theme shade 500.
     */
    private val activeStepperColors = ZStepperV2.ColorConfig2(
        resources.getColor(com.zomato.ui.lib.R.color.sushi_white),
        resources.getColor(com.zomato.ui.lib.R.color.sushi_white),
        resources.getColor(com.zomato.ui.lib.R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    )

    /**
     * Screen width minus the page side spacing and the macro spacing on both sides. For example,
     * 1080 px with 48 px and 12 px spacing gives 1080 - 96 - 24 = 960. It is read once, so later
     * changes to the screen width are not reflected.
     */
    private val imageWidth =
        ViewUtils2.getScreenWidth(context) -
        (2 * ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_page_side, context)) -
        (2 * ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context))

    /**
     * Starting height assumes a 1.33 ratio, so 960 / 1.33 = 721.8, which truncates to 721.
     */
    private var imageHeight: Int = (imageWidth / 1.33f).toInt()

    init {
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_78, this)
        layoutParams = FrameLayout.LayoutParams (LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        image = findViewById(R.id.image)
        image2 = findViewById(R.id.image2)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        stepperHelper = StepperPresenter(this)
        radius = resources.getDimensionPixelOffset(R.dimen.size18).toFloat()
        cardElevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        val borderRadius = ViewUtils2.getDimenPixelSize(R.dimen.dimen_18, context).toFloat()
        ViewUtils2.setCornerRadius(
            ViewUtils2.getDimenPixelSize(R.dimen.size_8, context),
            borderRadius,
            image
        )
        setOnClickListener(ImageTextSnippetClickListener(this, 17))
    }

    override fun setData(data: V2ImageTextSnippetDataType78?) {
        this.data = data
        data ?: return

        // A safe cast: if the image is not inside a FrameLayout, sizing is skipped and the load
        // below reuses the last imageHeight.
        val imageParams = image?.layoutParams as? FrameLayout.LayoutParams

        val imageData = data.imageData
        val minimumWidth = imageWidth
        // Height is only recomputed when the image is inside a FrameLayout
        if (imageParams != null) {
            // Height comes from imageData's ratio, or 1.33 if it has none; with width 960 and
            // ratio 2.0 it becomes 480.
            val aspectRatio = imageData?.aspectRatio ?: 1.33f
            imageHeight = (minimumWidth / aspectRatio).toInt()
            imageParams.height = imageHeight
            imageParams.width = minimumWidth
        }

        image?.run {
            val place = imageData?.themedImageData
            // This ratio comes from themedImageData, which is separate from the ratio used for the
            // height above, so the two can differ.
            val ratio = place?.aspectRatio ?: 1.33f
            if (this.aspectRatio != ratio) {
                this.aspectRatio = ratio
            }
            ViewUtils2.setImageFilter(this, place?.imageFilter)
            val url = place?.url
            val placeHolderColor = place?.placeHolderColor
            val placeholderDrawable = ViewUtils2.createPlaceholderDrawable(placeHolderColor, this, false)
            val localUrl = place?.cacheKey
            val crossFadeConfig = place?.crossFadeConfig?.toImageLoaderCrossFadeConfig()
            // The override size equals the computed width and height, so the decoded bitmap
            // matches the layout box; cacheKey is passed as the local URL.
            ZImageLoader.loadUrlWithSize(
                this,
                null,
                url,
                null,
                -2147483647,
                -2147483647,
                placeholderDrawable,
                localUrl,
                ZImageLoader.OverrideSize(minimumWidth, imageHeight),
                crossFadeConfig
            )
            // Reset on every bind, so a reused view drops the earlier colour; a hex that fails to
            // parse also falls back to transparent.
            val backgroundColor =
                place?.backgroundColorHex?.let {
                    ViewUtils2.getColorFromHex(ContextCompat.getColor(context, com.zomato.ui.atomiclib.R.color.color_transparent), it)
                } ?: ContextCompat.getColor(context, com.zomato.ui.atomiclib.R.color.color_transparent)
            setBackgroundColor(backgroundColor)
            contentDescription = place?.contentDescription?.accessibilityTextToRead
        }
        ViewUtils2.setImageData(image2, data.image2Data, null)
        // The title and first two subtitles use the theme's default text colour, while subtitle4
        // and subtitle5 use fixed grey resources.
        ViewUtils2.setTextData(title, ZTextData.create(fontSize = 37, textData = data.titleData, colorAttr = R.attr.color_text_default))
        ViewUtils2.setTextData(subtitle1, ZTextData.create(fontSize = 37, textData = data.subtitleData, colorAttr = R.attr.color_text_default))
        ViewUtils2.setTextData(subtitle2, ZTextData.create(fontSize = 37, textData = data.subtitle2Data, colorAttr = R.attr.color_text_default))
        ViewUtils2.setTextData(subtitle4, ZTextData.create(fontSize = 23, textData = data.subtitle4Data, colorResId = R.color.sushi_grey_600))
        ViewUtils2.setTextData(subtitle5, ZTextData.create(fontSize = 35, textData = data.subtitle5Data, colorResId = R.color.sushi_grey_800))

        // The presenter receives the full snippet data together with the stepper data and
        // interaction, so its callbacks can refer back to this snippet.
        val stepperData = ZStepperData.createWithoutDisabledType(data.stepperData)
        stepperHelper.bind(
            this.data,
            stepperData,
            interaction,
            zeroColorConfig = defaultStepperColors,
            enabledNZColorConfig = activeStepperColors
        )
    }

    /**
     * Adds no members beyond BaseInteraction.
     */
    interface Interaction : BaseInteraction
}
