/*
 * Builds a card view that inflates a fixed layout and binds a ZV2ResCardData12 onto it. The card
 * shows a title, subtitle, rating, two buttons, a top image or animation row, a row of bottom
 * tags, an additional-info strip, a background image or Lottie, and a bordered info bubble with
 * two triangles. setData stores the data in currentData first, and every later step reads from it,
 * hiding a section when its data is missing. getBottomContainerView and setLottieData are helpers
 * that setData calls, and both rely on currentData and maxImageDimen. Click handling is wired once
 * in init, and the attach and detach callbacks resume and pause the three Lottie views.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.atomiclib.atom.staticviews.getFontTypeface
import com.zomato.ui.lib.utils.setImageSize
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.applyLayoutConfigRenderer
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.getTextSizeType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.parseMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setPaddings
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.setGradientDrawableAndStroke
import kotlin.math.sqrt
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.utils.ImageUtils
import com.airbnb.lottie.LottieDrawable

/**
 * interaction is a public var, so it can be swapped after construction; every callback goes
 * through it with ?., so a null listener silently drops clicks, impressions and nudge events.
 */
class ZV2ResCardType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ResCardInteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2ResCardData12>, ViewRenderer {

    /**
     * Set by setData before any section is bound; the helpers and the attach callback read it, so
     * they see nothing until the first non-null bind.
     */
    private var currentData: ZV2ResCardData12? = null

    /** The card's bound data; null until the first bind. */
    val cardData: ZV2ResCardData12?
        get() = currentData
    /**
     * Upper bound for both sides of prefix images and Lottie sizes, and the fallback side length
     * of the right icon when its data gives no size.
     */
    private val maxImageDimen = AtomicLibInit.getDimensionSize(R.dimen.dimen_16)
    private val topContainer: ZLottieImageTextView
    /**
     * Exposed as a Java field so outside code can reach the info bubble directly; setData toggles
     * its visibility and background.
     */
    @JvmField val infoContainer: FrameLayout
    private val infoContainerTitle: ZTextView
    private val upperTriangle: ZTriangle
    private val lowerTriangle: ZTriangle
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitleButton: ZButton
    /**
     * Public so callers can reach the rating view; setData shows it only when rating data exists.
     */
    val ratingSnippet: RatingSnippetItem
    private val rightButton: ZButton
    private val bottomContainer: LinearLayout
    /**
     * Public; the background Glide load targets this card through CardImageTarget rather than this
     * view directly.
     */
    val bgImage: ZRoundedImageView
    private val bgLottie: ZLottieAnimationView

    private val infoText: ZTextView
    private val additionalInfoContainer: LinearLayout
    private val infoPrefixImage: ZRoundedImageView
    private val infoPrefixLottie: ZLottieAnimationView
    private val rightIcon: ZIconFontTextView

