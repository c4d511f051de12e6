/*
 * Turns values from the fragment's observed LiveData streams into UI updates, using one observer
 * class whose constructor branch picks the handling. Branch 0 receives list resources and drives
 * the adapter and overlay according to the view model's current request type, so a load-more
 * result is appended while an initial result replaces the list. Branch 1 binds page data onto the
 * header, toolbar, sticky band, colors and bottom button, then attaches a further observer to the
 * fragment's integerLiveData, which branch 0 fills with the sticky snippet's list index. Any other
 * branch reacts to refresh events by asking the view model to reload initial data. The class keeps
 * nothing beyond the fragment reference and branch; every update goes through fragment fields.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericformbottomsheet.CallbackForwarder
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher

/**
 * Observer for [ReferralScratchCardFragment]: [branch] 0 handles the list resource,
 * 1 binds the page data and any other value handles refresh events.
 */
class ReferralScratchCardObserver(
    val fragment: ReferralScratchCardFragment,
    val branch: Int,
) : ValueObserver<Any?> {
    /**
     * Dispatches on branch, which is fixed at construction; each branch casts value to the type it
     * expects, so an instance must observe a stream of that type or the cast throws at runtime.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // Only the Resource wrapper is checked by this cast; the list element type is
                // erased and not verified.
                val resource = value as Resource<List<UniversalRvData>>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // The same status is handled differently for pagination and first load; a
                        // null view model or any other request type leaves the UI untouched.
                        when (fragment.viewModel?.getNetworkRequestType()) {
                            RequestType.LOAD_MORE -> {
                                // The adapter shows its load-more state while only the next page
                                // is fetched, keeping existing rows visible.
                                fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }

                            RequestType.INITIAL -> {
                                // Clearing before a fresh load keeps old rows from showing under
                                // the overlay.
                                fragment.adapter?.clear()
                                // The overlay type set here is set back to 0 once a non-null list
                                // arrives.
                                fragment.nitroOverlay.setOverlayType(3)
                            }

                            else -> {}
                        }
                    }

                    Resource.Status.SUCCESS -> {
                        // A success carrying null data changes nothing, so the overlay and
                        // load-more state stay as they were.
                        resource.data?.let { list ->
                            fragment.nitroOverlay.setOverlayType(0)
                            // FINISHED is set on an initial success too, so a load-more state left
                            // from an earlier page is cleared either way.
                            fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            when (fragment.viewModel?.getNetworkRequestType()) {
                                RequestType.LOAD_MORE -> {
                                    fragment.adapter?.run {
                                        // Inserting at items.size appends after the current last
                                        // row; with 20 rows shown, a page of 10 lands at positions
                                        // 20 to 29.
                                        insertAll(items.size, list)
                                    }
                                }

                                RequestType.INITIAL -> {
                                    // A first load replaces the whole list rather than appending.
                                    fragment.adapter?.submitItems(list, true)
                                    // indexOfFirst gives -1 when no StickySnippetType1Data is
                                    // present; for a list [A, Sticky, B] it posts 1, and observers
                                    // of integerLiveData receive that raw index.
                                    fragment.integerLiveData?.value =
                                        list.indexOfFirst { it is StickySnippetType1Data }
                                }

                                else -> {}
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        when (fragment.viewModel?.getNetworkRequestType()) {
                            RequestType.LOAD_MORE -> {
                                // A failed later page only flags the adapter, leaving already
                                // loaded rows in place.
                                fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }

                            RequestType.INITIAL -> {
                                // On a failed first load the overlay re-binds its own current data
                                // with horizontalOffset changed; if getData() returns null,
                                // setItem receives null.
                                fragment.nitroOverlay.setItem(
                                    fragment.nitroOverlay.getData()?.apply {
                                        horizontalOffset = 1
                                        noContentViewData = noContentViewData
                                    },
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            1 -> {
                // Nullable cast: a null value skips all binding below, while a value of another
                // type throws.
                val data = value as ReferralScratchCardData?
                data?.apply {
                    // Header layout is chosen in order: header bgImage first, then
                    // collapsibleBgImage, otherwise the header is hidden and the toolbar restored.
                    val bgImageUrl = headerData?.bgImage?.url
                    if (!bgImageUrl.isNullOrBlank()) {
                        // The text set on restaurantName here is overwritten by the page-type step
                        // below, whichever header path runs.
                        fragment.restaurantName.setTextData(
                            ZTextData.create(16, headerData?.titleData),
                        )
                        fragment.bindImage(headerData?.bgImage)
                        fragment.cardTitle.setTextData(
                            ZTextData.create(39, headerData?.titleData),
                        )
                        fragment.subtitle.setTextData(
                            ZTextData.create(13, headerData?.subtitleData),
                        )
                        fragment.headerParent.visibility = View.VISIBLE
                        fragment.configureAppBar()
                    } else {
                        // This path shows the header and configures the app bar but binds no title
                        // or subtitle text.
                        val imageUrl = collapsibleBgImage?.url
                        if (!imageUrl.isNullOrBlank()) {
                            fragment.headerParent.visibility = View.VISIBLE
                            fragment.configureAppBar()

                            fragment.bindImage(collapsibleBgImage)
                        } else {
                            fragment.restoreToolbar()

                            fragment.headerParent.visibility = View.GONE
                        }
                    }

                    // Runs after whichever header path was taken; NU_REWARDS pages get a centered
                    // title with extra top padding.
                    if (fragment.pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                        fragment.restaurantName.setTextData(
                            ZTextData.create(12, headerData?.titleData),
                        )
                        fragment.restaurantName.gravity = Gravity.CENTER_HORIZONTAL
                        fragment.restaurantName.setPaddingDimens(
                            R.dimen.sushi_spacing_femto,
                            R.dimen.size24,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                        )
                    } else {
                        fragment.restaurantName.setTextData(
                            ZTextData.create(
                                35,
                                headerData?.titleData,
                            ),
                        )
                    }

                    val stickyStub = fragment.stickyHeaderStub
                    // Only the first result whose snippetData is a StickySnippetType1Data feeds
                    // the sticky band; later ones are ignored.
                    val stickyData = results?.firstOrNull { it.snippetData is StickySnippetType1Data }
                    val stickySnippet = stickyData?.snippetData as? StickySnippetType1Data

                    if (stickySnippet != null) {
                        // The labelled run lets the early return below skip both the inflation and
                        // the container lookup at its end, so a repeat binding leaves the existing
                        // band untouched; if stickyStub is null nothing is inflated, but the
                        // container lookup still runs.
                        run sticky@{
                            stickyStub?.let { stub ->
                                // An already inflated stub has no parent; nothing more to set up then.
                                if (stub.parent == null) return@sticky
                                // The layout resource has to be set before inflate(), which uses
                                // it to create the band.
                                stub.layoutResource = R.layout.nu_rewards_sticky_header_band
                                val inflatedView = stub.inflate()
                                inflatedView?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                                // Gives the band a rounded background in the primary background
                                // color, with the femto spacing as radius.
                                setBackgroundWithRadius(
                                    getColorFromToken(stub.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                                    inflatedView,
                                )

                                // Each container fills its own view ids; a null container leaves
                                // those views as laid out.
                                stickySnippet.container1?.let { container1 ->
                                    inflatedView?.findViewById<ZTextView>(R.id.title)?.setTextData(
                                        ZTextData.create(
                                            23,
                                            container1.title,
                                        ),
                                    )
                                    inflatedView?.findViewById<ZTextView>(R.id.subtitle)?.setTextData(
                                        ZTextData.create(
                                            45,
                                            container1.subtitle,
                                        ),
                                    )
                                    inflatedView?.findViewById<ZCircularImageView>(R.id.image)?.let { imgView ->
                                        setImageData(imgView, container1.imageData, null)
                                    }
                                }

                                // The separator becomes visible only when a second container is
                                // present, so a single-container band shows no divider.
                                stickySnippet.container2?.let { container2 ->
                                    inflatedView?.findViewById<View>(R.id.separator)?.visibility =
                                        View.VISIBLE
                                    inflatedView?.findViewById<ZTextView>(R.id.title2)
                                        ?.setTextData(
                                            ZTextData.create(
                                                23,
                                                container2.title,
                                            ),
                                        )
                                    inflatedView?.findViewById<ZTextView>(R.id.subtitle2)
                                        ?.setTextData(
                                            ZTextData.create(
                                                45,
                                                container2.subtitle,
                                            ),
                                        )
                                    inflatedView?.findViewById<ZCircularImageView>(R.id.image2)?.let { imgView ->
                                        setImageData(imgView, container2.imageData, null)
                                    }
                                }
                            }

                            // The container is found in the fragment view after inflation and
                            // starts hidden.
                            fragment.stickyHeaderContainer = fragment.view?.findViewById(R.id.stickyHeader)
                            fragment.stickyHeaderContainer?.visibility = View.GONE
                        }
                    }

                    fragment.context?.let {
                        // Color is applied only when resolveColor returns non-null; the same int
                        // is also stored in fragment.backgroundColor.
                        resolveColor(it, headerData?.bgColor)?.toInt()?.let { color ->
                            fragment.backgroundColor = color
                            fragment.toolbarRestaurant.setBackgroundColor(color)
                            fragment.collapsingLayout?.setBackgroundColor(color)
                            // Setting systemUiVisibility to 0 clears all system UI flags, such as
                            // a light status bar, before the status bar takes the header color.
                            fragment.activity?.window?.decorView?.systemUiVisibility = 0
                            fragment.activity?.window?.statusBarColor = color
                        }
                    }
                    fragment.context?.let {
                        // The text color goes to the back arrow and title only; card title and
                        // subtitle keep their own colors.
                        resolveColor(it, headerData?.textColor)?.toInt()?.let { color ->
                            fragment.toolbarArrowBack.setTextColor(color)
                            fragment.restaurantName.setTextColor(color)
                        }
                    }

                    // Only the first entry of rightIcons is used; an empty or null list gives null
                    // and takes the else path.
                    val rightIconData =
                        headerData?.rightIcons?.let { getListItemOrNull(0, it) }

                    if (rightIconData != null) {
                        fragment.rightIcon?.let { rightIcon ->
                            rightIcon.setIconData(rightIconData)
                        }

                        // Clicks are forwarded through DispatchingClickListener together with the
                        // icon data.
                        fragment.rightIcon?.setOnClickListener(
                            DispatchingClickListener(
                                6,
                                fragment,
                                rightIconData,
                            ),
                        )

                        // clone copies the current constraints, and only the title's end is
                        // re-anchored to the icon's start, so a long title stops before the icon
                        // instead of running under it.
                        with(ConstraintSet()) {
                            clone(fragment.toolbarContainer)
                            clear(R.id.restaurantName, ConstraintSet.END)
                            connect(
                                R.id.restaurantName,
                                ConstraintSet.END,
                                R.id.rightIcon,
                                ConstraintSet.START,
                            )
                            applyTo(fragment.toolbarContainer)
                        }
                    } else {
                        // Without a right icon, only NU_REWARDS pages re-anchor the title's start
                        // to the toolbar container's start; other pages keep their layout
                        // constraints.
                        if (fragment.pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                            with(ConstraintSet()) {
                                clone(fragment.toolbarContainer)
                                clear(R.id.restaurantName, ConstraintSet.START)
                                connect(
                                    R.id.restaurantName,
                                    ConstraintSet.START,
                                    R.id.toolbar_container,
                                    ConstraintSet.START,
                                )
                                applyTo(fragment.toolbarContainer)
                            }
                        }
                    }

                    fragment.bottomButton?.apply {
                        // The button's visibility follows bottomButtonData.
                        updateVisibility(bottomButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                        // A listener is attached only when the data carries a click action;
                        // otherwise any earlier listener stays.
                        bottomButtonData?.clickAction?.let { clickAction ->
                            setOnClickListener(
                                ClickDispatcher(
                                    fragment,
                                    16,
                                    bottomButtonData,
                                    clickAction,
                                ),
                            )
                        }
                    }
                    // Also true when bottomButton is null, since its null visibility is not
                    // VISIBLE; the coordinator layout then fills the parent height.
                    if (fragment.bottomButton?.visibility != View.VISIBLE) {
                        fragment.coordinatorLayout?.layoutParams?.height =
                            ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    // The observer is bound to viewLifecycleOwner, so it stops when the fragment's
                    // view is destroyed; it receives the sticky index posted by branch 0.
                    fragment.integerLiveData?.observeWithOwner(
                        fragment.viewLifecycleOwner,
                        CallbackForwarder(
                            ReferralScratchCardHandler(
                                fragment,
                                1,
                            ),
                            26,
                        ),
                    )
                    // fullScreenBgColor colors the preferences layout and the recycler, unlike
                    // headerData.bgColor, which colors the toolbar and status bar.
                    fragment.context?.let { ctx ->
                        resolveColor(ctx, fullScreenBgColor)?.toInt()?.let { bg ->
                            fragment.layoutPreferences?.setBackgroundColor(bg)
                            fragment.contentRecyclerView.setBackgroundColor(bg)
                        }
                    }
                }
            }

            else -> {
                // The value is cast without a null check; the two payload checks below run
                // independently.
                val event = value as Event
                (event.data as? RefreshPageData)?.page?.let {
                    // Only this exact page string triggers a reload, sent with a null post body;
                    // other RefreshPageData pages are ignored.
                    if (it.equals("refresh_event_card_scratched")) {
                        fragment.viewModel?.hitInitialData(fragment.params, null)
                    }
                }
                (event.data as? RefreshRewardPageData)?.let {
                    // A reward refresh always reloads, forwarding its postBody.
                    fragment.viewModel?.hitInitialData(fragment.params, it.postBody)
                }
            }
        }
    }

}
