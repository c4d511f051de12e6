/*
 * Binds a `ZV2ResCardData16` model into a card inflated from `v2_res_card_type_16`. The card has a
 * title, a subtitle row, an info row, a rating snippet and rating button, an optional left tag, a
 * floating bubble with a triangle pointer, and a row of secondary subtitle chips. Every view is
 * looked up once in `init` and kept as a nullable field, so each binding step is guarded and
 * skipped when the layout lacks that view. `setData` stores the model in `cardData` and toggles
 * each section's visibility from whether its data is present. It also posts delayed runnables on a
 * main-thread `Handler`; the companion `show*` helpers later read `cardData` and forward tooltips
 * or nudges to `interaction`. Detaching from the window clears every pending runnable on that
 * handler.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.ViewCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import kotlin.math.sqrt

/**
 * The card is a `ConstraintLayout`, so the rating button container and title can be re-anchored to
 * its barriers at bind time. `interaction` is a public nullable field that a host may set after
 * construction; every callback site checks it for null first.
 */
class ZV2ResCardType16 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    @JvmField var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2ResCardData16>, ViewRenderer {

    /**
     * Host callbacks for tooltips, nudges, impressions and the card's click targets. Each click
     * callback receives the `ActionItemData` chosen for that target, which may be null.
     */
    interface Interaction {
        fun showTooltip(view: View, tooltipData: ZTooltipDataContainer)

        fun onZV2ResType16FloatingContainerClicked(actionItem: ActionItemData?)

        fun onZV2ResType16FloatingContainerDismissed(actionItem: ActionItemData?)

        fun onZV2ResType16SubtitleClicked(actionItem: ActionItemData?)

        fun onZV2ResType16InfoContainerClicked(actionItem: ActionItemData?)

        fun onZV2ResType16TitleClicked(actionItem: ActionItemData?)

        fun onZV2ResType16LeftTagContainerClicked(actionItem: ActionItemData?)

        fun onZV2ResType16SecondarySubtitleClicked(actionItem: ActionItemData?)

        fun onZV2ResType16SecondarySubtitleIconClicked(actionItem: ActionItemData?)

        fun onZV2ResType16RightButtonClicked(actionItem: ActionItemData?)

        fun onZV2ResType16Impression(actionItem: ActionItemData?)

        fun onZV2ResType16NudgeVisible(view: View, nudgeInfo: NudgeInfoData)
    }

    // UI Views
    private val titleView: StaticTextView?
    private val subtitleContainer: LinearLayout?
    private val subtitleView: StaticTextView?
    private val prefixImage: ZRoundedImageView?
    private val infoContainer: LinearLayout?
    private val infoTitle: StaticTextView?
    private val infoPrefixImage: ZRoundedImageView?
    private val ratingSnippet: RatingSnippetItem?
    private val ratingButton: ZButton?
    private val ratingButtonContainer: View?
    private val ratingPrefixIcon: StaticIconView?
    private val leftTagContainer: FrameLayout?
    private val leftTagSpacing: View?

    val floatingContainer: LinearLayout?
    private val floatingTitle: StaticTextView?
    private val floatingDismissIcon: StaticIconView?
    val floatingTriangle: ZTriangle?

    // Barriers
    private val bottomBarrier: Barrier?
    private val endBarrier: Barrier?
    private val shimmerView: ShimmerView?

    val secondarySubtitleContainer: LinearLayout?
    private val secondarySuffixIcon: StaticIconView?
    private val secondaryPrefixImage: ZRoundedImageView?
    val secondarySubtitleChildren: LinearLayout?

    var cardData: ZV2ResCardData16? = null

