/*
 * Shows one page of a story from ZStoryType2Data: a gradient background, an optional snippet list,
 * a Lottie or image background, texts, a tag, a bottom action button, and either a video or a
 * timed progress bar. The setup runs in order: onCreate reads piggybackData and fromCommonStory
 * from the arguments, onViewCreated binds the views, and onActivityCreated reads the position and,
 * unless fromCommonStory is set, calls loadStory. loadStory launches StorySetUpView on the IO
 * dispatcher, and that path ends in setupStoryContent, which fills every bound view for one slide.
 * A slide's timing comes either from StoryVideoLifecycleObserver (for video) or from an
 * ObjectAnimator on the progress bar at storyPosition; when fromCommonStory is set, the duration
 * goes to the parent through storyCallbacks instead. The shared flags animator, startPending and
 * resumePending tie the timer to lifecycle, pause and touch events.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioPillLongClickListener
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragmentActionLambda
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.SnippetSpacingConfigurationProvider
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.SnippetRendererFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every view field below stays null until onViewCreated binds it, so all code that uses a view
 * reaches it through a safe call.
 */
class ZStoryFragmentType2 :
    BaseCommonsKitFragment(),
    ZStoryPlayerListener,
    ZStoryNavigationCallbacks {
    /**
     * Set from storyData.topContainer.rightIconButton on each setupStoryContent call; the same
     * icon data also feeds closeIcon when fromCommonStory is false.
     */
    var rightIconData: IconData? = null
    var closeIcon: ZIconFontTextView? = null
    var backgroundImage: ZRoundedImageView? = null
    var lottieView: ZLottieAnimationView? = null
    var bottomButton: ZTextView? = null
    var bottomContainer: View? = null
    var bottomIcon: ZIconFontTextView? = null
    var bottomSeparator: ZSeparator? = null
    var container: ConstraintLayout? = null
    var storyImage: ImageView? = null
    /**
     * Renders at most one snippet response through a UniversalAdapter built fresh for each slide;
     * it is GONE when the slide has no snippet data.
     */
    var snippetRecycler: RecyclerView? = null

    /**
     * The view that holds the snippet list within the story layout (the list's direct parent);
     * null until the views are bound.
     */
    val containerView: View?
        get() = snippetRecycler?.parent as? View
    var leftTapView: View? = null
    /**
     * Its child at storyPosition is the progress view that startProgressTimer animates.
     */
    var progressContainer: LinearLayout? = null
    var rightTapView: View? = null
    var subtitle1: ZTextView? = null
    var subtitle2: ZTextView? = null
    var title: ZTextView? = null
    var topImage: ImageView? = null
    var tagStory: ZTag? = null
    /**
     * Hidden whenever setupStoryContent could not set up a video for the slide.
     */
    var playerView: PlayerView? = null
    var videoProgressBar: ProgressBar? = null
    /**
     * Holds the slide currently shown and is replaced on every setupStoryContent call that gets
     * non-null data.
     */
    var storyData: ZStoryType2Data? = null
    /**
     * Read from the arguments in onCreate and replaced by each loadStory call with non-null data;
     * its parentStoryId is the key used for watched-state and for the parent's fetches.
     */
    var piggybackData: ZStoryTypePiggybackData? = null
    /**
     * Holds at most one timer: startProgressTimer cancels the old animator before it builds a new
     * one.
     */
    var animator: ObjectAnimator? = null
    /**
     * Set to true when onStoryStarted cancels a timer that is running; nothing in this class
     * clears it.
     */
    var animationPaused = false
    /**
     * Wall-clock milliseconds at which video setup began for the current slide.
     */
    var videoStartTime: Long = 0
    /**
     * Registered on this fragment's lifecycle. A replacement is only added after the previous
     * observer has been removed and released.
     */
    var videoLifecycleObserver: StoryVideoLifecycleObserver? = null
    var progressListener: ZStoryPageListener? = null
    var storyCallbacks: ZStoryActionCallback? = null
    /**
     * When true, the parent drives progress through storyCallbacks. The close icon is then hidden,
     * onActivityCreated does not load the story, and onPauseChanged does nothing.
     */
    var fromCommonStory = false
    private val lastIndex = 0
    private val isStarted = false
    private var isVisible = false
    /**
     * Set by onStoryResumed when the fragment is not yet added; onViewCreated then loads the story
     * with the timer started and clears the flag.
     */
    var startPending = false
    /**
     * The touch listener resumes playback on ACTION_UP only while this is true; onResume clears it
     * whenever it resumes a paused animator.
     */
    var resumePending = false
    /**
     * Taken from the "position" argument. It picks the progress child to animate and is compared
     * with the last story index to decide watched-state; -1 means it has not been read yet.
     */
    var storyPosition = -1

    /**
     * Index of the slide shown within the story; -1 until setUpView sets it from the data's
     * active index. The timer's navigation skips -1.
     */
    var currentIndex: Int = -1
    /**
     * A constant true, so startProgressTimer posts its DispatchRunnable every time it builds an
     * animator.
     */
    val timerEnabled = true

    /** Set by a forward tap; the timer's end then steps to the next slide. */
    var isForward = false

    /** Set by a backward tap; the timer's end then steps to the previous slide and clears it. */
    var isReversing = false

    /**
     * Parent job for uiScope. As a SupervisorJob, a failure in one child coroutine does not cancel
     * the others; onDestroy cancels it, which ends every coroutine in uiScope.
     */
    val scope = SupervisorJob()

    /**
     * Runs coroutines on the main thread under scope, so they stop once onDestroy cancels scope.
     */
    val uiScope = CoroutineScope(Dispatchers.Main.plus(scope))

    /**
     * A single instance passed to the video observer for every slide's video, so playback state is
     * shared across slides.
     */
    val playbackInfo = PlaybackInfo()

    private val defaultStoryId = ""

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Argument keys read in onCreate; the "position" and "should_start_timer" keys are read in
         * onActivityCreated.
         */
        private const val PARAM_PIGGYBACK_STORY_DATA = "zstory_type_2_data"
        private const val PARAM_FROM_COMMON_STORY = "is_from_common_story_fragment"

        /**
         * Builds the progress animator for the bar at position. If the container or that child is
         * missing, nothing changes and the old animator keeps running. A negative duration creates
         * no animator: it tells progressListener the story is paused and tracks StoryDurationError
         * with the duration, the story id and the parent story id. Otherwise the animator moves
         * "progress" from 0 to 1000000 linearly over the duration in milliseconds; for example,
         * 8000 ms advances it 125 units per ms. A duration of 0 is not negative, so it still
         * builds an animator. This method never calls start itself; it only posts the
         * DispatchRunnable.
         */
        @JvmStatic
        fun startProgressTimer(
            zStoriesType2Fragment: ZStoryFragmentType2,
            position: Int,
            videoDuration: Long
        ) {
            val progressContainer: ViewGroup? = zStoriesType2Fragment.progressContainer
            if (progressContainer != null) {
                val view = progressContainer.getChildAt(position)
                if (view != null) {
                    val timerAnim = zStoriesType2Fragment.animator
                    if (timerAnim != null) {
                        // Cancelled first so that the old animator's StoryTimerListener cannot
                        // fire for a bar that a new timer now drives.
                        timerAnim.cancel()
                    }
                    val animationDuration = videoDuration
                    if (animationDuration < 0) {
                        zStoriesType2Fragment.progressListener?.onStoryPaused()
                        val duration = animationDuration.toString()
                        val id = zStoriesType2Fragment.storyData?.id
                        val piggybackData = zStoriesType2Fragment.piggybackData
                        UiLibBridge.trackEvent(
                            "StoryDurationError",
                            listOf(duration, id, piggybackData?.parentStoryId)
                        )
                    } else {
                        // StoryTimerListener gets both the fragment and the bar view, so the
                        // timer's end is handled outside this method.
                        zStoriesType2Fragment.animator =
                            ObjectAnimator.ofInt(view, "progress", 0, 1000000).apply {
                                duration = animationDuration
                                interpolator = LinearInterpolator()
                                addListener(StoryTimerListener(zStoriesType2Fragment, view))
                            }

                        if (zStoriesType2Fragment.timerEnabled) {
                            // Posting defers the runnable to the view's message queue, so it runs
                            // after the current call finishes rather than inside it.
                            view.post(DispatchRunnable(zStoriesType2Fragment, 5))
                        }
                    }
                }
            }

        }

        /**
         * Renders one slide into the bound views. A null storyData, or an activity that is
         * finishing, returns before any field or view changes. Every part is set again on each
         * call, so one slide's values replace the previous slide's.
         */
        @JvmStatic
        fun setupStoryContent(
            zStoriesType2Fragment: ZStoryFragmentType2,
            storyData: ZStoryType2Data?
        ) {
            if (storyData == null) {
                return
            }

            val activity = zStoriesType2Fragment.activity
            if (activity != null && activity.isFinishing) {
                return
            }

            zStoriesType2Fragment.storyData = storyData
            // For example, with 3 stories a storyPosition of 2 marks the story watched. With no
            // stories list the target is -1, which only the initial storyPosition matches.
            val isAtLastIndex = zStoriesType2Fragment.storyPosition == (zStoriesType2Fragment.piggybackData?.stories?.size
                ?: 0) - 1
            if (isAtLastIndex) {
                zStoriesType2Fragment.markStoryWatched()
            }
            if (!zStoriesType2Fragment.fromCommonStory) {
                zStoriesType2Fragment.closeIcon?.let {
                    ViewUtils2.setIconData(it, storyData.topContainer?.rightIconButton)
                }
            } else {
                zStoriesType2Fragment.closeIcon?.visibility = View.GONE
            }
            // A null gradient leaves the safe call with null, so the background is cleared.
            zStoriesType2Fragment.container?.let { it ->
                it.background = storyData.gradient?.getLinearGradientColorDrawable(
                    it.context
                )
            }
            val snippetData = storyData.snippetResponseData

            val isAdded =
                zStoriesType2Fragment.isAdded

            // Checked because requireActivity below throws when the fragment is not attached to an
            // activity.
            if (isAdded) {
                val activity2 =
                    zStoriesType2Fragment.activity
                if (activity2 != null && !activity2.isFinishing && !activity2.isDestroyed) {
                    zStoriesType2Fragment.snippetRecycler?.let {
                        // Made INVISIBLE first, so the list takes space but stays unseen while it
                        // is rebuilt; with no snippet data it becomes GONE instead.
                        it.visibility = View.INVISIBLE

                        if (snippetData == null) {
                            it.visibility = View.GONE
                        } else {
                            (zStoriesType2Fragment.snippetRecycler?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                // A width and height of 0 in ConstraintLayout mean
                                // match-constraints, so the list fills the area its constraints
                                // allow.
                                width = 0
                                height = 0
                            }
                            val snippetInteractionProvider = CommonsSnippetInteractionProvider(
                                zStoriesType2Fragment.commonsKitTag,
                                zStoriesType2Fragment.requireActivity(),
                                "key_interaction_source_story_type_2"
                            )
                            val renderers =
                                SnippetRendererFactory.createRenderers(
                                    snippetInteractionProvider
                                )
                            val universalAdapter = UniversalAdapter(renderers)

                            val snippetsRecyclerAnimation = AnimationUtils.loadAnimation(
                                it.context,
                                R.anim.fade_in_slow
                            )
                            val snippetsAnimationController =
                                LayoutAnimationController(snippetsRecyclerAnimation, 0.1f)

                            it.layoutAnimation = snippetsAnimationController
                            it.adapter = universalAdapter

                            val universalItemProvider = UniversalItemProvider(
                                universalAdapter
                            )

                            it.layoutManager =
                                SpanLayoutConfigGridLayoutManager(
                                    activity2,
                                    spanLayoutConfigProvider = universalItemProvider
                                )


                            val dataProvider = SnippetSpacingConfigurationProvider(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0),
                                universalAdapter
                            )

                            val snippetSpacingDecoration = SpacingItemDecoration(
                                dataProvider
                            )
                            // Remove previous decorations if any
                            for (i in 0 until it.itemDecorationCount) {
                                it.removeItemDecorationAt(i)
                            }

                            // Add fresh decoration
                            it.addItemDecoration(snippetSpacingDecoration)
                            // Wraps the single snippet response in a list for the host delegate.
                            // When there is no delegate the result is null and no items are added.
                            val snippetData = ArrayList(listOf(snippetData))
                            val tabSnippetDefaults = AtomicLibInit.getHostDelegate()?.buildTabSnippetDefaults(
                                snippetData
                            )
                            universalAdapter.clear()
                            // Set data
                            if (tabSnippetDefaults != null) {
                                universalAdapter.addItems(
                                    universalAdapter.items.size,
                                    tabSnippetDefaults.filterNotNull()
                                )
                            }
                            // Runs after the list's next layout pass, so the action sees the
                            // laid-out list together with the built snippet defaults.
                            ViewUtils2.runAfterLayout(it) { CwFragmentActionLambda(tabSnippetDefaults, zStoriesType2Fragment).invoke(it) }
                        }
                    }
                }
            }

            //region background-media
            val imageData = storyData.media?.mediaData as? ImageData
            // Animation data is looked up first inside image media, and then as the media itself.
            var lottieImageData = imageData?.animationData

            // Fall back to the media data itself being animation data
            if (lottieImageData == null) {
                lottieImageData = storyData.media?.mediaData as? AnimationData
            }

            // A null or empty URL hides the Lottie view and skips loading it.
            val shouldLoadLottie = lottieImageData?.url?.isNotEmpty() == true
            zStoriesType2Fragment.lottieView?.visibility =
                if (shouldLoadLottie) View.VISIBLE else View.GONE

            if (shouldLoadLottie) {
                zStoriesType2Fragment.lottieView?.repeatCount =
                    lottieImageData?.repeatCount ?: ValueAnimator.INFINITE
                zStoriesType2Fragment.lottieView?.setAnimationFromUrl(lottieImageData?.url)
                zStoriesType2Fragment.lottieView?.playAnimation()
            }
            // Image media is bound to backgroundImage even when a Lottie animation plays on top;
            // media that is pure animation data gives null here.
            val mediaData = (storyData.media?.mediaData as? ImageData)
            ViewUtils2.setImageData(
                zStoriesType2Fragment.backgroundImage,
                mediaData
            )
            //endregion

            zStoriesType2Fragment.rightIconData = storyData.topContainer?.rightIconButton

            ViewUtils2.setImageData(
                zStoriesType2Fragment.storyImage,
                storyData.image,
                0.95f
            )
            ViewUtils2.setImageData(
                zStoriesType2Fragment.topImage,
                storyData.topImage,
                2.6f
            )
            ViewUtils2.setTextData(
                zStoriesType2Fragment.title,
                ZTextData.Companion.create(
                    26,
                    storyData.title,
                    colorResId = R.color.sushi_white
                )
            )
            ViewUtils2.setTextData(
                zStoriesType2Fragment.subtitle1,
                ZTextData.Companion.create(
                    25,
                    storyData.subtitle1,
                    colorResId = R.color.sushi_grey_200
                )
            )
            ViewUtils2.setTextData(
                zStoriesType2Fragment.subtitle2,
                ZTextData.Companion.create(
                    23,
                    storyData.subtitle2,
                    colorResId = R.color.sushi_grey_300
                )
            )

            zStoriesType2Fragment.tagStory?.setTagData(
                storyData.tagData
            )

            // Shown when there is a title and the icon code is not an empty string; a null icon or
            // null code still passes. For example, title "Share" with no icon shows the button
            // with the default share glyph.
            if (storyData.bottomContainer?.title != null &&
                storyData.bottomContainer?.icon?.code?.isEmpty() != true
            ) {
                zStoriesType2Fragment.bottomButton?.visibility = View.VISIBLE
                zStoriesType2Fragment.bottomSeparator?.visibility = View.VISIBLE
                zStoriesType2Fragment.bottomIcon?.visibility = View.VISIBLE
                ViewUtils2.setTextData(
                    zStoriesType2Fragment.bottomButton,
                    ZTextData.Companion.create(
                        25,
                        storyData.bottomContainer?.title,
                        colorResId = R.color.sushi_white
                    )
                )


                // A non-empty icon from the data wins; otherwise the icon falls back to the share
                // glyph string.
                if (storyData.bottomContainer?.icon != null && storyData.bottomContainer?.icon?.code?.isEmpty() != true) {
                    ViewUtils2.setIconData(
                        zStoriesType2Fragment.bottomIcon,
                        storyData.bottomContainer?.icon
                    )
                } else {
                    zStoriesType2Fragment.bottomIcon?.text =
                        ResourceUtils.getString(R.string.icon_font_share_droid)
                }

                // The click listener is set only in this branch; the hidden branch does not touch
                // bottomContainer's listener or its visibility.
                val listener = DispatchingClickListener(11, zStoriesType2Fragment, storyData)
                zStoriesType2Fragment.bottomContainer?.setOnClickListener(listener)


            } else {
                zStoriesType2Fragment.bottomButton?.visibility = View.GONE
                zStoriesType2Fragment.bottomSeparator?.visibility = View.GONE
                zStoriesType2Fragment.bottomIcon?.visibility = View.GONE
            }

            //region Video setup
            val videoData = zStoriesType2Fragment.storyData?.media?.mediaData as?  NetworkVideoData
            // Becomes true only when a player view and an observer are both present; otherwise the
            // slide falls back to timer-based progress.
            var videoInitialized = false

            if (videoData != null) {

                zStoriesType2Fragment.videoStartTime = System.currentTimeMillis()

                // Kotlin's mutable reference boxes, shared with the observer so that both sides
                // read and write the same pause time and playing/resumed flags.
                val lastPausedAt = Ref.LongRef()
                lastPausedAt.element = System.currentTimeMillis()
                val isPlaying = Ref.BooleanRef()
                val isResumed = Ref.BooleanRef()
                val videoLifecycleObserver = StoryVideoLifecycleObserver(
                    zStoriesType2Fragment,
                    isPlaying,
                    isResumed,
                    lastPausedAt
                )
                // The previous observer is removed from the lifecycle and released before the new
                // one is added, so lifecycle events drive only one player.
                zStoriesType2Fragment.videoLifecycleObserver?.let {
                    zStoriesType2Fragment.lifecycle.removeObserver(it)
                    it.release()
                }
                zStoriesType2Fragment.videoLifecycleObserver = videoLifecycleObserver
                zStoriesType2Fragment.lifecycle.addObserver(videoLifecycleObserver)

                if (VideoPreferences.globalEnabled) {
                    VideoPreferences.Companion.setGlobalEnabled(true)
                } else {
                    VideoPreferences.Companion.setGlobalEnabled(false)
                }

                val playerView = zStoriesType2Fragment.playerView
                val observer = zStoriesType2Fragment.videoLifecycleObserver
                // Either view or observer being absent leaves videoInitialized false, and the
                // timer path below runs.
                if (playerView != null && observer != null) {
                    val data = VideoAllControlsType1Data()
                    data.setFrom(videoData)
                    observer.initWithView(
                        playerView,
                        data,
                        zStoriesType2Fragment.playbackInfo
                    )
                    videoInitialized = true
                }
            }
            // A non-video slide's length comes from getVideoDuration; for example, a duration of 5
            // gives a 5000 ms timer, or the same value reported to storyCallbacks in common-story
            // mode.
            if (!videoInitialized) {
                zStoriesType2Fragment.playerView?.visibility = View.GONE

                // Handle non-video content
                if (!zStoriesType2Fragment.fromCommonStory) {
                    startProgressTimer(
                        zStoriesType2Fragment,
                        zStoriesType2Fragment.storyPosition,
                        zStoriesType2Fragment.getVideoDuration()
                    )
                } else {
                    zStoriesType2Fragment.storyCallbacks?.onStoryProgressUpdate(
                        zStoriesType2Fragment.getVideoDuration(),
                        false,
                        zStoriesType2Fragment.storyData
                    )
                }

                // Clean up any existing video components
                zStoriesType2Fragment.videoLifecycleObserver?.release()
            }
            //endregion

            zStoriesType2Fragment.leftTapView?.setOnClickListener(StoryClickListener(zStoriesType2Fragment,1))

            zStoriesType2Fragment.rightTapView?.setOnClickListener(StoryClickListener(zStoriesType2Fragment,2))
            val indexTrackingData =
                storyData.indexTrackingData
            // Only an ApiCallActionData triggers a network call; any other action type in the
            // tracking data is ignored.
            if (indexTrackingData != null) {
                val actionData = indexTrackingData.actionData
                if (actionData is ApiCallActionData) {
                    ClickActionApiOnTapHelper.triggerNetworkCall(
                        zStoriesType2Fragment.commonsKitTag,
                        actionData,
                        null
                    )
                }
            }
            // The page_success event is tracked only outside common-story mode and only when a
            // host delegate exists.
            if (!zStoriesType2Fragment.fromCommonStory) {
                if (AtomicLibInit.getHostDelegate() != null) {
                    AnalyticsTrackingProvider().trackEvent(
                        storyData,
                        "page_success",
                        emptyMap(),
                        emptyMap(),
                        emptyMap()
                    )
                }
            }
        }
    }

    /**
     * Binds every view that setupStoryContent writes to. A load deferred by onStoryResumed before
     * the fragment was added runs here, with the timer started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIcon = view.findViewById(R.id.top_right_close_icon)
        backgroundImage = view.findViewById(R.id.bgImage)
        lottieView = view.findViewById(R.id.bg_lottie_view)
        bottomButton = view.findViewById(R.id.bottomButton)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        bottomIcon = view.findViewById(R.id.bottomIcon)
        bottomSeparator = view.findViewById(R.id.bottomSeparator)
        container = view.findViewById(R.id.container)
        storyImage = view.findViewById(R.id.image)
        snippetRecycler = view.findViewById(R.id.rv_snippet)
        leftTapView = view.findViewById(R.id.leftTapView)
        progressContainer = view.findViewById(R.id.progressContainer)
        rightTapView = view.findViewById(R.id.rightTapView)
        subtitle1 = view.findViewById(R.id.subtitle1)
        subtitle2 = view.findViewById(R.id.subtitle2)
        title = view.findViewById(R.id.title)
        topImage = view.findViewById(R.id.topImage)
        tagStory = view.findViewById(R.id.tag_story)
        playerView = view.findViewById(R.id.playerView)
        videoProgressBar = view.findViewById(R.id.progress_bar_video)

        if (startPending) {
            loadStory(piggybackData, true)
            startPending = false
        }
    }

    /**
     * When the fragment is not added yet, the load is deferred to onViewCreated through
     * startPending.
     */
    override fun onStoryResumed() {
        if (isAdded) {
            loadStory(piggybackData, false)
        } else {
            startPending = true
        }

    }

    /**
     * A parent fragment takes priority over the context: if a parent exists but is not a
     * ZStoryPageListener, progressListener is null and the context is not tried.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        progressListener = (parentFragment ?: context) as? ZStoryPageListener
        storyCallbacks = parentFragment as? ZStoryActionCallback
    }

    /**
     * Without arguments, or without a "position" key, storyPosition becomes 0 and the timer flag
     * becomes false. The touch and long-press listeners are set in both modes; the close listener
     * and the load are set only outside common-story mode.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        storyPosition = arguments?.getInt("position") ?: 0
        val shouldStartTimer = arguments?.getBoolean("should_start_timer") ?: false

        leftTapView?.setOnLongClickListener(longPressListener)
        leftTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longPressListener)
        rightTapView?.setOnTouchListener(touchListener)

        if (!fromCommonStory) {
            closeIcon?.setOnClickListener(StoryClickListener(this,0))
            loadStory(piggybackData, shouldStartTimer)
        }
    }

    /**
     * Both values must be read here, before onActivityCreated and onViewCreated use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        piggybackData = arguments?.getSerializable(PARAM_PIGGYBACK_STORY_DATA) as? ZStoryTypePiggybackData
        fromCommonStory = arguments?.getBoolean(PARAM_FROM_COMMON_STORY) ?: false

    }

    /**
     * The view is not attached to the container here; the fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type2,container, false)
    }

    /**
     * Removes the video observer from the lifecycle and cancels scope, which stops every uiScope
     * coroutine.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoLifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        scope.cancel()
    }

    /**
     * Drops the parent references, so the fragment holds no reference to a parent it is no longer
     * attached to.
     */
    override fun onDetach() {
        super.onDetach()
        progressListener = null
        storyCallbacks = null
    }

    /**
     * Only a running timer is paused, so onResume can tell a paused timer apart from one that was
     * cancelled or has finished.
     */
    override fun onPause() {
        super.onPause()
        if (animator?.isRunning == true) {
            animator?.pause()
        }
    }

    /**
     * Resumes only a timer that onPause or a touch had paused, and then clears resumePending so
     * the touch listener does not resume it again.
     */
    override fun onResume() {
        super.onResume()
        if (animator?.isPaused == true) {
            animator?.resume()
            resumePending = false
        }
    }

    fun markStoryWatched() {
        val newStoryWatched: String
        // Watched ids are kept as one '#'-joined string, e.g. "s1#s2". The check below compares
        // whole ids, so "s1" does not count as watched if only "s12" is stored. A null parentStoryId
        // throws at any of the !! reads.
        val watched = BasePreferencesManager.getString("watched_stories_catch", "")!!
        if (watched.isEmpty()) {
            newStoryWatched = piggybackData?.parentStoryId!!
        } else {
            val storyId = piggybackData?.parentStoryId!!
            if (watched.split("#").contains(storyId)) return
            newStoryWatched = "$watched#${piggybackData?.parentStoryId!!}"
        }
        BasePreferencesManager.putString("watched_stories_catch", newStoryWatched)
    }

    /**
     * Marks the story watched once its last slide is done; the timer's end calls it before the
     * parent moves on to the next story.
     */
    fun onAllStoriesFinished() {
        markStoryWatched()
    }

    /** Lets the parent fetch the story after this one, once all of this story's slides are done. */
    suspend fun finishStories() {
        (parentFragment as? ZStoryPageListener)?.fetchStoryById(piggybackData?.parentStoryId!!)
    }

    /**
     * Has the parent fetch the data of the slide at [currentIndex] (already advanced), then shows
     * it on the main thread.
     */
    suspend fun showNextPage() {
        (parentFragment as? ZStoryPageListener)?.fetchPageData(currentIndex, piggybackData?.parentStoryId!!)
        withContext(Dispatchers.Main) {
            showNextPageOnMain()
        }
    }

    /** As [showNextPage], for the slide at [currentIndex] after a step back. */
    suspend fun showPreviousPage() {
        (parentFragment as? ZStoryPageListener)?.fetchPageData(currentIndex, piggybackData?.parentStoryId!!)
        withContext(Dispatchers.Main) {
            showNextPageOnMain()
        }
    }

    /**
     * Shows the slide at [currentIndex]; an index out of range, or a slide that is not of type 2,
     * does nothing.
     */
    fun showNextPageOnMain() {
        setupStoryContent(
            this,
            piggybackData?.stories?.getOrNull(currentIndex)?.storyPageData as? ZStoryType2Data
        )
    }

    /**
     * A null argument returns without changing anything. The setup runs on the IO dispatcher in
     * the view lifecycle's scope, so a view must exist when this is called, and the coroutine is
     * cancelled when the view is destroyed.
     */
    fun loadStory(
        piggybackData: ZStoryTypePiggybackData?,
        shouldStartTimer: Boolean
    ) {
        piggybackData ?: return
        this.piggybackData  = piggybackData

        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.IO,
            block = StorySetUpView(this, piggybackData, shouldStartTimer)
        )

    }

    /**
     * Cancels only a running timer and records that in animationPaused; cancelling an animator
     * also fires the end callbacks of its listeners.
     */
    override fun onStoryStarted() {
        animator?.takeIf { it.isRunning }?.let {
            animationPaused = true
            it.cancel()
        }
    }

    /**
     * In standalone mode, true reloads the story with the timer started, and false cancels a
     * running timer through onStoryStarted.
     */
    override fun onPauseChanged(isPaused: Boolean) {
        if (!fromCommonStory) {
            if (isPaused) {
                loadStory(piggybackData, true)
            } else {
                onStoryStarted()
            }
        }
    }

    /**
     * These navigation and player callbacks do nothing in this class.
     */
    override fun onDismiss() {
    }

    override fun onStoryPaused() {
    }

    override fun onPageNext() {
    }

    override fun onPagePrevious() {
    }

    /**
     * Returns null, so no tag receiver is provided.
     */
    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return null
    }

    /**
     * Created when the instance is built and set on both tap views in onActivityCreated.
     */
    val longPressListener: AudioPillLongClickListener = AudioPillLongClickListener(this,2)

    /**
     * A positive playback position from the video observer takes priority and is returned as the
     * observer reports it. Otherwise the slide's duration is multiplied by 1000; for example, 6
     * gives 6000. A null duration returns 8 as it is, without multiplying.
     */
    fun getVideoDuration(): Long {
        if (videoLifecycleObserver?.playbackPosition != null && videoLifecycleObserver?.playbackPosition!! > 0) {
            return videoLifecycleObserver?.playbackPosition ?: 8
        }
        val duration = storyData?.duration?.times(1000) ?: 8
        return duration
    }

    /**
     * Passes each event to the view's own onTouchEvent so that click and long-click handling still
     * run. An ACTION_UP with no pending resume is consumed; one with a pending resume restarts the
     * parent's playback and the Lottie in common-story mode, or resumes the paused timer
     * otherwise, then clears the flag. Every other action returns false.
     */
    val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            v?.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (!resumePending) {
                        return true
                    }
                    if (fromCommonStory) {
                        storyCallbacks?.setStoriesPlaying(true)
                        lottieView?.resumeAnimation()
                    } else {
                        if (animator?.isPaused == true) animator?.resume()
                    }
                    resumePending = false
                }
            }
            return false
        }
    }

}
