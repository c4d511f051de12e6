/*
 * Hosts one story page and shows either a loading shimmer, an error-with-retry panel or a child
 * story fragment in its container. When the arguments hold a vertical vibes list, a type-4 child
 * is installed straight from it and no view model is built. Otherwise a StoriesViewModel is built
 * over a repository with a data fetcher and the stories DAO, its piggyback live data is observed,
 * and handleStoryResource picks the child from the response: a view-pager host after preloading
 * media when the shared-story flag is set, or else a fragment chosen by the first story's page
 * type. Playback events from children go up to a parent listener, while visibility hints go down
 * to the current child or wait in pendingUserVisible until a child exists. startTimeMillis is
 * reset on several lifecycle and page events, and trackEvent reports the time elapsed since the
 * last reset.
 */
package com.zomato.android.zcommons.zStories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.airbnb.lottie.LottieCompositionFactory
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data
import com.zomato.android.zcommons.zStories.data.ZStoryType7Data
import com.zomato.android.zcommons.zStories.data.ZStoryType8Data
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.android.zcommons.zStories.db.ZStoriesEntity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

class ZStoriesParentFragment : BaseCommonsKitFragment(), ZStoryPageListener {

    /**
     * Hands the view model out as the tag receiver, so this is null in the vertical vibes path,
     * before onViewCreated and after onDestroy.
     */
    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return viewModel
    }

    companion object {
        const val TAG = "FullPageStoriesParentFragment"
    }

    /**
     * Built only in the non-vertical branch of onViewCreated. Every repository call below goes
     * through it, so those calls do nothing while it is null.
     */
    var viewModel: StoriesViewModel? = null
    /**
     * Read from the arguments in onViewCreated. On a successful load its storyId is overwritten
     * with the response's parent story id, and later reloads, getCurrentStoryId and
     * fetchCurrentStoryIndex use that value.
     */
    private var piggybackData: ZStoryPiggybackData? = null
    /**
     * The child fragment placed in childFragmentContainer. Other methods cast it to
     * ZStoryPlayerListener, ZStoryFragmentType4 or ZStoryParentFragmentWithViewPager, and each one
     * acts only when its cast succeeds.
     */
    var currentFragment: BaseCommonsKitFragment? = null
    /**
     * Holds the last visibility hint that no player child could take. It is null once a
     * ZStoryPlayerListener child has received it, and new type 1-3 children read it as their start
     * flag, with null read as false.
     */
    private var pendingUserVisible: Boolean? = null
    private var childFragmentContainer: FrameLayout? = null
    private var errorText: ZTextView? = null
    private var retryButton: ZButton? = null
    private var retryContainer: LinearLayout? = null
    private var shimmerType3: ConstraintLayout? = null
    /**
     * Receives the playback callbacks this fragment forwards upward. It is set in onAttach and
     * cleared in both onDestroy and onDetach.
     */
    private var parentListener: ZStoryPlaybackCallbacks? = null
    private var closeIcon: ZIconFontTextView? = null
    private var closeIconContainer: ZIconFontTextView? = null
    var soundIcon: ZIconFontTextView? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Reference time for trackEvent's elapsed-time value. It is reset in onResume, onViewCreated,
     * onPageFinished and whenever the fragment becomes visible to the user.
     */
    private var startTimeMillis: Long = 0
    private var topIconsContainer: LinearLayout? = null
    /**
     * Set only from the "vibes_list" argument. Its orientation selects the vertical path, and its
     * first item supplies getStoryParentId.
     */
    private var vibesList: ZVibesList? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context. If a parent fragment exists
        // but does not implement ZStoryPlaybackCallbacks, the result is null and the context is
        // not tried.
        parentListener = (parentFragment ?: context) as? ZStoryPlaybackCallbacks
        // Registered in onAttach, before the fragment starts, because the activity result API
        // rejects registration later than that. RESULT_OK reloads the story data, RESULT_CANCELED
        // removes this fragment, and other result codes are ignored.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ){ result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    loadPiggybackData()
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    // Removes this fragment through the activity's support fragment manager, using
                    // a plain commit.
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lockdown_stories, container, false)
    }

    /**
     * Tells the current player child that playback is no longer active before the reference is
     * cleared. Once currentFragment is null that call can no longer reach the child.
     */
    override fun onDestroy() {
        super.onDestroy()
        (currentFragment as? ZStoryPlayerListener)?.onPauseChanged(false)
        viewModel = null
        piggybackData = null
        currentFragment = null
        pendingUserVisible = null
        childFragmentContainer = null
        errorText = null
        retryButton = null
        retryContainer = null
        shimmerType3 = null
        closeIcon = null
        closeIconContainer = null
        parentListener = null
        vibesList = null
    }

    /**
     * Unregisters the result launcher registered in onAttach so its callback is no longer kept,
     * then drops the reference.
     */
    override fun onDetach() {
        super.onDetach()
        parentListener = null
        resultLauncher?.unregister()
        resultLauncher = null
    }

    /**
     * Unlike the other callbacks, which go up to parentListener, dismissal is passed down to the
     * child player.
     */
    override fun onDismiss() {
        (currentFragment as? ZStoryPlayerListener)?.onDismiss()
    }

    override fun onLongPressViewsVisibility(visible: Boolean) {
        parentListener?.onLongPressViewsVisibility(visible)
    }

    override fun onResume() {
        super.onResume()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStoryLongPressed(visible: Boolean) {
        parentListener?.onStoryLongPressed(visible)
    }

    override fun onTimerEnded(isRightTapped: Boolean) {
        parentListener?.onTimerEnded(isRightTapped)
    }

    /**
     * Delegates to the repository. This does nothing when no view model exists, such as in the
     * vertical vibes path or after onDestroy.
     */
    override suspend fun fetchStoryById(id: String) {
        viewModel?.lockdownStoriesRepository?.fetchCollectionStories(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
        childFragmentContainer = view.findViewById(R.id.childFragmentContainer)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        shimmerType3 = view.findViewById(R.id.type_3_shimmer)
        val shimmerType4 = view.findViewById<ViewGroup>(R.id.type_4_shimmer)
        closeIcon = view.findViewById<ZIconFontTextView>(R.id.top_right_close_icon)
        closeIconContainer = view.findViewById<ZIconFontTextView>(R.id.top_right_close_icon_ll)
        soundIcon = view.findViewById(R.id.top_right_sound_icon)
        val topRightCardContainer = view.findViewById<FrameLayout>(R.id.fl_loader)
        topIconsContainer = view.findViewById<LinearLayout>(R.id.ll_top_icons)

        // The same "lockdown_piggy_back_data" argument is read again when the view model is built
        // below. The two reads are separate, so later changes to this field's storyId affect only
        // this fragment's copy.
        piggybackData = arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData
        vibesList = arguments?.get("vibes_list") as? ZVibesList
        // Only the exact string "vertical" picks this branch. It never builds a view model or
        // registers the retry and close listeners.
        if (vibesList?.orientation == "vertical") {
            // Re-checks that the fragment is attached and the activity is alive before any child
            // transaction, because committing on a finishing or destroyed host can throw.
            if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                closeIconContainer?.visibility = View.GONE
                // If the vibes list inside is null, nothing is placed in the container and no
                // error panel is shown.
                vibesList?.vibesList?.let { list ->
                    childFragmentContainer?.visibility = View.VISIBLE
                    if (isAdded) {
                        val fragmentManager = childFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()

                        val storiesList = ZStoryFragmentType4().apply {
                            arguments = Bundle().apply {
                                // The raw list is wrapped in a fresh ZVibesList under the type-4
                                // key rather than passing the argument object through.
                                putSerializable("z_story_type_4_data", ZVibesList(list))
                            }
                        }

                        // Assigned before the commit so that setUserVisibleHint and
                        // resumeAnimations can reach the child at once.
                        currentFragment = storiesList

                        fragmentTransaction.replace(
                            R.id.childFragmentContainer,
                            storiesList,
                            TAG
                        )
                        fragmentTransaction.commit()
                    }
                }
            }
        } else {
            // Without a context the view model cannot be built, so the host activity is finished.
            // The elvis branch below finishes it for the same case.
            if (context == null) {
                activity?.finish()
            }
            context?.let { scopedContext ->
                viewModel = StoriesViewModel(
                    lockdownStoriesRepository = ZStoriesRepository(
                        commonsKitTag = this.commonsKitTag,
                        iZStoryDataFetcher = ZStoriesDataFetcher(),
                        zStoriesDAO = ZStoriesDb.getInstance(scopedContext).zStoriesDAO()
                    ),
                    piggybackData = arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData
                )
            } ?: activity?.finish()
            // Observed with viewLifecycleOwner so updates stop when the view is destroyed. It is
            // registered before the first request so that request's emissions reach
            // handleStoryResource.
            viewModel?.piggybackLiveData?.observeLiveData(viewLifecycleOwner, Observer(::handleStoryResource))
            loadPiggybackData()

            // Retry re-runs the same validation and request as the first load.
            retryButton?.setOnClickListener {
                loadPiggybackData()
            }

            // Both close views finish the whole activity, not only this fragment.
            closeIconContainer?.setOnClickListener {
                activity?.finish()
            }
            closeIcon?.setOnClickListener {
                activity?.finish()
            }
        }
    }


    /**
     * Validates the request before sending it. It shows the error panel when there is no piggyback
     * data, or when storyId and postBackParams are both empty and the deeplink map is null. For
     * example, storyId "", postBackParams "" and a null map show the error. A null storyId makes
     * its isEmpty() check false, so that request goes ahead with "".
     */
    fun loadPiggybackData() {

        if (piggybackData == null || (piggybackData?.storyId?.isEmpty() == true && piggybackData?.postBackParams?.isEmpty() == true && piggybackData?.deeplinkParamsMap == null)) {
            retryContainer?.visibility = View.VISIBLE
            errorText?.text = ResourceUtils.getString(R.string.oops_something_went_wrong)
            return
        }
        // Puts the view into its loading state before the request. handleStoryResource later
        // replaces this state according to the resource status.
        childFragmentContainer?.visibility = View.GONE
        shimmerType3?.visibility = View.VISIBLE
        closeIconContainer?.visibility = View.GONE
        retryContainer?.visibility = View.GONE
        // A missing storyId is sent as empty; postback params, the deeplink map and the
        // api call action data ride along with it.
        (piggybackData?.storyId ?: "").let {id ->
            viewModel?.apply {
                val postBackParams = piggybackData?.postBackParams
                val deeplinkParamsMap = piggybackData?.deeplinkParamsMap
                val apiCallActionData=piggybackData?.apiCallActionData
                requestStoriesWithTag(id, postBackParams, deeplinkParamsMap,apiCallActionData)
            }
        }
    }

    /**
     * Acts only on a type-4 child that is at least RESUMED. It restarts its video and resumes the
     * progress animator only if that animator is paused, so a running or missing animator is left
     * alone.
     */
    fun resumeAnimations() {

        (currentFragment as? ZStoryFragmentType4)?.let { fragment ->
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                fragment.videoPresenter?.playVideo()
                if (fragment.progressAnimator?.isPaused == true) {
                    fragment.progressAnimator?.resume()
                }
            }
        }
    }

    /**
     * Turns each emission from piggybackLiveData into view state. ERROR shows the retry panel,
     * LOADING shows the shimmer, and SUCCESS notifies the parent, stores the parent story id and
     * installs a child fragment.
     */
    fun handleStoryResource(resource: Resource<ZStoryTypePiggybackData>?) {
        if (resource == null) {
            return
        }

        // Emissions that arrive after detach or while the activity is going away are dropped, so
        // no view or fragment work runs on a dead host.
        if (!isAdded
            || activity == null
            || activity?.isFinishing == true
            || activity?.isDestroyed == true
        ) {
            return
        }

        // When system animations are off and the response asks for animation settings, only the
        // dialog is shown and the status is not processed, so the loading shimmer stays up. If
        // activity is null, the let gives null, the comparison is false and the status is
        // processed normally.
        if (activity?.let { CommonsUtils.isAnimationEnabled(it) } == false && resource.data?.shouldShowAnimationSettings == true) {
            val dialogActivity = activity
            // The activity is copied to a local val so the null and finishing checks hold for the
            // builder call below.
            if (!isAdded || dialogActivity == null || dialogActivity.isFinishing || dialogActivity.isDestroyed) return
            ZCustomAlertDialog.Builder(dialogActivity)
                .setMessage(ResourceUtils.getString(R.string.remove_animation_rationale))
                .setPositiveText(ResourceUtils.getString(R.string.open))
                .setNegativeText(ResourceUtils.getString(R.string.drawer_close))
                .setListener(SliderCardCallbacks(dialogActivity, this))
                .show()
            return
        }

        when (resource.status) {
            // Hides the child and shimmer and shows the close icon and the retry panel with the
            // server's message text.
            Resource.Status.ERROR -> {
                childFragmentContainer?.visibility = View.GONE
                shimmerType3?.visibility = View.GONE
                closeIconContainer?.visibility = View.VISIBLE
                retryContainer?.visibility = View.VISIBLE
                errorText?.text = resource.message
            }

            Resource.Status.SUCCESS -> {
                // The parent listener receives the data before any child is installed.
                parentListener?.onStoryDataReceived(resource.data)
                if (piggybackData != null) {
                    // The stored id becomes the response's parent story id, and it becomes null if
                    // the response carries none.
                    piggybackData?.storyId = resource.data?.parentStoryId
                }

                shimmerType3?.visibility = View.GONE
                retryContainer?.visibility = View.GONE
                closeIconContainer?.visibility = View.VISIBLE
                childFragmentContainer?.visibility = View.VISIBLE

                // The shared-story flag takes precedence. The whole response goes to a view-pager
                // host, and the per-type selection below is skipped.
                if (resource.data?.shouldUseCommonStory == true) {
                    if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return

                    val fragmentManager = childFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()

                    val storiesList = ZStoryParentFragmentWithViewPager().apply {
                        arguments = Bundle().apply {
                            putSerializable("lockdown_piggy_back_data", resource.data)
                        }
                    }

                    currentFragment = storiesList

                    // Preload the media of every story ahead of display
                    resource.data?.stories?.let { stories ->
                        try {
                            for (story in stories) {
                                // Only types 2, 5, 6, 7 and 8 have media preloaded, and stories of
                                // any other type are passed over.
                                when (val storyData = story.storyPageData) {
                                    is ZStoryType2Data -> {
                                        val type2 = storyData
                                        (type2.media?.mediaData as? AnimationData)?.url?.let {
                                            // Starts fetching the Lottie composition from its URL.
                                            // The returned task is not kept, so this only warms
                                            // the library's cache.
                                            LottieCompositionFactory.fromUrl(
                                                ResourceUtils.getContext(), it)
                                        }
                                        (type2.media?.mediaData as? ImageData)?.url?.let { url ->
                                            ZStoryImageHelper.loadImage(url)
                                        }
                                    }
                                    is ZStoryType5Data -> {
                                        val type5 = storyData
                                        // Type 5 prefers the animation. The background image URL
                                        // is loaded only when there is no animation URL, for
                                        // example a bgImage with url set and animationData null.
                                        type5.bgImage?.animationData?.url?.let {
                                            LottieCompositionFactory.fromUrl(
                                                ResourceUtils.getContext(), it)
                                        } ?: run {
                                            val bgImage = type5.bgImage
                                            ZStoryImageHelper.loadImage(bgImage?.url)
                                        }
                                    }
                                    is ZStoryType6Data -> {
                                        val type6 = storyData
                                        type6.parallaxImage?.forEach {
                                            ZStoryImageHelper.loadImage(it.image?.url)
                                        }
                                    }
                                    is ZStoryType7Data -> {
                                        val type7 = storyData
                                        val bgImage = type7.bgImage
                                        // The background animation URL is fetched when present,
                                        // otherwise the plain image URL is loaded. The animation's
                                        // fallback image is loaded in either case when it exists.
                                        if (bgImage != null && bgImage.animationData != null && bgImage.animationData?.url != null)
                                            LottieCompositionFactory.fromUrl(
                                                context, bgImage.animationData?.url)
                                        else ZStoryImageHelper.loadImage(bgImage?.url)

                                        type7.bgImage?.animationData?.fallbackImage?.url?.let {
                                            ZStoryImageHelper.loadImage(it)
                                        }
                                        val bottomImage = type7.bottomImage
                                        // When the bottom image has no animation URL, both its
                                        // plain URL and its fallback image URL are loaded.
                                        if (bottomImage != null && bottomImage.animationData != null && bottomImage.animationData?.url != null)
                                            LottieCompositionFactory.fromUrl(
                                                context, bottomImage.animationData?.url)
                                        else {
                                            ZStoryImageHelper.loadImage(type7.bottomImage?.url)
                                            ZStoryImageHelper.loadImage(type7.bottomImage?.animationData?.fallbackImage?.url)
                                        }

                                        type7.topImage?.url?.let {
                                            ZStoryImageHelper.loadImage(it)
                                        }
                                    }
                                    is ZStoryType8Data -> {
                                        // Type 8 loads each available image and the background
                                        // animation independently, with none excluding another.
                                        val type8 = storyData
                                        type8.parallaxImage?.forEach {
                                            ZStoryImageHelper.loadImage(it.image?.url)
                                        }
                                        type8.centerImage?.url?.let {
                                            ZStoryImageHelper.loadImage(it)
                                        }
                                        type8.bgImage?.url?.let {
                                            ZStoryImageHelper.loadImage(it)
                                        }
                                        type8.bgImage?.animationData?.url?.let {
                                            LottieCompositionFactory.fromUrl(context, it)
                                        }
                                        type8.topImage?.url?.let {
                                            ZStoryImageHelper.loadImage(it)
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            UiLibBridge.delegate?.logException(e)
                        }
                    }

                    // The view-pager host is committed after preloading, and the return skips the
                    // type-based selection.
                    currentFragment?.let {
                        fragmentTransaction.replace(R.id.childFragmentContainer, it, TAG)
                        fragmentTransaction.commit()
                    }
                    return
                }

                val stories = resource.data?.stories
                // Only the first story's page type picks the child. For an empty list or a type
                // other than 1, 2 or 3, no child is installed, although the container has already
                // been made visible.
                when (val storyData = stories?.getOrNull(0)?.storyPageData) {
                    is ZStoryType1Data -> {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        val storiesList = ZStoryFragmentType1().apply {
                            // currentFragment is set inside apply, before the arguments, so it
                            // already points at the new child when the transaction reads it.
                            currentFragment = this
                            arguments = Bundle().apply {
                                putSerializable("zstory_type_1_data", resource.data)
                                // Passes any visibility hint that arrived before a child existed,
                                // so the timer starts only if the page was already visible.
                                putBoolean("should_start_timer", pendingUserVisible ?: false)
                            }
                        }

                            if (currentFragment != null) {
                                fragmentTransaction.replace(
                                    R.id.childFragmentContainer,
                                    currentFragment!!,
                                    TAG
                                )
                                fragmentTransaction.commit()
                            }
                    }

                    is ZStoryType2Data -> {
                        val type2Data = stories?.getOrNull(0)?.storyPageData as? ZStoryType2Data
                        // The shared close icon shows only when the story supplies no right icon
                        // button of its own.
                        closeIconContainer?.visibility = if (type2Data?.topContainer?.rightIconButton == null) View.VISIBLE else View.GONE

                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        val storiesList = ZStoryFragmentType2().apply {
                            currentFragment = this
                            arguments = Bundle().apply {
                                putSerializable("zstory_type_2_data", resource.data)
                                putBoolean("should_start_timer", pendingUserVisible ?: false)
                            }
                        }

                            if (currentFragment != null) {
                                fragmentTransaction.replace(
                                    R.id.childFragmentContainer,
                                    currentFragment!!,
                                    TAG
                                )
                                fragmentTransaction.commit()
                            }
                    }

                    is ZStoryType3Data -> {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        val storiesList = ZStoryFragmentType3().apply {
                            arguments = Bundle().apply {
                                putSerializable("zstory_type_3_data", resource.data)
                                // Type 3 receives the pending visibility under "show_video"
                                // instead of the timer key the other types use.
                                putBoolean("show_video", pendingUserVisible ?: false)
                            }
                        }
                        currentFragment = storiesList

                        // Collects network video URLs from every type-3 story in the response, not
                        // just the first, skipping entries with none, and pre-caches them all.
                        val list = stories?.mapNotNull {
                            ((it?.storyPageData as? ZStoryType3Data)?.media?.mediaData as? NetworkVideoData)?.url
                        } ?: emptyList()

                        ExoPlayerVideoCaching.preCacheVideos(ArrayList(list))

                        if (currentFragment != null) {
                            fragmentTransaction.replace(
                                R.id.childFragmentContainer,
                                currentFragment!!,
                                TAG
                            )
                        }
                        fragmentTransaction.commit()
                    }
                }
            }

            // Shows only the shimmer. The same state is set by loadPiggybackData before each
            // request.
            Resource.Status.LOADING -> {
                childFragmentContainer?.visibility = View.GONE
                shimmerType3?.visibility = View.VISIBLE
                retryContainer?.visibility = View.GONE
                closeIconContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Paging requests are forwarded unchanged to the parent listener.
     */
    override fun scrollToNextPage(isWholeVibeChange: Boolean, pageChange: Int) {
        parentListener?.scrollToNextPage(isWholeVibeChange, pageChange)
    }

    override fun showSwipeUpAnimation(data: SwipeUpContainerData, position: Int, progress: Float) {
        parentListener?.showSwipeUpAnimation(data, position, progress)
    }

    /**
     * Shows the child container and hides the close icon along with the loading and error views.
     */
    override fun onNextStory() {
        shimmerType3?.visibility = View.GONE
        retryContainer?.visibility = View.GONE
        closeIconContainer?.visibility = View.GONE
        childFragmentContainer?.visibility = View.VISIBLE
    }

    /**
     * Switches to the error layout with the generic message. The retry button reloads the story
     * data.
     */
    override fun onStoryPaused() {
        childFragmentContainer?.visibility = View.GONE
        shimmerType3?.visibility = View.GONE
        closeIconContainer?.visibility = View.VISIBLE
        retryContainer?.visibility = View.VISIBLE
        errorText?.text = ResourceUtils.getString(R.string.something_went_wrong_generic)
    }

    suspend fun fetchCurrentStoryIndex(): Int {
        // Falls back to index 0 when there is no view model or story id, as in the vertical vibes
        // path.
        val storyId = piggybackData?.storyId ?: return 0
        // Delegates to the repository using the stored story id, and returns 0 when no view model
        // exists.
        return viewModel?.lockdownStoriesRepository?.fetchCurrentStoryIndex(storyId) ?: 0
    }

    /**
     * Delegates to the repository, and does nothing when no view model exists.
     */
    override suspend fun fetchPageData(data: Int, page: String) {
        viewModel?.lockdownStoriesRepository?.fetchStoriesPage(data, page)
    }

    override fun getCurrentPageNumber(): Int? {
        return parentListener?.getCurrentPageNumber()
    }

    /**
     * Becoming visible resets the tracking clock. The hint is then passed to the current child,
     * and ZStoryPlayerListener children also get onPauseChanged.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser){
            startTimeMillis = System.currentTimeMillis()
        }

        currentFragment?.setUserVisibleHint(isVisibleToUser)

        (currentFragment as? ZStoryPlayerListener)?.let {
            it.onPauseChanged(isVisibleToUser)
            pendingUserVisible = null
        } ?: run {
            // When there is no player child yet, the hint is saved, and the next type 1-3 child
            // reads it from its arguments.
            pendingUserVisible = isVisibleToUser
        }
    }

    /**
     * Each finished page restarts the clock, so the next tracked event measures time on the new
     * page only.
     */
    override fun onPageFinished() {
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Comes only from the vertical vibes list: the id of its first item when that item is type 4,
     * and null otherwise.
     */
    override fun getStoryParentId(): String? {
        return (vibesList?.vibesList?.getOrNull(0)?.storyPageData as? ZStoryType4Data)?.id
    }

    override fun getCurrentStoryId(): String? {
        // After a successful load this is the server's parent story id, not the id that was
        // requested.
        return piggybackData?.storyId
    }

    override fun scrollToPage(position: Int) {
        // Applies the given position as the top margin of the top icons row.
        topIconsContainer?.let { ViewUtils2.setMargins(it, top = position) }
    }

    /**
     * Nothing is sent when the tracking data is null. var3 holds the elapsed milliseconds, for
     * example start 1000 and now 4500 give "3500". A null pageChange is sent as the string "null".
     */
    override fun trackEvent(trackingData: BaseTrackingData?, pageChange: String?) {
        val trackingSource = trackingData ?: return
        AtomicLibInit.createTrackingProvider()?.let {
            it.trackEvent(trackingSource, "event6", hashMapOf("var3" to (System.currentTimeMillis()-startTimeMillis).toString(),"var8" to pageChange.toString()))
        }
    }

    /**
     * The icon text always changes. The volume, 0 when muted or 1 otherwise, is applied to both
     * channels only when the child is the view-pager host and has a media player.
     */
    fun setMuted(isMuted: Boolean) {
        val volume = if (isMuted) {
            soundIcon?.setText(R.string.icon_font_speaker_mute)
            0f
        } else {
            soundIcon?.setText(R.string.icon_font_speaker_on_fill)
            1f
        }
        val currentFrag = currentFragment as? ZStoryParentFragmentWithViewPager
        currentFrag?.let {
            it.mediaPlayer?.setVolume(volume,volume)
        }

        }

    /**
     * Reads a stored story by parent id through the repository, and returns null when no view
     * model exists.
     */
    override suspend fun loadStoryFromDb(storyParentId: String): ZStoriesEntity? {
        return viewModel?.lockdownStoriesRepository?.loadStoryFromDb(storyParentId)
    }
}
