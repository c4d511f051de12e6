/*
 * Binds a ZV2ResCardData15 model onto a card view with text rows, a circular icon, a rating
 * snippet, separators, a gradient top strip, two Lottie views and two media tag containers.
 * onViewInflated looks up every child view, applies the fixed backgrounds, corner radii and press
 * animator, and wires the click and animation listeners. setBaseData stores the model in
 * currentData and then binds it, finishing with updateMediaContainers for the first media entry.
 * The listeners read currentData when they fire, so they act on whichever model was bound last.
 * The lateinit view fields are assigned only in onViewInflated, so binding before inflation throws
 * UninitializedPropertyAccessException.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import kotlin.math.abs

/**
 * Async-inflated cell. interaction may be null or replaced at any time; the top-right toggle click
 * casts it to SnippetInteraction2 and passes null when the cast fails.
 */
open class ResCardV2Type15Cell(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    open var interaction: Interaction? = null,
) : AsyncCell(ctx, attrs, defStyle) {

    companion object {
        val layoutId = 0
    }

    /**
     * Shows and fills the two media tag containers for one media item, but only when animation and
     * completion differ by at most 1. A null item hides all four media views. tagsRequestLayout
     * forces both tag containers to be laid out again.
     */
    fun updateMediaContainers(
        animation: Int?, tagsRequestLayout: Boolean = false,
        completion: Int? = null, item : MediaSnippetType1Data? = null) {
        // Nulls count as 0. For example, animation 3 and completion 4 give |−1| = 1, so the block
        // runs; animation 0 and completion 5 give 5, so nothing is touched.
        if (abs((animation ?: 0) - (completion ?: 0) )<= 1) {
            if (item != null) {
                // Both containers are made visible first; the branches below may hide parts of
                // them again.
                topLeftMediaContainer.visibility = View.VISIBLE
                topRightMediaContainer.visibility = View.VISIBLE
                val topRightContainerData = item.topRightContainer
                if (topRightContainerData != null) {
                    // Fills the tag views that onViewInflated looked up inside
                    // topLeftMediaContainer.
                    bindTopContainer(topRightContainerData, topTagContainer, topLeftContainerTitle, topLeftContainerRightTitle, topLeftContainerSubtitle)
                } else {
                    // Only the tag container is hidden here; topLeftMediaContainer itself stays
                    // visible.
                    topTagContainer.visibility = View.GONE
                }

                val topLeftContainerData = item.rightContainer
                if (topLeftContainerData != null) {
                    bindTopContainer(topLeftContainerData, topRightTagContainer, topRightContainerTitle, topRightContainerRightTitle, topRightContainerSubtitle)
                    // End padding is dimen_15 only when the bound model has no rightToggleButton
                    // and the media is not a NetworkVideoData with showMute == 1. Otherwise it is
                    // dimen_0. For example, no toggle and showMute 0 give dimen_15, while a toggle
                    // present gives 0. A null currentData counts as having no toggle.
                    val hasRightToggle = currentData?.rightToggleButton != null
                    val videoData = item.mediaContent?.mediaData as? NetworkVideoData
                    val showMuteButton = videoData?.snippetVideoConfig?.showMute == 1
                    val isExpanded = (!hasRightToggle ) && ( !showMuteButton)
                    val rightPadding = if (isExpanded) R.dimen.dimen_15 else R.dimen.dimen_0
                    ViewUtils2.setPadding(topRightMediaContainer, null, null, ViewUtils2.getDimensionPixelSize(rightPadding, context), null)
                } else {
                    // Unlike the left branch, this hides the whole right media container and not
                    // just its tag.
                    topRightMediaContainer.visibility = View.GONE
                }
            }
            // Hides the containers and both tag views, so stale tags from an earlier bind do not
            // stay on screen.
            if (item == null) {
                topLeftMediaContainer.visibility = View.GONE
                topTagContainer.visibility = View.GONE
                topRightMediaContainer.visibility = View.GONE
                topRightTagContainer.visibility = View.GONE
            }
            // Runs even when the contents did not change, for callers that need the tag sizes
            // measured again.
            if (tagsRequestLayout) {
                topTagContainer.requestLayout()
                topRightTagContainer.requestLayout()
            }
        }
    }

    /**
     * The lateinit view fields below are set only in onViewInflated. The nullable ones are reached
     * through safe calls wherever they are used.
     */
    lateinit var title: StaticTextView
    lateinit var subtitle: StaticTextView
    var subtitle1PrefixImage: ZRoundedImageView? = null
    private lateinit var subtitle2: StaticTextView
    lateinit var ratingSnippet: RatingSnippetItem
    // Lottie Animations
    private lateinit var topRightLottie: ZLottieAnimationView
    // Icons
    lateinit var rightCircleIcon: StaticIconView
    lateinit var container: ConstraintLayout
    private lateinit var root: ConstraintLayout
    private lateinit var topContainer: FrameLayout
    lateinit var topSeparator: ZSeparator
    private var bottomSeparator: ZSeparator? = null
    var railTopSeparator: ZSeparator? = null

    lateinit var topTitle: StaticTextView;
    lateinit var topSubtitle: StaticTextView;
    lateinit var topSubtitle2: StaticTextView;
    private lateinit var topLeftLottie: ZLottieAnimationView
    private lateinit var topLeftTv: ZTextView
    private lateinit var subtitle3: StaticTextView
    private lateinit var subtitle4: StaticTextView
    private var subtitle5: StaticTextView? = null
    private var subtitle6: StaticTextView? = null
    private lateinit var bottomSubtitle: StaticTextView
    private lateinit var bottomImage: ZRoundedImageView
    lateinit var topBgImage: ZRoundedImageView
    lateinit var topTitlePrefixImage: ZRoundedImageView
    lateinit var topImageTitle: StaticTextView
    private lateinit var imageOverlay: View
    open lateinit var topLeftMediaContainer: View
    lateinit var topRightMediaContainer: View
    lateinit var topRightTagContainer: LinearLayout
    lateinit var topRightContainerTitle: StaticTextView
    lateinit var topRightContainerRightTitle: StaticTextView
    lateinit var topRightContainerSubtitle: StaticTextView
    open lateinit var topTagContainer: LinearLayout
    open lateinit var topLeftContainerTitle: StaticTextView
    open lateinit var topLeftContainerRightTitle: StaticTextView
    open lateinit var topLeftContainerSubtitle: StaticTextView
    /**
     * The model from the last setBaseData call, or null. It is read by the listeners,
     * toggleTopRightLottie and updateMediaContainers, and the Lottie animator listener writes
     * currentAnimationState into it.
     */
    var currentData: ZV2ResCardData15? = null
    /**
     * Used for the root's corners and the shimmer placeholder. bindTopContainer declares a local
     * of the same name, which hides this field there.
     */
    val cornerRadius = context.resources
        .getDimension(R.dimen.dimen_20)

    /**
     * Corner radius for the white container and the gradient top strip.
     */
    private val baseCornerRadius = context.resources
        .getDimension(R.dimen.sushi_spacing_base)

    /**
     * The fallback root gradient when the model has no bgGradientColorData. All three stops are
     * identical, so the result is a uniform fill.
     */
    private val bgGradientColors : ArrayList<ColorData> = arrayListOf(
        ColorData("black", "500"),
        ColorData("black", "500"),
        ColorData("black", "500")
    )

    /**
     * Applied bottom to top on imageOverlay. The first entry passes alpha 1.0 positionally, and
     * the remaining stops go 0.2, 0.5, 0.8 and 1.0.
     */
    private val overlayGradientColors : ArrayList<ColorData> = arrayListOf(
        ColorData("black", "500", null, null, null, 1.0),
        ColorData("black", "500", alpha = 0.2),
        ColorData("black", "500", alpha = 0.5),
        ColorData("black", "500", alpha = 0.8),
        ColorData("black", "500", alpha = 1.0)
    )

    /**
     * Every instance returns the single companion value.
     */
    override val layoutId: Int
        get() = Companion.layoutId

    /**
     * Extends RestaurantInteraction with a callback that receives the top-left image's click
     * action.
     */
    interface Interaction : RestaurantInteraction {
        fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?)
    }

    /**
     * Placeholder sized to full width and 0.6 × screen width tall. On a 1080 px wide screen that
     * is 648 px. It has a grey fill rounded by cornerRadius and a mini elevation.
     */
    override fun getShimmerView(): View =
        View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (ViewUtils2.getScreenWidth() * 0.6).toInt(),
            )
            id = com.zomato.ui.atomiclib.R.id.ghost_view
            background =
                ViewUtils2.getRoundedRectDrawable(
                    ContextCompat.getColor(context, com.zomato.ui.atomiclib.R.color.sushi_grey_100),
                    cornerRadius,
                    this,
                )
            ViewUtils2.setCardElevation(this, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.sushi_grey_600),
            )
        }

    /**
     * Looks up the views, applies the static styling and attaches the listeners. It must finish
     * before any bind method is used.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        title = view.findViewById<StaticTextView>(R.id.title)
        subtitle = view.findViewById<StaticTextView>(R.id.subtitle1)
        subtitle1PrefixImage = view.findViewById<ZRoundedImageView>(R.id.subtitle1_prefix_image)
        subtitle2 = view.findViewById<StaticTextView>(R.id.subtitle2)
        ratingSnippet = view.findViewById<RatingSnippetItem>(R.id.rating_snippet)
        topRightLottie = view.findViewById<ZLottieAnimationView>(R.id.top_right_lottie)
        rightCircleIcon = view.findViewById<StaticIconView>(R.id.right_circle_icon)
        container = view.findViewById<ConstraintLayout>(R.id.container)
        root = view.findViewById<ConstraintLayout>(R.id.root)
        topContainer = view.findViewById<FrameLayout>(R.id.top_container_view)
        topSeparator = view.findViewById<ZSeparator>(R.id.top_separator)
        bottomSeparator = view.findViewById<ZSeparator>(R.id.bottom_separator)
        railTopSeparator = view.findViewById<ZSeparator>(R.id.rail_top_separator)
        topTitle = view.findViewById<StaticTextView>(R.id.top_title)
        topSubtitle = view.findViewById<StaticTextView>(R.id.top_subtitle)
        topSubtitle2 = view.findViewById<StaticTextView>(R.id.top_subtitle2)
        topLeftLottie = view.findViewById<ZLottieAnimationView>(R.id.top_left_image)
        topLeftTv = view.findViewById<ZTextView>(R.id.top_left_text)
        subtitle3 = view.findViewById<StaticTextView>(R.id.subtitle3)
        subtitle4 = view.findViewById<StaticTextView>(R.id.subtitle4)
        subtitle5 = view.findViewById<StaticTextView>(R.id.subtitle5)
        subtitle6 = view.findViewById<StaticTextView>(R.id.subtitle6)
        bottomSubtitle = view.findViewById<StaticTextView>(R.id.bottom_subtitle)
        bottomImage = view.findViewById<ZRoundedImageView>(R.id.bottom_image)
        topBgImage = view.findViewById<ZRoundedImageView>(R.id.image_top_container)
        topTitlePrefixImage = view.findViewById<ZRoundedImageView>(R.id.top_title_prefix_image)
        topImageTitle = view.findViewById<StaticTextView>(R.id.image_top_title)
        imageOverlay = view.findViewById<View>(R.id.imageOverlay)
        // These two are searched from the cell itself, not from view.
        topLeftMediaContainer = findViewById<View>(R.id.top_left_media_container)
        topRightMediaContainer = findViewById<View>(R.id.top_right_media_container)
        // The two media containers hold children with the same ids. Searching inside each
        // container keeps the left and right tag views apart.
        topRightTagContainer = topRightMediaContainer.findViewById<LinearLayout>(R.id.top_tag_container)
        topRightContainerTitle = topRightMediaContainer.findViewById<StaticTextView>(R.id.top_tag_container_title)
        topRightContainerRightTitle = topRightMediaContainer.findViewById<StaticTextView>(R.id.top_tag_container_right_title)
        topRightContainerSubtitle = topRightMediaContainer.findViewById<StaticTextView>(R.id.top_tag_container_subtitle)
        topTagContainer = topLeftMediaContainer.findViewById<LinearLayout>(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById<StaticTextView>(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById<StaticTextView>(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById<StaticTextView>(R.id.top_tag_container_subtitle)
        ViewUtils2.applyCornerRadius(0, cornerRadius, root)
        // currentData is normally still null here, so the default gradient is used; setBaseData
        // applies the model's gradient later.
        ViewUtils2.setGradientBackground(root, currentData?.bgGradientColorData ?: GradientColorData(bgGradientColors), orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        ViewUtils2.setShadowColors(this, ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_600))
        ViewUtils2.setGradientBackground(imageOverlay, GradientColorData(overlayGradientColors), orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        // The first two radii are zero and the other six are baseCornerRadius. setBaseData
        // replaces this background on every bind.
        ViewUtils2.setBackgroundWithCornerRadii(container, ContextCompat.getColor(context, R.color.sushi_white), floatArrayOf(0f, 0f, baseCornerRadius, baseCornerRadius, baseCornerRadius, baseCornerRadius, baseCornerRadius, baseCornerRadius))
        ViewUtils2.setCardElevation(this, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), null, null)

        // Scale animation on press for the whole cell. setBaseData adds the same animator to the
        // top-left Lottie only when it is clickable.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator);


        // Debounced toggle tap. It always gives haptic feedback, ignoring the global setting, and
        // then does nothing further unless the bound model has a rightToggleButton. If it does,
        // the helper gets the toggle data, the cast interaction and the toggle's uniqueId.
        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                v?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                currentData?.let { data ->
                    data.rightToggleButton?.let { toggleData ->
                        val restaurantInteraction = interaction as? SnippetInteraction2
                        val resId = toggleData.uniqueId
                        ToggleButtonHelper.onToggleClicked(toggleData, restaurantInteraction, resId)
                    }
                }
            }
        })

        // Records the Lottie's playback state on currentData at the time of each callback. If the
        // cell is rebound mid-animation, the new model receives the state.
        topRightLottie?.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The cell's own click listener. The second argument is 1 here and 0 for the top-left
        // Lottie in setBaseData.
        setOnClickListener(ZV2ResCardType15ClickListener(this, 1))
    }

    /**
     * Switches the top-right Lottie to the checked or unchecked state through ToggleButtonHelper.
     * Does nothing while no model is bound.
     */
    fun toggleTopRightLottie(isChecked: Boolean) {
        currentData?.let {
            ToggleButtonHelper.toggleAnimationState(
                toggleButtonDataHandler = it,
                lottieAnimationView = topRightLottie,
                isSelected = isChecked
            )
        }
    }

    /**
     * Makes one tag container visible and styles it with a bordered, rounded background and fixed
     * padding. It then binds title, right title and subtitle, each with maxLines defaulting to 1.
     * Only the title is ellipsized at the end.
     */
    fun bindTopContainer(
        topTagContainerData: V2ImageTextTopContainer, 
        container: LinearLayout,
        titleTv: StaticTextView,
        rightTitleTv : StaticTextView,
        subtitleTv: StaticTextView
    ){
        container.visibility = View.VISIBLE
        val titleData = ZTextData.create(
            type = 11,
            data = topTagContainerData.titleData,
            textColorRes = R.color.sushi_grey_050,
            maxLines = topTagContainerData.titleData?.maxLines ?: 1,
            ellipsize = TextUtils.TruncateAt.END
        )
        val rightTitleData = ZTextData.create(
            type = 11,
            data = topTagContainerData.rightTitleData,
            textColorRes = R.color.sushi_grey_050,
            maxLines = topTagContainerData.rightTitleData?.maxLines ?: 1
        )
        val subtitleData = ZTextData.create(
            type = 1,
            data = topTagContainerData.subtitleData,
            textColorRes = R.color.sushi_grey_050,
            maxLines = topTagContainerData.subtitleData?.maxLines ?: 1
        )

        // Local radius, shadowing the cornerRadius field.
        val cornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context).toFloat()
        // Fallback chain: the data's bgColor, then black 500 at alpha 0.3, then a translucent
        // color resource.
        val bgColor = ViewUtils2.resolveColor(context, topTagContainerData.bgColor)
            ?: ViewUtils2.getColorFromData(
                context,
                ColorData("black", "500", alpha = 0.3)
            )
            ?: ContextCompat.getColor(
                context,
                R.color.color_transluecent_icon_background
            )

        // Same chain for the border: the data's borderColor, then white 500 at alpha 0.8, then
        // grey 500.
        val borderColor = ViewUtils2.resolveColor(context, topTagContainerData.borderColor)
            ?: ViewUtils2.getColorFromData(
                context,
                ColorData("white", "500", alpha = 0.8)
            )
            ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_500
            )

        val borderWidth = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)

        ViewUtils2.setBorderedBackground(
            container,
            bgColor,
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            borderColor,
            borderWidth,
            null,
            null
        )

        val horizontalPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context)
        val verticalPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_micro, context)
        // Overwrites any padding set in the layout on every bind.
        container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        StaticViewBinder.bindTextData(titleTv, titleData)
        StaticViewBinder.bindTextData(rightTitleTv, rightTitleData)
        StaticViewBinder.bindTextData(subtitleTv, subtitleData)
    }

    /**
     * Binds a whole model. A null model is stored, which makes the listeners do nothing, and the
     * method then returns without clearing the views, so they keep the previous content.
     */
    fun setBaseData(data: ZV2ResCardData15?) {
        currentData = data
        if (data == null) {
            return
        }

        // Applied again here because onViewInflated ran before any model existed.
        ViewUtils2.setGradientBackground(root, data.bgGradientColorData ?: GradientColorData(bgGradientColors), orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        StaticViewBinder.bindTextData(title, currentData?.titleData)
        StaticViewBinder.bindTextData(subtitle, currentData?.subtitleData)

        subtitle1PrefixImage?.let {
            // The width follows from dimen_16 and the aspect ratio, which defaults to 1 for a
            // square.
            ViewUtils2.setImageDimensions(it, null, currentData?.subtitle1ImageData?.aspectRatio ?: 1f, R.dimen.dimen_16)
            ViewUtils2.setImageData(it, currentData?.subtitle1ImageData, 1f)
        }
        StaticViewBinder.bindTextData(subtitle2, currentData?.subtitle2Data)
        StaticViewBinder.bindTextData(subtitle3, currentData?.subtitle3Data)
        StaticViewBinder.bindTextData(subtitle4, currentData?.subtitle4Data)
        StaticViewBinder.bindTextData(subtitle5, currentData?.subtitle5Data)
        StaticViewBinder.bindTextData(subtitle6, currentData?.subtitle6Data)

        // Radius comes from border.radius converted from dp. Without it, the radius is half the
        // icon's layout height, so a 40 px icon gets 20 px and becomes a circle. Missing colors
        // become 0, and a missing border width falls back to sushi_spacing_nano.
        currentData?.circularIconData?.let { iconData ->
            StaticViewBinder.bindIconData(
                iconView = rightCircleIcon,
                iconData = iconData,
                defaultColor = ContextCompat.getColor(rightCircleIcon.context, R.color.sushi_white))
            val context = rightCircleIcon.context
            val bgColor = ViewUtils2.getColorFromData(context, iconData.bgColor) ?: 0
            val radius = iconData.border
                ?.radius
                ?.let { ViewUtils2.dpToPx(it) } ?: (rightCircleIcon.layoutParams.height / 2f)

            val borderColor = ViewUtils2.getColorFromData(context,iconData.border?.colors?.firstOrNull()) ?: 0
            val borderWidth = iconData.border?.width?.toInt() ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_nano, context)

            ViewUtils2.setRoundedBorderedBackground(
                view = rightCircleIcon,
                bgColor = bgColor,
                cornerRadius = radius,
                borderColor = borderColor,
                borderWidth = borderWidth)
        } ?: run {
            rightCircleIcon.visibility = View.GONE
        }

        StaticViewBinder.bindTextData(bottomSubtitle, currentData?.bottomSubtitle)
        ViewUtils2.setImageData(bottomImage, currentData?.bottomImageData, null)
        StaticViewBinder.bindTextData(topTitle, currentData?.topTitleData)
        StaticViewBinder.bindTextData(topSubtitle, currentData?.topSubtitleData)
        StaticViewBinder.bindTextData(topSubtitle2, currentData?.topSubtitle2Data)

        currentData?.topSeparatorData?.let {
            topSeparator.visibility = View.VISIBLE
            ViewUtils2.setupSeparator(topSeparator, it, R.color.sushi_grey_300)
        } ?: run {
            topSeparator.visibility = View.GONE
        }

        // With a top gradient, the data's cornerRadiusArray is overwritten in place so only the
        // first two radii are rounded. The container is then given the partial-radius background.
        // Without one, the strip is hidden and the container gets all four corners rounded.
        currentData?.topGradientColorData?.let {
            topContainer.visibility = View.VISIBLE
            it.cornerRadiusArray = arrayListOf(
                baseCornerRadius, baseCornerRadius, 0f, 0f, 0f, 0f, 0f, 0f
            )
            ViewUtils2.setGradientBackgroundWithDefault(topContainer, it, layoutDirecton = GradientDrawable.Orientation.LEFT_RIGHT, defaultColor = ContextCompat.getColor(context, R.color.sushi_blue_500))
            ViewUtils2.setBackgroundWithCornerRadii(container, ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY), floatArrayOf(0f, 0f, baseCornerRadius, baseCornerRadius, baseCornerRadius, baseCornerRadius, baseCornerRadius, baseCornerRadius))
        } ?: run {
            topContainer.visibility = View.GONE
            ViewUtils2.setRoundedBackground(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY), baseCornerRadius, container)
        }

        // Only the first rating item is shown. A null or empty list hides the snippet.
        currentData?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
            ratingSnippet.visibility = View.VISIBLE
            it.firstOrNull()?.let { firstItem ->
                ratingSnippet.setRatingSnippetItem(firstItem)
            } ?: run {
                ratingSnippet.visibility = View.GONE
            }
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        // Sets up the top-right Lottie from the bound model's toggle data.
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, currentData)

        // The top-left lottie and text are only shown when an overlay text is present
        currentData?.topLeftImageData?.takeIf { it.overlayText != null }?.let {
            topLeftLottie.visibility = View.VISIBLE
            topLeftLottie.setAnimationFromUrl(it.animationData?.url)
            ViewUtils2.setTextData(
                topLeftTv,
                textData = ZTextData.create(
                    32,
                    it.overlayText,
                    textColorRes = R.color.sushi_white
                )
            )
            // Spacing between the text and any compound drawable.
            topLeftTv.compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_micro, context)
        } ?: run {
            topLeftLottie.visibility = View.GONE
            topLeftTv.visibility = View.GONE
        }

        // Clickability depends only on clickAction, independent of whether the Lottie was shown
        // above.
        if (currentData?.topLeftImageData?.clickAction != null) {
            topLeftLottie.isClickable = true
            topLeftLottie.isFocusable = true
            topLeftLottie.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                topLeftLottie.context,
                R.animator.scale_animator
            )
            topLeftLottie?.setOnClickListener(ZV2ResCardType15ClickListener(this, 0))
        } else {
            // Clears the listener, focus and animator so a recycled cell does not keep the
            // previous model's tap behaviour.
            topLeftLottie.isClickable = false
            topLeftLottie.isFocusable = false
            topLeftLottie.stateListAnimator = null
            topLeftLottie?.setOnClickListener(null)
        }

        // Runs with possibly null separator data; setupSeparator receives the null as is.
        bottomSeparator?.let {
            ViewUtils2.setupSeparator(
                it,
                currentData?.bottomSeparatorData,
                colorToken = ColorToken.COLOR_BORDER_MODERATE
            )
        }

        railTopSeparator?.let {
            ViewUtils2.setupSeparator(
                it,
                currentData?.railTopSeparatorData,
                colorToken = ColorToken.COLOR_BORDER_MODERATE
            )
        }
        // Index 0 is used both as the media index and as animation, with completion 0. The
        // difference is 0, so updateMediaContainers always runs its body. A null result from
        // getListItemOrNull hides every media container.
        val animation = 0
        updateMediaContainers(animation, completion = 0, item = getListItemOrNull(animation, data.mediaSnippetDataList))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
