/*
 * Hosts a horizontal pager of story pages built from one serialized piggyback bundle, with a row
 * of progress bars and an optional looping background sound. onViewCreated splits the bundle's
 * stories into one single-story bundle per page, builds a child fragment for each, and creates one
 * progress bar per page in the same order. The shared index of storyFragments, the pager position
 * and the progress bar child is what ties these together. onStoryProgressUpdate animates the
 * current bar, tap and pause callbacks cancel, pause or resume that animator, and lifecycle
 * methods pause, resume and release the media player.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.NavigationBarConfigurable
import com.zomato.android.zcommons.baseinterface.NavigationBarIconStyle
import com.zomato.android.zcommons.media.MediaPlayerANRException
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data
import com.zomato.android.zcommons.zStories.data.ZStoryType7Data
import com.zomato.android.zcommons.zStories.data.ZStoryType8Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.StatusBarController
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Serves as its own pager fragment factory and as the callback target for child story pages,
 * forwarding page navigation, tracking and closing to a parent ZStoryPageListener when one is
 * attached.
 */
class ZStoryParentFragmentWithViewPager :
    BaseCommonsKitFragment(),
    StoryFragmentFactory,
    ZStoryActionCallback,
    ZStoryPlayerListener {
    /**
     * Only one animator exists at a time, for the current page's bar; each progress update cancels
     * the previous one before replacing it.
     */
    private var progressAnimator: ObjectAnimator? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Set by the tap callbacks below and never cleared anywhere in this class.
     */
    var previousTapped: Boolean = false
    var nextTapped: Boolean = false

    var mediaPlayer: MediaPlayer? = null

    var isFirstLoad: Boolean = false
    var isMuted: Boolean = false
    private var isPausedByUser: Boolean = false
    /**
     * Bundle read from arguments in onViewCreated; the audio settings are read from it, not from
     * the per-page copies.
     */
    private var piggybackData: ZStoryTypePiggybackData? = null
    /**
     * One entry per story, each holding a single story, in page order.
     */
    var piggybackDataList: ArrayList<ZStoryTypePiggybackData>? = null
    /**
     * Wall-clock milliseconds of the last tap event, used to compute view_time in whole seconds.
     */
    private var lastTrackingTime: Long = 0
    var parentCallback: ZStoryPageListener? = null

    var storiesPager: ViewPager2? = null

    private var progressContainer: LinearLayout? = null

    /**
     * Page shown by the pager; -1 when the bundle gives no index, which makes every lookup into
     * storyFragments return null.
     */
    var activeIndex: Int = -1

    /**
     * Built once per view and cleared in onDestroyView so a recreated view does not append a
     * second set of pages.
     */
    val storyFragments = mutableListOf<Fragment>()

    /**
     * Despite its name, this records a NEXT_TAPPED event; the cancel ends the current bar's
     * animation, which fires the listener attached in onStoryProgressUpdate.
     */
    override fun trackStoryTap(data: BaseTrackingData?) {
        trackStoryTap(
            sourceManager = data,
            actionType = "NEXT_TAPPED"
        )
        nextTapped = true
        progressAnimator?.cancel()
    }

    override fun getCurrentStoryIndex(): Int {
        return activeIndex
    }

    /**
     * Freezes audio and the bar where they are instead of restarting them, then tells the active
     * child page through onPagePrevious; onPause relies on this.
     */
    override fun resetStoryTimer() {
        mediaPlayer?.pause()
        progressAnimator?.pause()
        (getListItemOrNull(activeIndex, storyFragments) as? ZStoryNavigationCallbacks)?.onPagePrevious()
    }

    override fun onStoryStarted() {
    }

    override fun onPauseChanged(isPaused: Boolean) {
    }

    /**
     * Runs only while the activity is neither finishing nor destroyed, and switches to
     * edge-to-edge drawing with transparent system bars and light navigation icons.
     */
    override fun onStoriesPaused() {
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            if (this is StatusBarController) {
                configureStatusBar(StatusBarConfig.transparentDarkConfig, activity)
            }
            if (this is NavigationBarConfigurable) {
                configureNavigationBar(
                    NavigationBarConfig(
                        colorRes = R.color.color_transparent,
                        navigationBarIcon = NavigationBarIconStyle.LIGHT
                    )
                )
            }
        }
    }

    /**
     * Restarts the current page's bar from zero; a null duration means 5000 ms, and zero or a
     * negative duration leaves the bar stopped because the old animator is already cancelled.
     */
    override fun onStoryProgressUpdate(
        duration: Long?,
        forcePause: Boolean?,
        actionSource: TrackingSource?
    ) {
        AtomicLibInit.getTrackingProvider()
            ?.validateTrackingType("page_success")
        // With no pager, position -1 makes getChildAt return null, so the method returns before
        // touching the animator.
        val position = storiesPager?.currentItem ?: -1

        val currentProgressBar = progressContainer?.getChildAt(position) ?: return

        progressAnimator?.cancel()
        if (duration != null && duration <= 0L) return
        // Animates the bar's progress property from 0 to 1,000,000, the same value used to show
        // already-seen bars as full.
        progressAnimator = ObjectAnimator.ofInt(currentProgressBar, "progress", 0, 1_000_000)
        progressAnimator?.duration = duration ?: 5000L
        progressAnimator?.interpolator = LinearInterpolator()
        progressAnimator?.addListener(
            ZStoryProgressAnimatorListener(this, position, currentProgressBar)
        )
        // While hidden, the animator is built but not started, so a later resume call has nothing
        // to resume.
        if (isVisible) {
            progressAnimator?.start()
            // forcePause starts then immediately pauses, holding the bar at zero; remembering it
            // keeps setStoriesPlaying from resuming until auto-play clears it.
            isPausedByUser = forcePause == true
            if (forcePause == true) {
                progressAnimator?.pause()
            }
        }
    }

    override fun trackStoryAction(data: BaseTrackingData?, trackedValue: String?) {
        parentCallback?.trackEvent(data, trackedValue)
    }

    override fun onStoriesResumed() {
        parentCallback?.onStoryPaused()
    }

    override fun setStoryPage(pageNumber: Int) {
        parentCallback?.scrollToPage(pageNumber)
    }

    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return null
    }

    /**
     * view_time is whole seconds since the previous tap or since the view was created, e.g. 4,700
     * ms gives 4; the clock is then reset.
     */
    fun trackStoryTap(
        sourceManager: TrackingSource?,
        actionType: String?
    ) {
        val viewTime = (System.currentTimeMillis() - lastTrackingTime) / 1000
        UiLibBridge.delegate?.provideAnalyticsTrackingHelper()?.track(
            mapOf("actionType" to actionType, "view_time" to viewTime)
        )
        lastTrackingTime = System.currentTimeMillis()
    }

    override fun onStoriesClosed() {
        parentCallback?.onNextStory()
    }

    /**
     * Mirror of trackStoryTap above: records a PREVIOUS_TAPPED event, raises previousTapped and
     * ends the current bar's animation.
     */
    override fun trackStoryView(data: BaseTrackingData?) {
        trackStoryTap(
            sourceManager = data,
            actionType = "PREVIOUS_TAPPED"
        )
        previousTapped = true
        progressAnimator?.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when there is no parent fragment or it does not implement ZStoryPageListener; every
        // forwarding call then does nothing.
        parentCallback = parentFragment as? ZStoryPageListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_z_stories_common, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release runs directly; failures are caught inside releaseMediaPlayer.
        releaseMediaPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storyFragments.clear()
    }

    override fun onDetach() {
        super.onDetach()
        parentCallback = null
    }

    override fun onDismiss() {
        (getListItemOrNull(activeIndex, storyFragments) as? ZStoryNavigationCallbacks)?.onStoryPaused()
    }

    /**
     * Pausing the screen freezes audio and progress through resetStoryTimer.
     */
    override fun onPause() {
        super.onPause()
        resetStoryTimer()
    }

    override fun onResume() {
        super.onResume()
        // Passing false keeps a pause the user asked for in place; only auto-play clears it.
        setStoriesPlaying(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storiesPager = view.findViewById(R.id.storiesContainer)
        progressContainer = view.findViewById(R.id.progressContainer)
        // Missing or mistyped arguments leave piggybackData null, which yields no pages, no bars
        // and no audio.
        piggybackData = this.arguments?.get("lockdown_piggy_back_data") as? ZStoryTypePiggybackData

        val list: ArrayList<ZStoryTypePiggybackData> = arrayListOf()
        piggybackData?.stories?.let {
            // Each story becomes its own bundle that copies the parent's settings, with the
            // story's list index passed as the sixth argument.
            it.forEachIndexed { index, story ->
                list.add(
                    ZStoryTypePiggybackData(
                        piggybackData!!.parentStoryId,
                        listOf(story),
                        piggybackData!!.disableAutoDismiss,
                        piggybackData!!.progressBgColor,
                        piggybackData!!.progressBgColor,
                        index,
                        piggybackData!!.trackingDataProvider,
                        piggybackData!!.shouldShowAnimationSettings,
                        piggybackData!!.topContainer,
                        audioControlSettings = piggybackData!!.audioControlSettings
                    )
                )
            }
        }

        piggybackDataList = list
        lastTrackingTime = System.currentTimeMillis()
        // The fragment class is chosen by the page data type of the bundle's first story; type 2
        // pages also get flags telling them not to start their own timer.
        piggybackDataList?.forEach { item ->
            storyFragments.add(
                when (item.stories?.let { getListItemOrNull(0, it) }?.storyPageData) {
                    is ZStoryType2Data -> {
                        ZStoryFragmentType2().apply {
                            val bundle = Bundle().apply {
                                putSerializable("zstory_type_2_data", item)
                                putBoolean("should_start_timer", false)
                                putBoolean("is_from_common_story_fragment", true)
                            }
                            arguments = bundle
                        }
                    }

                    is ZStoryType5Data -> {
                        ZStoryFragmentType5().apply {
                            val bundle = Bundle().apply {
                                putSerializable("zstory_type_data", item)
                            }
                            arguments = bundle
                        }
                    }

                    is ZStoryType6Data -> {
                        ZStoryFragmentType6().apply {
                            val bundle = Bundle().apply {
                                putSerializable("zstory_type_data", item)
                            }
                            arguments = bundle
                        }
                    }

                    is ZStoryType7Data -> {
                        ZStoryFragmentType7().apply {
                            val bundle = Bundle().apply {
                                putSerializable("zstory_type_data", item)
                            }
                            arguments = bundle
                        }
                    }

                    is ZStoryType8Data -> {
                        ZStoryFragmentType8().apply {
                            val bundle = Bundle().apply {
                                putSerializable("zstory_type_data", item)
                            }
                            arguments = bundle
                        }
                    }

                    else -> {
                        // An empty fragment stands in for unknown types so page count and bar
                        // count stay equal.
                        Fragment()
                    }
                }
            )
        }
        // Falls back to -1 when the bundle has no active index.
        activeIndex = piggybackData?.activeIndex?.toInt() ?: -1

        // The adapter reads pages through createFragment and getCount, and follows the view
        // lifecycle, so pages go away with the view.
        val storiesPagerAdapter =
            ZStoriesPagerStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, this)
        // Keeps one neighbouring page on each side alive.
        storiesPager?.offscreenPageLimit = 1
        storiesPager?.adapter = storiesPagerAdapter

        // Registered before the jump to activeIndex so the callback can see the initial page
        // change.
        storiesPager?.registerOnPageChangeCallback(ZStoryPageChangeCallback(this))
        // Jumps without animation to the page the bundle asks for.
        storiesPager?.setCurrentItem(activeIndex, false)

        piggybackDataList?.forEachIndexed { index, item ->
            // one progress bar per story
            val progressView =
                layoutInflater.inflate(R.layout.zstory_progress_view, progressContainer, false)
                    as? ProgressBar
            // tint layer 1 of the progress drawable
            if (((progressView?.progressDrawable as? LayerDrawable)?.numberOfLayers ?: 0) > 1) {
                (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(
                    ResourceUtils.getColorFromContext(context, R.color.color_white_trans_eighty),
                    PorterDuff.Mode.SRC_IN
                )
            }

            // Zero width with weight 1 shares the row evenly among bars, e.g. four stories give
            // four equal quarters.
            val params = LinearLayout.LayoutParams(
                0,
                ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_2),
                1.0F
            )
            // Only bars before the last get a right gap, so spacing appears between bars but not
            // after the final one.
            if (index < (piggybackDataList?.size ?: 0) - 1) {
                params.setMargins(
                    0, 0,
                    ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano),
                    0
                )
            } else {
                params.setMargins(0, 0, 0, 0)
            }

            // Pages before the starting one are shown as already watched, e.g. activeIndex 2 fills
            // bars 0 and 1.
            if (index < activeIndex) {
                progressView?.progress = 1000000
            }
            progressView?.layoutParams = params
            progressContainer?.addView(progressView)
        }

        // Audio needs shouldPlayAudio set and at least one source, either a URL or a bundled sound
        // type.
        val isDynamicAudio = piggybackData?.audioControlSettings?.shouldPlayAudio == true &&
            (piggybackData?.audioControlSettings?.audioType != null || piggybackData?.audioControlSettings?.audioUrl != null)
        if (isDynamicAudio) {
            val mediaTimeout = 3000L
            // Runs on the main thread tied to the view lifecycle; any uncaught error is logged by
            // MediaPlayerExceptionHandler instead of crashing.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + MediaPlayerExceptionHandler()) {
                withTimeoutOrNull(mediaTimeout) {}

                // The fragment or activity may be gone by the time this runs, so it checks again
                // before building a player.
                if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
                    return@launch
                }

                piggybackData?.audioControlSettings?.let { audioControlSettings ->
                    // cleanup
                    mediaPlayer?.release()
                    // Any earlier player is dropped before a new one is created.
                    mediaPlayer = null

                    val audioUrl = audioControlSettings.audioUrl
                    val audioRes = audioControlSettings.audioType?.audioResName

                    // Runs when preparation finishes; if the fragment is already destroyed, the
                    // new player is released instead of kept.
                    val soundPrepared: (MediaPlayer) -> Unit = prepared@{ player ->
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            player.release()
                            return@prepared
                        }
                        // The player is stored only here, so setStoriesPlaying cannot start audio
                        // until preparation has completed.
                        mediaPlayer = player
                        // Volume follows the shared video audio preference: full when enabled,
                        // silent otherwise.
                        val volume = if (VideoPreferences.isAudioEnabled) 1.0F else 0.0F
                        mediaPlayer?.setVolume(volume, volume)
                        AtomicLibInit.getTrackingProvider()
                            ?.validateTrackingType("SOUND_PLAYED")
                    }
                    // Release is done in a separate coroutine on the default dispatcher with its
                    // own error handler.
                    val releaseCallback: () -> Unit = {
                        lifecycleScope.launch(Dispatchers.Default + ZStoryCoroutineExceptionHandler(CoroutineExceptionHandler.Key)) {
                            releaseMediaPlayer()
                        }
                    }
                    // Kept outside the builder so the catch block can release a player that failed
                    // halfway through setup.
                    var newPlayer: MediaPlayer? = null
                    try {
                        MediaPlayer().also { newPlayer = it }.run {
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                    .build()
                            )
                            reset()
                            // A non-blank URL wins over a bundled sound; with neither, the player
                            // is released and setup stops.
                            when {
                                !audioUrl.isNullOrBlank() -> setDataSource(audioUrl)

                                audioRes != null -> {
                                    activity?.resources?.run {
                                        // A missing raw resource also releases the player and ends
                                        // the coroutine.
                                        val afd = openRawResourceFd(audioRes) ?: run {
                                            release()
                                            return@launch
                                        }
                                        setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                        // The descriptor is closed once the player has taken its
                                        // source.
                                        afd.close()
                                    }
                                }

                                else -> {
                                    release()
                                    return@launch
                                }
                            }
                            setOnPreparedListener(soundPrepared)
                            setOnCompletionListener { releaseCallback() }
                            // Loops the sound for as long as the screen stays open.
                            isLooping = true
                            // Prepares in the background; soundPrepared receives the ready player.
                            prepareAsync()
                        }
                    } catch (exception: Exception) {
                        // Any setup error releases the partly built player and logs the exception
                        // wrapped in MediaPlayerANRException.
                        newPlayer?.release()
                        AtomicLibInit.logException(MediaPlayerANRException(exception))
                    }
                }
            }
        }
    }

    override fun scrollToStory(position: Int) {
        // Passes position as the progress row's top margin.
        progressContainer?.updateMargins(top = position)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance for that index, so every call for the same position gives
        // the same fragment object.
        return storyFragments[position]
    }

    /**
     * Starts audio whenever a prepared player exists, but resumes the bar only when the user has
     * not paused it.
     */
    override fun setStoriesPlaying(isAutoPlay: Boolean?) {
        mediaPlayer?.start()

        // Auto-play clears a user pause first, so the bar resumes too.
        if (isAutoPlay == true) {
            isPausedByUser = false
        }
        if (!isPausedByUser) {
            progressAnimator?.resume()
        }
        (getListItemOrNull(activeIndex, storyFragments) as? ZStoryNavigationCallbacks)?.onPageNext()
    }

    override fun getCount(): Int {
        return storyFragments.size
    }

    /**
     * Stops only a playing player, then releases it and clears the field; any error is logged, not
     * thrown, so callers never see it.
     */
    private fun releaseMediaPlayer() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (exception: Exception) {
            AtomicLibInit.logException(exception)
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so launch finds it for uncaught errors;
     * each one is logged wrapped in MediaPlayerANRException.
     */
    private class MediaPlayerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AtomicLibInit.logException(MediaPlayerANRException(exception))
        }
    }
}
