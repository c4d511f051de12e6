/*
 * Renders a vertical card snippet with background, top and center media, text rows, a tag, a
 * button and overlay video controls, and keeps its video playback in step with list and lifecycle
 * events. setData lays the card out from the data and wires the controls; onAttachedToWindow seeks
 * to saved positions and attaches listeners, and onDetachedFromWindow releases both media views.
 * releaseResources starts or resumes playback and resetState stops it and stores positions back
 * into the data, with isPlaybackActive keeping the two from repeating. getVideoVm picks the one
 * video model every control acts on, and state changes reach the registered OnStateChangeListener
 * with a progress percentage.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LayoutCrystalVerticalTextImageSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.OnStateChangeListener
import com.calvizo.calvizoCommonsKit.ui.InteractiveElementData
import com.calvizo.calvizoCommonsKit.ui.PlaybackController
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewVideoVM
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewActionHandler
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoTrackingHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.animation.videocontrols.ViewFadeController
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.getMediaAspectRatio
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.setHorizontalBias
import com.calvizo.calvizoCommonsKit.utils.extensions.setViewAspectRatio
import com.calvizo.calvizoCommonsKit.utils.extensions.applyConstraints
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.DimenRatioData
import com.zomato.ui.lib.utils.ImageUtils

class CrystalVerticalTextImageSnippetVH @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: ClickListener? = null,
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), SnippetLifecycleHolder<CrystalVerticalTextImageSnippetData>, SharedViewProvider, PlaybackController
{
    companion object {
        const val ZERO_INDEX = 0
    }

    val binding: LayoutCrystalVerticalTextImageSnippetBinding
    // One listener instance is created lazily and shared by the center and background media views,
    // so both report through the same callbacks.
    private val videoVmInteraction = lazy { VideoInteractionListener(this) }
    @JvmField var data: CrystalVerticalTextImageSnippetData? = null
    private var stateChangeListener: OnStateChangeListener? = null
    private var isPlaybackActive: Boolean = false
    // Starts true so the first onResume is a no-op; onPause and onResume only act when this flag
    // actually flips, which ignores repeated lifecycle calls.
    private var isResumed = true
    // Used as both the pause and play callback of the video model, so any play or pause restarts
    // the controls' hide timer.
    private val onReleaseCallback: (Any?) -> Unit = { getVideoVm()?.restartHideTimer() }

    init {
        val v = LayoutInflater.from(ctx).inflate(R.layout.layout_crystal_vertical_text_image_snippet, this, false)
        addView(v)

        binding = LayoutCrystalVerticalTextImageSnippetBinding.bind(v)

        binding.apply {
            // Every click handler reads data at click time, so each reports whatever setData bound
            // last, or null before the first bind.
            centerMedia.setOnClickListener { clickListener?.onCenterMediaClicked(data, this@CrystalVerticalTextImageSnippetVH) }
            bgMedia.setOnClickListener { clickListener?.onBgMediaClicked(data, this@CrystalVerticalTextImageSnippetVH) }
            topMedia.setOnClickListener { clickListener?.onTopMediaClicked(data, this@CrystalVerticalTextImageSnippetVH) }
            root.setOnClickListener { dispatchSnippetClick() }
            button.setOnClickListener { clickListener?.onButtonClicked(data, this@CrystalVerticalTextImageSnippetVH) }

            muteButton.setOnClickBlock { refreshMuteButton() }

            expandButton.setOnClickBlock { dispatchExpandClick() }

            // Assigned in init, so the listener is in place before any media is bound.
            centerMedia.videoVMInteraction = videoVmInteraction.value
            bgMedia.videoVMInteraction = videoVmInteraction.value
        }
    }

    // Only forwards to the interface's default implementation; the explicit super qualifier is
    // required because more than one supertype declares this method.
    override fun onViewRecycled(r: RecyclerView.ViewHolder) {
        super<SnippetLifecycleHolder>.onViewRecycled(r)
    }

    override fun stop() {
        // Dropping the listener makes notifyStateChange and the player listener silent until
        // setOnStateChangeListener is called again.
        stateChangeListener = null
    }

    // Chooses a single video model by priority: a video in centerMediaV2, then a video in
    // centerMedia, then a video in bgMedia. The first two both use the center view's model, so
    // with a video in the center and in the background, only the center one is controlled. Returns
    // null when no slot holds a video.
    private fun getVideoVm(): BMediaViewVideoVM? {
        return when {
            "video" == data?.centerMediaV2?.media?.type -> binding.centerMedia.videoVM
            "video" == data?.centerMedia?.type -> binding.centerMedia.videoVM
            "video" == data?.bgMedia?.type -> binding.bgMedia.videoVM
            else -> null
        }
    }

    private fun setupVideoControls() {
        // Plain let rather than ?.let, so the null case reaches the when below and hides the
        // controls.
        getVideoVm().let { vh ->
            when(vh){
                null -> {
                    binding.pausePlayButton.setVisibility(View.GONE)
                    binding.muteButton.setVisibility(View.GONE)
                    binding.expandButton.setVisibility(View.GONE)
                }
                else -> {
                    vh.apply {
                        onPauseCallback = onReleaseCallback
                        onPlayCallback = onReleaseCallback
                    }
                    // The mute and expand buttons are rebound on every call, so calling this again
                    // after new data replaces their handlers with ones bound to the current video
                    // model.
                    binding.muteButton.setData(CrystalVerticalTextImageSnippetElevationUpdater(vh, this, 1))
                    binding.expandButton.setData(CrystalVerticalTextImageSnippetElevationUpdater(vh, this))
                    // Only the pause/play button is handed to the fade controller.
                    vh.controlsFader = ViewFadeController(listOf(binding.pausePlayButton.getView()))
                }
            }
        }
    }

    override fun releaseResources() {
        // Guard so repeated calls while playback is active do nothing; resetState clears the flag.
        if (isPlaybackActive) return
        isPlaybackActive = true

        // With no saved position in either slot, playback is started from scratch and the hide
        // timer restarted.
        if (data?.centerMediaPlaybackInfo == null && data?.bgMediaPlaybackInfo == null) {
            getVideoVm()?.playVideo()
            onReleaseCallback(null)
        }

        getVideoVm()?.apply {
            // Clearing pending messages first leaves at most one delayed play queued; the player
            // is paused now and told to play 50 ms later.
            handler.removeCallbacksAndMessages(null)
            controller?.pause()
            handler.postDelayed({ controller?.play() }, 50L)
        }

        // The pause/play button is shown only when resuming a previously saved playback position
        val showPausePlay = (data?.centerMediaPlaybackInfo != null || data?.bgMediaPlaybackInfo != null) && getVideoVm() != null
        binding.pausePlayButton.setVisibility(if (showPausePlay) View.VISIBLE else View.GONE)
        // Sends state 4 when resuming from a saved position and 3 otherwise, but notifyStateChange
        // only passes it on when a video is present.
        notifyStateChange(if (showPausePlay) 4 else 3)
    }

    override fun getSharedView(): View? {
        // When the data has an id, the ghost view over the center media gets it as its transition
        // name and is returned; without an id no shared view is offered.
        data?.identificationData?.id?.let { transitionId ->
            binding.centerMediaGhostView.transitionName = transitionId
            return binding.centerMediaGhostView
        }
        return null
    }
    // Playback position as a whole percentage of duration, or 0 when the position is negative, the
    // duration is not positive, or the result falls outside 0 to 100. Example: resume position
    // 30000 with duration 120000 gives 30000 * 100 / 120000 = 25.
    private val autoScrollProgress: Int get() {
        return getVideoVm()?.helper?.getLatestPlaybackInfo()?.resumePosition?.takeIf { it.toLong() >= 0 }?.let { currentProgress ->
            getVideoVm()?.helper?.duration?.takeIf { it.toLong() > 0 }?.let {duration ->
                (currentProgress.toLong() * 100f / duration.toLong()).takeIf { it in 0.0f..100.0f }
            }
        }.floatOrZero().toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The loading indicator is shown until the player listener reports progress 3.
        getVideoVm()?.setLoadingVisibility(true)

        binding.apply {
            // Both views are seeked, since either may hold a saved position from an earlier
            // resetState.
            bgMedia.seekToPlaybackPosition(data?.bgMediaPlaybackInfo)
            centerMedia.seekToPlaybackPosition(data?.centerMediaPlaybackInfo)
            getVideoVm()?.let {
                it.uiTracker = data
                // The data is set as tracker on both the model and the shared VideoTrackingHolder,
                // so tracking follows the most recently attached video snippet.
                VideoTrackingHolder.tracker = data
            }

            setupVideoControls()

            pausePlayButton.setVisibility(View.GONE)
            // A new listener is attached on each attach, replacing any earlier one.
            getVideoVm()?.let { it.playbackListener = PlayerStateListener(videoVm = it, vh = this@CrystalVerticalTextImageSnippetVH) }
        }
    }

    // Reacts to player progress codes: 3 hides the loading indicator unless the model is released,
    // and 4 cancels pending handler work, including the delayed play from releaseResources, then
    // reports state 5 at 100 percent.
    class PlayerStateListener(private val videoVm: BMediaViewVideoVM, private val vh: CrystalVerticalTextImageSnippetVH) : StateListener {
        override fun setExpanded(expanded: Boolean) {
            //no-op
        }

        override fun setProgress(progress: Int) {
            when(progress) {
                3 -> {
                    if (!videoVm.isReleased) {
                        videoVm.setLoadingVisibility(false)
                    }
                }
                else -> {
                    //no-op
                }
            }
            when (progress) {
                4 -> {
                    vh.getVideoVm()?.handler?.removeCallbacksAndMessages(null)
                    vh.stateChangeListener?.takeIf { vh.isPlaying() }?.onStateChanged(InteractiveElementData(5, 100))
                }
                else -> {
                    //no-op
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        binding.apply {
            // Media is released before the superclass detach runs.
            bgMedia.releaseMedia()
            centerMedia.releaseMedia()
        }
        super.onDetachedFromWindow()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<SnippetLifecycleHolder>.onPause(owner)
        if (!isResumed) {
            return
        }
        isResumed = false
        // Remembers whether the video was playing at pause time so onResume only restarts playback
        // that was running before.
        data?.run { shouldPlayOnResume = getVideoVm()?.helper?.isPlaying() == true }
        getVideoVm()?.let { vm ->
            vm.helper?.pause()
            vm.trackVideoStopped()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<SnippetLifecycleHolder>.onResume(owner)
        if (isResumed) {
            return
        }
        isResumed = true
        // Playback restarts only if it was running at pause; otherwise the pause/play button is
        // shown so the user can start it, unless there is no video at all.
        data?.takeIf { it.shouldPlayOnResume }?.run { getVideoVm()?.helper?.play() }
        binding.pausePlayButton.setVisibility(
            if (data?.shouldPlayOnResume == true || getVideoVm() == null) {
                View.GONE
            } else {
                View.VISIBLE
            },)
    }

    override fun setOnStateChangeListener(listener: OnStateChangeListener) {
        stateChangeListener = listener
    }

    private fun notifyStateChange(state: Int) {
        // Reports only when isPlaying is true, attaching the current progress percentage; with no
        // listener registered nothing happens.
        autoScrollProgress.let { stateChangeListener?.takeIf { isPlaying() }?.onStateChanged(InteractiveElementData(state, it)) }
    }

    // Returns true when any of the three media slots holds a video, the same slots getVideoVm
    // checks; it does not look at the player's running state.
    override fun isPlaying(): Boolean {
        return if ("video" == data?.centerMediaV2?.media?.type) {
            true
        } else if ("video" == data?.centerMedia?.type) {
            true
        } else if ("video" == data?.bgMedia?.type) {
            true
        } else {
            false
        }
    }

    override fun resetState() {
        // Mirror of the releaseResources guard, so stopping only happens once per activation.
        if (!isPlaybackActive) return
        isPlaybackActive = false

        // A position is captured only from a helper that is not playing; if it is still playing,
        // null is stored and the saved position for that slot is cleared.
        val updatedCenterMediaPlaybackInfo = binding.centerMedia.videoVM?.helper?.takeIf { !it.isPlaying() }?.getLatestPlaybackInfo()
        data?.centerMediaPlaybackInfo = updatedCenterMediaPlaybackInfo
        binding.centerMedia.seekToPlaybackPosition(updatedCenterMediaPlaybackInfo)

        val updatedBgMediaPlaybackInfo = binding.bgMedia.videoVM?.helper?.takeIf { !it.isPlaying() }?.getLatestPlaybackInfo()
        data?.bgMediaPlaybackInfo = updatedBgMediaPlaybackInfo
        binding.bgMedia.seekToPlaybackPosition(updatedBgMediaPlaybackInfo)

        // After positions are stored, the chosen video is paused, its stop is tracked and any
        // queued delayed play is removed.
        getVideoVm()?.let {
            it.helper?.pause()
            it.trackVideoStopped()
        }

        getVideoVm()?.let {
            it.handler.removeCallbacksAndMessages(null)
        }
    }

    // Bridges media view callbacks to the snippet; only play requests and mute toggles do
    // anything, the rest are empty.
    class VideoInteractionListener(private val vh: CrystalVerticalTextImageSnippetVH) : BMediaView.VideoVMInteraction {
        override fun onVideoStarted() {
        }

        override fun onVideoPaused() {
        }

        override fun onVideoEnded() {
        }

        override fun onVideoError() {
        }

        override fun onBufferingStarted() {
        }

        override fun onBufferingEnded() {
        }

        override fun onPlayRequested() {
            // A play request is reported as state 1 only when the helper is already playing.
            vh.getVideoVm()?.takeIf {
                it.helper?.isPlaying() == true
            }?.let {
                vh.notifyStateChange(1)
            }
        }

        override fun onSeekStarted() {
        }

        override fun onSeekEnded() {
        }

        override fun onFullscreenEnter() {
        }

        override fun onFullscreenExit() {
        }

        override fun onScreenTap() {
        }

        override fun onLongPressed() {
        }

        override fun onDoubleTapped() {
        }

        override fun onMuteToggled() {
            vh.getVideoVm()?.let {
                // Rebinds the mute button so its icon follows the toggled sound state.
                vh.binding.muteButton.setData(BMediaViewActionHandler(it, 2))
            }
        }

        override fun onSwipeStarted() {
        }

        override fun onSwipeEnded() {
        }

        override fun onRelease() {
        }
    }

    // Toggles sound on the chosen video model and rebinds the mute button; without a video nothing
    // happens.
    fun refreshMuteButton() {
        getVideoVm()?.let { vm ->
            vm.onSoundToggle()
            binding.muteButton.setData(CrystalVerticalTextImageSnippetElevationUpdater(vm, this@CrystalVerticalTextImageSnippetVH, 0))
        }
    }

    internal fun bindPausePlayButton(it: ZIconFontTextView) {
        // The icon is read before toggling, so it reflects the state at the time of the tap.
        it.setText(getVideoVm()?.getPlayPauseIcon())
        // Sits one dp above the center media's configured elevation so the button is drawn over
        // it; with no elevation it is 1 dp.
        it.elevation = dpToPxFloat(data?.centerMediaV2?.bgConfig?.elevation.floatOrZero() + 1)
        getVideoVm()?.apply {
            // Toggles playback: a playing video is reported as state 1 and paused, anything else,
            // including an unknown helper, as state 2 and played.
            when (helper?.isPlaying()) {
                true -> {
                    notifyStateChange(1)
                    pauseVideo()
                }
                else -> {
                    notifyStateChange(2)
                    playVideo()
                }
            }
        }
    }

    fun dispatchSnippetClick() {
        clickListener?.onSnippetClicked(data, this)
        getVideoVm()?.restartHideTimer()
    }

    fun dispatchExpandClick() {
        // Hands over the current position and play state so the receiver can continue the same
        // video elsewhere.
        clickListener?.onExpandButtonClicked(data, getVideoVm()?.helper?.getLatestPlaybackInfo(), getVideoVm()?.helper?.isPlaying() == true)
    }

    override fun setData(snippetData: CrystalVerticalTextImageSnippetData?) {
        // Null input is ignored and the previously bound data stays in place.
        snippetData ?: return

        data = snippetData

        binding.apply {
            val bgColor = ColorUtils.resolveColor(context, data?.bgColorHex, data?.bgColor)
            ViewUtils2.setRoundedCornerBackground(this@CrystalVerticalTextImageSnippetVH, bgColor, data?.cornerRadiusData, data?.cornerRadiusData?.cornerRadius.resolveSpacingDimen(R.dimen.dimen_0))

            // Each guideline inset comes from layoutConfig and falls back to 0 when the config or
            // a field is missing.
            data?.layoutConfig.let { config ->
                glTop.setGuidelineBegin(config?.top ?: 0)
                glStart.setGuidelineBegin(config?.start ?: 0)
                glEnd.setGuidelineEnd(config?.end ?: 0)
                glBottom.setGuidelineEnd(config?.bottom ?: 0)
            }

            // The card's ratio follows the background media, defaulting to 0.8 when it has none.
            ImageUtils.setDimensionRatio(root, DimenRatioData("width", 1.0f), data?.bgMedia?.getMediaAspectRatio() ?: 0.8f)

            bgMedia.bindMedia(data?.bgMedia)
            topMedia.bindMedia((data?.topMedia))

            val tagData = data?.tag
            // Missing tag and text rows are hidden; present ones are bound with their own style
            // codes.
            if (tagData != null) {
                tag.setData(BStoriesSnippetType1ActionHandler(5, tagData, this@CrystalVerticalTextImageSnippetVH))
            } else {
                tag.setVisibility(View.GONE)
            }
            val titleData = data?.title
            if (titleData != null) {
                title.setData(ProductCardTextBinder(titleData, 9))
            } else {
                title.setVisibility(View.GONE)
            }
            val subtitleData = data?.subtitle
            if (subtitleData != null) {
                subtitle.setData(ProductCardTextBinder(subtitleData, 10))
            } else {
                subtitle.setVisibility(View.GONE)
            }
            val subtitle2Data = data?.subtitle2
            if (subtitle2Data != null) {
                subtitle2.setData(ProductCardTextBinder(subtitle2Data, 8))
            } else {
                subtitle2.setVisibility(View.GONE)
            }
            button.updateVisibility(data?.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            // centerMediaV2's media takes priority over the older centerMedia field here and
            // below.
            val centerMediaData = data?.centerMediaV2?.media ?: data?.centerMedia

            val factor = centerMediaData?.getMediaAspectRatio()
            val centerMediaLayoutParams = centerMedia.layoutParams as LayoutParams
            // A null ratio clears any ratio left from the previous bind, since this view is
            // reused.
            centerMediaLayoutParams.dimensionRatio = factor?.toString()
            centerMedia.setLayoutParams(centerMediaLayoutParams)

            centerMedia.bindMedia(centerMediaData, -1, lottieLayoutParams = centerMedia.layoutParams)

            val bgConfig = data?.centerMediaV2?.bgConfig
            // The border comes from the V2 background config, falling back to the border of a
            // legacy ImageData center media.
            val border = bgConfig?.border ?: when (val mediaData = data?.centerMedia?.mediaData) {
                is ImageData -> mediaData.border
                else -> null
            }

            val px = border?.width?.let { size -> dpToPx(size) } ?: 0

            applyCornerRadius(0, border?.radius?.let { size -> dpToPx(size).toFloat() } ?: 0f, centerMedia)
            centerMedia.setBackgroundColor(ColorUtils.resolveColorOrFallback(centerMedia.context, bgConfig?.color, ResourceUtils.getColor2(R.color.color_transparent)))
            centerMedia.elevation = bgConfig?.elevation?.let { size -> dpToPxFloat(size) } ?: 0f
            // Guide margins inset the center media by the border width; if the view has not been
            // laid out yet, the update is deferred to a layout change listener.
            if(centerMedia.isLaidOut && !centerMedia.isLayoutRequested) {
                centerMediaGuideStart.updateMargins(end = px)
                centerMediaGuideTop.updateMargins(bottom = px)
                centerMediaGuideEnd.updateMargins(start = px)
                centerMediaGuideBottom.updateMargins(top = px)
            } else {
                centerMedia.addOnLayoutChangeListener(CrystalVerticalTextImageSnippetLayoutChangeListener(this@CrystalVerticalTextImageSnippetVH, px))
            }

            // The backing view's radius is the border radius plus its width so its corners stay
            // concentric around the inset media. Example: radius 8 dp and width 2 dp at 3 px per
            // dp give 24 + 6 = 30 px.
            val dividerCornerRadius = border?.radius?.let { size -> dpToPx(size).toFloat() + px } ?: 0f
            applyCornerRadius(0, dividerCornerRadius, centerMediaBg)
            // The first border color fills the backing view; without colors it is transparent, so
            // no border shows.
            centerMediaBg.setBackgroundColor(ColorUtils.resolveColorOrFallback(centerMediaBg.context, border?.colors?.let { ListUtils.getItemSafely(0, it) }, ResourceUtils.getColor2(R.color.color_transparent)))
            centerMediaBg.elevation = bgConfig?.elevation?.let { size -> dpToPxFloat(size) } ?: 0f
            ViewUtils2.setShadowColors(centerMediaBg, ResourceUtils.getColor2(R.color.color_transparent), ResourceUtils.getColor2(R.color.color_black))

            // The gradient is shown only when configured, with its height percentage used as the
            // ratio; otherwise it is hidden.
            bgGradient.visibility = data?.bgGradient?.let { gradient ->
                        bgGradient.setGradientBackground(gradient)

                        val bgGradientLayoutParams = bgGradient.layoutParams as ConstraintLayout.LayoutParams
                        bgGradientLayoutParams.dimensionRatio = gradient.heightPercentage?.toString()
                        bgGradient.layoutParams = bgGradientLayoutParams
                        View.VISIBLE
                    } ?: View.GONE

            bgMedia.setViewAspectRatio(data?.bgMedia?.mediaData)
            topMedia.setViewAspectRatio(data?.topMedia?.mediaData)
            centerMedia.setViewAspectRatio((data?.centerMediaV2?.media ?: data?.centerMedia)?.mediaData)

            // Runs after media binding because getVideoVm and the views' video models depend on
            // the data just bound.
            setupVideoControls()

            if (getVideoVm() != null) {
                // A video in the center moves the controls to the end and top; a background-only
                // video moves them to the start and bottom.
                val isVideoCategory = (data?.centerMediaV2?.media ?: data?.centerMedia)?.type == "video"

                pausePlayButton.attachedView?.let { it.applyConstraints(CrystalVerticalTextImageSnippetConstraintUpdater(isVideoCategory, binding, 0)) }
                expandButton.attachedView?.let { it.applyConstraints(CrystalVerticalTextImageSnippetConstraintUpdater(isVideoCategory, binding, 1)) }
                muteButton.attachedView?.let {
                    setHorizontalBias(if (isVideoCategory) 1f else 0f, it)

                    (it.layoutParams as? LayoutParams)?.run {
                        verticalBias = if (isVideoCategory) 0f else 1f
                    }
                }

                expandButton.attachedView?.let { setHorizontalBias(if (isVideoCategory) 1f else 0f, it) }
            }
        }
    }

    // Click callbacks for each tappable part of the snippet; most receive the snippet as a shared
    // view provider for transitions, while the expand callback receives the playback position and
    // play state instead.
    interface ClickListener {
        fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?)

        fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?)

        fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?)

        fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isPlaying: Boolean)

        fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?)

        fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?)
    }
}
