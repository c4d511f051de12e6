/*
 * Binds a horizontal rail of child items into a RecyclerView, along with its optional title,
 * subtitle, edge gradients, background, scroll indicator, bottom tag and background image or
 * Lottie. The constructor wires a layout manager, a spacing decoration and a touch listener that
 * reports horizontal taps to the rail listener. Each bindData call stores the data in
 * horizontalData, chooses a layout manager, swaps in the shared adapter and replaces its items. It
 * then sets decorations, animator, indicator and header views. The scroll position lives in the
 * data's scrollData: it is saved on detach and restored on attach and after each bind, so the same
 * data object must be rebound to keep a rail's position.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.animation.AnimatorInflater
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.HorizontalScrollIndicator
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfigUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.ViewabilityFilters
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.snippet.core.R
import kotlin.math.abs

/**
 * Row holder whose inner RecyclerView must be a Container, because init and bindData cast it
 * without a check. The list passed in is shared with the adapter, so the renderers it holds decide
 * which child views the rail can build.
 */
open class HorizontalListViewHolder(
    view: View,
    private val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    itemListener: ItemInteractionListener<HorizontalListProvider?>? = null,
    val listener: HorizontalListVR.HorizontalRailListener? = null,
) : RecyclerView.ViewHolder(view), ViewRenderer {
    /**
     * Data-supplied decoration from the last bind, kept so the next bind can remove it before
     * taking the new one.
     */
    private var spacingDecoration: SpacingItemDecoration? = null
    /**
     * Data currently bound; the touch listener, tag callbacks and the deferred scroll restore read
     * it at event time, not at bind time.
     */
    var horizontalData: HorizontalRvData? = null

    /** The renderers the rail's adapter is built over. */
    val renderList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        get() = list
    /**
     * Created on first access, which is either a bind or the spacing provider's position check,
     * and reused for every later bind.
     */
    val adapter: UniversalAdapter by lazy { UniversalAdapter(list) }
    val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    private val title = itemView.findViewById<StaticTextView>(R.id.title)
    private val titleShimmer = itemView.findViewById<ShimmerFrameLayout>(R.id.title_shimmer)
    private val prefixImage = itemView.findViewById<ZRoundedImageView>(R.id.prefix_image)
    private val subtitle = itemView.findViewById<StaticTextView>(R.id.subtitle)
    private val bgImage = itemView.findViewById<ZRoundedImageView>(R.id.bg_image)
    private val bgLottie = itemView.findViewById<ZLottieAnimationView>(R.id.bg_lottie)
    private val leftGradient = itemView.findViewById<View>(R.id.left_gradient)
    private val rightGradient = itemView.findViewById<View>(R.id.right_gradient)
    private val scrollableIndicator =
        itemView.findViewById<HorizontalScrollIndicator>(R.id.scroll_indicator)
    private val bottomTag = itemView.findViewById<ZTag>(R.id.bottom_tag)
    private val root = itemView.findViewById<View>(R.id.root)
    val footerTitle: StaticTextView? = itemView.findViewById<StaticTextView>(R.id.footer_title)
    /**
     * Default gradient border width when the data gives none.
     */
    private val extraSpacing = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra)
    /**
     * Spacing given to every item by the default decoration, and the fallback corner radius for
     * the edge gradients.
     */
    private val femtoSpacing = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_femto)

    // Keeps the scroll indicator in sync with the horizontal scroll position
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeHorizontalScrollOffset()
                val range = recyclerView.computeHorizontalScrollRange()
                val extent = recyclerView.computeHorizontalScrollExtent()
                val maxScroll = range - extent
                val progress = offset.toFloat() / maxScroll.toFloat() * 100
                scrollableIndicator.setProgress(progress.toInt())
            }
        }
    /**
     * Default spacing decoration, used whenever the data supplies no internalSpacingDecoration.
     */
    private val itemDecoration: SpacingItemDecoration
    /**
     * Last chosen layout manager. bindData may replace it, but the recycler only receives it at
     * the later container.layoutManager assignment.
     */
    var layoutManager: RecyclerView.LayoutManager

    init {
        // The first lambda gives femtoSpacing to every position. The second is true for all but
        // the last position, so with 5 items, positions 0 to 3 pass and 4 does not.
        val spacingConfigurationProvider =
            BaseSpacingConfigurationProvider(
                { _: Int -> femtoSpacing },
                { position: Int -> position < adapter.itemCount - 1 },
            )
        itemDecoration = SpacingItemDecoration(spacingConfigurationProvider)
        val manager = getSpanLayoutConfigGridLayoutManager()
        layoutManager = manager
        (recyclerView as Container).apply {
            this.layoutManager = manager
            addItemDecoration(itemDecoration)
            cacheManager = CacheManager.DEFAULT
            playerSelector = ViewabilityFilters.visibleItemFilter
            // Watches touches only to report taps. It never consumes them, so scrolling and child
            // clicks still work.
            addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    private var downX = 0f
                    private var downY = 0f

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent,
                    ): Boolean {
                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> {
                                downX = e.x
                                downY = e.y
                            }

                            MotionEvent.ACTION_UP -> {
                                val absX = abs(e.x - downX)
                                val absY = abs(e.y - downY)
                                // A gesture counts as an interaction when horizontal travel is at
                                // least the vertical travel, or when both are under 2px. For
                                // example, down at (10,10) and up at (40,20) gives absX 30 and
                                // absY 10, so the listener fires. Up at (12,40) gives absX 2 and
                                // absY 30, so it does not.
                                if (absX > absY || (absX == absY || (absX < 2f && absY < 2f))) {
                                    listener?.onHorizontalRVItemInteraction(
                                        horizontalData?.id,
                                        horizontalData,
                                    )
                                }
                            }
                        }
                        // Returning false keeps the RecyclerView handling the gesture itself.
                        return false
                    }

                    override fun onTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent,
                    ) {}
                },
            )
        }
        // The layout may lack a bottom tag, so its setup is skipped in that case.
        if (bottomTag != null) {
            // The tag reads horizontalData lazily through these lambdas, so a click always reports
            // the currently bound rail.
            ViewUtils2.setTagListeners(
                bottomTag,
                { horizontalData?.bottomTag },
                { listener?.onHorizontalRVItemInteraction(horizontalData?.id, horizontalData) },
            )
            bottomTag.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(
                    bottomTag.context,
                    R.animator.scale_animator,
                )
            bottomTag.compoundDrawablePadding =
                ViewUtils2.getDimensionPixels(
                    R.dimen.sushi_spacing_mini,
                    bottomTag.context,
                )
        }
    }

    /**
     * The order matters: the layout manager is chosen before it is assigned to the container, and
     * the indicator and tag visibility are set before the background margins read them.
     */
    fun bindData(data: HorizontalRvData) {
        horizontalData = data
        // A null flag is treated as false.
        adapter.matchRecyclerWidth = data.shouldUseContainerWidthForVisibleCards ?: false
        adapter.loadMoreState = data.lastRequestLoadMoreRequestState

        // Drops the previous bind's data decoration before taking the new one, so decorations from
        // an earlier rail don't pile up on a recycled holder.
        spacingDecoration?.let { recyclerView.removeItemDecoration(it) }
        spacingDecoration = data.internalSpacingDecoration

        (root as? ViewGroup)?.let {
            it.clipChildren = data.shouldContainerClipChildren
        }

        // The two edges get mirrored gradients: the data's own gradient if present, otherwise a
        // default LEFT_RIGHT gradient on the left and RIGHT_LEFT on the right. Corners fall back
        // to femtoSpacing, and width is gradientWidth converted from dp to px, or extraSpacing.
        if (data.snippetBorderGradientConfigData != null) {
            data.snippetBorderGradientConfigData?.let { gradientData ->
                leftGradient.background =
                    gradientData.leftGradient?.getLinearGradientColorDrawable(
                        context = leftGradient.context,
                    ) ?: ViewUtils2.linearGradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        leftGradient.context,
                    )
                ViewUtils2.setCornerRadius(
                    0,
                    radius = data.topRadius ?: femtoSpacing.toFloat(),
                    view = leftGradient,
                )
                ViewUtils2.setBottomCornerRadius(
                    view = leftGradient,
                    bottomRadius = data.bottomRadius ?: femtoSpacing.toFloat(),
                )
                ViewUtils2.setBorderWidth(
                    view = leftGradient,
                    width =
                        gradientData.gradientWidth?.let {
                            ViewUtils2.dpToPx(
                                it,
                            )
                        } ?: extraSpacing,
                )
                ViewUtils2.applyMargins(leftGradient, gradientData.marginConfigData)
                leftGradient.visibility = View.VISIBLE

                rightGradient.background =
                    gradientData.rightGradient?.getLinearGradientColorDrawable(
                        context = rightGradient.context,
                    ) ?: ViewUtils2.linearGradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        rightGradient.context,
                    )
                ViewUtils2.setCornerRadius(
                    0,
                    radius = data.topRadius ?: femtoSpacing.toFloat(),
                    view = rightGradient,
                )
                ViewUtils2.setBottomCornerRadius(
                    view = rightGradient,
                    bottomRadius = data.bottomRadius ?: femtoSpacing.toFloat(),
                )
                ViewUtils2.setBorderWidth(
                    view = rightGradient,
                    width =
                        gradientData.gradientWidth?.let {
                            ViewUtils2.dpToPx(
                                it,
                            )
                        } ?: extraSpacing,
                )
                ViewUtils2.applyMargins(rightGradient, gradientData.marginConfigData)
                rightGradient.visibility = View.VISIBLE
            }
        } else {
            leftGradient.visibility = View.GONE
            rightGradient.visibility = View.GONE
        }

        // A layout manager is rebuilt only when its kind changes, or for the staggered grid when
        // the span count differs. Otherwise the existing one and its state are kept.
        if (data.shouldUseStaggeredGridLayoutManager) {
            val spanCount = (layoutManager as? StaggeredGridLayoutManager)?.spanCount
            if (!(
                    layoutManager is StaggeredGridLayoutManager &&
                        spanCount == data.totalStaggeredGridLayoutManagerSpan
                )
            ) {
                layoutManager =
                    StaggeredGridLayoutManager(
                        data.totalStaggeredGridLayoutManagerSpan,
                        RecyclerView.HORIZONTAL,
                    )
            }
        } else if (data.shouldUseFlexBoxLayoutManager) {
            if (layoutManager !is FlexboxLayoutManager) {
                layoutManager =
                    FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            }
        } else {
            if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                layoutManager = getSpanLayoutConfigGridLayoutManager()
            }
        }

        // Background precedence is bgGradient, then snippetBackgroundConfigData, then bgColorHex,
        // and otherwise no background. Each branch returns a non-null value, so the elvis chain
        // stops at the first one present.
        data.bgGradient?.let { gradient ->
            root.background =
                gradient.getLinearGradientColorDrawable(
                    itemView.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                )
        } ?: data.snippetBackgroundConfigData?.let { snippetBackgroundConfig ->
            snippetBackgroundConfig.apply {
                // Missing radii become 0. In the array below, the first four entries take the top
                // radius and the last four the bottom radius.
                val tlRadius = topRadius ?: 0f
                val blRadius = bottomRadius ?: 0f
                // Falls back to the theme's primary background color when bgColor does not
                // resolve.
                val bg =
                    ViewUtils2.resolveColor(root.context, bgColor)
                        ?: ViewUtils2.resolveThemeColor(
                            AtomicLibInit.requireContext(),
                            ColorToken.COLOR_BACKGROUND_PRIMARY,
                        )
                ViewUtils2.setBackgroundWithRadii(
                    root,
                    bg,
                    floatArrayOf(
                        tlRadius,
                        tlRadius,
                        tlRadius,
                        tlRadius,
                        blRadius,
                        blRadius,
                        blRadius,
                        blRadius,
                    ),
                )
            }
        } ?: data.bgColorHex?.let { bgColorHex ->
            root.setBackgroundColor(
                ViewUtils2.colorFromHex(
                    ViewUtils2.resolveThemeColor(
                        AtomicLibInit.requireContext(),
                        ColorToken.COLOR_BACKGROUND_PRIMARY,
                    ),
                    bgColorHex,
                ),
            )
        } ?: run { root.background = null }

        AccessibilityUtils.setImportantForAccessibility(data.viewAccessibilityMode, root)
        AccessibilityUtils.setAccessibilityHeading(root, data.allowViewAccessibilityHeading)
        AccessibilityUtils.setAccessibilityDescription(
            root,
            data.contentDescription?.accessibilityTextToRead,
        )

        // swapAdapter with false keeps the same adapter across binds without a full reset of the
        // recycled views.
        val container = recyclerView as Container
        container.layoutManager = layoutManager
        container.swapAdapter(adapter, false)
        container.clipToPadding = data.shouldClipToPadding
        // Null items become an empty list, which clears the rail.
        adapter.replaceItems(data.horizontalListItems ?: ArrayList())
        // isDecorationAdded is stored on the data, not the holder, and records that the
        // decoration was added. A null shouldAddDecoration leaves the decorations as they are.
        if (data.shouldAddDecoration == true) {
            // Removing before adding keeps exactly one copy of the decoration when the same holder
            // is bound repeatedly.
            container.removeItemDecoration(spacingDecoration ?: itemDecoration)
            container.addItemDecoration(spacingDecoration ?: itemDecoration)
            data.isDecorationAdded = true
        } else if (data.shouldAddDecoration == false) {
            container.removeItemDecoration(spacingDecoration ?: itemDecoration)
            data.isDecorationAdded = false
        }

        // Overscroll is either never shown or always shown; there is no if-content-scrolls mode
        // here.
        if (!data.isOverScrollModeEnabled) {
            container.overScrollMode = View.OVER_SCROLL_NEVER
        } else {
            container.overScrollMode = View.OVER_SCROLL_ALWAYS
        }
        // Deferred until after layout so the restored offset applies to laid-out children. The
        // identity check skips the restore if the holder was rebound to other data before the
        // runnable ran.
        itemView.post {
            if (horizontalData === data) {
                ScrollStateHelper.restoreScrollState(container, data.scrollData)
            }
        }
        container.stopVideosOnScroll = data.shouldStopVideosOnScroll
        ViewUtils2.applyLayoutConfig(root, data.layoutConfigData)
        ViewUtils2.applyLayoutPadding(root, data.layoutConfigData)
        // Only the "squeeze_add_remove" type selects the squeeze animator.
        val animator =
            if (data.itemAnimatorType == "squeeze_add_remove") {
                SqueezeItemAnimator()
            } else {
                null
            }
        if (animator != null) {
            container.itemAnimator = animator
        } else {
            // Any other type falls back to a DefaultItemAnimator, so an animator left from an
            // earlier squeeze bind is replaced. An existing default one is kept.
            if (recyclerView.itemAnimator !is DefaultItemAnimator) {
                recyclerView.itemAnimator = DefaultItemAnimator()
            }
        }
        val pagingConfig = data.pageConfig
        // The indicator is shown only when the page config maps to index 3. In every other case,
        // including a null config, its scroll listener is removed and the indicator is hidden.
        if (pagingConfig != null &&
            PagingConfigUtils.indicatorTypeToIndex(pagingConfig) == 3
        ) {
            scrollableIndicator.setIndicatorColor(
                ThemeUtils.themeColor(R.attr.themeColor500, itemView.context),
            )
            scrollableIndicator.setTrackColor(
                ContextCompat.getColor(itemView.context, R.color.color_black_alpha_ten),
            )

            // The thumb size is set both on the indicator and on its drawable when that drawable
            // is a GradientDrawable.
            val width =
                ViewUtils2.getDimensionPixels(R.dimen.dimen_16, AtomicLibInit.requireContext())
            val height =
                ViewUtils2.getDimensionPixels(R.dimen.size_5, AtomicLibInit.requireContext())
            scrollableIndicator.thumbWidth = width
            scrollableIndicator.thumbHeight = height
            (scrollableIndicator.thumb as? GradientDrawable)?.setSize(width, height)

            // Removing first prevents a second registration of the same listener on rebinds.
            container.removeOnScrollListener(scrollListener)
            container.addOnScrollListener(scrollListener)
            scrollableIndicator.visibility = View.VISIBLE
        } else {
            container.removeOnScrollListener(scrollListener)
            scrollableIndicator.visibility = View.GONE
        }
        // Only a true value shows the header. False or null hides the image, title and subtitle
        // and uses femto padding on every side.
        if (data.showAsSingleSnippet == true) {
            ViewUtils2.bindImage(
                prefixImage,
                data.titleData?.prefixImage,
                aspectRatio = null,
            )
            ViewUtils2.setImageSize(
                prefixImage,
                data.titleData?.prefixImage,
                R.dimen.dimen_18,
                R.dimen.dimen_18,
            )
            // Title and subtitle get fixed grey colors through ZTextData.create whatever the text
            // data says.
            val titleData =
                ZTextData.create(
                    type = 15,
                    textData = data.titleData,
                    textColor = R.color.sushi_grey_700,
                )
            StaticViewBinder.bindTextData(title, titleData)
            val subtitleData =
                ZTextData.create(
                    type = 14,
                    textData = data.subtitleData,
                    textColor = R.color.sushi_grey_400,
                )
            StaticViewBinder.bindTextData(subtitle, subtitleData)
            // An empty animation list is turned into null, so the hideShimmer fallback below also
            // covers the empty case. forEach returns Unit, so that fallback never runs when a list
            // is present.
            val animation = data.titleData?.containerAnimation?.takeIf { it.isNotEmpty() }
            animation?.forEach { animData ->
                when (animData.containerAnimationType) {
                    "shimmer" -> {
                        val builder =
                            Shimmer
                                .ColorHighlightBuilder()
                                .apply {
                                    // Duration is given in seconds and converted to ms, so 1.5
                                    // becomes 1500ms. It defaults to 3500ms, with 3 repeats and a
                                    // 2000ms repeat delay.
                                    val durationMs =
                                        animData.containerAnimationConfig?.duration?.let {
                                            (it * 1000f).toLong()
                                        } ?: 3500L
                                    setDuration(durationMs)
                                    val repeats = animData.containerAnimationConfig?.repeatCount ?: 3
                                    setRepeatCount(repeats)
                                    animData
                                        .containerAnimationConfig
                                        ?.repeatInterval
                                        ?.apply {
                                            // Inside apply, this is the repeat interval in
                                            // seconds. The elvis default applies only when
                                            // repeatInterval is null.
                                            setRepeatDelay((this * 1000).toLong())
                                        }
                                        ?: setRepeatDelay(2 * 1000L)
                                    setFixedWidth(
                                        ViewUtils2.getDimensionPixels(
                                            R.dimen.size_330,
                                            AtomicLibInit.requireContext(),
                                        ),
                                    )
                                    setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                                    setBaseAlpha(1f)
                                    // The base color is the title's own color, so only the
                                    // highlight band differs. Each falls back to a fixed indigo or
                                    // purple color.
                                    setBaseColor(
                                        ViewUtils2.resolveColorData(
                                            AtomicLibInit.requireContext(),
                                            horizontalData?.titleData?.color,
                                        )
                                            ?: ContextCompat.getColor(
                                                AtomicLibInit.requireContext(),
                                                R.color.sushi_indigo_700,
                                            ),
                                    )
                                    setHighlightAlpha(1f)
                                    setHighlightColor(
                                        ViewUtils2.resolveColorData(
                                            AtomicLibInit.requireContext(),
                                            (animData.containerAnimationData as? ShimmerData)?.color,
                                        )
                                            ?: ContextCompat.getColor(
                                                AtomicLibInit.requireContext(),
                                                R.color.sushi_purple_400,
                                            ),
                                    )
                                }
                        titleShimmer.setShimmer(builder.build())
                    }

                    else -> {}
                }
            } ?: titleShimmer.hideShimmer()
            // Only the second padding argument uses sushi_spacing_extra instead of femto, leaving
            // room beside the header.
            ViewUtils2.setPaddingDimens(
                recyclerView,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
            )
        } else {
            prefixImage.visibility = View.GONE
            title.visibility = View.GONE
            subtitle.visibility = View.GONE
            ViewUtils2.setPaddingDimens(
                recyclerView,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
            )
        }

        // A missing cornerRadius is set to 12 on the data object itself, after the tag data was
        // applied, so the default persists on that object for later binds.
        var bottomTagData = data.bottomTag
        bottomTag?.apply {
            setZTagDataWithVisibility(
                ZTagData.create(
                    tagData = bottomTagData,
                ),
            )
            bottomTagData?.cornerRadius = bottomTagData?.cornerRadius ?: 12
            setBackgroundColorOrGradient(bottomTagData)
        }

        // Both the image and the Lottie are fed from imageData, which decides what is shown behind
        // the rail.
        ViewUtils2.bindImage(
            roundedImageView = bgImage,
            imageData = data.imageData,
            container = null,
        )
        ZLottieAnimationView.loadThemedAnimation(
            bgLottie,
            data = data.imageData?.animationData,
        )
        // The background image and Lottie extend further below the rail (negative_dimen_18) when
        // the indicator or the tag is visible. Otherwise they use the smaller macro negative
        // margin. This reads visibility set earlier in this bind.
        if (scrollableIndicator.visibility == View.VISIBLE ||
            (
                bottomTag != null &&
                    bottomTag.visibility ==
                    View.VISIBLE
            )
        ) {
            ViewUtils2.setMargins(
                bgImage,
                bottom =
                    ViewUtils2.getDimensionPixels(
                        R.dimen.negative_dimen_18,
                        AtomicLibInit.requireContext(),
                    ),
            )
            ViewUtils2.setMargins(
                bgLottie,
                bottom =
                    ViewUtils2.getDimensionPixels(
                        R.dimen.negative_dimen_18,
                        AtomicLibInit.requireContext(),
                    ),
            )
        } else {
            ViewUtils2.setMargins(
                bgImage,
                bottom =
                    ViewUtils2.getDimensionPixels(
                        R.dimen.sushi_spacing_macro_negative,
                        AtomicLibInit.requireContext(),
                    ),
            )
            ViewUtils2.setMargins(
                bgLottie,
                bottom =
                    ViewUtils2.getDimensionPixels(
                        R.dimen.sushi_spacing_macro_negative,
                        AtomicLibInit.requireContext(),
                    ),
            )
        }
    }

    /**
     * Does nothing when the recycler is not a Container.
     */
    fun updatePlayback(shouldPlay: Boolean) {
        if (shouldPlay) {
            (recyclerView as? Container)?.startPlayback()
        } else {
            (recyclerView as? Container)?.stopPlayback()
        }
    }

    /**
     * Restores the scroll position saved on detach, resumes the Lottie, and shows the shimmer only
     * for "shimmer" entries. A null or empty list hides it.
     */
    override fun onAttachToWindow() {
        ScrollStateHelper.restoreScrollState(recyclerView, horizontalData?.scrollData)
        bgLottie?.resumeAnimation()
        val animation =
            horizontalData
                ?.titleData
                ?.containerAnimation
                ?.takeIf { it.isNotEmpty() }

        animation?.forEach { animData ->
            when (animData.containerAnimationType) {
                "shimmer" -> {
                    titleShimmer.showShimmer(true)
                }
            }
        } ?: titleShimmer.hideShimmer()
    }

    /**
     * Saves scroll into the bound data so that a later attach, or a rebind with the same data, can
     * restore it.
     */
    override fun onDetachFromWindow() {
        ScrollStateHelper.saveScrollState(recyclerView, horizontalData?.scrollData)
        bgLottie?.pauseAnimation()
        titleShimmer.hideShimmer()
    }

    /**
     * Default horizontal manager, also used when a bind leaves the staggered or flexbox mode.
     * setRecycleChildrenOnDetach returns child views to the pool when the recycler is detached
     * from the window.
     */
    private fun getSpanLayoutConfigGridLayoutManager(): LinearLayoutManager =
        SpanLayoutConfigGridLayoutManager(
            context = itemView.context,
            orientation = RecyclerView.HORIZONTAL,
            spanItemProvider = HorizontalItemSource(this),
        ).apply {
            setRecycleChildrenOnDetach(true)
        }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
