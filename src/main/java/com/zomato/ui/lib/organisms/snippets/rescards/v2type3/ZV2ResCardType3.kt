/*
 * Renders a restaurant card inside an async-inflated cell. onViewInflated looks up every child
 * view once and wires click, toggle-animation and press-scale behaviour; after that, setBaseData
 * pushes a ZV2ResCardData3 into those views. The bound data is kept in currentData. Later calls
 * such as handlePayload, bindMediaCarousel and showTooltipIfNeeded, as well as the click and
 * animation listeners, read it back, and several of them write fields on it. Shared binding goes
 * through a ResCardBinder, while the header, media tag, circular icon, bottom tag, tooltip and a
 * stub-inflated info rail are bound here. onViewInflated must run before any bind call, because
 * most view fields are lateinit.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResCardViewSwitcherHost
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.atomiclib.utils.ColorTokenResolver

open class ZV2ResCardType3(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
) : AsyncCell(ctx, set, i) {
    /**
     * Callbacks the host must implement to receive card-specific events. In the code shown, only
     * showToolTip is called directly, from showTooltipIfNeeded, and only when
     * restaurantInteraction can be cast to this interface; otherwise no tooltip is requested.
     */
    interface ResCardType3Interaction : RestaurantInteraction {
        fun handleResCardType3ClickActions(actionItemData: ActionItemData?)

        fun onTopRightButtonClicked(buttonData: ButtonData?)

        fun onTopRightCircularIconClicked(
            pageId: String?,
            view: View,
            iconData: IconData?,
        )

        fun showToolTip(
            id: String?,
            anchorView: View?,
            tooltipDataContainer: ZTooltipDataContainer,
            tooltipInteraction: ZTooltipView.TooltipInteraction?,
        )
    }

    init {
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * showTooltipIfNeeded compares this id with the tooltip config's anchorViewId to decide
     * whether the tooltip points at the top-right Lottie or at the circular icon.
     */
    @JvmField
    val anchorViewId: String = "top_right_lottie"

    lateinit var container: ConstraintLayout
    lateinit var helper: ResCardBinder
    private lateinit var resCardHeader: ConstraintLayout
    private lateinit var headerTitle: ZTextView
    private lateinit var headerTitleTrailingText: StaticTextView
    private lateinit var headerPrefix: ZRoundedImageView
    private lateinit var headerRightIcon: ZIconWithTextView

    private lateinit var title: StaticTextView
    private lateinit var subtitle3: StaticTextView
    /**
     * Nullable, unlike its neighbours, so binding goes through the null-tolerant StaticViewBinder
     * call.
     */
    private var subtitle4: StaticTextView? = null

    lateinit var circularIconView: StaticIconView
    private lateinit var circularIconClickableView: View
    lateinit var topRightLottie: ZLottieAnimationView
    private lateinit var topRightButton: ZButton
    private lateinit var progressBar: ZProgressLoader

    private var bottomSubtitle2: StaticTextView? = null
    private lateinit var bottomSubtitle1Container: LinearLayout
    private lateinit var bottomSubtitle1: StaticTextView
    private lateinit var bottomSubtitle1PrefixImage: ZRoundedImageView
    /**
     * Refreshed on every setBaseData from the context's system service; it stays null until the
     * first bind.
     */
    var accessibilityManager: AccessibilityManager? = null

    private lateinit var bottomLeftTag: ZImageTagView
    private var tooltipTitle: StaticTextView? = null
    private var tooltipTriangle: ZTriangle? = null

    private lateinit var topTagContainer: LinearLayout
    private lateinit var topLeftContainerTitle: StaticTextView
    private lateinit var topLeftContainerPrefixImage: ZRoundedImageView
    private lateinit var topLeftContainerSubtitle: StaticTextView
    private lateinit var topLeftContainerRightTitle: StaticTextView

    private lateinit var highlightItemsContainer: LinearLayout
    lateinit var highlightedLabel: StaticTextView

    /**
     * Set through setHelperInteraction. It is cast on demand to SnippetInteraction2,
     * ResCardType3Interaction or UILibBaseSnippetInteractionProvider, and each cast silently
     * yields null if the host does not implement that type.
     */
    var restaurantInteraction: SnippetInteraction? = null
    private var infoRailAdapter: UniversalAdapter? = null

    private lateinit var bottomSeparator: ZSeparator
    private lateinit var topContainer: FrameLayout
    private lateinit var topContainerTitle: StaticTextView
    lateinit var topLeftMediaContainer: View
    lateinit var ratingSnippetItem: RatingSnippetItem
    /**
     * Written first thing in setBaseData, even when the new data is null, so every later reader
     * sees the latest bind.
     */
    var currentData: ZV2ResCardData3? = null

    /**
     * Rebuilt on every read from currentData, so it must be read after currentData holds the new
     * item. The image width is the screen width minus the page-side spacing on both sides, and the
     * height divides that width by the image aspect ratio, defaulting to 1.65. Example: a 1080 px
     * screen with 48 px side spacing gives a width of 984, and 984 / 1.65 ≈ 596 px.
     */
    val resCardDefaultConfigData: ResCardDefaultConfigData
        get() {
            val screenWidth = ViewUtils2.getScreenWidth()
            val totalHorizontalSpacing = 2f * ViewUtils2.dimenPx(R.dimen.sushi_spacing_page_side, context)
            val width = screenWidth - totalHorizontalSpacing
            val imageHeight = width / (currentData?.imageData?.aspectRatio ?: 1.65f)
            return ResCardDefaultConfigData(
                titleData =
                    ZTextData.create(
                        36,
                        currentData?.title,
                        maxLines = 1,
                    ),
                subtitleData =
                    ZTextData.create(
                        23,
                        currentData?.subtitle,
                        color = R.color.sushi_grey_800,
                        maxLines = 2,
                    ),
                ratingData =
                    ZTextData.create(
                        23,
                        currentData?.subtitle2,
                        color = R.color.sushi_grey_800,
                    ),
                cornerSizeData = resources.getDimension(R.dimen.dimen_20),
                imageSizeData =
                    SimpleImageDimension(
                        width.toInt(),
                        imageHeight.toInt(),
                    ),
            )
        }

    /**
     * Builds the info rail adapter with one InfoRailType4ViewRenderer, which needs the interaction
     * to be a UILibBaseSnippetInteractionProvider. If it is not, the renderer list holds a single
     * null entry instead.
     */
    private fun getUniversalAdapter(): UniversalAdapter {
        val provider = restaurantInteraction as? UILibBaseSnippetInteractionProvider
        return UniversalAdapter(
            mutableListOf<BaseRenderer<*, *>?>(
                provider?.let { InfoRailType4ViewRenderer(it, 2) },
            ),
        )
    }

    private lateinit var topOverlayView: View

    lateinit var curvedTv: CurvedTextViewType1
    lateinit var curvedTv2: CurvedTextViewType2
    private lateinit var bottomOverlayView: View

    override val layoutId: Int
        get() = 0

    /**
     * Placeholder shown while the real layout is not yet inflated. Its height is 60% of the screen
     * width (648 px on a 1080 px screen), and it uses the same 20-dimen corner, mini elevation and
     * grey-600 shadow as the real container, so the swap does not shift the layout.
     */
    override fun getShimmerView(): View {
        val view = View(context)
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ViewUtils2.getScreenWidth() * 0.6).toInt())
        view.id = com.zomato.ui.atomiclib.R.id.ghost_view
        view.background =
            ViewUtils2.getRoundedDrawable(
                ContextCompat.getColor(view.context, com.zomato.ui.atomiclib.R.color.sushi_grey_100),
                view.resources.getDimension(R.dimen.dimen_20),
                view,
            )
        // A mini elevation whose shadow is grey 600 with no ambient part.
        ViewUtils2.setShadowColors(
            view,
            ContextCompat.getColor(view.context, R.color.color_transparent),
            ContextCompat.getColor(view.context, R.color.sushi_grey_600),
        )
        view.elevation = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        ViewUtils2.setMargins(
            view,
            start = R.dimen.sushi_spacing_base,
            end = R.dimen.sushi_spacing_base,
        )
        return view
    }

    /**
     * Runs once after inflation and resolves every child view. Until it has run, the lateinit
     * fields and helper are unset, and setBaseData, setProgressState and setHelperInteraction
     * would fail on first access.
     */
    override fun onViewInflated(view: View) {
        resCardHeader = findViewById(R.id.res_card_header)
        headerTitle = findViewById(R.id.header_title)
        headerTitleTrailingText = findViewById(R.id.title_trailing_text)
        headerPrefix = findViewById(R.id.header_prefix)
        headerRightIcon = findViewById(R.id.header_right_icon)
        highlightedLabel = findViewById(R.id.highlighted_labal)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        bottomOverlayView = findViewById(R.id.bottom_overlay_view)
        topOverlayView = findViewById(R.id.top_overlay_view)
        curvedTv = findViewById(R.id.curved_tv)
        title = findViewById(R.id.title)
        container = findViewById(R.id.container)
        circularIconView = findViewById(R.id.right_circle_icon)
        circularIconClickableView = findViewById(R.id.right_circle_icon_clickable_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        // These tag views are looked up inside topLeftMediaContainer rather than the whole card,
        // so the ids only need to be unique within that container.
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerPrefixImage = topLeftMediaContainer.findViewById(R.id.top_tag_container_prefix_image)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        ratingSnippetItem = view.findViewById(R.id.ratingSnippet)
        topRightButton = view.findViewById(R.id.top_right_button)
        progressBar = view.findViewById(R.id.v2_3_progress_bar)
        bottomSubtitle1Container = view.findViewById(R.id.bottom_subtitle_1_container)
        bottomSubtitle1 = view.findViewById(R.id.bottom_subtitle_1)
        bottomSubtitle2 = view.findViewById(R.id.bottom_subtitle_2)
        bottomSubtitle1PrefixImage = view.findViewById(R.id.bottom_subtitle_1_prefix_image)
        curvedTv2 = view.findViewById(R.id.curved_tv_2)
        highlightItemsContainer = view.findViewById(R.id.highlight_items_container)
        bottomLeftTag = view.findViewById(R.id.bottom_left_tag)
        tooltipTitle = view.findViewById(R.id.tooltip_title)
        tooltipTriangle = view.findViewById(R.id.tooltip_triangle)
        // The stub is only kept here; it is inflated lazily in setBaseData when info items first
        // appear.
        infoRailStub = view.findViewById(R.id.info_rail_stub)

        // A mini elevation whose shadow is grey 600 with no ambient part.
        ViewUtils2.setShadowColors(
            container,
            ContextCompat.getColor(container.context, R.color.color_transparent),
            ContextCompat.getColor(container.context, R.color.sushi_grey_600),
        )
        container.elevation = container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

        // The header, the header's right icon, the top-right button and the circular icon each get
        // a listener built with a different integer. The info rail reuses index 0 later in
        // setBaseData.
        ViewUtils2.setListeners(
            resCardHeader,
            ZV2ResCardType3FieldGetter(this, 1),
            ResCardClickListener(this, 1),
        )
        ViewUtils2.setListeners(
            headerRightIcon,
            ZV2ResCardType3FieldGetter(this, 2),
            ResCardClickListener(this, 2),
        )

        topRightButton.setOnClickListener(ResCardClickListener(this, 3))

        topRightLottie.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // A tap does nothing until data with a right toggle button is bound. Otherwise
                    // it gives haptic feedback and hands the toggle to ToggleButtonHelper, passing
                    // a null interaction when the host is not a SnippetInteraction2.
                    val data = currentData ?: return
                    val toggleButton = data.rightToggleButton ?: return

                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    val restaurantInteraction = this@ZV2ResCardType3.restaurantInteraction as? SnippetInteraction2
                    val uniqueId = toggleButton.uniqueId
                    ToggleButtonHelper.onToggleClicked(
                        toggleButton,
                        restaurantInteraction,
                        uniqueId,
                    )
                }
            },
        )

        topRightLottie.setAnimatorListener(
            object : Animator.AnimatorListener {
                // The animation state stored on currentData is updated on start, end and cancel,
                // so it survives view recycling and can be read at rebind.
                override fun onAnimationStart(animation: Animator) {
                    currentData?.currentAnimationState = 3
                }

                // After an unselected toggle finishes playing forward (positive speed), it is
                // replayed in reverse from progress 1 at speed -1. When that reverse run ends
                // (non-positive speed), it is reset to progress 0 and speed 1, ready for the next
                // forward play. A selected toggle is left on its end frame.
                override fun onAnimationEnd(animation: Animator) {
                    currentData?.currentAnimationState = 2
                    val toggleButton = currentData?.rightToggleButton
                    if (currentData != null && toggleButton != null &&
                        toggleButton.isSelected
                    ) {
                        // Selected state keeps the animation at its end frame.
                    } else if (topRightLottie.getSpeed() > 0) {
                        topRightLottie.setProgress(1f)
                        topRightLottie.setSpeed(-1f)
                        topRightLottie.playAnimation()
                    } else {
                        if (currentData?.rightToggleButton?.isSelected != true) {
                            topRightLottie.setProgress(0f)
                            topRightLottie.setSpeed(1f)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    currentData?.currentAnimationState = 0
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            },
        )

        circularIconClickableView.setOnClickListener(
            ResCardClickListener(this, 4),
        )
        // The helper needs the resolved views, so it is created only after all lookups above.
        helper = ResCardBinder(this)

        // Scales the card according to view state from the scale_animator resource; with
        // clipChildren off, children may draw outside their own bounds.
        setStateListAnimator(
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator,
            ),
        )
        clipChildren = false
        ViewUtils2.initDisplayMetrics(context)
        AccessibilityUtils.setImportantForAccessibilityMode(934890, this)
    }

    /**
     * bindMediaCarousel calls this, so a page position beyond the carousel length still selects an
     * existing item.
     */
    fun getWrappedMediaIndex(index: Int): Int {
        val size = currentData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        // The index wraps around the carousel size. Example: with 4 media items, index 5 maps to
        // 1. A null or empty carousel gives size 1, so every index maps to 0.
        return index % size
    }

    /**
     * Stores the loading flag on the data so a later rebind restores it through setProgressState,
     * then updates the views at once.
     */
    open fun handlePayload(payload: ApiRequestPayload) {
        currentData?.showProgressLoader = payload.isRequestOngoing
        setProgressState(payload.isRequestOngoing)
    }

    /**
     * Places the info rail below the subtitles barrier with a macro gap, links it and the bottom
     * separator to each other, and pins its end to the parent (id 0). constrainedWidth keeps a
     * wrap-content rail inside those bounds. clone reads the container's current children, so this
     * must run after the stub has been inflated.
     */
    fun setupInfoRailConstraints() {
        ConstraintSet().apply {
            clone(container)
            connect(
                R.id.info_rail,
                ConstraintSet.TOP,
                R.id.vertical_subtitles_barrier,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            )
            connect(R.id.info_rail, ConstraintSet.BOTTOM, R.id.bottom_separator, ConstraintSet.TOP)
            connect(R.id.bottom_separator, ConstraintSet.TOP, R.id.info_rail, ConstraintSet.BOTTOM)
            connect(R.id.info_rail, ConstraintSet.END, 0, ConstraintSet.END)
            constrainedWidth(R.id.info_rail, true)
            applyTo(container)
        }
    }

    /**
     * Only positions within one page of the selected page are bound; farther ones return without
     * touching any view. Example: with selected page 3, position 4 is bound but position 5 returns
     * early. setBaseData passes the selected page itself, so the difference there is 0 and binding
     * always proceeds.
     */
    fun bindMediaCarousel(
        forceLayout: Boolean,
        position: Int?,
    ) {
        val mediaCarouselIndex = position ?: 0
        val currentSelectedPage = currentData?.currentSelectedPage ?: 0
        val diff = Math.abs(mediaCarouselIndex - currentSelectedPage)
        if (diff > 1) {
            return
        }
        val data: MediaSnippetType1Data? =
            currentData?.mediaCarousel?.let {
                getListItemOrNull(getWrappedMediaIndex(mediaCarouselIndex), it)
            }

        // With an item present, the media container is shown, and the tag container is shown only
        // when the item has a top-right container; otherwise the tag is hidden.
        if (data != null) {
            topLeftMediaContainer.visibility = View.VISIBLE
            val topRightContainer = data.topRightContainer
            if (topRightContainer != null) {
                topTagContainer.visibility = View.VISIBLE
                val textColor = R.color.sushi_grey_050

                val titleText =
                    ZTextData.create(
                        11,
                        topRightContainer.titleData,
                        maxLines = topRightContainer.titleData?.maxLines ?: 1,
                        colorAttr = R.attr.color_base_grey_050,
                        color = textColor,
                        ellipsize = TextUtils.TruncateAt.END,
                    )

                val rightTitleText =
                    ZTextData.create(
                        11,
                        topRightContainer.rightTitleData,
                        maxLines = topRightContainer.rightTitleData?.maxLines ?: 1,
                        colorAttr = R.attr.color_base_grey_050,
                        color = textColor,
                    )

                val subtitleText =
                    ZTextData.create(
                        1,
                        topRightContainer.subtitleData,
                        maxLines = topRightContainer.subtitleData?.maxLines ?: 1,
                        colorAttr = R.attr.color_base_grey_050,
                        color = textColor,
                    )

                val tagRadius = ViewUtils2.dimenPx(R.dimen.sushi_spacing_mini, context).toFloat()
                // Background colour falls back in order: the data's colour, black 500 at 0.3
                // alpha, then the translucent icon background resource. The border colour below
                // follows the same pattern with white 500 at 0.8 alpha, then grey 500.
                val topRightBgColor =
                    ViewUtils2.resolveColorInt(context, topRightContainer.bgColor)
                        ?: ViewUtils2.resolveColorInt(
                            context,
                            ColorData(
                                colorName = "black",
                                colorShade = "500",
                                alpha = 0.3.toDouble(),
                            ),
                        )
                        ?: ContextCompat.getColor(context, R.color.color_transluecent_icon_background)

                val borderWidth = ViewUtils2.dimenPx(R.dimen.sushi_spacing_pico, context)
                val borderColor =
                    ViewUtils2.resolveColorInt(context, topRightContainer.borderColor)
                        ?: ViewUtils2.resolveColorInt(
                            context,
                            ColorData(
                                colorName = "white",
                                colorShade = "500",
                                alpha = 0.8.toDouble(),
                            ),
                        ) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)

                // All eight radii are equal, so every corner of the tag is rounded by the same
                // mini spacing.
                ViewUtils2.setBackgroundWithCorners(
                    topTagContainer,
                    topRightBgColor,
                    floatArrayOf(tagRadius, tagRadius, tagRadius, tagRadius, tagRadius, tagRadius, tagRadius, tagRadius),
                    borderColor,
                    borderWidth,
                    null,
                    null,
                )

                topTagContainer.setPadding(
                    ViewUtils2.dimenPx(R.dimen.dimen_5, context),
                    ViewUtils2.dimenPx(R.dimen.size_3, context),
                    ViewUtils2.dimenPx(R.dimen.dimen_5, context),
                    ViewUtils2.dimenPx(R.dimen.size_3, context),
                )

                StaticViewBinder.bindTextData(
                    topLeftContainerTitle,
                    titleText,
                )

                topLeftContainerTitle.compoundDrawablePadding =
                    ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, topLeftContainerTitle.context)
                // The prefix image is first sized to 16 by 16 dimens, then given its image data.
                ImageUtils.setImage(
                    topLeftContainerPrefixImage,
                    topRightContainer.titleData?.prefixImage,
                    R.dimen.dimen_16,
                    R.dimen.dimen_16,
                )

                ViewUtils2.setImageData(
                    topLeftContainerPrefixImage,
                    topRightContainer.titleData?.prefixImage,
                    null,
                )

                StaticViewBinder.bindTextData(
                    topLeftContainerRightTitle,
                    rightTitleText,
                )

                StaticViewBinder.bindTextData(
                    topLeftContainerSubtitle,
                    subtitleText,
                )
            } else {
                topTagContainer.visibility = View.GONE
            }
        }

        // An empty or missing carousel hides both the media container and the tag, regardless of
        // what the branch above set.
        if (currentData?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }

        // Only callers passing true request a new layout of the tag; setBaseData passes false.
        if (forceLayout) {
            topTagContainer.requestLayout()
        }
    }

    open fun getAnimationPauserListener(): AnimationPauserListener? {
        // Returns null until helper is set in onViewInflated.
        return if (this::helper.isInitialized) helper.viewSwitcher.value.getContainerView() else null
    }

    /**
     * While loading, the progress loader is visible, the circular icon is hidden and its click
     * area is not clickable. Once loading ends, the icon shows only if circular icon data is
     * bound. This call changes only the icon's visibility, not its click area's visibility.
     */
    fun setProgressState(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        val isInteractionBlocked = loading
        val visibility =
            if (!loading && currentData?.circularIconData != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        circularIconView.visibility = visibility
        circularIconClickableView.isClickable = !isInteractionBlocked
    }

    /**
     * Does nothing without bound data or tooltip data. A config whose anchor id matches
     * anchorViewId anchors on the top-right Lottie with a ResCardTooltipListener. Any other
     * config, including a null one, anchors on the circular icon with no listener.
     */
    fun showTooltipIfNeeded() {
        val data = currentData ?: return
        val tooltipData = data.toolTipDataContainer ?: return
        if (tooltipData.config?.anchorViewId == anchorViewId) {
            (restaurantInteraction as? ResCardType3Interaction)?.showToolTip(
                data.id,
                anchorView = topRightLottie,
                tooltipDataContainer = tooltipData,
                tooltipInteraction = ResCardTooltipListener(this),
            )
        } else {
            (restaurantInteraction as? ResCardType3Interaction)?.showToolTip(
                data.id,
                anchorView = circularIconView,
                tooltipDataContainer = tooltipData,
                tooltipInteraction = null,
            )
        }
    }

    /**
     * A null argument clears currentData but leaves every view as it was last bound.
     */
    fun setBaseData(data: ZV2ResCardData3?) {
        currentData = data
        if (data == null) return

        // The rating size is overwritten on the data object for every bind, whatever the data
        // carried.
        data.ratingSize = RATING_DIMEN_TYPES.WEIGHT_300

        // resCardDefaultConfigData reads currentData, so this must come after the assignment above
        // to size the title, subtitle and image from the new item.
        helper.bindData(
            data = data,
            actionItemData = data.secondaryClickAction,
            defaultConfigData = resCardDefaultConfigData,
        )

        ViewUtils2.setNewData(
            bottomSeparator,
            data.bottomSeparator,
        )

        title.setMaxLines(2)

        setHeaderData(data)

        ViewUtils2.setCornerRadius(
            0,
            context.resources.getDimension(R.dimen.dimen_20),
            topOverlayView,
        )

        // The top container is shown only when it has a title; it is given a 20-dimen corner
        // radius and either the resolved background colour or no background.
        val topTitle = currentData?.topContainer?.titleData
        if (topTitle != null) {
            topContainer.visibility = View.VISIBLE
            ViewUtils2.setCornerRadius(
                0,
                ViewUtils2.dimenPx(R.dimen.dimen_20, context).toFloat(),
                topContainer,
            )
            val backgroundColor = ViewUtils2.resolveColorNumber(context, currentData?.topContainer?.bgColor)
            if (backgroundColor != null) {
                topContainer.setBackgroundColor(backgroundColor.toInt())
            } else {
                topContainer.background = null
            }

            // Transparency is inverted into alpha: a transparency of 0.25 gives alpha 0.75, and a
            // missing value gives a fully opaque 1.
            val alpha = currentData?.topContainer?.transparency ?: 0f
            topContainer.apply {
                this.alpha = 1 - alpha
            }

            StaticViewBinder.bindTextData(
                topContainerTitle,
                ZTextData.create(
                    32,
                    topTitle,
                    color = R.color.sushi_white,
                ),
            )
            topContainerTitle.compoundDrawablePadding = ViewUtils2.dimenPx(R.dimen.sushi_spacing_mini, context)
        } else {
            topContainer.visibility = View.GONE
        }

        val highlightedLabelText =
            ZTextData.create(
                21,
                data.highlightedLabel,
                color = R.color.sushi_green_600,
                bgColor = R.color.sushi_green_600,
            )
        StaticViewBinder.bindTextData(
            highlightedLabel,
            highlightedLabelText,
        )

        ViewUtils2.addHighlightItems(
            context,
            data.highlightedLabelItems?.horizontalSubtitles,
            highlightItemsContainer,
            21,
            R.color.sushi_grey_600,
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
        )

        val subTitle3Text =
            ZTextData.create(
                2,
                data.subtitle3,
                color = R.color.sushi_white,
            )
        StaticViewBinder.bindTextData(
            subtitle3,
            subTitle3Text,
        )

        val subTitle4Text =
            ZTextData.create(
                12,
                data.subtitle4,
                colorAttr = R.attr.color_text_primary,
            )
        StaticViewBinder.bindTextData(
            subtitle4,
            subTitle4Text,
        )

        // The bottom overlay takes whatever visibility binding left on subtitle3, so the two
        // appear and disappear together.
        bottomOverlayView.visibility = subtitle3.visibility

        highlightedLabel.compoundDrawablePadding = ViewUtils2.dimenPx(R.dimen.dimen_4, context)

        // The title's top margin depends on the rating snippet: page-side spacing without rating
        // data, a negative micro margin with it.
        if (data.ratingSnippetItemData == null) {
            ViewUtils2.setMargins(title, top = R.dimen.sushi_spacing_page_side)
        } else {
            ViewUtils2.setMargins(title, top = R.dimen.sushi_spacing_micro_negative)
        }

        highlightedLabel.translationY = resources.getDimension(R.dimen.sushi_spacing_nano)

        // Rebinds the media tag for the stored selected page, so a recycled view shows the page
        // the user last had.
        bindMediaCarousel(false, currentData?.currentSelectedPage)
        val circularIconData = data.circularIconData
        if (circularIconData != null) {
            StaticViewBinder.bindIconData(
                circularIconView,
                circularIconData,
                ContextCompat.getColor(
                    circularIconView.context,
                    R.color.sushi_white,
                ),
            )

            // A missing background or border colour falls back to transparent.
            val backgroundColor =
                ViewUtils2.resolveColorInt(circularIconView.context, circularIconData.bgColor) ?: Color.TRANSPARENT

            // Without a border radius in the data, the radius is half the icon's layout height,
            // which makes the icon a circle; a fixed height of 96 px gives a radius of 48.
            val borderRadius =
                circularIconData.border
                    ?.radius
                    ?.let { ViewUtils2.toPixelValue(it) } ?: (circularIconView.layoutParams.height / 2f)

            val borderColor =
                ViewUtils2.resolveColorInt(
                    circularIconView.context,
                    circularIconData.border
                        ?.colors
                        ?.firstOrNull(),
                ) ?: Color.TRANSPARENT

            // The border width falls back to nano spacing when the data gives none.
            val borderWidth =
                circularIconData.border?.width?.toInt()
                    ?: ViewUtils2.dimenPx(R.dimen.sushi_spacing_nano, circularIconView.context)

            ViewUtils2.setStrokeBorder(
                circularIconView,
                backgroundColor,
                borderRadius,
                borderColor,
                borderWidth,
                null,
            )
            AccessibilityUtils.setAccessibilityDescription(
                circularIconClickableView,
                circularIconData.contentDescription?.accessibilityTextToRead,
            )
        } else {
            circularIconView.visibility = View.GONE
        }

        // The separate click area copies the icon's visibility at this point, so it can be tapped
        // only where an icon is drawn; setProgressState then adjusts the icon and the click area's
        // clickability for loading.
        circularIconClickableView.visibility = circularIconView.visibility

        setProgressState(currentData?.showProgressLoader == true)

        ToggleButtonHelper.setupLottieAnimation(
            topRightLottie,
            currentData,
        )
        val topRightButtonData = currentData?.topRightButton
        if (topRightButtonData != null) {
            // A button with no type is given "solid" by writing into the data object itself,
            // before the visibility update reads it.
            topRightButtonData.type = topRightButtonData.type ?: "solid"
        }
        topRightButton.updateVisibility(topRightButtonData, R.dimen.sushi_spacing_mini)
        ViewUtils2.setPaddings(
            topRightButton,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_mini,
        )
        accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        val subtitle1Data = data.bottomSubtitle1
        if (subtitle1Data != null) {
            bottomSubtitle1Container.visibility = View.VISIBLE
            ImageUtils.setImage(
                bottomSubtitle1PrefixImage,
                subtitle1Data.prefixImage,
                R.dimen.dimen_16,
                R.dimen.dimen_16,
            )
            ViewUtils2.setImageData(
                bottomSubtitle1PrefixImage,
                subtitle1Data.prefixImage,
                null,
            )
            StaticViewBinder.bindTextData(
                bottomSubtitle1,
                ZTextData.create(
                    11,
                    subtitle1Data,
                    color = R.color.sushi_grey_600,
                ),
            )
        } else {
            bottomSubtitle1Container.visibility = View.GONE
        }

        bottomSubtitle2?.let {
            StaticViewBinder.bindTextData(
                it,
                currentData?.bottomSubtitle2,
            )
        }

        // A tag is applied with its defaults. Only when its text is non-empty are the text type
        // (taken from the font, with a fallback), the padding and the icon gap set. Without tag
        // data, the tag is hidden.
        val bottomLeftTagData = currentData?.bottomLeftTag
        if (bottomLeftTagData != null) {
            bottomLeftTag.applyTagWithDefaults(bottomLeftTagData)

            if (!bottomLeftTagData.tagText?.text.isNullOrEmpty()) {
                val fontId = bottomLeftTagData.tagText?.font
                val textType = fontId?.let { ViewUtils2.getTextViewType(it) } ?: 31
                bottomLeftTag.setTextViewType(textType)
                bottomLeftTag.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                )
                val gapBetweenLabelAndIcon = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                bottomLeftTag.text.compoundDrawablePadding = gapBetweenLabelAndIcon
            }
        } else {
            bottomLeftTag.visibility = View.GONE
        }

        // Both tooltip views are hidden when there is no tooltip data or no triangle view.
        currentData
            ?.bottomLeftTooltip
            ?.let { tooltipData ->
                val tagBgColor =
                    ViewUtils2.resolveColorNumber(context, tooltipData.bgColor)
                        ?: ThemeUtils.getAttrColor(R.attr.color_surface_accent_yellow, context)

                // The radius comes from the data in dp, defaulting to 8 dp, and is converted to
                // pixels. The background falls back to the yellow accent surface theme colour.
                val radiusPx =
                    ViewUtils2.dpToPx(
                        context,
                        tooltipData.radius ?: 8f,
                    )

                // The title background and the triangle use the same colour, so the bubble and its
                // pointer match.
                StaticViewBinder.bindTextData(
                    tooltipTitle,
                    ZTextData.create(
                        20,
                        tooltipData.titleData,
                    ),
                )
                tooltipTitle?.let {
                    ViewUtils2.setTextBackground(tagBgColor, radiusPx, it)
                }
                tooltipTriangle?.setColor(tagBgColor)
                tooltipTriangle?.let { ViewVisibilityUtils.show(it) }
            } ?: run {
            tooltipTriangle?.let { ViewVisibilityUtils.hide(it) }
            tooltipTitle?.let { ViewVisibilityUtils.hide(it) }
        }

        // An empty list is treated like null, so the rail is hidden instead of shown empty.
        val items =
            currentData
                ?.infoItems
                ?.takeIf { it.isNotEmpty() }
        if (items != null) {
            try {
                // The stub is inflated only on the first bind that has items. ViewStub detaches
                // itself from its parent once inflated, so a non-null parent means it has not yet
                // been inflated. Later binds reuse the stored container, recycler and gradient
                // views.
                if (infoRailRecyclerView == null) {
                    val infoRailParent = infoRailStub?.parent
                    if (infoRailParent != null) {
                        infoRailContainer = infoRailStub?.inflate() as? FrameLayout
                        infoRailContainer?.let {
                            ViewUtils2.setPaddingValues(
                                it,
                                ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, context),
                                ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context),
                                ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, context),
                                ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context),
                            )
                        }
                        infoRailRecyclerView =
                            infoRailContainer?.findViewById<ZTouchInterceptRecyclerView>(R.id.infoRailRv)
                        infoRailLeftGradient =
                            infoRailContainer?.findViewById(R.id.infoRailLeftGradient)
                        infoRailRightGradient =
                            infoRailContainer?.findViewById(R.id.infoRailRightGradient)
                        setupInfoRailConstraints()
                        infoRailContainer?.run {
                            layoutParams =
                                this.layoutParams?.apply {
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                        }
                        infoRailAdapter = getUniversalAdapter()
                        infoRailRecyclerView?.apply {
                            addItemDecoration(
                                SpacingItemDecoration(
                                    BaseSpacingConfigurationProvider(
                                        betweenSpacing = { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) },
                                        shouldApplyOffset = { position ->
                                            position < (adapter?.itemCount ?: 0) - 1
                                        },
                                    ),
                                ),
                            )
                            clipChildren = false
                            clipToPadding = false
                            overScrollMode = View.OVER_SCROLL_NEVER
                            adapter = infoRailAdapter
                            layoutManager =
                                SpanLayoutConfigGridLayoutManager(
                                    context,
                                    orientation = RecyclerView.HORIZONTAL,
                                )
                        }
                    }
                }
            } catch (ex: Exception) {
                AtomicLibInit.logException(ex)
            }

            // Info rail items without their own click action inherit the card's click action. This
            // writes into the item objects.
            currentData
                ?.infoItems
                ?.filterIsInstance<InfoRailType4Data>()
                ?.forEach { item ->
                    item.clickAction = item.clickAction ?: currentData?.clickAction
                }

            infoRailContainer?.let {
                ViewUtils2.setListeners(
                    it,
                    ZV2ResCardType3FieldGetter(this, 0),
                    ResCardClickListener(this, 0),
                )
            }
            infoRailAdapter?.replaceItems(items)
            setInfoRailGradient(true)
            // The container clips its children while the rail is shown and stops clipping when it
            // is hidden.
            container.clipChildren = true
            infoRailRecyclerView?.visibility = View.VISIBLE
            infoRailContainer?.visibility = View.VISIBLE
        } else {
            setInfoRailGradient(false)
            container.clipChildren = false
            infoRailRecyclerView?.visibility = View.GONE
            infoRailContainer?.visibility = View.GONE
        }
        AccessibilityUtils.setAccessibilityDescription(
            this,
            data.contentDescription?.accessibilityTextToRead,
        )
    }

    /**
     * Shows the header only when header data exists. Without title data, only the title view is
     * hidden; the trailing text and right icon are still bound from whatever header data is
     * present.
     */
    fun setHeaderData(data: ZV2ResCardData3) {
        resCardHeader.visibility =
            if (data.headerData != null) {
                VISIBLE
            } else {
                GONE
            }

        val trailingText =
            ZTextData.create(
                21,
                data.headerData?.titleTrailingLabel,
            )
        StaticViewBinder.bindTextData(headerTitleTrailingText, trailingText)

        data.headerData?.titleData?.let {
            val textData =
                ZTextData.create(
                    21,
                    it,
                    color = R.color.sushi_green_600,
                    bgColor = R.color.sushi_green_600,
                )

            ViewUtils2.setTextWithOptions(
                headerTitle,
                textData,
            )

            ImageUtils.setImage(
                headerPrefix,
                it.prefixImage,
                R.dimen.dimen_16,
                R.dimen.dimen_16,
            )
            ViewUtils2.setImageData(
                headerPrefix,
                it.prefixImage,
                null,
            )
        } ?: run {
            headerTitle.visibility = GONE
        }

        val headerRightIconData = data.headerData?.rightIcon
        // The right icon is tinted with the header title's colour, so both match.
        val iconColor = data.headerData?.titleData?.color
        headerRightIcon.bindIcon(
            data = headerRightIconData,
            colorData = iconColor,
            iconSize = context.resources.getDimensionPixelOffset(R.dimen.dimen_16),
        )

        val cornerRadius = context.resources.getDimension(R.dimen.dimen_20)

        // A background gradient rounds the first four radii values with the 20-dimen card radius
        // and leaves the last four square; without a gradient the header has no background.
        data.headerData?.bgGradient?.let {
            ImageUtils.setGradientBackground(
                view = resCardHeader,
                gradientColor = it,
                radii =
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                    ),
            )
        } ?: resCardHeader.setBackground(null)
    }

    /**
     * The content description is read from currentData, so it reflects the latest data only when
     * called after setBaseData. helper must already exist, which means onViewInflated must have
     * run.
     */
    fun setHelperInteraction(baseSnippetInteraction: SnippetInteraction?) {
        contentDescription = currentData?.contentDescription?.accessibilityTextToRead
        restaurantInteraction = baseSnippetInteraction
        helper.setInteraction(baseSnippetInteraction)
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * The info rail views stay null until the stub is first inflated in setBaseData; every use
     * goes through null-safe calls.
     */
    private var infoRailRecyclerView: ZTouchInterceptRecyclerView? = null
    private var infoRailStub: ViewStub? = null
    private var infoRailContainer: FrameLayout? = null

    private var infoRailLeftGradient: View? = null
    private var infoRailRightGradient: View? = null

    /**
     * When enabled, each edge gets a gradient that fades from the primary surface colour to
     * transparent toward the middle of the rail, left to right on the left edge and right to left
     * on the right edge. When disabled, both edges are hidden.
     */
    private fun setInfoRailGradient(enable: Boolean) {
        if (enable) {
            val backgroundColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val transparentColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_BASE_TRANSPARENT)
            infoRailLeftGradient?.background =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(backgroundColor, transparentColor),
                )
            infoRailRightGradient?.background =
                GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(
                        backgroundColor,
                        transparentColor,
                    ),
                )
            infoRailLeftGradient?.visibility = View.VISIBLE
            infoRailRightGradient?.visibility = View.VISIBLE
        } else {
            infoRailLeftGradient?.visibility = View.GONE
            infoRailRightGradient?.visibility = View.GONE
        }
    }
}
