/*
 * Shows one story page that fades a sequence of text blocks in and out over a static image or a
 * Lottie background, and reports the page's total length to a parent callback. Story data is read
 * from the arguments in onCreate, and views are bound and styled in onViewCreated. The sequence
 * starts when onStoryResumed calls startStory, or is deferred through pendingStart until the view
 * exists. showTextContainer fades one block in and then schedules a delayed fade-out whose end
 * listener shows the next block, so the chain advances one index at a time. A shared cancelled
 * flag lets a cancel stop that chain without advancing.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioPillLongClickListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.data.TextContainerData
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.init.UiLibBridge

class ZStoryFragmentType5 : BaseCommonsKitFragment(), ZStoryNavigationCallbacks {

    private var topImageView: ZRoundedImageView? = null
    private var bgImageView: ZRoundedImageView? = null
    private var bgLottieView: ZLottieAnimationView? = null
    private var bottomButton: ZButton? = null
    /**
     * Set in onAttach only when the parent fragment implements ZStoryActionCallback; otherwise it
     * stays null and progress and play-state updates are skipped.
     */
    var storyListener: ZStoryActionCallback? = null
    /**
     * Holds the current block's fade-in; textAnimator holds the delayed fade-out. Both are paused
     * and resumed together, and cancelled before a restart.
     */
    private var containerAnimator : AnimatorSet? = null
    private var textAnimator : AnimatorSet? = null
    private var textContainer : LinearLayout? = null
    /**
     * One full transition per block: the fade-in and the fade-out each take half, 500 ms.
     */
    private val transitionMs : Long = 1000
    /**
     * Set when either animator is cancelled. Android calls onAnimationCancel before
     * onAnimationEnd, so the end callback that follows sees the flag, skips advancing, and clears
     * it.
     */
    private var cancelled = false
    var storyData : ZStoryType5Data? = null
    var isLoaded = false
    /**
     * Records an onStoryResumed that arrived before the fragment was added; onViewCreated consumes
     * it.
     */
    private var pendingStart = false
    private var leftTapView: View? = null
    private var rightTapView: View? = null

    var paused = false

    private val longPressHandler: AudioPillLongClickListener = AudioPillLongClickListener(this, 5)

    /**
     * Forwards every event to the tapped view's own handling, so its click and long-click
     * listeners still fire from here.
     */
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            view?.onTouchEvent(event)
            // On a finger lift or cancel while paused, it tells the parent that stories are
            // playing again, resumes the animators, and clears paused. A lift while not paused
            // returns true; every other case returns false.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (!paused) {
                    return true
                }
                storyListener?.setStoriesPlaying(true)
                resumeAnimations()
                paused = false
            }
            return false
        }
    }

    /**
     * Stops the story's progress through its text containers when a fade-out is cancelled: the
     * cancelled flag makes the fade-out's end callback skip the next container.
     */
    private class StoryProgressListener(val fragment: ZStoryFragmentType5) : AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) {
            fragment.cancelled = true
        }
    }

    /**
     * Attached to a fade-out. When the fade-out ends normally it shows nextData at nextIndex,
     * provided the text container is still bound. When the run ended by a cancel, it only clears
     * the flag.
     */
    private class ZStoryType5AnimatorListener(val fragment: ZStoryFragmentType5, val nextData: TextContainerData?, val nextIndex: Int) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            if (!fragment.cancelled) {
                fragment.textContainer?.let { layout ->
                    fragment.showTextContainer(nextData, nextIndex)
                }
            } else {
                fragment.cancelled = false
            }
        }

    }

    /**
     * Only started animators are paused, so an animator that never began stays untouched; the
     * Lottie background is paused unconditionally.
     */
    fun pauseAnimations(){
        if(containerAnimator?.isStarted == true) {
            containerAnimator?.pause()
        }
        if(textAnimator?.isStarted == true) {
            textAnimator?.pause()
        }
        bgLottieView?.pauseAnimation()
    }

    /**
     * Mirrors pauseAnimations: only paused animators are resumed, while the Lottie view is resumed
     * every time.
     */
    private fun resumeAnimations(){
        if(containerAnimator?.isPaused == true) {
            containerAnimator?.resume()
        }
        if(textAnimator?.isPaused == true) {
            textAnimator?.resume()
        }
        bgLottieView?.resumeAnimation()
    }

    /**
     * Returns without doing anything when the fragment is not added or its activity is finishing
     * or destroyed.
     */
    fun showTextContainer(container : TextContainerData?, containerIndex : Int) {
        val safeContext = (if (isAdded) this else null)?.let {
            it.activity
        } ?: return
        safeContext.let {safeActivity ->
            if (!safeActivity.isFinishing && !safeActivity.isDestroyed){
                // Previous block's views are cleared and alpha is set to zero, so the new block
                // stays hidden until the fade-in raises it.
                textContainer?.removeAllViews()
                textContainer?.alpha = 0f
                container?.content?.forEach {
                    layoutInflater.inflate(R.layout.single_text_view_layout, textContainer, false)
                        .apply {
                            ((findViewById<ZTextView>(R.id.title)))?.apply {
                                ViewUtils.setTextData(this, ZTextData.create(
                                    49, it.title, colorRes = R.color.sushi_white
                                ))
                                // A title without its own font falls back to the 38sp dimension,
                                // applied in pixels.
                                if (it.title?.font == null) {
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        this@ZStoryFragmentType5.resources.getDimension(R.dimen.text_size_38sp))
                                }
                            }
                            // Bottom padding comes from the item's bottomPadding in dp, else 8 dp,
                            // which spaces the stacked titles.
                            setPadding(0, 0, 0,
                                it.bottomPadding?.let{
                                    ViewUtils.floatDpToPxInt(it)
                                }?: ViewUtils.dpToPx(8))
                    }.also {
                        textContainer?.addView(it)
                    }
                }
                // Queued on the container's message queue, so the fade-in runs after the views
                // just added are attached.
                textContainer?.post {
                    containerAnimator = AnimatorUtil.fadeSlideInDefaults(textContainer!!, transitionMs / 2)
                    containerAnimator?.apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            // On a normal end, this schedules the fade-out when another block
                            // follows. The last block gets no fade-out and stays visible.
                            override fun onAnimationEnd(animation: Animator) {
                                if (!cancelled) {
                                    val idx = containerIndex + 1
                                    val duration = container?.duration
                                    if(idx < (storyData?.textContainers?.size?:0)) {
                                        val data = getListItemOrNull(idx, storyData?.textContainers)
                                        textContainer?.let {
                                            textAnimator =  AnimatorUtil.fadeSlideOut(0f,
                                                transitionMs / 2, it)
                                            textAnimator?.apply {
                                                addListener(ZStoryType5AnimatorListener(this@ZStoryFragmentType5, data, idx))
                                                addListener(StoryProgressListener(this@ZStoryFragmentType5))
                                                // The delay is this block's duration in seconds; for
                                                // example, 2.5 gives 2500 ms. A missing duration
                                                // waits 3000 ms before the 500 ms fade-out, followed
                                                // by the next 500 ms fade-in.
                                                startDelay = duration?.let {(it * 1000).toLong()} ?: 3000
                                                start()
                                            }
                                        }
                                    }
                                } else {
                                    cancelled = false
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        // Only flags a cancel, so the end callback above, which runs after it on
                        // cancel, does not advance.
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        start()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storyListener = (parentFragment as? ZStoryActionCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads a serialized ZStoryTypePiggybackData under "zstory_type_data" and takes the first
        // story's page data. A missing argument, empty list or different page type leaves
        // storyData null.
        storyData = (getListItemOrNull(DEFAULT_VALUE, ((arguments?.getSerializable("zstory_type_data")) as? ZStoryTypePiggybackData)
            ?.stories))?.storyPageData as? ZStoryType5Data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_z_stories_type_5, container, false)
    }

    override fun onPause() {
        super.onPause()
        pauseAnimations()
    }

    override fun onResume() {
        super.onResume()
        resumeAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bgImageView = view.findViewById(R.id.bgImage)
        topImageView = view.findViewById(R.id.topImage)
        bgLottieView = view.findViewById(R.id.bg_lottie_view)
        bottomButton = view.findViewById(R.id.bottomButton)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        textContainer = view.findViewById(R.id.textContainer)
        // All binding and listener setup happens only with story data; the deferred start below is
        // checked either way.
        storyData?.let {
            bottomButton?.setOnClickListener { handleBottomButtonClick() }
            // Animation data is kept only when it has a non-empty URL; otherwise the static
            // background stays.
            val animationData = it.bgImage?.animationData.takeIf{
                !it?.url.isNullOrEmpty()
            }
            topImageView?.let {t ->
                ViewUtils.setImage(t, storyData?.topImage, null)
            }
            bgLottieView?.visibility = View.GONE
            // The image is shown by default, and a usable Lottie animation swaps the visibilities
            // below.
            bgImageView?.visibility =  View.VISIBLE
            ViewUtils.setImageData(bgImageView, it.bgImage
                ?: storyData?.bgImage?.animationData?.fallbackImage)
            animationData?.let {lottieData ->
                bgImageView?.visibility =  View.GONE
                bgLottieView?.visibility = View.VISIBLE
                bgLottieView?.setRepeatCount(lottieData.repeatCount?:0)
                bgLottieView?.setAnimationFromUrl(lottieData.url)
                // The animation is loaded but held paused; startStory plays it.
                bgLottieView?.pauseAnimation()
            }
            leftTapView?.setOnTouchListener(touchListener)
            leftTapView?.setOnLongClickListener(longPressHandler)
            leftTapView?.setOnClickListener {
                onPagePrevious()
            }
            rightTapView?.setOnTouchListener(touchListener)
            rightTapView?.setOnLongClickListener(longPressHandler)
            rightTapView?.setOnClickListener {
                onPageNext()
            }
            bottomButton?.let { button ->
                button.updateVisibility(storyData?.bottomButton, R.dimen.sushi_spacing_macro)
                button.setButtonType(0)
                // Button colour is white 500 at 0.88 alpha; it is applied only when the colour
                // resolves.
                ViewUtils.getColorFromData(button.context, ColorData("white","500", null, null, 0.88))?.let { button.setButtonColor(it) }
                ViewUtils.setPaddingRes(button, R.dimen.size24, R.dimen.dimen_14,
                    R.dimen.size24, R.dimen.dimen_14)
                button.setCornerRadius(resources.getDimensionPixelSize(R.dimen.size_48))
            }
            bottomButton?.setOnClickListener {
                handleBottomButtonClick()
            }
        }

        // Runs a start that onStoryResumed deferred, then clears the flag so it happens once.
        if (pendingStart) {
            startStory()
            pendingStart = false
        }
    }

    override fun onStoryPaused() {
    }

    /**
     * Starts at once when added; otherwise the start waits for onViewCreated.
     */
    override fun onStoryResumed() {
        if (isAdded) {
            startStory()
        } else {
            pendingStart = true
        }
    }

    override fun onPageNext() {
    }

    override fun onPagePrevious() {
    }

    /**
     * Restarts the page from its first block, reports the expected length, and fires the page's
     * index and tracking events.
     */
    private fun startStory() {
        storyData?.let {
            var totalDuration = 0L
            it.textContainers?.forEach {
                // Each block adds its duration (or 3000 ms) plus one transition. For example,
                // durations 2 and none give 2000 + 1000 + 3000 + 1000 = 7000 ms.
                totalDuration += (it.duration?.let{ (it * 1000).toLong()}?:3000)
                totalDuration += transitionMs
            }
            storyListener?.onStoryProgressUpdate(totalDuration, false, storyData)
            bgLottieView?.playAnimation()
            // Cancelling any running animators triggers the cancel-then-end callbacks, which set
            // and then clear cancelled. The old chain stops and the new first block starts with
            // the flag cleared.
            containerAnimator?.cancel()
            textAnimator?.cancel()
            storyData?.textContainers?.let { containers -> getListItemOrNull(DEFAULT_VALUE, containers) }?.let {
                showTextContainer(it, DEFAULT_VALUE)
            }
            val actionData = it.indexTrackingData?.actionData
            // A network call is made only when the index action is an API call action.
            if (actionData is ApiCallActionData) {
                ClickActionApiOnTapHelper.triggerNetworkCall(commonsKitTag, actionData)
            }
            // Tracking is sent only while the activity is alive and a UiLibBridge delegate is set.
            if (!(activity?.isFinishing?:true) && !(activity?.isDestroyed?:true)) {
                UiLibBridge.delegate?.run {
                    val baseTrackingData = BaseTrackingData.getBaseTrackingDataObject(it.trackingDataList)
                    AnalyticsTrackingProvider().dispatchTrackingData(baseTrackingData)
                }
            }
        }
    }

    /**
     * Does nothing when the activity is missing, finishing or destroyed. Otherwise it tracks the
     * button and hands its click action to the interaction provider under the story-type-5 source
     * key.
     */
    fun handleBottomButtonClick() {
        if (!(activity?.isFinishing?:true) && !(activity?.isDestroyed?:true)) {
            UiLibBridge.delegate?.run {
                AnalyticsTrackingProvider().trackWithDataProvider(storyData?.bottomButton)
            }
            storyData?.bottomButton?.clickAction?.let {
                CommonsSnippetInteractionProvider(commonsKitTag, requireActivity(),
                    "key_interaction_source_story_type_5").handleClickAction(it)
            }
        }
    }

    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return null
    }

    companion object {
        /**
         * Used as index 0 for both the first story in the arguments and the first text block.
         */
        const val DEFAULT_VALUE = 0
    }

}
