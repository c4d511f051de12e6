/*
 * Shows one story page made of layered parallax images, a background image, a rotating center
 * image with a caption, a top image, a title and a button, all built from the first entry of the
 * serialized story argument. onCreate reads the data, onViewCreated finds the views and calls
 * bindContent to fill them, and the parent fragment, reached through storyListener, is told about
 * pauses, progress and playback. The start of the page timer depends on two things: onStoryResumed
 * may arrive before the views exist, which sets startPending, and the parallax images may still be
 * loading, which sets pendingResume until showContent runs. Taps and long presses on the left and
 * right views pause, resume or navigate the story.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.zStories.data.ZStoryType8Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.snippets.ZParallaxImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.AnimationHelper
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.helpers.CommonUtils
import kotlin.jvm.internal.Ref

class ZStoryFragmentType8 : BaseCommonsKitFragment(), ZStoryNavigationCallbacks {

    companion object {
        const val initialValue = 0
    }

    /**
     * Set by onStoryResumed when the fragment is not yet added; bindContent then starts the timer
     * and clears the flag.
     */
    private var startPending = false
    var isPaused = false
    /**
     * Becomes true when there are no parallax images or when showContent runs; bindContent and
     * showContent read it to decide whether to wait before starting.
     */
    private var isContentReady = false
    /**
     * Set when a start was requested but the parallax images were not ready yet; showContent runs
     * scheduleAdvance and clears it.
     */
    private var pendingResume = false
    var centerText: StaticTextView? = null
    var rootLayout: ConstraintLayout? = null
    var centerImage: LottieImageView? = null
    var backgroundImage: LottieImageView? = null
    private var rotationAnimatorSet: AnimatorSet? = null
    private var textAnimator: ObjectAnimator? = null

    /**
     * Cleared and refilled by bindContent, then read by scheduleAdvance, so an index here lines up
     * with the same index in storyData.parallaxImage.
     */
    private val parallaxViews: ArrayList<ZParallaxImageView?> = arrayListOf()

    var storyData: ZStoryType8Data? = null

    /**
     * Each parallax image extends this far past its container on every side, which gives it room
     * to move or scale without showing an edge.
     */
    private val parallaxOffset = ViewUtils2.dpToPx(80)

    var storyListener: ZStoryActionCallback? = null

    var imageContainer: FrameLayout? = null
    var progressBar: ProgressBar? = null
    private val startRotation = 10f
    private val endRotation = -3f

    /**
     * Binds the image with autoplay off, so any Lottie animation waits for onPageNext; FIT_XY then
     * stretches it to the view bounds.
     */
    fun bindBackgroundImage() {
        backgroundImage?.let {
            LottieImageView.bindData(it, this.storyData?.bgImage, config = ZLottieAnimationView.LottieConfig(autoPlay = false), defaultRatio = -1f)
        }
        backgroundImage?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
    }

    private val longClickListener =
        View.OnLongClickListener {
            storyListener?.setStoriesPlaying(false)
            isPaused = true
            true
        }

    private val touchListener =
        View.OnTouchListener { view, event ->
            view?.onTouchEvent(event)

            if (event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL
            ) {
                // A normal tap is not paused, so the release is consumed here; only a release that
                // ends a long press resumes playback and returns false.
                if (!isPaused) {
                    return@OnTouchListener true
                }
                storyListener?.setStoriesPlaying(true)
                isPaused = false
            }
            return@OnTouchListener false
        }

    var bottomButton: ZButton? = null
    var topImage: ZRoundedImageView? = null
    private var bottomTitle: ZTextView? = null
    var errorText: ZTextView? = null
    var retryButton: ZButton? = null
    var retryContainer: LinearLayout? = null

    private var leftTapView: View? = null

    private var rightTapView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the parent fragment does not implement the callback, and every call on it
        // is then skipped.
        storyListener = parentFragment as? ZStoryActionCallback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the story at index initialValue (0) from the argument's list and keeps its page
        // data only if it is ZStoryType8Data, otherwise storyData is null.
        storyData = CommonUtils.getSafely(
            initialValue,
            (arguments?.getSerializable("zstory_type_data") as ZStoryTypePiggybackData).stories
        )?.storyPageData as? ZStoryType8Data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_type8, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the animators from running after the fragment is destroyed, since
        // they hold the fragment's views.
        rotationAnimatorSet?.cancel()
        rotationAnimatorSet = null
        textAnimator?.cancel()
        textAnimator = null
    }

    override fun onDetach() {
        super.onDetach()
        storyListener = null
    }

    override fun onResume() {
        super.onResume()
        // Replays the rotate-and-scale entry each time the page comes back, and hides the caption
        // again until the scale animation ends.
        centerImage?.let { startRotationAnimation(it) }
        centerText?.visibility = View.GONE
    }

    fun bindContent() {
        centerText?.apply {
            StaticViewBinder.bindTextData(
                this,
                ZTextData.create(
                    textAlignment = "center",
                    colorToken = R.attr.color_base_white,
                    type = 22,
                    textData = storyData?.centerText
                )
            )
        }
        // A caption with no font of its own falls back to the size14 dimension.
        if (storyData?.centerText?.font == null) {
            context?.let {
                val textSize = ViewUtils2.getDimensionPixelSize(R.dimen.size14, it)
                centerText?.setTextSize(textSize)
            }
        }

        bindBackgroundImage()


        // Base scaling step per layer: half the parallax offset divided by device width; if 80 dp
        // is 240 px on a 1080 px screen, the factor is 240 / 2 / 1080 ≈ 0.111, so layer 0 gets
        // 0.111 and layer 1 gets 0.222.
        val tweenFactor: Float = parallaxOffset / 2.0f / ViewUtils2.getDeviceWidth(context)

        // Clearing both the container and the list keeps a second bind from stacking duplicate
        // layers; the container stays hidden until showContent.
        imageContainer?.removeAllViews()
        parallaxViews.clear()
        imageContainer?.visibility = View.INVISIBLE
        topImage?.let {
            ViewUtils2.setImage(
                it,
                imageData = storyData?.topImage
            )
        }
        // Top image takes 30% of the screen width, height follows its aspect ratio
        topImage?.apply {
            // On a 1080 px screen the width is 324 px; with no aspect ratio set, 2.06 gives a
            // height of 324 / 2.06 ≈ 157 px.
            val params = layoutParams as ViewGroup.LayoutParams
            val desiredWidth = (ViewUtils2.getDeviceWidth(context) * 0.3f).toInt()
            params.width = desiredWidth
            params.height = (desiredWidth.toFloat() / (topImage?.aspectRatio ?: 2.06f)).toInt()
            layoutParams = params
        }
        bottomTitle?.apply {
            val descriptionLp = ZTextData.create(
                type = 48,
                textData = storyData?.bottomContainerData?.title
            )
            ViewUtils2.setTextData(
                this,
                descriptionLp
            )
        }
        // Both tap areas share the pause/resume touch and long-press handling; the click listeners
        // get code 1 for left, 2 for right and 0 for the bottom button.
        leftTapView?.setOnTouchListener(touchListener)
        leftTapView?.setOnLongClickListener(longClickListener)
        leftTapView?.setOnClickListener(
            ZStoryType8ClickListener(
                this,
                1
            )
        )

        rightTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longClickListener)
        rightTapView?.setOnClickListener(
            ZStoryType8ClickListener(
                this,
                2
            )
        )

        bottomButton?.apply {

            // Fills in defaults on the story's own button data: a solid type and a prefix icon
            // size of 40 when they are missing.
            val buttonData = storyData?.buttonData?.also { data ->
                data.type = data.type ?: "solid"
                data.prefixIcon?.let { icon -> icon.size = icon.size ?: 40 }
            }

            updateVisibility(
                buttonData,
                R.dimen.sushi_spacing_macro
            )

            ViewUtils2.setPaddingDimens(
                this,
                R.dimen.size_20,
                R.dimen.dimen_10,
                R.dimen.size_20,
                R.dimen.dimen_10
            )
            cornerRadius = ViewUtils2.dpToPx(48)
            setOnClickListener(ZStoryType8ClickListener(this@ZStoryFragmentType8, 0))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }


            // With no parallax images there is nothing to load, so the content counts as ready
            // right away.
            if (storyData?.parallaxImage.isNullOrEmpty()) {
                isContentReady = true
                bindBackgroundImage()
            } else {
                // Both counters are shared by every image's load listener, so the loads of all
                // layers are tracked together.
                val imageCounter = Ref.IntRef()
                val maxLoadedImages = Ref.IntRef()
                storyData?.parallaxImage?.forEachIndexed { index, data ->
                    val imageLayout =
                        layoutInflater.inflate(R.layout.z_full_page_image_view, imageContainer, false)
                    val image = imageLayout.findViewById<ZParallaxImageView>(R.id.image)
                    image?.layoutParams = image?.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    ViewUtils2.loadImage(
                        image,
                        imageData = data.image,
                        gradientResourceData = null,
                        imageLoadListener = ZStoryParallaxImageLoadListener(
                            maxLoadedImages,
                            imageCounter,
                            this
                        )
                    )
                    // Negative margins let the image overflow the container by parallaxOffset on
                    // every side.
                    ViewUtils2.setMargins(
                        view = image,
                        left = -parallaxOffset,
                        top = -parallaxOffset,
                        right = -parallaxOffset,
                        bottom = -parallaxOffset
                    )
                    val shouldIgnoreParallax =
                        CommonUtils.getSafely(index, storyData?.parallaxImage)?.shouldIgnoreParallax == true
                    // Layers marked to ignore parallax get no scaling factor here and are also
                    // skipped in scheduleAdvance.
                    if (!shouldIgnoreParallax) {
                        image?.setScalingFactor(
                            tweenFactor * (index + 1)
                        )
                    }
                    imageContainer?.addView(imageLayout)
                    parallaxViews.add(imageLayout as? ZParallaxImageView)
                }
            }

            // Handles an onStoryResumed that arrived before the view existed: progress is reported
            // with the duration in ms, then the timer starts now, or in showContent if the
            // parallax images are still loading.
            if (startPending) {
                storyListener?.onStoryProgressUpdate(storyData?.duration?.times(1000), true, storyData)
                val shouldWaitForContent = !isContentReady && !storyData?.parallaxImage.isNullOrEmpty()
                if (!shouldWaitForContent) {
                    scheduleAdvance()
                }
                pendingResume = shouldWaitForContent
                startPending = false
            }

        centerImage?.apply {
            storyData?.centerImage?.apply {
                // The center image defaults to a 0.6 aspect ratio, the same ratio used below for
                // its size.
                aspectRatio = aspectRatio ?: 0.6f
            }
            LottieImageView.bindData(this, storyData?.centerImage, config = ZLottieAnimationView.LottieConfig(autoPlay = false))
        }
        centerImage?.let { startRotationAnimation(it) }
            centerImage?.layoutParams?.apply {
                // On a 1080 px screen the width is 756 px and the height is 756 / 0.6 = 1260 px.
                width = (ViewUtils2.getScreenWidth(AtomicLibInit.requireContext()) * 0.7f).toInt()
                height = (width / 0.6f).toInt()   // Maintain the aspect ratio (300:500)
            }

        centerText?.visibility = View.GONE



    }

    /**
     * Scale from 0.8 to 1 and rotation from 10° to -3° run together over 500 ms; when the scale
     * part ends, the caption fades in over 500 ms.
     */
    fun startRotationAnimation(view: View) {
        try {
            view.rotation = startRotation
            val scaleAnimator = AnimatorUtil.scaleXY(view, 500L, 0.8f, 1f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        centerText?.run {
                            // Any earlier fade is cancelled first, so repeated starts from
                            // onResume and bindContent never leave two fades running on the
                            // caption.
                            textAnimator?.cancel()
                            textAnimator = null
                            textAnimator = AnimatorUtil.fadeIn(this, 500L)
                            textAnimator?.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            val rotationAnimator = AnimationHelper(null).anim(
                view,
                startRotation,
                endRotation,
                500,
                null
            )

            // The old set is cancelled before it is replaced, so calling this again restarts the
            // entry instead of overlapping it.
            rotationAnimatorSet?.cancel()
            rotationAnimatorSet = null
            rotationAnimatorSet = AnimatorSet().apply {
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(scaleAnimator, rotationAnimator)
            }
            rotationAnimatorSet?.start()
        } catch (t: Throwable) {
            // If building or starting the animation throws, the views are reset to their final
            // resting state with the caption fully visible, so the page still looks finished.
            AtomicLibInit.logException(t)
            rotationAnimatorSet?.cancel()
            rotationAnimatorSet = null
            view.scaleX = 1f
            view.scaleY = 1f
            view.rotation = 0f
            view.visibility = View.VISIBLE
            centerText?.alpha = 1f
            centerText?.visibility = View.VISIBLE
        }
    }

    fun scheduleAdvance() {
        // Tags of the form "f" plus the current index mark the visible page; only that page, and
        // only when it has parallax layers, takes this branch.
        if ("f${storyListener?.getCurrentStoryIndex()}" == tag && !storyData?.parallaxImage.isNullOrEmpty()) {
            if (storyData?.isAnimationEffectDisabled != true) {
                parallaxViews.forEachIndexed { index, parallaxView ->
                    val shouldIgnoreParallax =
                        CommonUtils.getSafely(index, storyData?.parallaxImage)?.shouldIgnoreParallax == true
                    if (!shouldIgnoreParallax) {
                        // The scaling lasts the story duration in ms, or 1500 ms when no duration
                        // is set.
                        parallaxView?.animateScaling(
                            storyData?.duration?.times(1000) ?: 1500L
                        )
                    }
                }
            }
            storyListener?.setStoriesPlaying(false)
            return
        }
        storyData?.let {
            // Any other case reports progress for the duration in ms: a duration of 3 gives 3000,
            // and no duration gives 5000.
            storyListener?.onStoryProgressUpdate(
                1000 * (it.duration ?: 5L),
                false,
                storyData
            )
        }
    }

    override fun onStoryPaused() {
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider()
            mapOf<String, Any?>(
                "actionType" to "STORY_DISMISSED"
            )
        }
    }

    /**
     * Before attach there are no views to animate, so the start is deferred until bindContent
     * runs.
     */
    override fun onStoryResumed() {
        if (isAdded) {
            scheduleAdvance()
        } else {
            startPending = true
        }
    }

    /**
     * Background and center Lottie animations play only while this page is active and are paused
     * when leaving it.
     */
    override fun onPageNext() {
        centerImage?.lottieAnimationView?.resumeAnimation()

        backgroundImage?.lottieAnimationView?.resumeAnimation()
    }

    override fun onPagePrevious() {
        centerImage?.lottieAnimationView?.pauseAnimation()

        backgroundImage?.lottieAnimationView?.pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view must be found before bindContent, which reads all of these fields.
        imageContainer = view.findViewById(R.id.imageContainer)
        bottomButton = view.findViewById(R.id.bottomButton)
        topImage = view.findViewById(R.id.topImage)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        progressBar = view.findViewById(R.id.progress_bar)
        bottomTitle = view.findViewById(R.id.bottom_container_title)
        centerText = view.findViewById(R.id.centerText)
        rootLayout = view.findViewById(R.id.root)
        centerImage = view.findViewById(R.id.centerImage)
        backgroundImage = view.findViewById(R.id.bg_image)

        bindContent()
        // The parent is paused right after binding; playback resumes through onStoryResumed, which
        // goes to scheduleAdvance.
        storyListener?.onStoriesPaused()
        storyListener?.scrollToStory(resources.getDimensionPixelOffset(R.dimen.size_46))
        storyListener?.setStoryPage(resources.getDimensionPixelOffset(R.dimen.size_64))
    }

    /**
     * Reveals the loaded layers, hides the loading and retry views, and shows the bottom button
     * only when button data exists.
     */
    fun showContent() {
        imageContainer?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        retryContainer?.visibility = View.GONE
        if (storyData?.buttonData == null) {
            bottomButton?.visibility = View.GONE
        } else {
            bottomButton?.visibility = View.VISIBLE
        }
        topImage?.visibility = View.VISIBLE
        // Marking the content ready here lets a start that was waiting on the images go ahead now.
        isContentReady = true
        if (pendingResume) {
            scheduleAdvance()
            pendingResume = false
        }

    }

    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return null
    }
}