    /**
     * Each callback carries the action of the part that was tapped; onNudgeVisible and
     * onZV2ResType12Impression fire during binding, not on user input.
     */
    interface ResCardInteractionListener {
        fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?)
        fun onZV2ResType12SubtitleClicked(actionData: ActionItemData?)
        fun onZV2ResType12RightButtonClicked(actionData: ActionItemData?, view: View?)
        fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?)
        fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?)
        fun onNudgeVisible(view: View, data: NudgeInfoData)
        fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?)
    }

    /**
     * inflate attaches the layout to this card, so every findViewById below must run after it.
     */
    init {
        inflate(ctx, R.layout.v2_res_card_type_12, this)
        infoContainer = findViewById(R.id.res_menu_info_container)
        infoContainerTitle = findViewById(R.id.res_menu_info_container_title)
        upperTriangle = findViewById(R.id.res_menu_triangle_view_above)
        lowerTriangle = findViewById(R.id.res_menu_triangle_view_below)
        topContainer = findViewById(R.id.top_container)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitleButton = findViewById(R.id.subtitle_button)
        ratingSnippet = findViewById(R.id.rating_snippet)
        rightButton = findViewById(R.id.right_button)
        bottomContainer = findViewById(R.id.bottom_container_ll)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)

        infoText = findViewById(R.id.info_text)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        infoPrefixImage = findViewById(R.id.info_prefix_image)
        infoPrefixLottie = findViewById(R.id.info_prefix_lottie)
        rightIcon = findViewById(R.id.right_icon)

        // Gives the info container a starting colour before any data is bound; setData later
        // replaces its background or hides it.
        ViewVisibilityUtils.applyColorRes(infoContainer, R.color.sushi_green_050)

        // Each clickable view gets a data getter and a click listener built from this card and an
        // integer; the pairings are fixed here, and infoContainer and topContainer use different
        // integers for getter and listener, so change both sides together.
        infoContainer.setClickListenerWithData(
            ZV2ResCardType12DataGetter(this, 2),
            ZV2ResCardType12ClickListener(this, 3)
        )
        ratingSnippet.setClickListenerWithData(
            ZV2ResCardType12DataGetter(this, 4),
            ZV2ResCardType12ClickListener(this, 4)
        )
        rightButton.setClickListenerWithData(
            ZV2ResCardType12DataGetter(this, 5),
            ZV2ResCardType12ClickListener(this, 5)
        )
        subtitleButton.setClickListenerWithData(
            ZV2ResCardType12DataGetter(this, 0),
            ZV2ResCardType12ClickListener(this, 0)
        )
        additionalInfoContainer.setClickListenerWithData(
            ZV2ResCardType12DataGetter(this, 1),
            ZV2ResCardType12ClickListener(this, 1)
        )
        topContainer.setClickListenerWithData(
            ZV2ResCardType12DataGetter(this, 3),
            ZV2ResCardType12ClickListener(this, 2)
        )

        // Both triangles are sized as equilateral: height = sqrt(3) / 2 * side
        val baseSpacingUnit = getDimenPixelSize(R.dimen.sushi_spacing_base, context)
        // apply returns the same LayoutParams object, so both triangles end up sharing one
        // instance and any later size change to either one affects both.
        lowerTriangle.layoutParams = upperTriangle.layoutParams?.apply {
            // For example, a 16px base spacing gives a height of 0.866 × 16 = 13.86, which
            // truncates to 13px.
            height = (sqrt(3f) / 2f * baseSpacingUnit).toInt()
            width = baseSpacingUnit
        }
        upperTriangle.layoutParams = upperTriangle.layoutParams?.apply {
            height = (sqrt(3f) / 2f * baseSpacingUnit).toInt()
            width = baseSpacingUnit
        }
    }

    /**
     * Builds one tag view from scratch on every call and returns null when the tag has no title
     * text, so callers must skip it; it also reads currentData, so setData must assign currentData
     * before calling it.
     */
    fun getBottomContainerView(data: BottomContainerData): LinearLayout? {

        // Starts with a nano top margin and micro end margin; the prefix-image block below
        // overwrites the top margin based on alignment.
        val prefixImage = ZRoundedImageView(context).apply {
            id = R.id.prefix_image
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    0
                )
            }
        }

        val bottomText: ZTextView = ZTextView(context).apply {
            id = R.id.bottom_text
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Caps the tag text at 70% of the screen width, e.g. 756px on a 1080px screen, and
            // ellipsizes it to a single line.
            maxWidth = (context.getScreenWidth() * 0.7f).toInt()
        }

        val horizontalTagLayout: LinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setLayoutGravity(Gravity.CENTER, this)
            addView(prefixImage)
            addView(bottomText)
            // The listener forwards this tag's own clickAction, so each tag in a multi-tag row
            // reports its own action.
            setClickListenerWithData(
                { data },
                { interaction?.onZV2ResType12BottomContainerClicked(data.clickAction) }
            )
        }

        // The check uses titleData, but the text shown comes from zTextData; a blank title drops
        // the whole tag even if other fields are set.
        if (data.titleData?.text.isNullOrBlank()) {
            horizontalTagLayout.visibility = View.GONE
            return null
        }

        horizontalTagLayout.visibility = View.VISIBLE

        bottomText.setData(data.zTextData)

        // Whether suffixIconData is present decides if there is an end icon; the drawable itself
        // comes from zSuffixIconData, tinted with the icon colour or black when the colour does
        // not resolve.
        val iconData = data.suffixIconData
        if (iconData != null) {
            bottomText.setTextDrawableEnd(data.zSuffixIconData?.icon)
            bottomText.setCompoundDrawableColor(
                getColorFromData(getContext(), iconData.color)
                    ?: ThemeUtils.getThemedColor(getContext(), R.color.sushi_black)
            )
        } else {
            // Cleared explicitly because a tag with no icon must not keep a drawable.
            bottomText.setTextDrawableEnd(null)
        }

        // A background is drawn only when bgColor is present. Border colour falls back to grey_200
        // and width to 0, and the radius in dp becomes px and fills all eight corner entries;
        // padding is added only in this branch.
        if (data.bgColor != null) {
            val radius = data.border?.radius?.let { it.dpToPxInt().toFloat() } ?: 0f
            horizontalTagLayout.setRoundedBackgroundWithBorder(
                getColorFromData(getContext(), data.bgColor)
                    ?: ThemeUtils.getThemedColor(getContext(), R.color.sushi_grey_050),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                getColorFromData(getContext(), data.border?.colors?.firstOrNull())
                    ?: ThemeUtils.getThemedColor(getContext(), R.color.sushi_grey_200),
                data.border?.width?.toInt() ?: 0,
                null,
                null
            )
            horizontalTagLayout.setPaddings(
                R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini
            )
        } else {
            horizontalTagLayout.background = null
        }
        // The image is fitted inside a maxImageDimen square; an aligned prefix gets a femto top
        // margin and centre gravity, and otherwise it gets a nano top margin and no gravity.
        val prefixImageData = data.prefixImageData
        if (prefixImageData != null) {
            prefixImage.loadImage(data.zPrefixImageData)
            val (iconWidth, iconHeight) = TagViewHelper.getSizeFromImage(
                prefixImageData,
                maxImageDimen, maxImageDimen
            )
            prefixImage.setViewSize(iconWidth, iconHeight)
            if (data.shouldAlignPrefixImage == true) {
                prefixImage.updateMargins(
                    top = getDimenPixelSize(R.dimen.sushi_spacing_femto, prefixImage.context)
                )
                setLayoutGravity(Gravity.CENTER, prefixImage)
            } else {
                prefixImage.updateMargins(
                    top = getDimenPixelSize(R.dimen.sushi_spacing_nano, prefixImage.context)
                )
                setLayoutGravity(Gravity.NO_GRAVITY, prefixImage)
            }
        } else {
            prefixImage.visibility = View.GONE
        }
        // Fires with the card's nudge data, not the tag's, so a card with three built tags reports
        // the same nudge three times, once per tag view.
        currentData?.nudgeInfoData?.let {
            interaction?.onNudgeVisible(horizontalTagLayout, it)
        }

        return horizontalTagLayout
    }

    /**
     * Null animation data clears and hides the view. Otherwise setLayoutParam decides whether the
     * view is resized to fit within maxImageDimen from the animation's width, height and
     * heightRatio; the background Lottie passes false so it keeps its layout size.
     */
    fun setLottieData(view: ZLottieAnimationView, animationData: AnimationData?, setLayoutParam: Boolean) {
        if (animationData == null) {
            with(view) {
                clearAnimation()
                visibility = View.GONE
            }
            return
        }

        if (setLayoutParam) {
            val (lottieWidth, lottieHeight) = TagViewHelper.computeSize(
                maxImageDimen,
                maxImageDimen,
                animationData.width?.toInt(),
                animationData.height?.toInt(),
                animationData.heightRatio
            )
            view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
                this.width = lottieWidth
                this.height = lottieHeight
            }
        }

        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(animationData.url)
        // A null repeatCount means the animation loops forever, restarting from the first frame
        // each time.
        view.repeatCount = animationData.repeatCount ?: LottieDrawable.INFINITE
        view.repeatMode = ValueAnimator.RESTART
        // Listeners are removed first because the same view is rebound on every setData; without
        // this, each bind would add one more LottieAnimationListener.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(LottieAnimationListener(animationData))
        view.playAnimation()
    }

    /**
     * Resumes only the animations whose data says they should play; before the first bind
     * currentData is null, so nothing resumes.
     */
    override fun onAttachToWindow() {
        if ((currentData?.bgMedia?.mediaData as? AnimationData)?.shouldPlayLottie() == true) {
            bgLottie.resumeAnimation()
        }
        currentData?.additionalInfoData?.prefixImageData?.animationData?.let {
            if (it.shouldPlayLottie()) {
                infoPrefixLottie.resumeAnimation()
            }
        }
        currentData?.topContainerData?.imageData?.animationData?.let {
            if (it.shouldPlayLottie()) {
                topContainer.lottieImageView.lottieAnimationView.resumeAnimation()
            }
        }
    }

    /**
     * Pauses all three Lottie views on every detach, whether or not they were playing.
     */
    override fun onDetachFromWindow() {
        bgLottie.pauseAnimation()
        infoPrefixLottie.pauseAnimation()
        topContainer.lottieImageView.lottieAnimationView.pauseAnimation()
    }

    /**
     * A null argument returns early and leaves the previous binding on screen.
     */
    override fun setData(data: ZV2ResCardData12?) {
        if (data == null) return
        currentData = data
        contentDescription = data.contentDescription?.accessibilityTextToRead
        titleView.setData(data.titleData)
        subtitleView.setData(data.subtitleData)

        // Inside run, this is the rating data itself; the absence of rating data hides the rating
        // view.
        data.ratingContainerData?.ratingData.run {
            if (this != null) {
                ratingSnippet.visibility = View.VISIBLE

                // When the rating is a V2TagRatingData, its tag size and title font are changed in
                // place on the bound data object before it is rendered, so the caller's data is
                // modified.
                if (ratingData is V2TagRatingData) {
                    (ratingData as V2TagRatingData).tagSize = RATING_DIMEN_TYPES.SMALL
                }

                if (ratingData is V2TagRatingData) {
                    (ratingData as V2TagRatingData).titleData?.font = null
                }
                ratingSnippet.setRatingSnippetItem(this)
            } else {
                ratingSnippet.visibility = View.GONE
            }
        }

        ZButton.applyButtonDataDefault(rightButton, data.ratingContainerData?.rightButton)
        // The right button reacts to taps only when its data carries a clickAction.
        rightButton.isClickable = data.ratingContainerData?.rightButton?.clickAction != null

        ZButton.applyButtonDataDefault(subtitleButton, data.subtitleButtonData)
        subtitleButton.setTypeface(getFontTypeface(ViewUtils2.getFontWeight(currentData?.subtitleButtonData?.font), context))
        // When the subtitle button has no font data, size type 2 is used; the size is then applied
        // in raw pixels from the matching dimension resource.
        val textSizeType = currentData?.subtitleButtonData?.font?.let { getTextSizeType(it) } ?: 2
        subtitleButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AtomicLibInit.getDimensionSize(ZTextView.Companion.getTextSizeRes(textSizeType)).toFloat()
        )
        subtitleButton.setCompoundDrawablePadding(AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro))

        val imageMaxDimen = maxImageDimen

        // Inside run, this is the top container data; when it is null the whole top row is hidden.
        currentData?.topContainerData.run {
            if (this != null) {
                topContainer.setData(this)

                // True when the image data carries a non-empty animation URL, which selects the
                // Lottie sizing path over the static-image path.
                val animationData = this.imageData?.animationData?.url.isNullOrEmpty().not()

                val (iconWidth, iconHeight) = if (animationData) {
                    // Listeners are reset before adding one, so rebinds do not stack listeners on
                    // the shared top Lottie view.
                    topContainer.lottieImageView.lottieAnimationView.removeAllAnimatorListeners()
                    val zLottieAnimationView =
                        topContainer.lottieImageView.lottieAnimationView
                    zLottieAnimationView.addAnimatorListener(LottieAnimationListener(this.imageData?.animationData))
                    TagViewHelper.computeSize(
                        imageMaxDimen,
                        imageMaxDimen,
                        this.imageData?.animationData?.width?.toInt(),
                        this.imageData?.animationData?.height?.toInt(),
                        this.imageData?.animationData?.heightRatio
                    )
                } else {
                    // The static image stretches to the computed box, which is sized from the
                    // image's width, height and aspectRatio within maxImageDimen.
                    topContainer.lottieImageView.imageView.run {
                        scaleType = ImageView.ScaleType.FIT_XY
                        adjustViewBounds = true
                    }
                    TagViewHelper.computeSize(
                        imageMaxDimen,
                        imageMaxDimen,
                        this.imageData?.width,
                        this.imageData?.height,
                        this.imageData?.aspectRatio
                    )
                }
                val lottieImageView = topContainer.lottieImageView
                // The cast requires the image view's parent to be a LinearLayout; a different
                // parent type would throw here.
                lottieImageView.layoutParams = (lottieImageView.layoutParams as LinearLayout.LayoutParams).apply {
                    marginEnd = 0
                }
                topContainer.setImageLayout(
                    iconWidth,
                    iconHeight,
                    null,
                    R.dimen.sushi_spacing_nano,
                    this.imageData?.animationData?.url.isNullOrEmpty().not()
                )
            } else {
                topContainer.visibility = View.GONE
            }
        }

        // The row is rebuilt on every bind, so old tag views never carry over between bindings.
        bottomContainer.removeAllViews()
        val bottomContainerItems = currentData?.bottomContainerItems
        // A non-null item list takes priority over the single bottomContainerData; an empty list
        // leaves the row visible but with no children.
        if (bottomContainerItems != null) {
            bottomContainer.visibility = View.VISIBLE
            for ((index: Int, item) in bottomContainerItems.withIndex()) {
                // Tags with blank titles return null and are skipped without an impression.
                val bottomLayout = getBottomContainerView(item)
                bottomLayout?.let {
                    interaction?.onZV2ResType12Impression(it, item.toolTipDataContainer)
                    if (bottomLayout.layoutParams != null) {
                        // Every tag except the last gets a macro end margin, and the last gets
                        // femto; with three items, indices 0 and 1 get macro and index 2 gets
                        // femto.
                        bottomLayout.setDimenMargins(
                            marginEnd = if (index < bottomContainerItems.size - 1) {
                                R.dimen.sushi_spacing_macro
                            } else {
                                R.dimen.sushi_spacing_femto
                            }
                        )
                    }
                    bottomContainer.addView(it)
                }
            }
        } else {
            // Single-tag fallback: the row stays hidden when the data is absent or when its tag is
            // dropped for a blank title.
            currentData?.bottomContainerData?.let { bottomContainerData ->
                bottomContainer.visibility = View.VISIBLE
                val bottomLayout = getBottomContainerView(bottomContainerData)
                bottomLayout?.let {
                    interaction?.onZV2ResType12Impression(it, bottomContainerData.toolTipDataContainer)
                    bottomContainer.addView(bottomLayout)
                } ?: run {
                    bottomContainer.visibility = View.GONE
                }
            } ?: run {
                bottomContainer.visibility = View.GONE
            }
        }

        val additionalInfoData = currentData?.additionalInfoData
        // The strip is hidden when the title text is null or empty; the text shown below comes
        // from zTextData.
        if (additionalInfoData?.titleData?.text.isNullOrEmpty()) {
            additionalInfoContainer.visibility = View.GONE
        } else {
            additionalInfoContainer.visibility = View.VISIBLE
            infoText.gravity = getTextGravity(currentData?.additionalInfoData?.zTextData?.textAlignment)
            // Centred text is rendered with the start icon inlined into the text so icon and text
            // centre together; if there is no start icon, setText receives the plain text.
            if (getTextGravity(currentData?.additionalInfoData?.zTextData?.textAlignment) == Gravity.CENTER) {
                val infoTextValue: CharSequence? =
                    if (currentData?.additionalInfoData?.zTextData?.isMarkdownText == 1) {
                        parseMarkdown(
                            infoText.context,
                            currentData?.additionalInfoData?.zTextData?.text.toString()
                        )
                    } else {
                        currentData?.additionalInfoData?.zTextData?.text ?: ""
                    }
                infoText.setText(
                    currentData?.additionalInfoData?.zTextData?.iconStart?.let { iconStart ->
                        currentData?.additionalInfoData?.zTextData?.let { zTextData ->
                            val textColor = zTextData.getTextColor(context)
                            context?.let { ctx ->
                                ViewUtils2.getTextWithIconSpans(
                                    ctx,
                                    infoTextValue ?: "",
                                    textColor,
                                    null,
                                    iconStart.icon,
                                    getDimenPixelSize(R.dimen.sushi_textsize_300, context).toFloat(),
                                    true,
                                    currentData?.additionalInfoData?.zTextData?.getIconStartColor(context)?.let { intArrayOf(it) },
                                    floatArrayOf(getDimenPixelSize(R.dimen.sushi_textsize_200, context).toFloat()),
                                    false
                                )
                            }
                        }
                    } ?: infoTextValue
                )
            } else {
                // Non-centred text goes through the standard setData path, which handles its own
                // styling and icons.
                infoText.setData(currentData?.additionalInfoData?.zTextData)
            }
            infoText.compoundDrawablePadding = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro)

            rightIcon.run {
                val iconData = currentData?.additionalInfoData?.suffixIconData
                if (iconData != null) {
                    setIconData(currentData?.additionalInfoData?.zSuffixIconData)
                    // The icon size is converted from dp when given, and otherwise falls back to
                    // maxImageDimen for both sides.
                    val dimen = iconData.size?.let { dpToPx(it) } ?: imageMaxDimen
                    setViewSize(dimen, dimen)
                } else {
                    visibility = View.GONE
                }
            }

            val infoPrefixAnimationData = currentData?.additionalInfoData?.prefixImageData?.animationData
            // The prefix is shown as either a static image or an animation, never both; an empty
            // or missing animation URL selects the image, which is sized through ImageUtils with
            // size_44 as its limit.
            if (infoPrefixAnimationData?.url.isNullOrEmpty()) {
                infoPrefixLottie.visibility = View.GONE
                infoPrefixImage.run {
                    setImageData(currentData?.additionalInfoData?.zPrefixImageData, null)
                    ImageUtils.setImageDimensions(this, currentData?.additionalInfoData?.prefixImageData, 1f, R.dimen.size_44)
                }
            } else {
                infoPrefixImage.visibility = View.GONE
                setLottieData(infoPrefixLottie, infoPrefixAnimationData, true)
            }

            // The border radius in dp is converted to px and reused for all eight corner entries;
            // it is 0 when no border radius is given.
            val cornerRadius =
                currentData?.additionalInfoData?.border?.radius?.let { it.dpToPxInt().toFloat() } ?: 0f

            // A solid bgColor takes priority over a gradient. Both fill and border colours fall
            // back to white, and border width falls back to 0.
            if (currentData?.additionalInfoData?.bgColor != null) {
                additionalInfoContainer.setRoundedBackgroundWithBorder(
                    getColorFromData(context, currentData?.additionalInfoData?.bgColor)
                        ?: ThemeUtils.getThemedColor(getContext(), R.color.sushi_white),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    currentData?.additionalInfoData?.border.let {
                        getColorFromData(context, it?.colors?.firstOrNull()) ?: ThemeUtils.getThemedColor(
                            getContext(),
                            R.color.sushi_white
                        )
                    },
                    currentData?.additionalInfoData?.border?.width?.toInt() ?: 0,
                    null,
                    null
                )
            } else {
                // This branch runs only when the gradient colour list is non-empty, so
                // gradientColorData is non-null where it is dereferenced; the orientation defaults
                // to left-to-right.
                if (currentData?.additionalInfoData?.gradientColorData?.colors.isNullOrEmpty().not()) {
                    additionalInfoContainer.setGradientDrawableAndStroke(
                        currentData?.additionalInfoData?.gradientColorData!!,
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        gradientOrientation = getGradientOrientation(currentData?.additionalInfoData?.gradientColorData)
                            ?: GradientDrawable.Orientation.LEFT_RIGHT,
                        strokeColor = currentData?.additionalInfoData?.border.let {
                            getColorFromData(context, it?.colors?.firstOrNull())
                                ?: ThemeUtils.getThemedColor(getContext(), R.color.sushi_white)
                        },
                        strokeWidthInPixels = currentData?.additionalInfoData?.border?.width?.toInt() ?: 0
                    )
                } else {
                    // Without a colour or gradient, the old background is removed so a previous
                    // bind's background does not remain.
                    additionalInfoContainer.background = null
                }
            }
        }

        val media = currentData?.bgMedia
        if (media != null) {
            // An image type loads through Glide into a target wrapping this card. A lottie type
            // plays without resizing, and any other type leaves both background views as they
            // were.
            if (currentData?.bgMedia?.type == "image") {
                bgLottie.visibility = View.GONE
                Glide.with(context)
                    .load((currentData?.bgMedia?.mediaData as? ImageData)?.url)
                    .into(CardImageTarget(this))
            } else if (currentData?.bgMedia?.type == "lottie") {
                bgImage.visibility = View.GONE
                setLottieData(bgLottie, currentData?.bgMedia?.mediaData as? AnimationData, false)
            }
        } else {
            // Without background media, both background views are hidden.
            bgLottie.visibility = View.GONE
            bgImage.visibility = View.GONE
        }

        val infoContainerData = currentData?.infoContainerData

        val infoContainerLinearLayout = infoContainer
        val upperTriangleView = upperTriangle
        val lowerTriangleView = lowerTriangle

        // The info bubble and both triangles are shown together when infoContainerData exists, and
        // hidden together otherwise.
        infoContainerData?.run {
            infoContainerLinearLayout.visibility = View.VISIBLE

            infoContainerTitle.setData(
                ZTextData.Companion.create(
                    23,
                    this@run.titleData,
                    defaultColor = R.color.sushi_grey_900
                )
            )

            // The lower triangle is shifted down by the micro spacing, while the upper one is
            // shifted by that triangle height plus the diagonal border extent. For example, a 1dp
            // border at 2× density is 2px, giving 2.83px, so with a 4px micro spacing the upper
            // triangle moves 6.83px against the lower one's 4px.
            lowerTriangleView.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)
            val triangleHeight = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
            val width = this.border?.width?.let { dpToPxFloat(it) }
                ?: context.resources.getDimension(R.dimen.dimen_point_five)
            // The border runs diagonally along the triangle's sides, so its vertical extent is sqrt(2) times wider
            val borderWidth = sqrt(2f) * width

            upperTriangleView.translationY = borderWidth + triangleHeight
            upperTriangleView.visibility = View.VISIBLE
            // The upper triangle takes the fill colour and the lower takes the border colour;
            // white and grey_100 are the fallbacks, matching the bubble's own background below.
            upperTriangleView.color =
                (getColorFromData(context, this.bgColor)
                    ?: ThemeUtils.getThemedColor(context, R.color.sushi_white)
                    )

            lowerTriangleView.visibility = View.VISIBLE
            lowerTriangleView.color =
                (getColorFromData(context, this.border?.colors?.let { getItemSafely(0, it) })
                    ?: ThemeUtils.getThemedColor(context, R.color.sushi_grey_100)
                    )

            // The bubble's corner radius and border width are converted from dp when given;
            // otherwise both fall back to the dimen_point_five resource.
            infoContainerLinearLayout.setRoundedBackgroundWithBorder(
                (getColorFromData(context, this.bgColor)
                    ?: ThemeUtils.getThemedColor(context, R.color.sushi_white)
                    ),
                (this.cornerRadius?.let { dpToPxFloat(it) }
                    ?: context.resources.getDimension(
                        R.dimen.dimen_point_five
                    )),
                (getColorFromData(context, this.border?.colors?.let { getItemSafely(0, it) })
                    ?: ThemeUtils.getThemedColor(context, R.color.sushi_grey_100)
                    ),
                this.border?.width?.let { it.dpToPxInt() } ?: context.resources.getDimensionPixelSize(
                    R.dimen.dimen_point_five
                ),
                null
            )
        } ?: run {
            // The background is cleared as well as hidden, so the old bubble styling does not
            // reappear on a later bind.
            infoContainerLinearLayout.background = null
            infoContainerLinearLayout.visibility = View.GONE
            upperTriangleView.visibility = View.GONE
            lowerTriangleView.visibility = View.GONE
        }

        // Layout config is applied after all content is bound, so its settings are the last ones
        // applied to this card.
        this.applyLayoutConfig(data.layoutConfigData)
        this.applyLayoutConfigRenderer(data.layoutConfigData)
    }
}
