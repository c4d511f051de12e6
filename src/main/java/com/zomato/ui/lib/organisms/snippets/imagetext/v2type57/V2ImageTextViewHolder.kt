/*
 * Binds a swipeable media gallery for a snippet and keeps an overlay in step with the page being
 * shown or swiped toward; the overlay is a top tag plus a right action container. Setting
 * viewBinding wires the two arrow buttons. setupCarousel then builds the gallery data once, stores
 * it on snippetData and installs pageChangeListener. Scroll callbacks write currentSelectedPage,
 * nextSelectedPage and pagerScrollState into snippetData and call bindMediaForPage, which fills
 * the tag from the matching media item and then calls updateTopTagVisibility. The pager is
 * infinite, so page numbers are reduced modulo the carousel size before any item lookup.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.CarouselGalleryBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.utils.RangeMapper
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.abs

class V2ImageTextViewHolder(
    view: View,
    val image: ZRoundedImageView,
    val mediaStub: ViewStub,
    val outerRightActionContainer: View,
) {
    val rootView = view
    val rescardsHelper = ResCardBinder(view)
    val context: Context = view.context

    /**
     * These lookups run at construction inside outerRightActionContainer. Because the fields are
     * non-null, a missing id fails here rather than later.
     */
    val rightActionContainer: FrameLayout = outerRightActionContainer.findViewById(R.id.rightActionContainer)

    val topTagContainer: LinearLayout = outerRightActionContainer.findViewById(R.id.top_tag_container)
    val topTagTitle: StaticTextView = outerRightActionContainer.findViewById(R.id.top_tag_container_title)
    val topTagSubtitle: StaticTextView = outerRightActionContainer.findViewById(R.id.top_tag_container_subtitle)

    /**
     * Holds the paging state that the listener reads and writes, along with the built carousel
     * data. That state lives on the data object rather than on the holder.
     */
    var snippetData: V2ImageTextSnippetDataType57? = null
    var interactionHandler: SnippetInteraction? = null
    /**
     * Every assignment re-runs the arrow setup. A null binding makes that setup do nothing, and
     * setupCarousel also returns early until a binding is set.
     */
    var viewBinding: CarouselGalleryBinding? = null
        set(value) {
            field = value
            setupNavigationArrowViews()
        }
    var isPagerSettling: Boolean = false
    /**
     * Becomes true once a backward swipe moves the pending page below the selected one. While it
     * is true, the pending page is taken from the pager position instead of nextSelectedPage.
     * onPageSelected clears it.
     */
    var isScrollDirectionReversed: Boolean = false
    // The gallery holds its interaction weakly, so this holder keeps the strong reference.
    private var carouselListener: V2ImageTextType57CarouselListener? = null

    val pageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // During a forward swipe, position equals the selected page and the offset grows from
            // 0 toward 1. During a backward swipe, position is one lower and the offset falls from
            // 1 toward 0.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val currentPage = position

                // The tracking below runs only when the recorded state is anything other than
                // settling, including when no state has been recorded yet.
                if (snippetData?.pagerScrollState?.takeIf { it == ViewPager.SCROLL_STATE_SETTLING } == null) {
                    applyFadeAlpha(positionOffset)

                    // When position matches the selected page, the swipe is forward or the pager
                    // is at rest.
                    if (currentPage == (snippetData?.currentSelectedPage ?: 0)) {
                        /* Pager is moving from right to left */
                        if (positionOffset > 0.5) {
                            // The pending page changes only when the offset crosses 0.5, so media
                            // binds once per crossing rather than on every frame. Example:
                            // selected page 3 at offset 0.6 makes the pending page 4 and binds
                            // page 4.
                            if (snippetData?.nextSelectedPage == null ||
                                currentPage + 1 != snippetData?.nextSelectedPage
                            ) {
                                snippetData?.nextSelectedPage = currentPage + 1
                                bindMediaForPage(false, snippetData?.nextSelectedPage)
                            }
                        } else { // positionOffset <= 0.5
                            // The offset is back at or below half: the next page reverts to the current one
                            if (snippetData?.nextSelectedPage == null || currentPage != snippetData?.nextSelectedPage) {
                                snippetData?.nextSelectedPage = currentPage
                                bindMediaForPage(false, snippetData?.nextSelectedPage)
                            }
                        }
                    } else {
                        /*
                         *  Pager is moving towards the previous page before selection is completed
                         */
                        val nextIndex =
                            if (!isScrollDirectionReversed) {
                                (snippetData?.nextSelectedPage ?: 0)
                            } else {
                                currentPage + 1
                            }
                        if (positionOffset < 0.5) {
                            // Example: selected page 3, position 2, offset falls to 0.4. nextIndex
                            // is 3, so the pending page becomes 2, page 2 is bound and the swipe
                            // is marked reversed.
                            if (snippetData?.nextSelectedPage == null ||
                                nextIndex - 1 != snippetData?.nextSelectedPage
                            ) {
                                snippetData?.nextSelectedPage = nextIndex - 1
                                bindMediaForPage(false, snippetData?.nextSelectedPage)
                                isScrollDirectionReversed = true
                            }
                        } else { // positionOffset >= 0.5
                            /*
                             * The offset is back at or above half: if the next page is already
                             * this one, the current page's media is bound again
                             */
                            if (snippetData?.nextSelectedPage != null &&
                                nextIndex == snippetData?.nextSelectedPage
                            ) {
                                // The pending page already points back at the selected page, so
                                // the selected page's media is shown again.
                                bindMediaForPage(false, snippetData?.currentSelectedPage)
                            } else {
                                snippetData?.nextSelectedPage = nextIndex
                                bindMediaForPage(false, snippetData?.nextSelectedPage)
                            }
                        }
                    }
                }

                // While idle or settling, the selected page's media is re-bound on every scroll
                // callback, whatever the tracking above chose.
                if (snippetData?.pagerScrollState in listOf(ViewPager.SCROLL_STATE_IDLE, ViewPager.SCROLL_STATE_SETTLING)
                ) {
                    bindMediaForPage(false, snippetData?.currentSelectedPage)
                }
            }

            // A completed selection resets both page fields and the reversal flag. It then
            // preloads images for the neighbouring pages and restores full alpha.
            override fun onPageSelected(position: Int) {
                snippetData?.currentSelectedPage = position
                snippetData?.nextSelectedPage = position
                isScrollDirectionReversed = false
                for (index in listOf(position - 1, position + 1)) {
                    // Neighbours are reduced modulo the carousel size. For position 0 this gives
                    // index -1, because Kotlin's rem keeps the sign of the dividend.
                    val mediaData = getListItemOrNull(getMediaIndex(index), snippetData?.mediaCarousel)
                    (mediaData?.mediaContent?.mediaData as? ImageData)?.let { imageData ->
                        ZImageLoader.loadScaled(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                    }
                }
                applyFadeAlpha(0f)
                viewBinding?.gallery?.setDotsIndicatorVisibility(View.GONE)
                // Passing true makes bindMediaForPage request a fresh layout of the tag.
                bindMediaForPage(true, position)

                updateNavigationArrows()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Recorded here so that onPageScrolled can tell settling and idle apart from
                // dragging.
                snippetData?.pagerScrollState = state
            }
        }

    /**
     * Gives both arrows a translucent circular background. icon1 gets a click listener tagged as
     * the left arrow and icon2 one tagged as the right arrow.
     */
    private fun setupNavigationArrowViews() {
        viewBinding?.icon1?.let {
            ViewUtils2.applyCircularBorder(
                ContextCompat.getColor(context, R.color.color_transluecent_icon_background),
                it,
                null,
                null,
            )
        }
        viewBinding?.icon1
            ?.setOnClickListener(
                V2ImageTextType57ClickListener(
                    this,
                    STATE_LEFT_ARROW,
                ),
            )

        viewBinding?.icon2?.let {
            ViewUtils2.applyCircularBorder(
                ContextCompat.getColor(context, R.color.color_transluecent_icon_background),
                it,
                null,
                null,
            )
        }
        viewBinding
            ?.icon2
            ?.setOnClickListener(
                V2ImageTextType57ClickListener(
                    this,
                    STATE_RIGHT_ARROW,
                ),
            )
    }

    /**
     * The toggle branch is taken only when rightToggleButton is set and index maps to the first
     * media item. Example: with four items, index 8 maps to 0. The nested takeIf/let yields
     * non-null only in that case.
     */
    fun updateTopTagVisibility(index: Int) {
        val rightToggleButton = snippetData?.rightToggleButton
        if (rightToggleButton != null &&
            (
                0.takeIf { getMediaIndex(index) == 0 }
                    ?: null
                )?.let {
                rightToggleButton
            } != null
        ) {
            // In this branch the right action container is shown even when the top tag is also
            // visible. The tag texts get a wider trailing padding.
            rightActionContainer.visibility = View.VISIBLE
            ViewUtils2.applyCircularBorder(
                ContextCompat.getColor(context, R.color.sushi_white),
                rightActionContainer,
                ContextCompat.getColor(context, R.color.sushi_white),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
            )
            topTagTitle.setPadding(
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context),
                0,
            )
            topTagSubtitle.setPadding(
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context),
                0,
            )
            ViewUtils2.setMarginsRes(topTagContainer, null, null, R.dimen.sushi_spacing_alone, null)
        } else {
            // This reads the tag visibility set just before in bindMediaForPage. The right action
            // container and the top tag are therefore never shown together here.
            rightActionContainer.visibility = if (topTagContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            topTagTitle.setPadding(
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
            )
            topTagSubtitle.setPadding(
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context),
                0,
            )
            ViewUtils2.setMarginsRes(topTagContainer, null, null, R.dimen.sushi_spacing_femto, null)
        }
    }

    fun getCurrentPageIndex(): Int {
        // Returns the selected page reduced to an item index. A null page gives 0, and an empty
        // carousel divides by 1 so the result is 0. Example: page 7 with 3 items gives 1.
        return (snippetData?.currentSelectedPage?.rem(snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1)) ?: 0
    }

    fun getMediaIndex(index: Int): Int {
        // Uses the same reduction as getCurrentPageIndex. An empty or null carousel gives 0 for
        // any non-negative index.
        return index.rem(snippetData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1)
    }

    fun bindMediaForPage(isFromOnCreate: Boolean, position: Int?) {
        val index = position ?: 0
        // Only the selected page and its direct neighbours may change the overlay. A null position
        // counts as 0, so with page 5 selected, both null and 7 return here without touching
        // anything.
        if (abs(index - (snippetData?.currentSelectedPage ?: 0)) > 1) return
        getListItemOrNull(getMediaIndex(index), snippetData?.mediaCarousel)?.let {
            outerRightActionContainer.visibility = View.VISIBLE
            it.topRightContainer?.let { container ->
                topTagContainer.visibility = View.VISIBLE
                // The title is limited to one line and ellipsized at the end. The subtitle has no
                // line limit.
                val topTagTitleData =
                    ZTextData.create(
                        32,
                        container.titleData,
                        textColorRes = R.color.sushi_grey_900,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END,
                    )
                val topTagSubtitleData =
                    ZTextData.create(
                        21,
                        container.subtitleData,
                        textColorRes = R.color.sushi_grey_900,
                    )
                val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                // A missing or unparsable color falls back to translucent white. The eight equal
                // radii round all four corners, and the tag also gets a thin grey border.
                ViewUtils2.getColorFromData(context, container.bgColor)
                    .let {
                        ViewUtils2.setRoundedRectBackground(
                            topTagContainer,
                            it ?: ContextCompat.getColor(context, R.color.color_white_with_alpha_eighty),
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                            ),
                            ContextCompat.getColor(context, R.color.sushi_grey_300),
                            context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
                            null,
                            null,
                        )
                    }
                StaticViewBinder.bindTextData(topTagTitle, topTagTitleData)
                StaticViewBinder.bindTextData(topTagSubtitle, topTagSubtitleData)
            } ?: run {
                topTagContainer.visibility = View.GONE
            }
        }
        // Must run after the tag visibility above is set, because its non-toggle branch reads that
        // visibility.
        updateTopTagVisibility(index)

        // With no media items, the overlay still appears with the tag hidden. The toggle check
        // then uses index 0, which always maps to the first item.
        if (snippetData?.mediaCarousel.isNullOrEmpty()) {
            outerRightActionContainer.visibility = View.VISIBLE
            topTagContainer.visibility = View.GONE
            updateTopTagVisibility(0)
        }
        if (isFromOnCreate) {
            topTagContainer.requestLayout()
        }
    }

    fun setupCarousel(data: List<MediaSnippetType1Data>) {
        if (viewBinding == null) return
        mediaStub?.rootView?.visibility = View.VISIBLE
        // A new listener is created on every call, and the gallery receives it only through a weak
        // reference.
        viewBinding?.gallery?.interaction = WeakReference(V2ImageTextType57CarouselListener(this).also { carouselListener = it })
        // The items are built only on the first call, so the data passed on later calls is ignored
        // and only the selected page is copied over. Each item's layout key comes from its media
        // type: video, image, or null for anything else.
        if (snippetData?.carouselData == null) {
            snippetData?.carouselData =
                ZCarouselGalleryRvData(
                    data.map {
                        ZCarouselGalleryRvDataItem(
                            if (it.mediaContent?.type == "video") {
                                "media_video_1"
                            } else if (it.mediaContent?.type == "image") {
                                "media_image_1"
                            } else {
                                null
                            },
                            data = it,
                        )
                    },
                    indicatorPosition = IndicatorPosition.none,
                    isInfinitePagerEnabled = true,
                    marginPageSideDimenRes = R.dimen.dimen_0,
                    extraSideMargin = R.dimen.dimen_0,
                    currentSelectedPage = snippetData?.currentSelectedPage ?: 0,
                    shouldShowIndicatorView = false,
                    shouldAutoScroll = true,
                    initialAutoScrollDelay = 1500L,
                    autoScrollTime = 2500L,
                    radiusDimenRes = R.dimen.sushi_corner_radius_large,
                )
        } else {
            snippetData?.carouselData?.currentSelectedPage = snippetData?.currentSelectedPage
        }
        // The page value and the listener are set before the data. The pager is then moved to the
        // reduced index without animation.
        viewBinding?.gallery?.setCurrentPageValue(getCurrentPageIndex())
        viewBinding?.gallery?.setOnPageChangeListener(pageChangeListener)
        viewBinding?.gallery?.setData(snippetData?.carouselData)
        viewBinding?.gallery?.setDotsIndicatorVisibility(View.GONE)
        viewBinding?.gallery?.viewPager?.setCurrentItem(getCurrentPageIndex(), false)

        updateNavigationArrows()
    }

    /**
     * Stops the gallery's auto-scroll: its timer and any pending scroll are cancelled. Does nothing
     * before the gallery is bound.
     */
    fun stopAutoScroll() {
        viewBinding?.gallery?.killTimer()
    }

    fun updateNavigationArrows() {
        // Both arrows are hidden for a null, empty or one-item carousel and shown for two or more
        // items.
        if (snippetData?.mediaCarousel.isNullOrEmpty() || snippetData?.mediaCarousel?.size == 1) {
            viewBinding?.icon1?.visibility = View.GONE
            viewBinding?.icon2?.visibility = View.GONE
        } else {
            viewBinding?.icon1?.visibility = View.VISIBLE
            viewBinding?.icon2?.visibility = View.VISIBLE
        }
    }

    private fun applyFadeAlpha(positionOffset: Float) {
        // Two fade windows: from 0.2 to 0.45 the tag fades out, and from 0.6 to 0.85 it fades back
        // in; the ends stay fully opaque. Example: offset 0.325 maps to 0.5, giving alpha 0.5.
        val mappedStartValueA = RangeMapper.mapRange(positionOffset, 0.2f, 0.45f, 0f, 1f)
        // The second mapping tops out at 0.85, so alpha climbs to 0.85 and then jumps to 1 just
        // above an offset of 0.85. Example: offset 0.725 gives 0.425.
        val mappedStartValueB = RangeMapper.mapRange(positionOffset, 0.6f, 0.85f, 0f, 0.85f)

        val view = outerRightActionContainer

        // At exactly 0.85, the earlier range wins, giving alpha 0.85. Offsets between 0.45 and 0.6
        // match no branch and leave alpha unchanged.
        if (positionOffset in 0.2f..0.45f) {
            view.alpha = 1 - mappedStartValueA
        } else if (positionOffset in 0.6f..0.85f) {
            view.alpha = mappedStartValueB
        } else if (positionOffset in 0.0f..0.2f) {
            view.alpha = 1f
        } else if (positionOffset in 0.85f..1.0f) {
            view.alpha = 1f
        }
    }

    companion object {
        /**
         * These constants are passed to the arrow click listeners to tell the left arrow from the
         * right one.
         */
        private const val STATE_LEFT_ARROW = 0
        private const val STATE_RIGHT_ARROW = 1
    }
}
