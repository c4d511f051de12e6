/*
 * Shows a full-screen stories screen built from a serialized wrapper passed in the launching
 * intent, in one of two modes picked by the wrapper's orientation. In horizontal mode a ViewPager
 * with a cube page transform sits inside a bottom-sheet behaviour that closes the screen when
 * dragged down, and pages advance or go back when a story's timer ends. In vertical mode
 * collections are fetched through a view model backed by a repository and a local database, then
 * shown in a vertical ViewPager2 that pages more data in at either end as the user nears it.
 * currentState, hasMore, hasPrevious and isPagingInProgress tie each request to how its response
 * is merged. Child fragments call back through the data-provider and playback interfaces to read
 * counts and items, trigger scrolling, report long presses and start the swipe-up hint animation.
 */
package com.zomato.android.zcommons.zStories

import kotlinx.coroutines.launch
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.bottomsheets.GenericBottomSheetCallback
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.android.zcommons.zStories.data.ZVibesTopContainer
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.ui.lib.init.UiLibBridge
import kotlinx.coroutines.delay

/**
 * Serves as the data provider and playback callback for the story fragments, and as the callback
 * for the generic and form bottom sheets opened over them.
 */
class ZStoriesActivity : BaseAppCompactActivity(), ZStoryPlaybackCallbacks,
    GenericBottomSheetCallback, GenericFormBottomSheet.GenericFormBottomSheetCallback, ZStoriesDataProvider, ViewModelHolder {
    private var mPager: ViewPagerCustomDuration? = null
    private var lockdownStoryPiggybackWrapper: ZStoriesPiggybackWrapper? = null
    private var topImage: ZRoundedImageView? = null
    private var flTopContainer: FrameLayout? = null
    private var viewPager2: ViewPager2? = null
    private var topRightIcon: ZIconFontTextView? = null
    private var lockdownStoriesViewModel: ZStoriesViewContract? = null
    private var type4Shimmer: ConstraintLayout? = null
    /**
     * Backing list for the vertical adapter; results are appended for load-more and inserted at
     * index 0 for load-previous, so positions shift after a prepend.
     */
    private var vibesCollectionList: MutableList<ZStoriesCollectionData> = mutableListOf()
    private var hasMore: Boolean = false
    private var hasPrevious: Boolean = false
    private var currentIndex: Int = 0
    private var currentVibeIndex: Int = 0
    private var nextApiCallCounter: Int = 0
    /**
     * Kept so the paging helpers can report inserted ranges instead of rebinding the whole
     * vertical pager.
     */
    private var verticalPagerAdapter: FragmentStateAdapter? = null
    /**
     * Toggled on each step of the swipe-up hint so that steps alternate between the raised and
     * resting positions.
     */
    private var isSwipedUp = false
    /**
     * Both animators are replaced on every hint step and cancelled whenever a vertical page is
     * selected.
     */
    private var view1Animation = ObjectAnimator()
    private var view2Animation = ObjectAnimator()
    /**
     * Set on vertical page change and cleared when a new hint starts; when true, the end listener
     * resets the pager instead of starting another step.
     */
    private var isAnimationCancelled = false
    private var llRetryContainer: LinearLayout? = null
    private var zStoryTypePiggybackData: ZStoryTypePiggybackData? = null
    private var startingVibeClickActionIndex = 0
    private var retryButton: ZButton? = null
    private var errorMessage: ZTextView? = null
    /**
     * Set to LOAD_MORE or LOAD_PREVIOUS just before a paging request and never set back, so it
     * decides how every later successful response is merged.
     */
    private var currentState: State = State.INITIAL
    private var isStoryLongPressed: Boolean = false
    private var swipeUpText: ZTextView? = null
    private var swipeUpIcon: ZIconFontTextView? = null
    private var bottomSwipeUpLayout: LinearLayout? = null
    /**
     * Raised by the timer-driven scroll so that the next page-selected event skips tap tracking,
     * then cleared by that event.
     */
    private var onTimerEnded: Boolean = false
    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    private var currentVibeList: List<ZStoriesNetworkData>? = null
    /**
     * Guards against overlapping paging requests; set when one is sent and cleared by any resource
     * that is not LOADING.
     */
    private var isPagingInProgress: Boolean = false

    /**
     * Chooses how setUpResponse merges collections: INITIAL fills the list and builds the pager,
     * the other two append or prepend.
     */
    enum class State {
        INITIAL,
        LOAD_MORE,
        LOAD_PREVIOUS
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Black window background so no light area shows behind the pager while content or the
        // shimmer loads.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.black)))
        setContentView(R.layout.activity_z_stories)
        disableLightStatusBarIcons(this)

        (intent?.getBundleExtra(BUNDLE_LOCKDOWN_PIGGY_BACK_DATA)
            ?.getSerializable(LOCKDOWN_PIGGY_BACK_DATA) as? ZStoriesPiggybackWrapper).apply {
                lockdownStoryPiggybackWrapper = this
            } ?: run { finish() }
        setUpViews()

        // Vertical mode shows the shimmer and requests data, and the pager is built later in
        // setUpResponse; horizontal mode builds its pager at once from the wrapper's stories.
        if (lockdownStoryPiggybackWrapper?.orientation == VERTICAL_ORIENTATION) {
            type4Shimmer?.visibility = View.VISIBLE
            setUpTransparentStatusBar()
            lockdownStoryPiggybackWrapper?.let {
                startingVibeClickActionIndex = it.currentIndex
                setUpViewModel(startingVibeClickActionIndex)
                fetchVibesDetails()
            }
            observeVibes()
        } else {
            setStatusBarColor()
            setUpHorizontalViewPager()
            setupBottomSheet()
        }

        topRightIcon?.setOnClickListener { onCloseClick(this, it) }
        retryButton?.setOnClickListener { onRetryClick(this, it) }

    }

    private fun setUpHorizontalViewPager() {
        mPager = findViewById(R.id.storiesContainer)
        // The adapter gets this activity as its data provider and reads story counts and items
        // through it.
        val pagerAdapter = ZStoriesFragmentPagerAdapter(supportFragmentManager, this)

        mPager?.apply {
            // Keeps one page on each side alive so that the cube transform has neighbouring pages
            // to draw.
            offscreenPageLimit = 1
            setPageTransformer(true, CubeOutTransformer())
            setScrollDurationFactor(1.5)
            adapter = pagerAdapter
            // The start item is set before the change listener is added, so the jump to the tapped
            // story is not tracked as a tap.
            setCurrentItem(lockdownStoryPiggybackWrapper?.currentIndex ?: 0)
        }

        currentIndex = lockdownStoryPiggybackWrapper?.currentIndex ?: 0
        mPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Manual swipes are tracked: moving to a lower index sends "tap" and moving
                // forward sends TAP1. Timer-driven changes send nothing.
                if (!onTimerEnded) {
                    if (currentIndex > position) {
                        (AtomicLibInit.getTrackingProvider() as? AnalyticsTrackingProvider)?.trackStatsEvent(
                            zStoryTypePiggybackData?.trackingDataProvider,
                            mutableMapOf(),
                            "tap"
                        )
                    } else {
                        (AtomicLibInit.getTrackingProvider() as? AnalyticsTrackingProvider)?.trackStatsEvent(
                            zStoryTypePiggybackData?.trackingDataProvider,
                            mutableMapOf(),
                            TAP1
                        )
                    }
                }
                // Cleared after every selection so that only the one change caused by the timer is
                // left untracked.
                onTimerEnded = false
                currentIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setupBottomSheet() {
        if (bottomSheetBehavior == null) {
            // Returns without setting up the sheet when the pager is missing; otherwise the pager
            // itself acts as the sheet.
            val behavior = ViewPagerBottomSheetBehavior.from<ViewGroup>(mPager ?: return)
            bottomSheetBehavior = behavior
            behavior?.let {
                // Skipping the collapsed state leaves only expanded and hidden, so a drag either
                // closes the screen or snaps back.
                it.skipCollapsed = true
                it.bottomSheetCallback = object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // A slide offset below 0.2 counts as a dismiss, so 0.15 hides the sheet
                        // and finishes the screen. An offset of 0.5 forces the sheet expanded at
                        // once and again after EXPANDED_ANIMATION_DELAY.
                        if (slideOffset < 0.2f) {
                            val currentFragment = getCurrentViewPagerFragment()
                            // The visible story fragment is told first so that it can stop
                            // playback before the activity finishes.
                            currentFragment?.onDismiss()
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

                            // finish is launched through lifecycleScope, whose coroutines are
                            // cancelled once the activity is destroyed.
                            this@ZStoriesActivity.lifecycleScope.launch {
                                finish()
                            }
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        } else {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            this@ZStoriesActivity.lifecycleScope.launch {
                                // The second expand, after a short delay, overrides any settling
                                // the behaviour starts after this callback returns.
                                delay(EXPANDED_ANIMATION_DELAY)
                                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int
                    ) {
                        // While a story is held down, a drag start is turned back to expanded so
                        // that the long press can't pull the sheet down.
                        if ((newState == BottomSheetBehavior.STATE_DRAGGING) && isStoryLongPressed) {
                            it.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                // Opens the sheet fully at start, so the stories fill the screen from the first
                // frame.
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    /**
     * Hides the close icon while a story is long-pressed and shows it again on release.
     */
    override fun onLongPressViewsVisibility(isVisible: Boolean) {
        if (isVisible) {
            showExtraViews()
        } else {
            hideExtraViews()
        }
    }

    private fun showExtraViews() {
        topRightIcon?.visibility = View.VISIBLE
    }

    private fun hideExtraViews() {
        topRightIcon?.visibility = View.GONE
    }

    /**
     * Keeps the fragment's data for the horizontal tap tracking and refreshes the top image and
     * icon from it.
     */
    override fun onStoryDataReceived(zStoryTypePiggybackData: ZStoryTypePiggybackData?) {
        this.zStoryTypePiggybackData = zStoryTypePiggybackData
        setUpTopContainer(zStoryTypePiggybackData?.topContainer)
    }

    override fun getViewModel(): CommonsKitTagSetter? {
        return null
    }

    private fun setUpVerticalViewPager() {
        setUpVerticalPager()
        setUpVerticalPagerViews()

    }

    /**
     * Builds the vertical adapter and page callback; it is called from setUpResponse when an
     * initial success carries collections.
     */
    private fun setUpVerticalPager() {
        verticalPagerAdapter = StoriesPagerAdapter(this, this)
        viewPager2?.apply {
            // No page transform in vertical mode, unlike the cube effect used horizontally.
            setPageTransformer(null)
            offscreenPageLimit = 1
            adapter = verticalPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Vertical tracking reads the new page's tracking list from
                    // vibesCollectionList. Going back sends TAP1 and going forward sends "tap",
                    // the reverse of the horizontal mapping, and var3 carries currentIndex.
                    if (!onTimerEnded) {
                        if (currentVibeIndex > position) {
                            (AtomicLibInit.getTrackingProvider() as? AnalyticsTrackingProvider)?.trackStatsEvent(
                                trackingData = BaseTrackingData.getBaseTrackingDataObject(
                                    vibesCollectionList[position].trackingDataList
                                ),
                                params = mutableMapOf<String, Any>(
                                    "var3" to currentIndex
                                ),
                                eventName = TAP1
                            )
                        } else {
                            (AtomicLibInit.getTrackingProvider() as? AnalyticsTrackingProvider)?.trackStatsEvent(
                                trackingData = BaseTrackingData.getBaseTrackingDataObject(
                                    vibesCollectionList[position].trackingDataList
                                ),
                                params = mutableMapOf<String, Any>(
                                    "var3" to currentIndex
                                ),
                                eventName = "tap"
                            )
                        }
                    }
                    currentVibeIndex = position
                    // Each settled page may start a paging request when it is within
                    // API_CALL_OFFSET of either end.
                    makeApiCallIfRequired(currentVibeIndex)
                    // Any page change stops the swipe-up hint; the cancelled flag makes the end
                    // listener reset the pager rather than chain the next step.
                    isAnimationCancelled = true
                    view1Animation.cancel()
                    view2Animation.cancel()
                }
            })
        }

    }

    /**
     * The horizontal pager is hidden and the vertical one shown in its place with the top
     * container above it.
     */
    private fun setUpVerticalPagerViews() {
        mPager?.visibility = View.GONE
        flTopContainer?.visibility = View.VISIBLE
        viewPager2?.visibility = View.VISIBLE
        viewPager2?.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    /**
     * Fragments ask for auto scroll in both modes, but only vertical mode acts on the request
     * here.
     */
    override fun scrollToNextPage(isSuccess: Boolean, currentPage: Int) {
        if (lockdownStoryPiggybackWrapper?.orientation == VERTICAL_ORIENTATION) {
            handleAutoScrollToNextPage(isSuccess, currentPage)
        }
    }

    /**
     * Moves to the page index the fragment passes in, and only on success. A failed timer leaves
     * the page unchanged.
     */
    private fun handleAutoScrollToNextPage(isSuccess: Boolean, currentPage: Int) {
        viewPager2?.apply {
            if (isSuccess) {
                if (getCurrentPageIndex() != null) {
                    setCurrentItem(currentPage, true)
                }
            }
        }
    }

    private fun getCurrentPageIndex(): Int? {
        return viewPager2?.currentItem
    }

    /**
     * Finds the fragment for the current collection by matching the id of its first story's type-4
     * data against each fragment's parent id. Returns null when that data is missing or not type
     * 4.
     */
    private fun getCurrentViewPager2Fragment(): ZStoryPageListener? {
        val targetId = (vibesCollectionList.getOrNull(currentVibeIndex)?.stories?.getOrNull(0)?.storyPageData as? ZStoryType4Data)?.id
        targetId ?: return null
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ZStoryPageListener) {
                val parentFragment = (fragment as ZStoryPageListener)
                if (parentFragment.getStoryParentId() == targetId) return fragment
            }
        }
        return null
    }

    /**
     * The timer flag is raised before moving so that the resulting page change is not tracked as a
     * tap. With 3 stories at index 2, success gives 3, which is not less than 3, so the screen
     * finishes. A failure at index 0 also finishes.
     */
    private fun handleAutoScrollHorizontalViewPager(isSuccess: Boolean) {
        mPager?.let { viewPager ->
            onTimerEnded = true
            if (isSuccess) {
                if ((viewPager.currentItem + 1) < lockdownStoryPiggybackWrapper!!.storiesData.size) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                } else {
                    finish()
                }
            } else {
                if ((viewPager.currentItem - 1) >= 0) {
                    viewPager.setCurrentItem(viewPager.currentItem - 1, true)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Every timer end is handed to the horizontal pager handler.
     */
    override fun onTimerEnded(isCompleted: Boolean) {
        handleAutoScrollHorizontalViewPager(isCompleted)
    }

    override fun onStoryLongPressed(isStoryLongPressed: Boolean) {
        this.isStoryLongPressed = isStoryLongPressed
    }

    /**
     * Builds the view model from a repository that combines the network fetcher, the database DAO
     * and the current tag, which falls back to an empty string. The wrapper item at the given
     * index, or null when it is out of range, goes in as the starting data.
     */
    private fun setUpViewModel(currentIndex: Int) {
        val currentTag = this@ZStoriesActivity.currentTag ?: ""
        lockdownStoriesViewModel = StoriesViewModel(
            ZStoriesRepository(
                currentTag,
                ZStoriesDataFetcher(),
                ZStoriesDb.getInstance(this).zStoriesDAO()
            ),
            lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(
                currentIndex
            )
        )
    }

    private fun setUpViews() {
        mPager = findViewById(R.id.storiesContainer)
        topRightIcon = findViewById(R.id.top_right_icon)
        topImage = findViewById(R.id.top_image)
        flTopContainer = findViewById(R.id.fl_top_container)
        viewPager2 = findViewById(R.id.view_pager_2)
        type4Shimmer = findViewById(R.id.type_4_shimmer)
        llRetryContainer = findViewById(R.id.retryContainer)
        swipeUpText = findViewById(R.id.swipe_up_text)
        swipeUpIcon = findViewById(R.id.swipe_up_icon)
        bottomSwipeUpLayout = findViewById(R.id.bottom_swipe_up_layout)
        retryButton = findViewById(R.id.retryButton)
        errorMessage = findViewById(R.id.errorText)
    }

    private fun setUpTransparentStatusBar() {
        setSystemUiVisibility(this)
        setStatusBarColor()
    }

    /**
     * Results are delivered through the mediator LiveData, which is tied to this activity's
     * lifecycle.
     */
    private fun observeVibes() {
        lockdownStoriesViewModel?.getMediatorStoriesLiveData()?.observeWithOwner(this) {
            onVibesResource(it)
        }
    }

    /**
     * Loading and error views change only while nothing has been loaded yet, so a failed or
     * pending page load leaves the shown collections in place. On an empty list an error shows the
     * retry container, the close icon and the message.
     */
    fun onVibesResource(resource: Resource<ZStoriesResponseData>) {
        if (resource.status != Resource.Status.LOADING) isPagingInProgress = false
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                setUpResponse(resource.data)
            }
            Resource.Status.ERROR -> {
                if (vibesCollectionList.size == 0) {
                    type4Shimmer?.visibility = View.GONE
                    llRetryContainer?.visibility = View.VISIBLE
                    flTopContainer?.visibility = View.VISIBLE
                    topImage?.visibility = View.GONE
                    topRightIcon?.visibility = View.VISIBLE
                    errorMessage?.text = resource.message
                }
            }
            Resource.Status.LOADING -> {
                if (vibesCollectionList.size == 0) {
                    type4Shimmer?.visibility = View.VISIBLE
                    llRetryContainer?.visibility = View.GONE
                    flTopContainer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The state chosen by the last request decides the merge. Each response then overwrites
     * hasMore and hasPrevious, and a missing value becomes false, which stops further paging in
     * that direction.
     */
    private fun setUpResponse(zStoriesResponseData: ZStoriesResponseData?) {
        when (currentState) {
            State.INITIAL -> {
                type4Shimmer?.visibility = View.GONE
                llRetryContainer?.visibility = View.GONE
                zStoriesResponseData?.storyCollections?.let {
                    // The pager is created only after the first collections arrive, so a success
                    // without collections leaves the shimmer hidden and no pager built.
                    vibesCollectionList.addAll(it)
                    setUpVerticalViewPager()
                }
                zStoriesResponseData?.nextApiCallCounter?.also {
                    nextApiCallCounter = it
                }
                setUpTopContainer(zStoriesResponseData?.topContainer)
            }
            State.LOAD_MORE -> {
                setUpLoadMore(zStoriesResponseData?.storyCollections)
            }
            else -> setUpLoadPrevious(zStoriesResponseData?.storyCollections)
        }
        this.hasMore = zStoriesResponseData?.hasMore ?: false
        hasPrevious = zStoriesResponseData?.hasPrevious ?: false
    }

    /**
     * A null container hides the whole top frame, while a container without an image or icon hides
     * only that view.
     */
    private fun setUpTopContainer(topContainer: ZVibesTopContainer?) {
        topContainer?.let { topContainerData ->
            topContainerData.image?.let {
                topImage.setImageData(it, null)
            } ?: run {
                topImage?.visibility = View.GONE
            }
            topContainerData.rightIcon?.let {
                topRightIcon.setIconData(it)
            } ?: run {
                topRightIcon?.visibility = View.GONE
            }
        } ?: run {

            flTopContainer?.visibility = View.GONE
        }
    }

    /**
     * The insert range starts at the old size: with 10 items and 5 added the size becomes 15, so
     * the range starts at 15 - 5 = 10 and has 5 items.
     */
    private fun setUpLoadMore(storyCollections: List<ZStoriesCollectionData>?) {
        storyCollections ?: return
        vibesCollectionList.addAll(storyCollections)
        verticalPagerAdapter?.notifyItemRangeInserted(vibesCollectionList.size - storyCollections.size, storyCollections.size)
    }

    /**
     * Prepending moves every existing item up by the number inserted, so the adapter is told that
     * positions 0 up to that count are new.
     */
    private fun setUpLoadPrevious(storyCollections: List<ZStoriesCollectionData>?) {
        storyCollections ?: return
        vibesCollectionList.addAll(0, storyCollections)
        verticalPagerAdapter?.notifyItemRangeInserted(0, storyCollections.size)
    }

    /**
     * Horizontal page count, taken from the wrapper's stories; 0 when the wrapper is missing.
     */
    override fun totalStoriesCount(): Int {
        return lockdownStoryPiggybackWrapper?.storiesData?.size ?: 0
    }

    /**
     * Vertical page count, which grows with each load-more or load-previous merge.
     */
    override fun totalVibesCount(): Int {
        return vibesCollectionList.size
    }

    /**
     * Requires the wrapper to be present and the index to lie within its stories; the lookup is
     * not guarded.
     */
    override fun getLockdownStoryPiggyBackData(topDataCurrentIndex: Int): ZStoryPiggybackData {
        return lockdownStoryPiggybackWrapper!!.storiesData[topDataCurrentIndex]
    }

    /**
     * Wraps the collection at the given index together with the wrapper's orientation; the list is
     * null when the index is out of range.
     */
    override fun getSingleVibeList(topDataCurrentIndex: Int): ZVibesList {
        return ZVibesList(
            getCurrentStoryList(topDataCurrentIndex),
            lockdownStoryPiggybackWrapper?.orientation
        )
    }

    override fun getCurrentPageNumber(): Int? {
        return getCurrentPageIndex()
    }

    /**
     * The current story fragment is dismissed before the default back handling closes the screen,
     * which then plays a fade and slide-down exit.
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentViewPagerFragment()
        currentFragment?.onDismiss()
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
    }

    /**
     * Matches fragments by the story id at currentIndex, which only the horizontal pager updates.
     */
    private fun getCurrentViewPagerFragment(): ZStoryPageListener? {
        val targetId = lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(currentIndex)?.storyId
        targetId ?: return null
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ZStoryPageListener) {
                if (fragment.getCurrentStoryId() == targetId) return fragment
            }
        }
        return null
    }

    /**
     * Resumes the current vertical story only when no fragment tagged "GenericBottomSheetV2" is
     * still added. If that tag appears more than once, the last match decides.
     */
    override fun onGenericFormBottomSheetDestroyed() {
        var isTrophyBottomSheetOpen = false
        var genericBottomSheetWrapperFragment: ZStoriesParentFragment? = null

        for (index in (0 until supportFragmentManager.fragments.size)) {
            if (supportFragmentManager.fragments.getOrNull(index)?.tag == "GenericBottomSheetV2") {
                isTrophyBottomSheetOpen = supportFragmentManager.fragments[index].isAdded
            }
        }
        if (!isTrophyBottomSheetOpen) {
            val currentFragment = getCurrentViewPager2Fragment()
            genericBottomSheetWrapperFragment = (currentFragment as? ZStoriesParentFragment)
        }
        genericBottomSheetWrapperFragment ?: return
        genericBottomSheetWrapperFragment.resumeAnimations()
    }

    fun onGenericBottomSheetDismissed() {}

    fun setTopContainerTopSpacing(height: Int) {
    }

    fun updateTrophyButton(withVibrate: Int) {
    }

    fun processClickAction(clickAction: ActionItemData) {}

    /**
     * Always false, so the sheet height is never fixed by this provider.
     */
    override fun shouldFixSheetHeight(): Boolean {
       return false
    }

    override fun showSwipeUpAnimation(
        swipeUpContainerData: SwipeUpContainerData,
        perPageDuration: Int,
        storySize: Float
    ) {
        setSwipeUpContainerAndStartAnimation(swipeUpContainerData, perPageDuration, storySize)
    }

    private fun setSwipeUpContainerAndStartAnimation(
        data: SwipeUpContainerData,
        perPageDuration: Int,
        storySize: Float
    ) {
        // storySize scales a 1000 ms base, so 1.5 gives 1500 ms per step. perPageDuration times 2
        // is passed on as the number of steps, so 3 gives 6 steps.
        val duration = (DEFAULT_ANIMATION_DURATION * storySize).toInt()
        val pageDuration = perPageDuration * DEFAULT_ANIMATION_COUNT
        isAnimationCancelled = false
        bottomSwipeUpLayout?.visibility = View.VISIBLE
        data.icon?.let { icon ->
            swipeUpIcon?.visibility = View.VISIBLE
            swipeUpIcon?.run {
                setIconData(icon)
                gravity = Gravity.CENTER
            }
        } ?: run {
            swipeUpIcon?.visibility = View.GONE
        }

        // Holds true when a title was bound, so the text view is hidden only when there is no
        // title.
        val isTextVisible = data.titleData?.let { titleData ->
            swipeUpText?.visibility = View.VISIBLE
            swipeUpText?.run {
                val textData = ZTextData.create(
                    type = 14,
                    textData = titleData
                )
                setTextData(textData)
            }
            true
        } ?: run { false }

        if (!isTextVisible) {
            swipeUpText?.visibility = View.GONE
        }

        // The whole vertical pager moves together with the swipe-up layout.
        viewPager2?.apply {
            val layoutAnimation = bottomSwipeUpLayout
            layoutAnimation?.let {
                animateViews(this, it, duration.toLong(), DEFAULT_ANIMATION_HEIGHT, pageDuration, DEFAULT_ANIMATION_DEPTH)
            }
        }
    }

    /**
     * Plays one hint step and chains the next from the pager animator's end listener until
     * countTimes reaches 0 or a page change cancels it. The first step moves the pager to -300 and
     * the layout from 200 to -100, and the next moves the pager to 0 and the layout back to 200.
     * An even count such as 6 therefore ends at rest.
     */
    private fun animateViews(view1: ViewPager2, view2: LinearLayout, duration: Long,
                             view1Width: Float, countTimes: Int, view2Width: Float) {
        if (countTimes > 0) {
            view1Animation = ObjectAnimator.ofFloat(view1, "translationY", view1Width)
            view1Animation.interpolator = LinearInterpolator()
            view1Animation.duration = duration
            view1Animation.start()

            view2Animation =
                ObjectAnimator.ofFloat(view2, "translationY", view2Width, DEFAULT_ANIMATION_DEPTH + view1Width)
            view2Animation.duration = duration
            view2Animation.interpolator = LinearInterpolator()
            view2Animation.start()

            view1Animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!isAnimationCancelled) {
                        if (!isSwipedUp) {
                            isSwipedUp = true
                            // The up step is followed by a down step that targets 0 for the pager
                            // and starts the layout from -100.
                            animateViews(view1, view2, duration, 0F, countTimes - 1, -100F)
                        } else {
                            isSwipedUp = false
                            animateViews(view1, view2, duration, DEFAULT_ANIMATION_HEIGHT, countTimes - 1, DEFAULT_ANIMATION_DEPTH)
                        }
                    } else {
                        // On cancel the hint layout is hidden and the pager eases back to 0 over
                        // 300 ms, whatever the step had reached.
                        bottomSwipeUpLayout?.visibility = View.GONE
                        isSwipedUp = false
                        view1Animation = ObjectAnimator.ofFloat(view1, "translationY", 0F)
                        view1Animation.interpolator = LinearInterpolator()
                        view1Animation.duration = 300
                        view1Animation.start()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

        }
    }

    /**
     * Resumes the current vertical story only when neither a "GenericBottomSheetV2" nor a
     * "GenericFormBottomSheet" fragment is still added, so closing one sheet over another keeps
     * playback paused.
     */
    override fun onGenericBottomSheetDestroyed() {
        var isTrophyBottomSheetOpen = false
        var isTrophyFormBottomSheetOpen = false
        var genericBottomSheetWrapperFragment: ZStoriesParentFragment? = null

        for (index in 0 until supportFragmentManager.fragments.size) {
            if (supportFragmentManager.fragments[index].tag == "GenericBottomSheetV2") {
                isTrophyBottomSheetOpen = supportFragmentManager.fragments[index].isAdded
            }
            if (supportFragmentManager.fragments[index].tag == "GenericFormBottomSheet") {
                isTrophyFormBottomSheetOpen = supportFragmentManager.fragments[index].isAdded
            }
        }
        if (!isTrophyBottomSheetOpen && !isTrophyFormBottomSheetOpen) {
            val currentFragment = getCurrentViewPager2Fragment()
            genericBottomSheetWrapperFragment = (currentFragment as? ZStoriesParentFragment)
        }
        genericBottomSheetWrapperFragment ?: return
        genericBottomSheetWrapperFragment.resumeAnimations()
    }

    /**
     * Also caches the returned list as currentVibeList.
     */
    private fun getCurrentStoryList(currentIndex: Int): List<ZStoriesNetworkData>? {
        val list = vibesCollectionList.getOrNull(currentIndex)?.stories
        currentVibeList = list
        return list
    }

    /**
     * Lets the layout draw under the status bar while keeping stable insets; any failure is logged
     * rather than thrown.
     */
    private fun setSystemUiVisibility(activity: Activity) {
        try {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }

    private fun setStatusBarColor() {
        try {
            ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }

    /**
     * Uses the wrapper's first item's post-back params, deeplink params and API action for the
     * first request, whatever the starting index is.
     */
    private fun fetchVibesDetails() {
        lockdownStoriesViewModel?.requestStories(
            lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(
                0
            )?.postBackParams,
            lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(
                0
            )?.deeplinkParamsMap,
            lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(
                0
            )?.apiCallActionData
        )

    }

    /**
     * Copies the first item's deeplink params and adds a request_type entry for the direction, and
     * sends no post-back params. The paging flag is raised before the request so that further page
     * changes don't send duplicates.
     */
    private fun fetchMoreVibesDetails(state: State) {
        val deeplinkParamas: MutableMap<String, Any?> = mutableMapOf()
        isPagingInProgress = true
        lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(
            0
        )?.deeplinkParamsMap?.let {
            deeplinkParamas.putAll(it)
        }
        when (state) {
            State.LOAD_MORE -> {
                deeplinkParamas.put(REQUEST_TYPE, REQUEST_LOAD_MORE)
            }
            State.LOAD_PREVIOUS -> {
                deeplinkParamas.put(REQUEST_TYPE, REQUEST_LOAD_PREVIOUS)
            }
            else -> {
                deeplinkParamas.put(REQUEST_TYPE, REQUEST_LOAD_INITIAL)
            }
        }
        lockdownStoriesViewModel?.requestStories(
            postBackParams = null,
            deeplinkParams = deeplinkParamas,
            apiCallActionData = lockdownStoryPiggybackWrapper?.storiesData?.getOrNull(0)?.apiCallActionData
        )
    }

    /**
     * Load-more is checked before load-previous. With 20 items, position 17 gives 20 - 17 = 3,
     * which is within API_CALL_OFFSET, so it loads more if hasMore is set. Position 2 loads
     * previous only when that first check fails and hasPrevious is set.
     */
    private fun makeApiCallIfRequired(position: Int) {
        if (isPagingInProgress) return
        if (vibesCollectionList.size - position <= API_CALL_OFFSET && hasMore) {
            currentState = State.LOAD_MORE
            fetchMoreVibesDetails(currentState)
        } else if (position <= API_CALL_OFFSET && hasPrevious) {
            currentState = State.LOAD_PREVIOUS
            fetchMoreVibesDetails(currentState)
        }
    }

    /**
     * When the current fragment shows a type-4 story, sends "tap4" with var4 set to the current
     * page minus one, then closes the screen in every case.
     */
    private fun dismissViewPager() {
        val currentPageIndex = getCurrentPageIndex()
        currentPageIndex?.let {
            val index = currentPageIndex - 1
            val fragment = getCurrentViewPager2Fragment() as? ZStoriesParentFragment
            fragment?.let { genericFragment ->
                (genericFragment.currentFragment as? ZStoryFragmentType4)?.let { type4Fragment ->
                    (AtomicLibInit.getTrackingProvider() as? AnalyticsTrackingProvider)?.trackStatsEvent(
                        trackingData = BaseTrackingData.getBaseTrackingDataObject(
                            type4Fragment.storyData?.trackingDataList
                        ),
                        params = mutableMapOf<String, Any>("var4" to index),
                        eventName = "tap4"
                    )
                }
            }
        }
        finish()
    }

    fun onCloseClick(activity: ZStoriesActivity, it: View?) {
        activity.dismissViewPager()
    }

    /**
     * Brings the shimmer back and repeats the initial request if no paging state was ever set, or
     * otherwise retries paging for the current vertical page. The error response has already
     * cleared the paging flag, so the retry isn't blocked.
     */
    fun onRetryClick(activity: ZStoriesActivity, view: View) {
        activity.llRetryContainer?.visibility = View.GONE
        activity.type4Shimmer?.visibility = View.VISIBLE
        activity.setUpTransparentStatusBar()
        lockdownStoryPiggybackWrapper?.let {
            startingVibeClickActionIndex = it.currentIndex
            if (currentState == State.INITIAL) {
                fetchVibesDetails()
            } else {
                makeApiCallIfRequired(currentVibeIndex)
            }
        }
    }

    override fun sendBackResult(data: ActionItemData?) {
    }

    override fun getGenericFormBottomSheetLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData? {
        return null
    }

    /**
     * Drops the vertical pager reference after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPager2 = null
    }

    companion object {
        const val LOCKDOWN_PIGGY_BACK_DATA = "lockdown_piggy_back_data"
        const val BUNDLE_LOCKDOWN_PIGGY_BACK_DATA = "bundle_lockdown_piggy_back_data"
        const val VIBES_LIST = "vibes_list"
        const val VIBES_VERSION = "vibes_version"
        const val HORIZONTAL_ORIENTATION = "horizontal"
        const val VERTICAL_ORIENTATION = "vertical"
        /**
         * Number of pages from either end of the vertical list at which the next or previous
         * collections are requested.
         */
        const val API_CALL_OFFSET = 3
        const val DEFAULT_ANIMATION_DURATION = 1000
        const val DEFAULT_ANIMATION_COUNT = 2
        /**
         * Animation values in pixels for translationY: the layout rests at this depth and the
         * pager rises by DEFAULT_ANIMATION_HEIGHT.
         */
        const val DEFAULT_ANIMATION_DEPTH = 200F
        const val DEFAULT_ANIMATION_HEIGHT = -300F
        const val TAG = "LockdownStoryActivity"
        const val VIBES_VERSION_V1 = "v1"
        const val VIBES_VERSION_V2 = "v2"
        const val REQUEST_TYPE = "request_type"
        const val WATCHED_STORIES_CATCH = "watched_stories_catch"
        const val TAP1 = "tap1"
        const val WATCHED_STORIES_CATCH_DELIMITER = "#"
        const val EXPANDED_ANIMATION_DELAY = 100L
        const val REQUEST_LOAD_MORE = "load_more"
        const val REQUEST_LOAD_PREVIOUS = "load_previous"
        const val REQUEST_LOAD_INITIAL = "initial"

        /**
         * Puts the wrapper in an inner bundle under the two keys that onCreate reads back, records
         * the tag for the base activity, and uses SINGLE_TOP so that a copy already on top of the
         * stack is reused rather than stacked.
         */
        @JvmStatic
        fun startZStories(
            context: Context,
            lockdownStoryPiggybackData: ZStoriesPiggybackWrapper,
            commonsKitTag: String
        ) {
            val zStoryPiggybackIntent = Intent(context, ZStoriesActivity::class.java)
            val zStoryPiggybackBundle = Bundle()
            zStoryPiggybackBundle.putSerializable(LOCKDOWN_PIGGY_BACK_DATA, lockdownStoryPiggybackData)
            BaseAppCompactActivity.setCurrentTag(commonsKitTag, zStoryPiggybackIntent)
            zStoryPiggybackIntent.putExtra(BUNDLE_LOCKDOWN_PIGGY_BACK_DATA, zStoryPiggybackBundle)
            zStoryPiggybackIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(zStoryPiggybackIntent)
        }
    }
}
