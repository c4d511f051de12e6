/*
 * Renders a card-style snippet that shows an image, title, several subtitles, tags, rating
 * details, a favourite or collection toggle and a quantity stepper from one
 * ZV3ImageTextSnippetDataType45. setData stores the model in snippetData and then fills the
 * images, the text, the stepper, the rating block and the expandable subtitle3. While text is
 * bound, ConstraintSet passes rewire the stepper and subtitle5 anchors. Clicks on the card, on the
 * subtitle3 tail and on the top-right Lottie, plus the first attach to a window, are forwarded to
 * the optional InteractionListener. Each of these callbacks reads the snippetData stored by the
 * last setData call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType45 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZV3ImageTextSnippetDataType45> {
    /**
     * Two colour sets for the stepper, built once in init; setData passes stepperColorsAlt as the
     * main colorConfig and stepperColors as enabledNZColorConfig.
     */
    private val stepperColors: ZStepperV2.ColorConfig2
    private val stepperColorsAlt: ZStepperV2.ColorConfig2
    private val cornerRadius: Float
    private val horizontalPadding: Int
    private val verticalPadding: Int

    /**
     * Assigned first in setData and read later by the click handlers, the attach callback,
     * corner-radius and subtitle5 layout logic, so all of them see the latest bound model.
     */
    var snippetData: ZV3ImageTextSnippetDataType45? = null
    val stepperHelper: StepperPresenter

    /**
     * Child views are looked up by id after inflation and kept nullable, so each use is
     * null-guarded.
     */
    private val titleView: ZTextView?
    private val subtitle1View: ZTextView?
    private val additionalInfoContainer: LinearLayout?
    val topRightLottie: ZLottieAnimationView?

    private val ratingValueView: ZTextView?
    private val ratingCountView: ZTextView?
    private val serveInfoView: StaticTextView?

    private val subtitle3View: ZTruncatedTextView?
    private val subtitle4View: ZTextView?
    private val subtitle5View: ZTextView?
    private val subtitle5ImageView: ZRoundedImageView?
    private val subtitle5ImageBorder: View?
    private val curvedTextView1: CurvedTextViewType1?
    private val curvedTextView2: CurvedTextViewType2?

    private val startGuideline: Guideline?
    private val imageView: ZRoundedImageView?
    private val image1View: ZRoundedImageView?
    private val rightImageView: ZRoundedImageView?
    private val stepperContainer: LinearLayout?

    private val topTag: ZTag?
    private val topLeftTag: ZTag?

    init {
        // The six colours come from sushi_white resources and theme attributes resolved against
        // this context, so they follow the current theme.
        stepperColors =
            ZStepperV2.ColorConfig2(
                context.resources.getColor(R.color.sushi_white),
                context.resources.getColor(R.color.sushi_white),
                context.resources.getColor(R.color.sushi_white),
                ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                ThemeUtils.getThemeColor(R.attr.themeColor400, context),
            )
        stepperColorsAlt =
            ZStepperV2.ColorConfig2(
                ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                ThemeUtils.getThemeColor(R.attr.themeColor500, context),
                ThemeUtils.getThemeColor(R.attr.themeColor050, context),
            )
        // Default corner radius, used only when the data carries no cornerRadius of its own.
        cornerRadius = getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge, context).toFloat()
        horizontalPadding = getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
        verticalPadding = getDimensionPixelOffset(R.dimen.sushi_spacing_nano, context)
        // Inflation has to happen before the findViewById calls below, or every view reference
        // would be null.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_45, this, true)
        // Built after inflation so the presenter is given a view whose children already exist.
        stepperHelper = StepperPresenter(this)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        ratingValueView = findViewById(R.id.rating_value)
        ratingCountView = findViewById(R.id.rating_count)
        serveInfoView = findViewById(R.id.serveInfo)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)
        subtitle5ImageView = findViewById(R.id.subtitle5_image)
        subtitle5ImageBorder = findViewById(R.id.subtitle5_image_border)
        curvedTextView1 = findViewById(R.id.curved_tv)
        curvedTextView2 = findViewById(R.id.curved_tv_type2)
        startGuideline = findViewById(R.id.start_guideline)
        imageView = findViewById(R.id.image)
        image1View = findViewById(R.id.image1)
        rightImageView = findViewById(R.id.right_image)
        stepperContainer = findViewById(R.id.stepper_container)
        topTag = findViewById(R.id.top_tag)
        topLeftTag = findViewById(R.id.top_left_tag)
        ViewUtils2.setCardElevation(this, getDimensionPixelOffset(R.dimen.elevation_small, context), null, null)
        val bgTokenColor = ColorToken.COLOR_SURFACE_PRIMARY
        val bgColor = getColorFromToken(context, bgTokenColor)
        setBackgroundColor(bgColor)
        ratingCountView?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        ratingValueView?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // Each tap on the card forwards the current snippetData, and does nothing while no data is
        // bound.
        setOnClickListener { handleMainClick() }
        // Loads a state-list animator, so the card animates as its view state changes, for example
        // when pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        subtitle3View?.setTailClickListener { handleSubtitle3Click() }
        // Sets the tail label shown after truncated subtitle3 text; tapping it calls
        // handleSubtitle3Click.
        subtitle3View?.let { it.tailText = it.resources.getString(R.string.read_more_all_small) }
        topRightLottie?.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // The toggle type decides the callback: "collection" goes to
                    // onCollectionsInteracted and any other value, or null, goes to
                    // onFavInteracted.
                    if (snippetData?.rightToggleButton
                            ?.toggleType == "collection"
                    ) {
                        // The position falls back to Int.MIN_VALUE when there is no data or no
                        // position.
                        interaction?.onCollectionsInteracted(snippetData?.metadata, snippetData?.position ?: Int.MIN_VALUE)
                    } else {
                        interaction?.onFavInteracted(snippetData?.metadata, snippetData?.position ?: Int.MIN_VALUE)
                    }
                }
            },
        )
        // The border behind the subtitle5 image uses the same surface colour as the card
        // background, with a size_40 corner radius.
        subtitle5ImageBorder?.let {
            val borderColor = ColorTokenResolver.getColor(context, bgTokenColor)
            val radius = resources.getDimension(R.dimen.size_40)
            ViewUtils2.setRoundedBackground(borderColor, radius, it)
        }
    }

    /**
     * Reports the click with the currently bound data.
     */
    private fun handleMainClick() {
        snippetData?.let { data ->
            interaction?.onZV3ImageTextSnippetType45Clicked(data)
        }
    }

    /**
     * Called when the subtitle3 tail is tapped; it passes along the bound data.
     */
    private fun handleSubtitle3Click() {
        snippetData?.let { data ->
            interaction?.onV3ImageTextSnippetType45Subtitle3Expanded(data)
        }
    }

    /**
     * Space kept free after subtitle3's last line: the medium stepper width plus subtitle3's end
     * margin plus four base spacings. For example, a 100px stepper width, a 16px margin and a 12px
     * spacing give 100 + 16 + 48 = 164px.
     */
    private fun getSubtitle3Padding(): Float {
        val extraMarginEnd =
            resources.getDimension(R.dimen.v2_stepper_width_medium) +
                (subtitle3View?.marginEnd ?: 0)
        return extraMarginEnd + resources.getDimension(R.dimen.sushi_spacing_base) * 4
    }

    /**
     * Binds the tag and subtitle text, then re-anchors views with ConstraintSet; binding comes
     * first because the anchors depend on the visibility the binding sets.
     */
    private fun setTitleSubtitleData(data: ZV3ImageTextSnippetDataType45?) {
        // bindIfTextPresent runs before the title margin is chosen, because that margin reads
        // topTag's visibility.
        topTag?.let { ZTag.bindIfTextPresent(it, data?.topTagData) }
        topLeftTag?.let { ZTag.bindIfTextPresent(it, data?.topLeftTagData) }
        topTag?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // When the top tag shows, the title sits close under it with micro spacing; otherwise it
        // takes base spacing.
        titleView?.let { view ->
            view.setMarginDimens(
                top =
                    if (topTag?.isVisible == true) {
                        R.dimen.sushi_spacing_micro
                    } else {
                        R.dimen.sushi_spacing_base
                    },
            )
            view.setTextData(data?.titleData)
        }
        subtitle1View?.setTextData(data?.subtitle1Data)
        subtitle4View?.setTextData(data?.subtitle4Data)
        subtitle5View?.setTextData(data?.subtitle5Data)
        // A data-supplied radius is treated as dp and converted to pixels; otherwise the default
        // huge corner radius is used.
        val radius = snippetData?.cornerRadius?.let(::dpToPx) ?: cornerRadius
        applyCornerRadius(0, radius, this)
        // connect reads side 3 as TOP, so the stepper's top lines up with subtitle3 when subtitle1
        // shows, and with the title otherwise.
        if (stepperContainer != null) {
            if (subtitle3View != null && subtitle1View != null) {
                ConstraintSet()
                    .apply {
                        clone(this@ZV3ImageTextSnippetType45)
                        // subtitle1's visibility was just set by setTextData above, so this check
                        // sees the current data.
                        if (subtitle1View.isVisible) {
                            connect(stepperContainer.id, 3, subtitle3View.id, 3)
                        } else {
                            connect(stepperContainer.id, 3, titleView!!.id, 3)
                        }
                    }.applyTo(this)
            }
        }
        // rearrange subtitle5 and curved text based on whether image is present or not
        if (subtitle5View != null && subtitle5ImageView != null && curvedTextView1 != null) {
            // Cloning the current layout keeps every other constraint and changes only subtitle5's
            // start anchor.
            ConstraintSet()
                .apply {
                    clone(this@ZV3ImageTextSnippetType45)
                    if (snippetData?.subtitle5Image != null) {
                        // Side 6 is START and side 7 is END, so subtitle5 starts at the image's
                        // end with nano spacing.
                        connect(
                            subtitle5View.id,
                            6,
                            subtitle5ImageView.id,
                            7,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        )
                    } else {
                        // With no image, subtitle5 starts at the guideline, pulled in by a
                        // negative micro margin.
                        connect(
                            subtitle5View.id,
                            6,
                            startGuideline!!.id,
                            ANCHOR_RIGHT,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative),
                        )
                    }
                }.applyTo(this)
            // Loads the subtitle5 image, or passes null when there is none.
            subtitle5ImageView.loadImageData(snippetData?.subtitle5Image, null)
            if (snippetData?.subtitle5Image != null) {
                // with image, show the second curved view and the image border
                curvedTextView1.visibility = GONE
                curvedTextView2?.visibility = VISIBLE
                subtitle5ImageBorder?.visibility = VISIBLE
                // Padding is tighter at the start when the image sits next to the text, and equal
                // size_22 on both sides when it does not.
                subtitle5View.setPaddingDimens(start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_loose)
            } else {
                // without image, show the first curved view and hide the image border
                curvedTextView1.visibility = VISIBLE
                curvedTextView2?.visibility = GONE
                subtitle5ImageBorder?.visibility = GONE
                subtitle5View.setPaddingDimens(start = R.dimen.size_22, end = R.dimen.size_22)
            }
        }
    }

    /**
     * Image sizing reads snippetData, which setData assigns before calling this method.
     */
    private fun setUpImages(data: ZV3ImageTextSnippetDataType45) {
        data.imageData?.let {
            // The main image is sized from its width and the number of visible cards, defaulting
            // to 1 card.
            ImageDimensionHelper.setDimensionsFromWidth(it, snippetData?.visibleCards ?: 1f)
        }
        imageView.loadImageData(data.imageData, null)
        image1View.bindImageData(data.image1Data)
        rightImageView.bindImageData(data.rightImageData)
        // Applies the right image's dimensions with a 1f factor and size_100 as the reference
        // dimension.
        ImageUtils.applyImageDimensions(
            rightImageView,
            data.rightImageData,
            1f,
            R.dimen.size_100,
        )
    }

    /**
     * Reports the item as viewed on every attach while isTracked is false; this class never sets
     * that flag.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        snippetData?.let {
            if (!it.isTracked) interaction?.onMetdataInterfaceItemViewed(it)
        }
    }

    /**
     * A null argument still clears snippetData, but leaves the views showing what they last
     * displayed.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType45?) {
        snippetData = data
        data?.let {
            setUpImages(it)
            setTitleSubtitleData(snippetData)
            // Mutates the incoming stepper data so its size is always "medium", matching the width
            // reserved in getSubtitle3Padding.
            val stepperData = it.stepperData?.apply { size = "medium" }
            val data1 = ZStepperData.createWithoutDisabledType(stepperData)
            // The presenter gets the whole snippet as the cart item, with the stepper data built
            // by createWithoutDisabledType.
            stepperHelper.bind(
                cartItem = it,
                stepperData = data1,
                interaction = interaction,
                colorConfig = stepperColorsAlt,
                enabledNZColorConfig = stepperColors,
            )
            val snippetItem = snippetData?.ratingSnippetItem
            val ratingData = snippetItem?.ratingData
            // Rating fields are read only when the rating data is a ZStarRatingData; any other
            // type leaves them null.
            val ratingDataV3 = ratingData as? ZStarRatingData
            val tagText = ratingDataV3?.tagText?.text
            when {
                // The extra info row shows if any one of the rating tag text, the rating subtitle
                // or subtitle6 is non-blank. The value and count fields bound inside are not part
                // of this test.
                !tagText.isNullOrBlank() || !ratingDataV3?.subtitle?.text.isNullOrBlank() ||
                    !snippetData?.subtitle6Data?.text.isNullOrBlank() -> {
                    additionalInfoContainer?.visibility = VISIBLE
                    ratingValueView?.setTextData(ratingDataV3?.ratingValue)
                    ratingCountView?.setTextData(ratingDataV3?.ratingCount)
                    serveInfoView?.setStaticTextData(snippetData?.subtitle6Data)
                }
                else -> {
                    additionalInfoContainer?.visibility = GONE
                }
            }
            // The helper sets up the Lottie from the bound data; its taps are routed in init.
            ToggleButtonHelper.setupLottieAnimation(topRightLottie, snippetData)
            // INVISIBLE rather than GONE keeps subtitle3's space, so the stepper anchored to it
            // stays in place when there is no text.
            subtitle3View?.setTextData(
                data = snippetData?.subtitle3Data,
                visibilityWhenEmpty = View.INVISIBLE,
            )
            // The "read more" tail takes subtitle3's own text colour and falls back to grey 600.
            val defaultTailColor = snippetData?.subtitle3Data?.getTextColor(context)
                ?: resources.getColor(R.color.sushi_grey_600)
            subtitle3View?.tailColor = defaultTailColor
            // Truncates to truncationMaxLineCount lines, or 1 by default, and keeps room after the
            // last line for the stepper.
            subtitle3View?.setTruncatedText(
                snippetData
                    ?.subtitle3Data
                    ?.text
                    .toString(),
                snippetData?.subtitle3Data?.truncationMaxLineCount ?: 1,
                paddingAfterLastLine = getSubtitle3Padding(),
            )
            // A non-blank boldWordsName replaces the truncated subtitle3 text that was just set.
            if (!snippetData?.boldWordsName.isNullOrBlank()) {
                subtitle3View?.text = snippetData?.boldWordsName
            }
        }
    }

    /**
     * Callbacks for the host: the card tap, the subtitle3 expand, the favourite or collection
     * toggle, plus the viewed callback inherited from BaseInteraction.
     */
    interface InteractionListener : BaseInteraction {
        fun onZV3ImageTextSnippetType45Clicked(snippetDataType45: ZV3ImageTextSnippetDataType45?)

        fun onV3ImageTextSnippetType45Subtitle3Expanded(snippetDataType45: ZV3ImageTextSnippetDataType45?)

        fun onFavInteracted(
            metadata: Any?,
            position: Int,
        )

        fun onCollectionsInteracted(
            metadata: Any?,
            position: Int,
        )
    }

    companion object {
        /**
         * ConstraintSet reads 7 as the END side; it is used as the guideline anchor in the
         * no-image layout.
         */
        private const val ANCHOR_RIGHT = 7
    }
}