    /**
     * Bound to the main looper so the delayed tooltip and nudge runnables run on the UI thread. It
     * is shared by every post in this class, which lets `onDetachFromWindow` cancel all of them at
     * once.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Resolved once at construction from the mini spacing dimen and reused for all four corners of
     * the floating bubble background.
     */
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_mini)

    /**
     * Inflating with `this` as the root attaches the layout's children directly to this
     * `ConstraintLayout`. That direct attachment is what later allows their layout params to be
     * cast to `ConstraintLayout.LayoutParams`.
     */
    init {
        View.inflate(ctx, R.layout.v2_res_card_type_16, this)

        // Initialize views
        titleView = findViewById(R.id.title)
        // Each lookup returns null when the id is absent from the inflated layout, which is why
        // every later use of these fields is null-checked.
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitleView = findViewById(R.id.subtitle)
        prefixImage = findViewById(R.id.prefix_image)
        infoContainer = findViewById(R.id.info_container)
        infoTitle = findViewById(R.id.info_title)
        infoPrefixImage = findViewById(R.id.info_prefix_image)
        ratingSnippet = findViewById(R.id.rating_snippet)
        ratingButton = findViewById(R.id.rating_button)
        ratingButtonContainer = findViewById(R.id.rating_button_container)
        ratingPrefixIcon = findViewById(R.id.rating_prefix_icon)
        leftTagContainer = findViewById(R.id.left_tag_container)
        leftTagSpacing = findViewById(R.id.left_tag_spacing)
        floatingContainer = findViewById(R.id.floating_container)
        floatingTitle = findViewById(R.id.floating_title)
        floatingDismissIcon = findViewById(R.id.floating_dismiss_icon)
        floatingTriangle = findViewById(R.id.floating_triangle_below)
        val topContainerBarrier: Barrier? = findViewById(R.id.top_container_barrier)
        bottomBarrier = findViewById(R.id.bottom_barrier)
        endBarrier = findViewById(R.id.end_barrier)
        shimmerView = findViewById(R.id.subtitle_container_shimmer)
        secondarySubtitleContainer = findViewById(R.id.secondary_subtitle_container)
        secondarySuffixIcon = findViewById(R.id.secondary_suffix_icon)
        secondaryPrefixImage = findViewById(R.id.secondary_prefix_image)
        secondarySubtitleChildren = findViewById(R.id.secondary_subtitle_container_children)

        // Set click listeners
        if (ratingSnippet != null) {
            // Each clickable view gets a data getter and a click handler, both built from this
            // card plus an integer selector. The getter and handler selectors are chosen
            // independently; for example, the title pairs getter 3 with handler 2.
            ViewUtils2.setClickListenerWithData(ratingSnippet, ResCardType16DataGetter(this, 1), ResCardType16ClickHandler(this, 1))
        }

        // The rating button and its container share the same getter and handler pair, so a tap on
        // either one is handled identically.
        setupButtonListener(ratingButtonContainer)
        setupButtonListener(ratingButton)

        if (titleView != null) {
            ViewUtils2.setClickListenerWithData(titleView, ResCardType16DataGetter(this, 3), ResCardType16ClickHandler(this, 2))
        }

        if (subtitleContainer != null) {
            ViewUtils2.setClickListenerWithData(subtitleContainer, ResCardType16DataGetter(this, 4), ResCardType16ClickHandler(this, 3))
        }

        if (infoContainer != null) {
            ViewUtils2.setClickListenerWithData(infoContainer, ResCardType16DataGetter(this, 5), ResCardType16ClickHandler(this, 5))
        }

        if (floatingDismissIcon != null) {
            ViewUtils2.setClickListenerWithData(floatingDismissIcon, ResCardType16DataGetter(this, 6), ResCardType16ClickHandler(this, 6))
        }
        if (floatingContainer != null) {
            // The floating bubble's container and its dismiss icon get separate listeners, so
            // tapping the icon and tapping the rest of the bubble are distinct actions.
            ViewUtils2.setClickListenerWithData(floatingContainer, ResCardType16DataGetter(this, 2), ResCardType16ClickHandler(this, 0))
        }

        // Sets the card's own padding from the base and femto spacing dimens; this is applied once
        // here and is not changed by `setData`.
        ViewUtils2.setPaddingDimens(this, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto)

        if (floatingContainer != null) {
            // Starts the bubble transparent; `setData` replaces this with a rounded, colored
            // background whenever bubble data is present.
            ViewUtils2.setBackgroundColors(floatingContainer, resources.getColor(R.color.color_transparent), resources.getColor(R.color.color_transparent))
        }

        if (secondarySuffixIcon != null) {
            ViewUtils2.setClickListenerWithData(secondarySuffixIcon, ResCardType16DataGetter(this, 0), ResCardType16ClickHandler(this, 4))
        }

        if (leftTagContainer != null) {
            AccessibilityUtils.setImportantForAccessibilityMode(2, leftTagContainer)
        }
        if (titleView != null) {
            // Marks the title as an accessibility heading so screen readers can navigate to it as
            // a section start.
            AccessibilityUtils.setAccessibilityHeading(titleView, true)
        }
    }

    /**
     * Swaps the subtitle container for its shimmer placeholder. The shimmer shows only when
     * `shouldShowShimmer` is true and the id list contains "subtitle_container"; otherwise the
     * shimmer is hidden and the subtitle container is set visible. For example,
     * `(["subtitle_container"], true)` shows the shimmer, while `(null, true)` or
     * `(["subtitle_container"], false)` both show the subtitle container.
     */
    fun showShimmer(shimmerViewIds: List<String>?, shouldShowShimmer: Boolean) {
        val subtitle: ViewGroup? = subtitleContainer
        val shimmerView: ShimmerView? = this.shimmerView

        // A null list counts the same as a list without the id, so that case falls through to the
        // else branch.
        if (shouldShowShimmer && shimmerViewIds != null && shimmerViewIds.contains("subtitle_container")) {
            if (shimmerView != null) {
                shimmerView.visibility = View.VISIBLE
            }

            if (subtitle != null) {
                subtitle.visibility = View.GONE
            }
        } else {
            if (shimmerView != null) {
                shimmerView.visibility = View.GONE
            }
            if (subtitle != null) {
                subtitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The static helpers take the card as a parameter and read its current `cardData`. A helper
     * invoked after a rebind therefore acts on the newest data, not the data that was bound when
     * the work was posted.
     */
    companion object {
        const val DEFAULT_VALUE = 0


        /**
         * Shows the rating tooltip through `interaction`. It does nothing unless the card has
         * data, rating container data and tooltip data, the root view is attached, and the rating
         * snippet is visible.
         */
        @JvmStatic
        fun showRatingTooltip(type: ZV2ResCardType16) {
            val data: ZV2ResCardData16? = type.cardData
            if (data != null) {
                val ratingContainerData16: RatingContainerData? =
                    data.ratingContainerData
                if (ratingContainerData16 != null) {
                    val tooltipDataContainer: ZTooltipDataContainer? = ratingContainerData16.tooltipData
                    if (tooltipDataContainer != null) {
                        // Clears the `id` on the tooltip model itself before it is shown. Because
                        // the model object is modified, the cleared id persists on that data
                        // object afterwards.
                        tooltipDataContainer.id = null
                        // Anchoring a tooltip needs a view that is on screen, so a card that has
                        // been detached or not yet attached is skipped.
                        if (type.rootView.isAttachedToWindow()) {
                            val ratingSnippet: RatingSnippetItem? = type.ratingSnippet
                            if (ratingSnippet != null && ratingSnippet.visibility == View.VISIBLE && ratingSnippet != null) {
                                val interaction: Interaction? = type.interaction
                                if (interaction != null) {
                                    interaction.showTooltip(ratingSnippet, tooltipDataContainer)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Same chain as the rating tooltip but anchored to the subtitle container. It returns
         * early through elvis when either the subtitle container data or its tooltip data is null,
         * and it leaves the tooltip id unchanged.
         */
        @JvmStatic
        fun showSubtitleTooltip(type: ZV2ResCardType16) {
            val data: ZV2ResCardData16? = type.cardData
            if (data != null) {
                val subtitleContainerData: TitleContainerData =
                    data.subtitleContainerData ?: return
                val tooltipDataContainer: ZTooltipDataContainer = subtitleContainerData.tooltipData ?: return
                if (type.rootView.isAttachedToWindow()) {
                    val subtitleContainer: LinearLayout? = type.subtitleContainer
                    if (subtitleContainer != null && subtitleContainer.visibility == View.VISIBLE && subtitleContainer != null) {
                        val interaction: Interaction? = type.interaction
                        if (interaction != null) {
                            interaction.showTooltip(subtitleContainer, tooltipDataContainer)
                        }
                    }
                }
            }
        }

        /**
         * Anchors the info-row tooltip on the info container. The attachment and visibility rules
         * match the subtitle tooltip, and the tooltip id is left unchanged.
         */
        @JvmStatic
        fun showInfoTooltip(type: ZV2ResCardType16) {
            val data: ZV2ResCardData16? = type.cardData
            if (data != null) {
                val infoContainerData: TitleContainerData = data.infoContainerData ?: return
                val tooltipDataContainer: ZTooltipDataContainer = infoContainerData.tooltipData ?: return
                if (type.rootView.isAttachedToWindow()) {
                    val infoContainer: LinearLayout? = type.infoContainer
                    if (infoContainer != null && infoContainer.visibility == View.VISIBLE && infoContainer != null) {
                        val interaction: Interaction? = type.interaction
                        if (interaction != null) {
                            interaction.showTooltip(infoContainer, tooltipDataContainer)
                        }
                    }
                }
            }
        }

        /**
         * Reports the nudge with the subtitle container as the anchor view. Unlike the tooltip
         * helpers, it does not check window attachment or the container's visibility, only that
         * the nudge data, the container and `interaction` exist.
         */
        @JvmStatic
        fun showNudgeInfo(type: ZV2ResCardType16) {
            val data: ZV2ResCardData16? = type.cardData
            if (data != null) {
                val nudgeInfoData: NudgeInfoData = data.nudgeInfoData ?: return
                val subtitleContainer: LinearLayout? = type.subtitleContainer
                if (subtitleContainer != null) {
                    val interaction: Interaction? = type.interaction
                    if (interaction != null) {
                        interaction.onZV2ResType16NudgeVisible(subtitleContainer, nudgeInfoData)
                    }
                }
            }
        }
    }

    /**
     * Forwards to the `View` attach hook, then schedules the runner with selector 1 one second
     * later. Each attach schedules a new run.
     */
    override fun onAttachToWindow() {
        onAttachedToWindow()
        handler.postDelayed(ResCardType16Runner(this, 1), 1000)
    }

    override fun onDetachFromWindow() {
        onDetachedFromWindow()
        // A null token removes every pending callback and message on this handler. That includes
        // the tooltip runners queued by `setData`, so none fires after the card leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Accepts a nullable view so the rating button and its container can share one call without
     * separate null checks at the call site.
     */
    private fun setupButtonListener(button: View?) {
        if (button != null) {
            ViewUtils2.setClickListenerWithData(button, ResCardType16DataGetter(this, 7), ResCardType16ClickHandler(this, 7))
        }
    }

    /**
     * A null argument returns immediately, so the previous binding and `cardData` stay in place.
     * Otherwise the model is stored first, because the companion helpers and the delayed runners
     * read `cardData` rather than the argument. Each call posts the selector 2 runner after one
     * second unconditionally, the selector 0 runner only when subtitle data exists, and the
     * selector 3 runner only when info data exists.
     */
    override fun setData(data: ZV2ResCardData16?) {
        if (data == null) return
        cardData = data

        // Left Side logic
        val leftTagData: InfoRailType4Data? =
            if (cardData?.topContainerData != null) cardData?.topContainerData?.leftTagData else null

        // The left tag is rebuilt on every bind: the old child is removed and a fresh
        // `InfoRailType4View` is added. Without the removal, each rebind would stack another tag
        // view.
        if (leftTagData != null) {
            leftTagContainer?.setVisibility(View.VISIBLE)
            leftTagSpacing?.setVisibility(View.VISIBLE)
            leftTagContainer?.removeAllViews()
            leftTagContainer?.let { container ->
                val clickListener = InfoRailClickListener(container, leftTagData, this)
                val infoRailView =
                    InfoRailType4View(container.getContext(), null, 0, clickListener)
                infoRailView.setData(leftTagData)
                container.addView(infoRailView)
            }
        } else {
            leftTagContainer?.setVisibility(View.GONE)
            leftTagSpacing?.setVisibility(View.GONE)
        }

        // Floating bubble logic
        val floatingData: RatingInfoData? = if (cardData?.topContainerData?.ratingInfoData != null)
            cardData?.topContainerData?.ratingInfoData
        else null
        // The bubble and its triangle are shown and hidden together, so the pointer never appears
        // without the bubble.
        if (floatingData != null) {
            floatingContainer?.setVisibility(VISIBLE)
            floatingTriangle?.setVisibility(VISIBLE)
            if (floatingContainer != null) {
                // Falls back to the elevated surface color token when the data's color is missing
                // or cannot be resolved. The same fallback is computed again for the triangle, so
                // both always get the same color.
                val bgColor = ViewUtils2.getColorFromData(context, floatingData.bgColor) ?: ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_SURFACE_ELEVATED)
                // The eight values are the x and y radii of the four corners, so all corners get
                // the same `cornerRadius`.
                ViewUtils2.setBackgroundWithRadii(
                    floatingContainer, bgColor,
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                )
            }

            if (floatingTitle != null) {
                StaticViewBinder.bindTextData(floatingTitle, ZTextData.create(11, floatingData.title))
            }

            if (floatingDismissIcon != null) {
                StaticViewBinder.bindIconData(floatingDismissIcon, floatingData.dismissIcon, null, null)
            }

            // The triangle's width comes from the base spacing dimen, and its height is derived
            // from that width below.
            val triangleWidth = ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_base, getContext())
            if (floatingTriangle != null) {
                floatingTriangle.setColor(ViewUtils2.getColorFromData(getContext(), floatingData.bgColor) ?: ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_SURFACE_ELEVATED))
            }
            if (floatingTriangle != null) {
                val layoutParams = floatingTriangle.getLayoutParams()
                if (layoutParams != null) {
                    // An equilateral triangle's height is the width times √3/2. For example, a
                    // width of 16 px gives 16 × 0.866 ≈ 13.86, which truncates to 13 px.
                    layoutParams.height = (triangleWidth * (sqrt(3.0).toFloat() / 2f)).toInt() // height of an equilateral triangle
                    layoutParams.width = triangleWidth
                }
                // Reassigning the params is what triggers a new layout pass for the changed size.
                // This line runs even when `getLayoutParams()` returned null.
                floatingTriangle.setLayoutParams(layoutParams)
            }
        } else {
            floatingContainer?.setVisibility(GONE)
            floatingTriangle?.setVisibility(GONE)
        }

        // Title logic
        if (titleView != null) {
            // Title text is bound even when the title data is null, so a missing title replaces
            // any earlier text.
            StaticViewBinder.bindTextData(
                titleView, ZTextData.create(48, cardData?.titleContainerData?.titleData), 0, 0, true, false, true, null
            )
        }

        if (titleView != null) {
            // Screen readers get the explicit accessibility text when it is present; otherwise
            // they fall back to the visible title text.
            val accessibilityText =
                if (cardData?.titleContainerData?.contentDescription?.accessibilityTextToRead
                        ?: null != null
                ) cardData?.titleContainerData?.contentDescription?.accessibilityTextToRead
                else
                    cardData?.titleContainerData?.titleData?.text
            AccessibilityUtils.setAccessibilityDescription(titleView, accessibilityText)
        }

        // Subtitle data drives both the row's visibility and the one-second tooltip runner posted
        // at the end of this branch. With no data, the row is hidden and no runner is posted.
        if (cardData?.subtitleContainerData != null) {
            subtitleContainer?.setVisibility(View.VISIBLE)
            if (subtitleView != null) {
                // The subtitle is clamped to one line with an end ellipsis, so long text cannot
                // push the row taller.
                StaticViewBinder.bindTextData(
                    subtitleView,
                    ZTextData.create(
                        data = cardData?.subtitleContainerData?.titleData,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END,
                        type = 14,
                    )
                )
            }

            // Sets the gap between the subtitle text and any compound drawable to the mini
            // spacing.
            subtitleView?.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini))

            // Prefix image
            if (prefixImage != null) {
                // A null prefix image from the data is passed straight to `setImageData`, which
                // handles that case.
                ViewUtils2.setImageData(prefixImage, cardData?.subtitleContainerData?.prefixImage, null)
            }

            // Show tooltip after delay
            handler.postDelayed(ResCardType16Runner(this, 0), 1000)
        } else {
            subtitleContainer?.setVisibility(GONE)
        }

        if (subtitleView != null) {
            // Unlike the title, the subtitle has no fallback: without explicit accessibility text,
            // null is set.
            val accessibilityText =
                if (cardData?.subtitleContainerData?.contentDescription?.accessibilityTextToRead
                        ?: null != null
                ) cardData?.subtitleContainerData?.contentDescription?.accessibilityTextToRead
                else
                    null
            AccessibilityUtils.setAccessibilityDescription(subtitleView, accessibilityText)
        }


        // Info container logic
        if (cardData?.infoContainerData != null) {
            // The info row follows the same pattern as the subtitle: one line with an end
            // ellipsis, mini drawable padding, a prefix image and a delayed tooltip runner, here
            // with selector 3.
            infoContainer?.setVisibility(View.VISIBLE)

            if (infoTitle != null) {
                StaticViewBinder.bindTextData(
                    infoTitle,
                    ZTextData.create(
                        data = cardData?.infoContainerData?.titleData,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END,
                        type = 14
                    )
                )
            }
            if (infoTitle != null) {
                infoTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            }

            // Info prefix image
            if (infoPrefixImage != null) {
                ViewUtils2.setImageData(infoPrefixImage, cardData?.infoContainerData?.prefixImage, null)
            }

            // Show tooltip after delay
            handler.postDelayed(ResCardType16Runner(this, 3), 1000)
        } else {
            infoContainer?.setVisibility(GONE)
        }
        // The description is set on the whole info container rather than on the title view, so the
        // row is announced as a single item.
        if (infoContainer != null) {
            val accessibilityText =
                if (cardData?.infoContainerData?.contentDescription?.accessibilityTextToRead
                        ?: null != null
                ) cardData?.infoContainerData?.contentDescription?.accessibilityTextToRead
                else
                    null
            AccessibilityUtils.setAccessibilityDescription(infoContainer, accessibilityText)
        }

        // Rating Snippet logic
        val ratingSnippetData: RatingSnippetItemData? = cardData?.ratingContainerData?.ratingData
        // The snippet is shown only when rating data exists, and it is hidden otherwise.
        if (ratingSnippetData != null) {
            if (ratingSnippet != null) {
                ratingSnippet.setVisibility(View.VISIBLE)
                // Update rating data values
                val ratingDataItem = ratingSnippetData.ratingData
                // Before binding, a `V2TagRatingData` is adjusted in place: its tag size is set to
                // the `WEIGHT_500` dimension type and its title font is cleared. These changes
                // stay on the data object after binding.
                if (ratingDataItem is V2TagRatingData) {
                    ratingDataItem.tagSize = RATING_DIMEN_TYPES.Companion.WEIGHT_500
                }
                (ratingDataItem as? V2TagRatingData)?.titleData?.font = null
                // Binding happens after the adjustments above, so the snippet renders with the
                // overridden tag size and without the title font.
                ratingSnippet.setRatingSnippetItem(ratingSnippetData)
            }
        } else {
            ratingSnippet?.setVisibility(GONE)
        }

        if (ratingSnippet != null) {
            val accessibilityText =
                if (cardData?.ratingContainerData?.contentDescription?.accessibilityTextToRead
                        ?: null != null
                ) cardData?.ratingContainerData?.contentDescription?.accessibilityTextToRead
                else
                    null
            AccessibilityUtils.setAccessibilityDescription(ratingSnippet, accessibilityText)
        }

        if (ratingSnippet != null) {
            AccessibilityUtils.setImportantForAccessibilityMode(
                934890,
                ratingSnippet
            )
        }

        // Rating button logic
        if (cardData?.ratingContainerData != null
            && cardData?.ratingContainerData?.buttonData != null
        ) {
            // The rating button is shown only when the rating container has button data. All of
            // the icon, margin, constraint and text size handling below applies only in that case.
            ratingButton?.setVisibility(View.VISIBLE)
            if (ratingButton != null) {
                ratingButton.setButtonData(cardData?.ratingContainerData?.buttonData)
            }


            // Prefix icon
            if (cardData?.ratingContainerData?.buttonData?.prefixIcon != null) {
                // The prefix icon is tinted with `sushi_grey_700`.
                if (ratingPrefixIcon != null) {
                    StaticViewBinder.bindIconData(
                        ratingPrefixIcon, cardData?.ratingContainerData?.buttonData?.prefixIcon,
                        R.color.sushi_grey_700, null
                    )
                }

                // With a prefix icon, the button container gets the mini margin; without one (the
                // else branch), it gets the micro margin.
                if (ratingButtonContainer != null) {
                    ViewUtils2.setMarginDimens(
                        ratingButtonContainer,
                        null,
                        R.dimen.sushi_spacing_mini,
                        null,
                        null
                    )
                }


                // The icon's margin is pico when the button has text and femto when it is
                // icon-only.
                if (ViewUtils2.hasButtonText(cardData?.ratingContainerData?.buttonData)) {
                    if (ratingPrefixIcon != null) {
                        ViewUtils2.setMarginDimens(
                            ratingPrefixIcon,
                            null,
                            null,
                            null,
                            R.dimen.sushi_spacing_pico
                        )
                    }
                } else {
                    if (ratingPrefixIcon != null) {
                        ViewUtils2.setMarginDimens(
                            ratingPrefixIcon,
                            null,
                            null,
                            null,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                }
            } else {
                // With no prefix icon in the data, the icon view is hidden. The icon branch above
                // does not set it visible again.
                ratingPrefixIcon?.setVisibility(GONE)
                if (ratingButtonContainer != null) {
                    ViewUtils2.setMarginDimens(
                        ratingButtonContainer,
                        null,
                        R.dimen.sushi_spacing_micro,
                        null,
                        null
                    )
                }
            }

            // Configure layout constraints
            if (cardData?.ratingContainerData?.ratingData == null) {
                // With a button but no rating data, the button container pins to the bottom
                // barrier with a vertical bias of 1, which places it at the bottom. The title
                // extends to the parent's end because no rating column competes for that space.
                if (ratingButtonContainer != null) {
                    // This cast throws unless the container is a direct child of this
                    // `ConstraintLayout`.
                    val params = ratingButtonContainer.getLayoutParams() as ConstraintLayout.LayoutParams
                    // -1 is `ConstraintLayout`'s unset value, so a missing barrier leaves the
                    // bottom constraint unset.
                    params.bottomToBottom = if (bottomBarrier != null) bottomBarrier.getId() else -1
                    params.verticalBias = 1F
                    ratingButtonContainer.setLayoutParams(params)
                }

                if (titleView != null) {
                    val params = titleView.getLayoutParams() as ConstraintLayout.LayoutParams
                    // `endToStart` is cleared before `endToEnd` is set, so the title has only one
                    // end constraint.
                    params.endToStart = -1
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    titleView.setLayoutParams(params)
                }
            } else {
                // When rating data is present, the bottom pin is removed and the bias returns to
                // 0.5, which centers the container. The title then ends at the end barrier so it
                // cannot overlap the rating column.
                if (ratingButtonContainer != null) {
                    val params = ratingButtonContainer.getLayoutParams() as ConstraintLayout.LayoutParams
                    params.bottomToBottom = -1
                    params.verticalBias = 0.5F
                    ratingButtonContainer.setLayoutParams(params)
                }

                if (titleView != null) {
                    val params = titleView.getLayoutParams() as ConstraintLayout.LayoutParams
                    params.endToStart = if (endBarrier != null) endBarrier.getId() else -1
                    params.endToEnd = -1
                    titleView.setLayoutParams(params)
                }
            }

            // Apply text size
            val font = cardData?.ratingContainerData?.buttonData?.font
            if (font != null) {
                // The button's font is converted to a text size token, then resolved to pixels
                // through `ViewModelSupplier`. The size is applied in `COMPLEX_UNIT_PX` so it is
                // not scaled a second time.
                val textSizeId: Int =
                    ViewUtils2.getTextSizeToken(font)
                if (ratingButton != null) {
                    val sizePx: Float = ViewModelSupplier.resolveDimensionOffset(
                        ZTextView.Companion,
                        textSizeId,
                        resources
                    ).toFloat()
                    ratingButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
                }
            } else {
                // With no font in the data, the button falls back to the `sushi_textsize_050`
                // dimension, again applied in pixels.
                if (ratingButton != null) {
                    ratingButton.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_050)
                    )
                }
            }
        } else {
            ratingButton?.setVisibility(GONE)
        }
        if (ratingButton != null) {
            val accessibilityText =
                if (cardData?.ratingContainerData?.buttonData?.contentDescription?.accessibilityTextToRead
                        ?: null != null
                ) cardData?.ratingContainerData?.buttonData?.contentDescription?.accessibilityTextToRead
                else
                    null
            AccessibilityUtils.setAccessibilityDescription(ratingButton, accessibilityText)
        }

        // Show tooltip after delay
        handler.postDelayed(ResCardType16Runner(this, 2), 1000)

        // Secondary Subtitle Container logic
        if (cardData?.secondarySubtitleContainerData == null) {
            // The secondary row is hidden when its data is null. Otherwise it is shown, and its
            // prefix image and suffix icon are bound before the chips are built.
            secondarySubtitleContainer?.setVisibility(GONE)
        } else {
            secondarySubtitleContainer?.setVisibility(View.VISIBLE)
            if (secondaryPrefixImage != null) {
                ViewUtils2.setImageData(
                    secondaryPrefixImage,
                    cardData?.secondarySubtitleContainerData?.prefixImageData,
                    null
                )
            }

            if (secondarySuffixIcon != null) {
                StaticViewBinder.bindIconData(secondarySuffixIcon, cardData?.secondarySubtitleContainerData?.suffixIconData, null, null)
            }

            // Chips are built only when the list is non-null and non-empty. An empty list hides
            // the chip container while the rest of the secondary row stays visible.
            if (cardData?.secondarySubtitleContainerData?.horizontalSubtitles == null || cardData?.secondarySubtitleContainerData?.horizontalSubtitles!!.isNullOrEmpty()) {
                secondarySubtitleChildren?.setVisibility(GONE)
            } else {
                secondarySubtitleChildren?.setVisibility(View.VISIBLE)
                // Old chips are removed first, so rebinding replaces them instead of appending.
                secondarySubtitleChildren?.removeAllViews()

                val ctx: Context? = secondarySubtitleChildren?.getContext()

                if (ctx != null) {
                    // `size` is needed up front for two things: spotting the last chip during the
                    // loop and adding one nano gap per chip to the width total.
                    val size: Int = cardData?.secondarySubtitleContainerData?.horizontalSubtitles?.size ?: 0
                    var totalWidth = 0
                    var index = 0

                    if (cardData?.secondarySubtitleContainerData?.horizontalSubtitles != null) {
                        for (data in cardData?.secondarySubtitleContainerData?.horizontalSubtitles!!) {
                            // Each chip is a new `StaticTextView` that wraps its content, is
                            // centered vertically and is limited to one line.
                            val subtitleView = StaticTextView(ctx)
                            subtitleView.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            subtitleView.gravity = Gravity.CENTER_VERTICAL
                            // The nano spacing margin set here is the same gap that is added once
                            // per chip to the width total after the loop.
                            ViewUtils2.setMarginDimens(
                                subtitleView,
                                null,
                                null,
                                R.dimen.sushi_spacing_nano,
                                null
                            )
                            subtitleView.setMaxLines(1)
                            StaticViewBinder.bindTextData(
                                subtitleView,
                                ZTextData.create(
                                    type = 14,
                                    data = data.titleData,
                                    maxLines = 1,
                                    ellipsize = TextUtils.TruncateAt.END,
                                ), 0, 0, true, true, true, null
                            )

                            // A chip gets padding and a rounded background only when its data has
                            // a background color. Chips without one stay plain text.
                            if (data.bgColor != null) {
                                ViewUtils2.setPaddingDimens(
                                    subtitleView,
                                    R.dimen.sushi_spacing_micro,
                                    R.dimen.sushi_spacing_nano,
                                    R.dimen.sushi_spacing_micro,
                                    R.dimen.sushi_spacing_nano
                                )

                                // An unresolvable color falls back to the default background color
                                // from `ViewUtils2`.
                                val bgColor = ViewUtils2.getColorFromData(subtitleView.getContext(), data.bgColor)
                                    ?: ViewUtils2.getDefaultBgColor(subtitleView.getContext())

                                val cornerRadiusValue = data.cornerRadius
                                // A corner radius in the data is treated as dp and converted to
                                // pixels; without one, the micro spacing dimen is used. For
                                // example, a radius of 4 on a 3× density screen gives 12 px.
                                val radius =
                                    if (cornerRadiusValue != null) ViewUtils2.dpToPx(cornerRadiusValue) else subtitleView.getContext().getResources()
                                        .getDimensionPixelOffset(
                                            R.dimen.sushi_spacing_micro
                                        )

                                ViewUtils2.setRoundedBackground(bgColor, radius, subtitleView)
                            }

                            // An UNSPECIFIED measure reports the chip's natural, unconstrained
                            // width, and that width is added to `totalWidth`.
                            try {
                                subtitleView.measure(
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                )
                                // If measuring throws, this chip's width is simply missing from
                                // the total, and binding continues with the next chip.
                                totalWidth += subtitleView.getMeasuredWidth()
                            } catch (e: Exception) {
                                // A failed measurement leaves the width out of the total
                            }


                            // The end ellipsis is set again on the last chip, so it truncates at
                            // the end if it has to shrink.
                            if (index == size - 1) {
                                subtitleView.ellipsize = TextUtils.TruncateAt.END
                            }

                            // Press feedback is enabled only for chips that have a click action,
                            // but every chip still gets the click listener below.
                            if (data.clickAction != null) {
                                ViewVisibilityUtils.enableClickFeedback(subtitleView, 0, null, null)
                            }
                            // The listener pairs a data provider for the chip with a snippet click
                            // listener that holds the chip data, this card and the chip view.
                            ViewUtils2.setClickListenerWithData(
                                subtitleView,
                                MediaHeaderDataProvider(data, 13),
                                SnippetClickListener(data, 0, this, subtitleView)
                            )
                            secondarySubtitleChildren?.addView(subtitleView)
                            index++
                        }
                    }

                    // Adds one nano gap per chip to the measured widths. For example, three chips
                    // measuring 40, 60 and 50 px with a 2 px nano gap total 150 + 6 = 156 px.
                    totalWidth += (getContext().getResources().getDimensionPixelSize(R.dimen.sushi_spacing_nano) * size)
                    val finalTotalWidth: Int = totalWidth

                    if (secondarySubtitleContainer != null) {
                        // The total width is captured in a final local and handed to a callback
                        // that runs once the secondary row has been laid out, so it can compare
                        // against the row's real size.
                        ViewUtils2.runOnLayout(secondarySubtitleContainer) { ViewCallback(this, ctx, finalTotalWidth, 5).invoke() }
                    }
                }
            }
        }

        // Shimmer handling
        showShimmer(cardData?.shimmerViewIds, false)

        // The title and subtitle get press feedback only when they carry a click action; otherwise
        // any earlier feedback is cleared, so rebinding removes stale ripples. Just above,
        // `showShimmer` is called with false, which hides the shimmer and sets the subtitle
        // container visible.
        if (cardData?.titleContainerData?.clickAction != null) {
            ViewVisibilityUtils.enableClickFeedback(titleView, 0, null, null)
        } else {
            ViewVisibilityUtils.clearClickFeedback(titleView)
        }

        if (cardData?.subtitleContainerData?.clickAction != null) {
            ViewVisibilityUtils.enableClickFeedback(subtitleContainer, 0, null, null)
        } else {
            ViewVisibilityUtils.clearClickFeedback(subtitleContainer)
        }

        // Report the impression only once per data item
        val trackingData: BaseTrackingData? = cardData as BaseTrackingData?
        if (trackingData != null && !trackingData.isTracked) {
            // The impression fires only when the model's `isTracked` flag is false, and the flag
            // is set right after. Rebinding the same data object therefore reports only once,
            // while a new object reports again. The cast above requires the card data to be a
            // `BaseTrackingData`.
            interaction?.onZV2ResType16Impression(cardData?.impressionAction)
            trackingData.isTracked = true
        }
    }
}
