/*
 * Shows one story page built from a stack of full-screen parallax images, a top image, a title and
 * an optional bottom button, inside a parent fragment that implements ZStoryActionCallback.
 * onCreate reads the page data from the arguments, and onViewCreated binds the views and calls
 * renderContent, which creates one image view per parallax entry and passes each load to
 * ZStoryParallaxLoadCallback. Three flags set the start order: if onStoryResumed arrives before
 * the fragment is added it sets pendingStart, renderContent then either starts the parallax or
 * sets pendingAnimation, and onStoryReady sets isReady and runs any pending animation. The left
 * and right tap views share one touch listener and one long-press listener, which pause playback
 * while a finger is held down.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ZParallaxImageView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.init.UiLibBridge
import kotlin.jvm.internal.Ref

class ZStoryFragmentType6 : BaseCommonsKitFragment(), ZStoryNavigationCallbacks {
    var storyData: ZStoryType6Data? = null
    var storyListener: ZStoryActionCallback? = null
    var imageContainer: FrameLayout? = null
    var progressBar: ProgressBar? = null
    var bottomButton: ZButton? = null
    var topImage: ZRoundedImageView? = null
    private var bottomContainerTitle: ZTextView? = null
    var errorText: ZTextView? = null
    var retryButton: ZButton? = null
    var retryContainer: LinearLayout? = null
    private var leftTapView: View? = null
    private var rightTapView: View? = null
    /**
     * Set only when onStoryResumed runs before isAdded; renderContent uses it and clears it at its
     * end.
     */
    private var pendingStart = false
    var isTouchHeld = false
    private var isReady = false
    /**
     * isReady is set only by onStoryReady; pendingAnimation records a start request that came
     * before that.
     */
    private var pendingAnimation = false
    /**
     * Filled by renderContent in the same order as storyData.parallaxImage, so startParallax can
     * read each entry's shouldIgnoreParallax at the same index.
     */
    private val parallaxViews = mutableListOf<ZParallaxImageView?>()
    /**
     * Pixels by which each image extends past the container on every side; also the base for
     * scaleFactor.
     */
    private val imageSpacing: Int = dpToPx(80)

    /**
     * Returning true consumes the long press, so releasing the finger does not also fire the tap
     * view's click that moves to another page.
     */
    private val longClickListener = object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            storyListener?.setStoriesPlaying(false)
            isTouchHeld = true
            return true
        }
    }

    /**
     * Shared by both tap views; it undoes the pause started by longClickListener once the finger
     * is lifted.
     */
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            // Every event goes to the view's own handler first, so click and long-press detection
            // run before the checks below.
            view?.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (!isTouchHeld) {
                    // A release without a hold returns true, so the framework does not pass the
                    // same event to the view a second time.
                    return true
                }
                // After a hold, releasing resumes playback, clears the flag and returns false.
                storyListener?.setStoriesPlaying(true)
                isTouchHeld = false
            }
            return false
        }
    }

    fun renderContent() {
        val spacing = imageSpacing
        // Example: with 240 px of spacing on a 1080 px screen, this is 120 / 1080 ≈ 0.111.
        val scaleFactor = (imageSpacing / 2.0f) / getScreenWidth()

        // Clearing both first lets renderContent run again without duplicating images; the
        // container stays hidden behind the spinner until onStoryReady.
        imageContainer?.removeAllViews()
        parallaxViews.clear()

        imageContainer?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE

        topImage?.let { topImage ->
            topImage.setImageData(storyData?.topImage, null)
        }
        bottomContainerTitle?.setTextData(ZTextData.create(48, storyData?.bottomContainerData?.title))

        leftTapView?.setOnTouchListener(touchListener)
        leftTapView?.setOnLongClickListener(longClickListener)

        leftTapView?.setOnClickListener {
            onPagePrevious()
        }

        rightTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longClickListener)
        rightTapView?.setOnClickListener {
            onPageNext()
        }

        bottomButton?.run {
            // Visibility is set here from buttonData, and onStoryReady sets it again.
            updateVisibility(storyData?.buttonData, R.dimen.sushi_spacing_macro)
            buttonType = 0
            // Button background is black 500 at 0.45 alpha.
            ViewUtils2.getColorFromData(context, ColorData("black", "500", null, null, 0.45))?.let { setButtonColor(it) }
            setPaddingDimens(
                R.dimen.size24, R.dimen.dimen_14, R.dimen.size24, R.dimen.dimen_14,
            )
            cornerRadius = dpToPx(48)
            setOnClickListener {
                storyData?.buttonData?.clickAction?.let {
                    CommonsSnippetInteractionProvider(commonsKitTag, requireActivity(),
                        "key_interaction_source_story_type_6").handleClickAction(it)
                }
            }
        }


        // The same two counters and this fragment go to every image's load callback, so all loads
        // share one count.
        val currentIndex = Ref.IntRef()
        val totalParallaxes = Ref.IntRef()

        storyData?.parallaxImage?.forEachIndexed { index, item ->
            val itemView = layoutInflater.inflate(R.layout.z_full_page_image_view, imageContainer, false)
            val img = itemView.findViewById<ZParallaxImageView?>(R.id.image)
            val iParams = img?.layoutParams
            iParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            iParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            img?.layoutParams = iParams

            ViewUtils2.loadImage(
                img,
                item.image,
                null,
                ZStoryParallaxLoadCallback(
                    totalParallaxes,
                    currentIndex,
                    this,
                ),
            )

            // Negative margins of imageSpacing make each image larger than the container by that
            // amount on every side.
            img.setMargins(
                -1 * spacing,
                -1 * spacing,
                -1 * spacing,
                -1 * spacing,
            )
            val itemAtIndex = storyData?.parallaxImage?.let { CommonUtils.getOrNull(index, it) }
            val shouldIgnoreImage = (itemAtIndex?.shouldIgnoreParallax == true)

            // Ignored entries keep their default scale; the others grow with their position, so
            // index 0 gets scaleFactor and index 2 gets three times that.
            if (shouldIgnoreImage.not()) {
                img?.setScalingFactor((index + 1) * scaleFactor)
            }

            imageContainer?.addView(itemView)
            // Adds the inflated root cast to ZParallaxImageView, or null when the root is another
            // type; startParallax skips null entries.
            parallaxViews.add(itemView as? ZParallaxImageView)
        }

        // Finishes a resume that arrived before the views existed, using the same steps as
        // onStoryResumed but without the API call or the tracking.
        if (pendingStart) {
            storyListener?.onStoryProgressUpdate(
                storyData?.duration?.times(1000),
                true,
                storyData,
            )
            // If the images are already ready, the animation starts now; otherwise it waits for
            // onStoryReady.
            pendingAnimation = if (isReady) {
                startParallax()
                false
            } else {
                true
            }
            pendingStart = false
        }
    }

    /**
     * Shows the content, hides the spinner and the retry views, and runs any start that was
     * waiting for readiness.
     */
    fun onStoryReady() {
        imageContainer?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        retryContainer?.visibility = View.GONE
        if (storyData?.buttonData != null) {
            bottomButton?.visibility = View.VISIBLE
        } else {
            bottomButton?.visibility = View.GONE
        }
        topImage?.visibility = View.VISIBLE
        isReady = true
        if (pendingAnimation) {
            startParallax()
            pendingAnimation = false
        }
    }

    fun startParallax() {
        // Only the page whose tag matches the current story index gets animated
        if ("f${storyListener?.getCurrentStoryIndex()}" == tag) {
            if (storyData?.isAnimationEffectDisabled != true) {
                parallaxViews.forEachIndexed { index, item ->
                    val dataAtIndex = storyData?.parallaxImage?.let { CommonUtils.getOrNull(index, it) }
                    val shouldIgnoreImage = (dataAtIndex?.shouldIgnoreParallax == true)
                    if (!shouldIgnoreImage && item != null) {
                        // Duration is multiplied by 1000, so 5 gives 5000; with no duration it
                        // falls back to 1500.
                        item.animateScaling(storyData?.duration?.times(1000) ?: 1500L)
                    }
                }
            }
            storyListener?.setStoriesPlaying(true)
        }
    }

    override fun onPageNext() {
    }

    override fun onPagePrevious() {
    }

    override fun onStoryResumed() {
        // When the fragment is not yet added, only the flag is set, and renderContent completes
        // the start later.
        if (isAdded) {
            storyListener?.onStoryProgressUpdate(
                storyData?.duration?.times(1000),
                true,
                storyData,
            )
            pendingAnimation = if (isReady) {
                startParallax()
                false
            } else {
                true
            }
            val actionItemData = storyData?.indexTrackingData
            // Only ApiCallActionData triggers a network call; any other action type is ignored.
            if (actionItemData?.actionData is ApiCallActionData) {
                ClickActionApiOnTapHelper.triggerNetworkCall(
                    commonsKitTag,
                    actionItemData.actionData as ApiCallActionData,
                    null,
                )
            }
            activity?.let {
                // Tracking is sent only while the activity is neither finishing nor destroyed and
                // the communicator is set.
                if (!it.isFinishing && !it.isDestroyed) {
                    if (UiLibBridge.communicator != null) {
                        val tracker = AnalyticsTrackingProvider()
                        tracker.dispatchTrackingData(BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList))
                    }
                }
            }
        } else {
            pendingStart = true
        }
    }

    override fun onStoryPaused() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storyListener = parentFragment as? ZStoryActionCallback // this can be null as well sometimes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing or of another type.
        val data = arguments?.getSerializable("zstory_type_data") as ZStoryTypePiggybackData
        // Takes the first story's page data; storyData is null when the list is empty or the page
        // is not ZStoryType6Data.
        storyData = CommonUtils.getOrNull(DEFAULT_INDEX, data.stories)?.storyPageData as? ZStoryType6Data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type6, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Later listener calls use ?. so after detach they do nothing.
        storyListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageContainer = view.findViewById(R.id.imageContainer)
        bottomButton = view.findViewById(R.id.bottomButton)
        topImage = view.findViewById(R.id.topImage)
        errorText = view.findViewById(R.id.errorText)
        retryButton = view.findViewById(R.id.retryButton)
        retryContainer = view.findViewById(R.id.retryContainer)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        progressBar = view.findViewById(R.id.progress_bar)
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title)

        // renderContent needs every view bound above, so it runs last.
        renderContent()

    }

    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
