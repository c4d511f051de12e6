/*
 * Wraps a set of small UI and scheduling tasks in one Runnable, so a caller can post it to a view
 * or handler and have the work run later. Each instance holds an integer argument, a mode that
 * picks the task, and an untyped target. When run, it reads the mode once and casts the target to
 * the type that task needs. Most tasks use the argument as a list position, a size or an offset:
 * scrolling lists, resizing views, preloading neighbouring carousel images and requesting more
 * adapter items. Instances share no state, and each run acts only on its own target.
 */
package androidx.camera.camera2.internal

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerView
import com.calvizo.calvizoCommonsKit.utils.extensions.isPositionVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionSafely
import com.daldelia.quickdelivery.ui.screens.cwOrderRating.OrderRatingFragmentV2
import com.daldelia.quickdelivery.ui.screens.productListing.views.FiltersBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.SelectedIndicatorUpdater
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.PostScheduler
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.GameSnippetHeaderView
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ZV2ResCardCarouselType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselAndListType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselAndListType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.verification.data.PaymentStatusPoller

/**
 * Runs one of several small tasks chosen by [mode] on [target], with [arg] as its integer argument.
 */
class SwitchableRunnable(
    val arg: Int,
    val mode: Int,
    val target: Any?
) : Runnable {

    /**
     * Takes the arguments in the order arg, cell, mode and passes them to the primary constructor
     * as arg, mode, cell. The AsyncCell becomes the target, so it is only valid with a mode whose
     * branch casts to a type the cell has.
     */
    constructor(arg: Int, cell: AsyncCell, mode: Int) : this(arg, mode, cell)

    /**
     * The target is cast to the type each mode expects, so a mismatched mode and target throws
     * ClassCastException when run. Any mode outside 7 to 24 goes to the else branch. Modes 0 to 6
     * and 9 (camera, audio, font, focus and side sheet tasks) are the libraries' own and are built
     * from their jars.
     */
    override fun run() {
        // The value is read once into a local, and most branches use it as a position, size, span
        // or margin.
        val value = arg
        when (mode) {
            7 -> {
                // This branch scrolls only when the position is not already visible. A visible row
                // is left where it is, so the list does not jump.
                val verticalTabRecyclerView = target as VerticalTabRecyclerView

                if (!verticalTabRecyclerView.isPositionVisible(value)) {
                    verticalTabRecyclerView.scrollToPosition(value)
                }
            }
            8 -> {
                val verticalContainerView = target as VerticalContainerView
                // The value is a child index among the views the RecyclerView has currently laid
                // out, not an adapter position. An index with no child gives null, and then
                // nothing happens.
                val childAt = verticalContainerView.recyclerView.getChildAt(value)
                if (childAt != null) {
                    if (childAt.isShown) {
                        val rect = Rect()
                        // The child's bottom is compared with the RecyclerView's, and the
                        // RecyclerView's with its parent's. If the child ends above the list's
                        // bottom edge, or the list ends above the parent's bottom edge, no scroll
                        // is done. With no View parent, parentRect keeps its zero bounds.
                        childAt.getGlobalVisibleRect(rect)
                        val recyclerRect = Rect()
                        verticalContainerView.recyclerView.getGlobalVisibleRect(recyclerRect)
                        val parentRect = Rect()
                        val parentView = verticalContainerView.parent as? View
                        if (parentView != null) {
                            parentView.getGlobalVisibleRect(parentRect)
                        }
                        if (rect.bottom < recyclerRect.bottom || recyclerRect.bottom < parentRect.bottom) {
                            return
                        }
                    }
                    // Measures the child at exactly the RecyclerView's width with unbounded height
                    // (the EXACTLY and UNSPECIFIED MeasureSpec modes). This gives its full natural
                    // height even when it is only partly laid out.
                    childAt.measure(View.MeasureSpec.makeMeasureSpec(verticalContainerView.recyclerView.width, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0))
                    val untouchableRVScrollListener = verticalContainerView.scrollListener
                    if (untouchableRVScrollListener != null) {
                        // Scrolls by one and a half child heights. For example, a measured height
                        // of 200 px scrolls 300 px. With no scroll listener, the child is measured
                        // but nothing moves.
                        untouchableRVScrollListener.scrollByOffset(0, (childAt.measuredHeight * 1.5).toInt())

                    }
                }
            }
            10 -> {
                val orderRatingFragmentV2 = target as OrderRatingFragmentV2
                // Sends a single button-with-loader item to the fragment's adapter. It is built
                // from new ButtonData whose isActionDisabled is set from arg.
                orderRatingFragmentV2.updateAdapterWithData(ButtonWithLoaderSnippetData(ButtonData().apply {
                    this.isActionDisabled = arg }))

            }
            11 -> {
                val filtersBottomSheet = target as FiltersBottomSheet

                // Runs only while the sheet is at least STARTED. A sheet that is stopped or
                // destroyed is left alone, so its binding is not touched after it has gone.
                if (filtersBottomSheet.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val recyclerOne = filtersBottomSheet.binding.recyclerOne
                    recyclerOne.scrollToPositionSafely(value)
                    // The indicator is moved only when the position changes. selectedPosition is
                    // read here but not written, so updating it is left to the indicator update.
                    if (value != filtersBottomSheet.selectedPosition) {
                        val viewPropertyAnimator = filtersBottomSheet.indicatorAnimator
                        if (viewPropertyAnimator != null) {
                            // Cancels a running indicator animation and clears the field before
                            // scheduling a new one. Without this, the old and new animations could
                            // both drive the indicator.
                            viewPropertyAnimator.cancel()
                            filtersBottomSheet.indicatorAnimator = null
                        }

                        // The indicator update is scheduled through the list itself rather than
                        // run now. It then runs after the scrollToPositionSafely call above has
                        // been handled.
                        val postScheduler = PostScheduler(recyclerOne)
                        postScheduler.listener = SelectedIndicatorUpdater(filtersBottomSheet, value)

                        postScheduler.scheduleUpdate()
                    }
                }
            }
            12 -> {
                val zProgressLoader = target as ZProgressLoader
                val primaryArc = zProgressLoader.primaryArc

                // The value is the loader's diameter in pixels. Both arcs are centred in their
                // FrameLayout and pivot on their own centre, so rotation stays in place.
                val size = arg
                primaryArc.setLayoutParams(FrameLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.CENTER })
                val primaryPivot = (size / 2).toFloat()
                primaryArc.setPivotX(primaryPivot)
                primaryArc.setPivotY(primaryPivot)

                val secondaryArc = zProgressLoader.secondaryArc

                // The inner arc is three quarters of the outer. Its pixel size is truncated, but
                // its pivot uses the unrounded half. For size 80 this gives 60 px and pivot 30.
                // For size 10 it gives 7 px and pivot 3.75.
                val secondarySize = size * 0.75
                val secondarySizePx = secondarySize.toInt()

                secondaryArc.setLayoutParams(FrameLayout.LayoutParams(secondarySizePx, secondarySizePx).apply {
                    gravity = Gravity.CENTER })

                val secondaryPivot = (secondarySize / 2).toFloat()
                secondaryArc.setPivotX(secondaryPivot)
                secondaryArc.setPivotY(secondaryPivot)

            }
            13 -> {
                val universalAdapter = target as UniversalAdapter
                val loadMoreProvider = universalAdapter.loadMoreProvider
                // The default threshold is 4 items from the end. A load-more provider, if present,
                // replaces it with its own value.
                var threshold = 4
                if (loadMoreProvider != null) {
                    threshold = loadMoreProvider.loadMoreThreshold()
                }

                // start loading the next page once the list is scrolled close to its end
                val loadMoreProvider2 = universalAdapter.loadMoreProvider
                // The value is the position just reached. With 20 items and position 17, 20 − 17 =
                // 3 ≤ 4, so a load is requested. A request is only sent while the state is
                // FINISHED.
                if (loadMoreProvider2 != null && universalAdapter.itemCount - arg <= threshold && loadMoreProvider2.canLoadMore() &&
                    universalAdapter.loadMoreState == UniversalAdapter.LoadMoreRequestState.FINISHED) {
                    // The state is set to STARTED before onLoadMore is called. Another run during
                    // the load then fails the FINISHED check and does not request the same page
                    // twice.
                    universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    loadMoreProvider2.onLoadMore(null)
                }

                val footerProvider = universalAdapter.footerProvider

                // The footer uses the same nearness test as loading more. This test does not
                // require any load-more provider, so a list that cannot page still gets its footer
                // when near its end.
                if (footerProvider != null && universalAdapter.itemCount - arg <= threshold && footerProvider.shouldShowFooter() && universalAdapter.footerProvider != null) {
                    val itemCount = universalAdapter.itemCount
                    // An empty adapter gives null here, so lastIsFooter is false and no item
                    // lookup is made at index −1.
                    val nonEmptyCount = if (itemCount > 0) itemCount else null
                    val lastIsFooter = nonEmptyCount != null && universalAdapter.getItem(nonEmptyCount - 1) is UniversalFooterViewRenderer.FooterData
                    if (!lastIsFooter && !universalAdapter.hasLoadMoreItem() && universalAdapter.footerProvider != null) {
                        // The footer is appended after the last item. This happens only when the
                        // last item is not already a footer and no load-more item is present, so
                        // repeated runs add it once.
                        universalAdapter.addItem(universalAdapter.items.size, FooterSnippetType2Data(null, null, null, null, null, R.drawable.zomato_footer_logo))

                    }
                }

            }
            14 -> {
                val hsVH = target as HorizontalListViewHolder
                // The span count is changed only for a staggered grid. Other layout managers are
                // skipped, but the data below still records the value.
                val staggeredGridLayoutManager = hsVH.layoutManager as? StaggeredGridLayoutManager
                if (staggeredGridLayoutManager != null) {
                    staggeredGridLayoutManager.setSpanCount(value)
                }
                val horizontalRvData = hsVH.horizontalData
                if (horizontalRvData != null) {
                    // Stores the same span count in the bound data, so the data agrees with what
                    // the layout manager now uses.
                    horizontalRvData.totalStaggeredGridLayoutManagerSpan = value
                }

            }
            15 -> {
                val gameSnippetHeaderView = target as GameSnippetHeaderView
                val layoutParams = gameSnippetHeaderView.titleText.getLayoutParams()
                val frameLayoutParams = if (layoutParams is FrameLayout.LayoutParams) layoutParams else null
                if (frameLayoutParams != null) {
                    val arcBounds = gameSnippetHeaderView.arcBounds
                    // The title is sized and placed to cover the arc's bounding box. Float edges
                    // are truncated, so bounds from 10.6 to 110.9 give width 100 and left margin
                    // 10.
                    frameLayoutParams.width = (arcBounds.right - arcBounds.left).toInt()
                    frameLayoutParams.height = (arcBounds.bottom - arcBounds.top).toInt()
                    frameLayoutParams.leftMargin = arcBounds.left.toInt()
                    frameLayoutParams.topMargin = arcBounds.top.toInt()
                }

                // Bottom padding pushes the title text up inside that box. The layout params above
                // were changed in place, so requestLayout is needed for the new size and margins
                // to apply.
                gameSnippetHeaderView.titleText.setPadding(0, 0, 0, value)
                gameSnippetHeaderView.titleText.requestLayout()
            }
            16 -> {
                val zImageTextSnippetType10 = target as ZImageTextSnippetType10
                val imageContainer = zImageTextSnippetType10.imageContainer
                val layoutParams = imageContainer?.getLayoutParams()
                val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                if (marginLayoutParams != null) {
                    // Only the right margin is replaced with the value. Left, top and bottom keep
                    // their current values.
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, value, marginLayoutParams.bottomMargin)
                    val iContainer = zImageTextSnippetType10.imageContainer
                    if (iContainer != null) {
                        // The params are set back on the container because they were changed in
                        // place. Setting them makes the view lay out again with the new margin. A
                        // container with no MarginLayoutParams is left as it is.
                        iContainer.setLayoutParams(marginLayoutParams)
                    }

                }
            }
            17 -> {
                // Preloads the images either side of the current carousel page, value − 1 and
                // value + 1. The page itself is not loaded.
                val iterator: Iterator<*> = listOf(value - 1, value + 1).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Int

                    val zV2ResCardCarouselType11 = target as ZV2ResCardCarouselType11
                    val mediaCarousel = zV2ResCardCarouselType11.data?.mediaCarousel
                    if (mediaCarousel != null) {
                        // Each neighbour index goes through normaliseIndex before the list lookup.
                        // A null item skips that neighbour. Only media whose data is ImageData is
                        // loaded; other media types are ignored.
                        val mediaSnippetType1Data = getListItemOrNull(zV2ResCardCarouselType11.normaliseIndex(next), mediaCarousel)
                        if (mediaSnippetType1Data != null) {
                            val mediaContent = mediaSnippetType1Data.mediaContent
                            val mediaData = if (mediaContent != null) mediaContent.mediaData else null
                            val imageData = (if (mediaData is ImageData) mediaData else null)
                            if (imageData != null) {
                                ZImageLoader.loadScaled(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                            }

                        }

                    }

                }
            }
            18 -> {

                // Works like the type 11 preload, over the card data's media carousel. Afterwards
                // it also marks the preload as done.
                val neighbours = listOf(value - 1, value + 1)
                val zV2ResCardCarouselType14 = target as ZV2ResCardCarouselType14
                val iterator: Iterator<*> = neighbours.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Int
                    val mediaCarousel = zV2ResCardCarouselType14.cardData?.mediaCarousel
                    if (mediaCarousel != null) {
                        val mediaSnippetType1Data = getListItemOrNull(zV2ResCardCarouselType14.normaliseIndex(next), mediaCarousel)
                        if (mediaSnippetType1Data != null) {
                            val mediaContent = mediaSnippetType1Data.mediaContent
                            val mediaData = if (mediaContent != null) mediaContent.mediaData else null
                            val imageData = if (mediaData is ImageData) mediaData else null
                            if (imageData != null) {
                                ZImageLoader.loadScaled(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                            }

                        }

                    }
                }
                val zV2ResCardCarouselData14 = zV2ResCardCarouselType14.cardData
                if (zV2ResCardCarouselData14 != null) {
                    // The flag is set after both neighbours have been tried, even if neither held
                    // an image or the carousel was null.
                    zV2ResCardCarouselData14.isPreloadProcessCompleted = true
                }

            }
            19 -> {
                val neighbours = listOf(value - 1, value + 1)
                // Preloads the neighbouring pages of the carousel-and-list card, using
                // normalisePosition to map each index. This mode does not set a completion flag.
                val zV2ResCardCarouselAndListType15 = target as ZV2ResCardCarouselAndListType15
                val iterator: Iterator<*> = neighbours.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Int
                    val mediaCarousel = zV2ResCardCarouselAndListType15.carouselAndListData?.mediaCarousel
                    if (mediaCarousel != null) {
                        val mediaSnippetType1Data = getListItemOrNull(zV2ResCardCarouselAndListType15.normalisePosition(next), mediaCarousel)
                        if (mediaSnippetType1Data != null) {
                            val mediaContent = mediaSnippetType1Data.mediaContent
                            val mediaData = if (mediaContent != null) mediaContent.mediaData else null
                            val imageData = if (mediaData is ImageData) mediaData else null
                            if (imageData != null) {
                                val instance = ImageDimensionHelper
                                val zV2ResCardCarouselData15 = zV2ResCardCarouselAndListType15.carouselAndListData

                                // Dimensions are set from the number of visible cards before the
                                // load, so loadImage is called with image data already updated.
                                // With no card data, 1.0 visible card is used.
                                instance.setDimensionsFromWidth(imageData, zV2ResCardCarouselData15?.visibleCards ?: 1.0f)
                                instance.loadImage(imageData)
                            }

                        }

                    }
                }
            }
            20 -> {
                val neighbours = listOf(value - 1, value + 1)
                // Same neighbour preload as the carousel-and-list version, but indices are mapped
                // with wrapIndex and the media comes from cardData. No completion flag is set.
                val zV2ResCardCarouselType15 = target as ZV2ResCardCarouselType15
                val iterator: Iterator<*> = neighbours.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Int
                    val mediaCarousel = zV2ResCardCarouselType15.cardData?.mediaCarousel
                    if (mediaCarousel != null) {
                        val mediaSnippetType1Data = getListItemOrNull(zV2ResCardCarouselType15.wrapIndex(next), mediaCarousel)
                        if (mediaSnippetType1Data != null) {
                            val mediaContent = mediaSnippetType1Data.mediaContent
                            val mediaData = if (mediaContent != null) mediaContent.mediaData else null
                            val imageData = if (mediaData is ImageData) mediaData else null
                            if (imageData != null) {
                                val instance = ImageDimensionHelper
                                val zV2ResCardCarouselData15 = zV2ResCardCarouselType15.cardData

                                instance.setDimensionsFromWidth(imageData, zV2ResCardCarouselData15?.visibleCards ?: 1.0f)
                                instance.loadImage(imageData)
                            }

                        }

                    }
                }
            }
            21 -> {
                // Preloads neighbours from the carousel data currently shown. That data is read
                // again on every step, so if the current data changes between runs, the latest is
                // used.
                val zV2ResCardCarouselAndListType3 = target as ZV2ResCardCarouselAndListType3
                val iterator: Iterator<*> = listOf(value - 1, value + 1).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Int

                    val currentCarouselData = zV2ResCardCarouselAndListType3.currentCarouselData
                    val mediaCarousel = currentCarouselData?.mediaCarousel


                    if (mediaCarousel != null) {
                        val mediaSnippetType1Data = getListItemOrNull(zV2ResCardCarouselAndListType3.normaliseIndex(next), mediaCarousel)
                        if (mediaSnippetType1Data != null) {
                            val mediaContent = mediaSnippetType1Data.mediaContent
                            val mediaData = if (mediaContent != null) mediaContent.mediaData else null
                            val imageData = if (mediaData is ImageData) mediaData else null
                            if (imageData != null) {
                                val instance = ImageDimensionHelper
                                val currentCarouselData2 = zV2ResCardCarouselAndListType3.currentCarouselData

                                instance.setDimensionsFromWidth(imageData, currentCarouselData2?.visibleCards ?: 1.0f)
                                instance.loadImage(imageData)
                            }

                        }

                    }
                }
                // As in mode 18, the preload is marked complete once both neighbours have been
                // tried, whether or not an image was found.
                val currentCarouselData2 = zV2ResCardCarouselAndListType3.currentCarouselData
                if (currentCarouselData2 != null) {
                    currentCarouselData2.isPreloadProcessCompleted = true
                }

            }
            22 -> {
                // The same neighbour preload and completion flag as mode 21, for the carousel-only
                // card.
                val zV2ResCardCarouselType3 = target as ZV2ResCardCarouselType3
                val iterator: Iterator<*> = listOf(value - 1, value + 1).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Int
                    val carouselData = zV2ResCardCarouselType3.currentCarouselData
                    val mediaCarousel = carouselData?.mediaCarousel
                    if (mediaCarousel != null) {
                        val mediaSnippetType1Data = getListItemOrNull(zV2ResCardCarouselType3.normaliseIndex(next), mediaCarousel)
                        if (mediaSnippetType1Data != null) {
                            val mediaContent = mediaSnippetType1Data.mediaContent
                            val mediaData = if (mediaContent != null) mediaContent.mediaData else null
                            val imageData = if (mediaData is ImageData) mediaData else null
                            if (imageData != null) {
                                val instance = ImageDimensionHelper
                                val carouselData2 = zV2ResCardCarouselType3.currentCarouselData

                                instance.setDimensionsFromWidth(imageData, carouselData2?.visibleCards ?: 1.0f)
                                instance.loadImage(imageData)
                            }

                        }

                    }

                }
                val carouselData = zV2ResCardCarouselType3.currentCarouselData

                if (carouselData != null) {
                    carouselData.isPreloadProcessCompleted = true
                }

            }
            23 -> {
                // A null target is accepted here and then does nothing. Every other branch casts
                // to a non-null type and throws if the target is null.
                val linearLayoutManager = target as LinearLayoutManager?
                if (linearLayoutManager != null) {
                    // Scrolls the value's item to the start of the list, shifted by −1 px from the
                    // top edge.
                    linearLayoutManager.scrollToPositionWithOffset(value, -1)
                }

            }
            24 -> {
                val giftCardCustomisationFragment = target as GiftCardCustomisationFragment
                val helper = giftCardCustomisationFragment.helper
                if (helper != null) {
                    // The target position is set on the helper before it is passed to
                    // startSmoothScroll, so the scroll heads for the new position.
                    helper.targetPosition = value
                }
                val layoutManager = giftCardCustomisationFragment.recyclerView?.layoutManager
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(giftCardCustomisationFragment.helper)
                }

            }
            else -> {
                (target as PaymentStatusPoller).startExpiryTimer(arg - 1)
            }
        }
    }
}
