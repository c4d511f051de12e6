/*
 * Shows one type-7 story page: it takes the first story from the fragment arguments, binds its
 * images, top container, centre content and bottom button, then plays a timed sequence of text
 * containers. onCreate reads storyData, onViewCreated binds views, and startStory (run directly,
 * or deferred through pendingStart until the view exists) reports the total duration, starts the
 * background Lottie and renders the first text container. The two AnimatorSets and the background
 * Lottie are paused and resumed together from lifecycle callbacks, touch release and page
 * navigation. The bottom button either builds a hidden composite view for a screenshot action or
 * forwards its click action.
 */
package com.zomato.android.zcommons.zStories

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioPillLongClickListener
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.data.TextContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoryType7Data
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import java.lang.ref.WeakReference
import kotlin.text.Regex

/**
 * Story page fragment; the parent fragment drives it through ZStoryNavigationCallbacks and
 * receives progress and paging calls through ZStoryActionCallback.
 */
class ZStoryFragmentType7 : BaseCommonsKitFragment(), ZStoryNavigationCallbacks {
    /**
     * View references stay null until onViewCreated assigns them, so every use goes through a safe
     * call.
     */
    var container: ConstraintLayout? = null
    var bgImageView: ZRoundedImageView? = null
    var topImageView: ZRoundedImageView? = null
    var bottomImage: LottieImageView? = null
    var bgLottieView: ZLottieAnimationView? = null
    var bottomButton: ZButton? = null
    var textContainer: LinearLayout? = null
    var leftTapView: View? = null
    var rightTapView: View? = null
    var topContainer: LinearLayout? = null
    var topTextView: StaticTextView? = null
    var centerImageView: ZRoundedImageView? = null
    var centerTextView: StaticTextView? = null
    // Gap added after each text container when computing the story duration
    val defaultTextDurationMs = 1000L

    /**
     * Set in onAttach only when the parent fragment implements ZStoryActionCallback; otherwise
     * every callback call is skipped.
     */
    var callback: ZStoryActionCallback? = null
    /**
     * Null when the arguments lack a type-7 first story; then onViewCreated binds nothing and
     * startStory returns at once.
     */
    var storyData: ZStoryType7Data? = null
    /**
     * Records a start request that arrived before the fragment was added; onViewCreated runs
     * startStory and clears it.
     */
    var pendingStart = false

    /**
     * This class only pauses, resumes and cancels these sets; pause and destroy first check
     * isStarted, and resume checks isPaused.
     */
    var primaryAnimator: AnimatorSet? = null
    var secondaryAnimator: AnimatorSet? = null

    /**
     * Set when the slide-in of a text container is cancelled, so the text chain stops there
     * instead of scheduling the next container; the chain listener clears it again.
     */
    var isSlideInCancelled = false

    /**
     * Set when the slide-out before the next text container is cancelled, so that container is
     * not shown; the end listener clears it again.
     */
    var isSlideOutCancelled = false
    /**
     * When true, the next ACTION_UP or ACTION_CANCEL on a tap view restarts playback and clears
     * this flag.
     */
    var isTouchPaused = false
    var isReady = false
    var isDismissed = false

    /**
     * Supplies no tag receiver.
     */
    override fun getCommonsKitTagReceiver(): CommonsKitTagSetter? {
        return null
    }

    /**
     * Only sends a dismissal analytics event, and only when UiLibBridge has a delegate; animators
     * are paused through onPause instead.
     */
    override fun onStoryPaused() {
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackEvent(mapOf("actionType" to "STORY_DISMISSED"), "page_dismiss")
        }
    }

    /**
     * Before the fragment is added its views do not exist yet, so the start is deferred until
     * onViewCreated.
     */
    override fun onStoryResumed() {
        if (isAdded) {
            startStory()
        } else {
            pendingStart = true
        }
    }

    /**
     * Going forward resumes both Lottie views; going back pauses them.
     */
    override fun onPageNext() {
        bottomImage?.lottieAnimationView?.resumeAnimation()
        bgLottieView?.resumeAnimation()
    }

    override fun onPagePrevious() {
        bottomImage?.lottieAnimationView?.pauseAnimation()
        bgLottieView?.pauseAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast, so a parent that does not implement the callback leaves callback null.
        callback = parentFragment as? ZStoryActionCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first story in the list is used; getListItemOrNull yields null for a missing or
        // empty list, and a page of another type also gives null storyData.
        val data = arguments?.getSerializable("zstory_type_data") as? ZStoryTypePiggybackData
        val storyItemData: ZStoriesNetworkData? = getListItemOrNull(0, data?.stories)
        storyData = storyItemData?.storyPageData as? ZStoryType7Data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_z_stories_type_7, container, false)
    }

    /**
     * Stops any started animators and the background Lottie so none of them run after the fragment
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (secondaryAnimator?.isStarted == true) secondaryAnimator?.cancel()
        if (primaryAnimator?.isStarted == true) primaryAnimator?.cancel()
        bgLottieView?.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        pauseAnimations()
    }

    override fun onResume() {
        super.onResume()
        resumeAnimations()
    }

    /**
     * Binds every view from the layout, then fills them only when storyData exists; the callback
     * calls and any pending start run in both cases.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bgImageView = view.findViewById(R.id.bgImage)
        topImageView = view.findViewById(R.id.topImage)
        bottomImage = view.findViewById(R.id.bottomImage)
        bgLottieView = view.findViewById(R.id.bg_lottie_view)
        bottomButton = view.findViewById(R.id.bottomButton)
        leftTapView = view.findViewById(R.id.leftTapView)
        rightTapView = view.findViewById(R.id.rightTapView)
        textContainer = view.findViewById(R.id.textContainer)
        container = view.findViewById(R.id.container)
        topContainer = view.findViewById(R.id.top_container)
        topTextView = view.findViewById(R.id.top_tv)
        centerImageView = view.findViewById(R.id.center_image_view)
        centerTextView = view.findViewById(R.id.center_text_view)
        storyData?.let { story ->
            // Setup click listeners
            bottomButton?.setOnClickListener(ZStoryType7ClickListener(this, 0))
            val data = story.bgImage
            val animationData = data?.animationData
            topImageView?.let { v ->
                ViewUtils2.setImage(v, storyData?.topImage)
            }
            // Top image width is 30% of the screen and height is width divided by aspect ratio
            // (default 2.06); on a 1080 px screen that gives 324 px by 157 px.
            topImageView?.let { v ->
                val layoutParams = v.layoutParams
                val imageWidth = (ViewUtils2.getScreenWidth() * 0.3f).toInt().toFloat()
                layoutParams.width = imageWidth.toInt()
                layoutParams.height = (imageWidth / (topImageView?.aspectRatio ?: 2.06f)).toInt()
                v.layoutParams = layoutParams
            }

            // The static image is shown by default and swapped for the Lottie only when an
            // animation URL exists.
            bgLottieView?.visibility = View.GONE
            bgImageView?.visibility = View.VISIBLE
            ViewUtils2.setImage(
                bgImageView,
                story.bgImage ?: storyData?.bgImage?.animationData?.fallbackImage
            )
            if (animationData != null && !animationData.url.isNullOrEmpty()) {
                bgImageView?.visibility = View.GONE
                bgLottieView?.visibility = View.VISIBLE
                bgLottieView?.repeatCount = animationData.repeatCount ?: 0
                bgLottieView?.setAnimationFromUrl(animationData.url)
                // Loaded paused so playback begins only when startStory calls playAnimation.
                bgLottieView?.pauseAnimation()
            }

            // Both tap zones share the touch and long-click listeners and differ only in the click
            // listener id, 1 for left and 2 for right.
            leftTapView?.setOnTouchListener(touchListener)
            leftTapView?.setOnLongClickListener(longClickListener)
            leftTapView?.setOnClickListener(ZStoryType7ClickListener(this, 1))
            rightTapView?.setOnTouchListener(touchListener)
            rightTapView?.setOnLongClickListener(longClickListener)
            rightTapView?.setOnClickListener(ZStoryType7ClickListener(this, 2))

            // Local copy of the property so the lambda works with a stable value.
            val bottomButton = bottomButton
            bottomButton?.let { button ->
                button.setButtonData(storyData?.bottomButton?.apply {
                    this.type = this.type ?: "solid"
                    this.prefixIcon?.let { icon ->
                        icon.size = icon.size ?: 40
                    }
                }, R.dimen.sushi_spacing_macro)
                ViewUtils2.setPaddingDimens(
                    button,
                    R.dimen.size_20,
                    R.dimen.dimen_10,
                    R.dimen.size_20,
                    R.dimen.dimen_10,
                )
                // Fixed styling: size_48 corner radius and 14sp text, applied after setButtonData.
                button.setCornerRadius(resources.getDimensionPixelSize(R.dimen.size_48))
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            bottomButton?.setOnClickListener(ZStoryType7ClickListener(this, 3))
            // With a bottom image the text container is pushed down (vertical bias 1); without one
            // it is centred (bias 0.5) and the image is hidden.
            val bottomImageData = storyData?.bottomImage
            if (bottomImageData != null) {
                bottomImage?.let { ViewVisibilityUtils.show(it) }
                bottomImage?.let { lottieImageView ->
                    LottieImageView.bindData(
                        viewType = lottieImageView,
                        data = bottomImageData.apply {
                            // Writes the 1.17 default into the data itself, so the height computed
                            // below uses the same ratio.
                            aspectRatio = aspectRatio ?: 1.17f
                        },
                        config = ZLottieAnimationView.LottieConfig(autoPlay = false)
                    )
                }
                val width = ViewUtils2.getScreenWidth()
                // Full screen width divided by the ratio: 1080 px at 1.17 gives 923 px high.
                val height: Float = width / (bottomImageData.aspectRatio ?: 1.17f)
                bottomImage?.let { lottieImageView ->
                    ViewUtils2.setViewDimensions(lottieImageView, width, height.toInt())
                }

                textContainer?.let {
                    it.layoutParams = (it.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        verticalBias = 1f
                    }
                }
            } else {
                bottomImage?.let { ViewVisibilityUtils.hide(it) }
                textContainer?.let {
                    it.layoutParams = (it.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        verticalBias = 0.5f
                    }
                }
            }
            // The top container is shown only when topContainerData exists; otherwise it and its
            // text view are hidden.
            topContainer?.takeIf { storyData?.topContainerData != null }?.let { view ->
                view.visibility = View.VISIBLE
                topTextView?.let { tv ->
                    StaticViewBinder.bindTextData(
                        tv,
                        ZTextData.create(45, storyData?.topContainerData?.titleData)
                    )
                }
                val bgColor = storyData?.topContainerData?.bgColor
                val gradient = storyData?.topContainerData?.gradientColorData
                // Corner radius and border width are converted from dp to px; a missing radius
                // becomes 0 and a missing width stays null.
                val cornerRadius = storyData?.topContainerData?.border?.radius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
                val transparentColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
                val border = storyData?.topContainerData?.border?.width?.let { ViewUtils2.dpToPxFloat(it).toInt() }
                // Border colour comes from the first listed colour, falling back to transparent
                // when there is no context or the lookup gives null.
                val borderColor = context?.let { ctx ->
                    ViewUtils2.getColorFromData(
                        ctx,
                        storyData?.topContainerData?.border?.colors?.let { getListItemOrNull(0, it) }
                    )
                } ?: ColorTokenResolver.getColor(context, ColorToken.COLOR_BASE_TRANSPARENT)

                ViewUtils2.setRoundedBackground(view, bgColor, gradient, cornerRadius, transparentColor, border, borderColor)
            } ?: kotlin.run {
                topContainer?.visibility = View.GONE
                topTextView?.visibility = View.GONE
            }
            // Centre image and text are bound whether or not their data is set.
            ViewUtils2.setZImageData(centerImageView, ZImageData.fromImageData(storyData?.centreImageData), null)
            centerTextView?.let {
                StaticViewBinder.bindTextData(it, ZTextData.create(34, storyData?.centerTextData))
            }
        }

        // These calls run even when storyData is null: they pause the parent's stories and send
        // two pixel offsets to the parent.
        callback?.onStoriesPaused()
        callback?.scrollToStory(resources.getDimensionPixelOffset(R.dimen.size_46))
        callback?.setStoryPage(resources.getDimensionPixelOffset(R.dimen.size_64))

        // Completes a start requested through onStoryResumed before the view existed.
        if (pendingStart) {
            startStory()
            pendingStart = false
        }
    }

    /**
     * Pauses only started sets and the background Lottie.
     */
    fun pauseAnimations() {
        if (secondaryAnimator?.isStarted == true) secondaryAnimator?.pause()
        if (primaryAnimator?.isStarted == true) primaryAnimator?.pause()
        bgLottieView?.pauseAnimation()
    }

    /**
     * Resumes only paused sets, so sets that never started stay idle.
     */
    fun resumeAnimations() {
        if (secondaryAnimator?.isPaused == true) secondaryAnimator?.resume()
        if (primaryAnimator?.isPaused == true) primaryAnimator?.resume()
        bgLottieView?.resumeAnimation()
    }

    /**
     * Forwards each event to the view's own onTouchEvent so click and long-click detection still
     * run. On release or cancel it returns true unless isTouchPaused is set; if that flag is set
     * it resumes playback and clears it. Every other case returns false.
     */
    val touchListener = View.OnTouchListener { view, event ->
        view?.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (!isTouchPaused) {
                return@OnTouchListener true
            }
            callback?.setStoriesPlaying(true)
            resumeAnimations()
            isTouchPaused = false
        }
        return@OnTouchListener false
    }

    /**
     * Long-press handler for both tap zones, built with this fragment and 7.
     */
    val longClickListener = AudioPillLongClickListener(this, 7)

    /**
     * Total duration sums each text container's seconds × 1000 (default 3000 ms) plus a 1000 ms
     * gap. For example, durations 2 and null give 3000 + 4000 = 7000 ms. When there is no
     * container list it uses the story duration × 1000 or 3000 ms, and an empty list gives 0.
     */
    fun startStory() {
        val data = storyData ?: return
        val duration = data.textContainers?.fold(0L) { acc, container ->
            val dur = container.duration?.let { (it * 1000).toLong() } ?: 3000L
            acc + dur + defaultTextDurationMs
        } ?: (data.duration?.toLong()?.times(1000) ?: 3000L)

        callback?.onStoryProgressUpdate(duration, false, storyData)
        bgLottieView?.playAnimation()
        // Cancels running animators before rendering again, so a restart never has two text
        // sequences running.
        secondaryAnimator?.cancel()
        primaryAnimator?.cancel()
        // Only the first text container, index 0, is rendered here; renderTextContainer passes its
        // index to the posted runnable.
        storyData?.textContainers?.let { getListItemOrNull(0, it) }?.let { container ->
            renderTextContainer(container, 0)
        }
        // The index-tracking network call fires only when its action data is an ApiCallActionData.
        val indexTrackingActionData = data.indexTrackingData?.actionData
        if (indexTrackingActionData is ApiCallActionData) {
            ClickActionApiOnTapHelper.triggerNetworkCall(commonsKitTag, indexTrackingActionData, null)
        }
        // Analytics are sent only while the activity is alive and UiLibBridge has a delegate.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(
                    BaseTrackingData.getBaseTrackingDataObject(
                        storyData?.trackingDataList
                    )
                )
            }
        }
    }

    /**
     * Does nothing once the fragment is detached or the activity is finishing or destroyed. Clears
     * the previous lines and sets alpha to 0, so the new content stays invisible until the posted
     * runnable handles it.
     */
    fun renderTextContainer(container: TextContainerData?, index: Int) {
        activity?.takeIf { isAdded && (!it.isFinishing && !it.isDestroyed) } ?: return

        textContainer?.removeAllViews()
        textContainer?.alpha = 0f
        container?.content?.forEach { textDataWithPadding ->
            val textView = layoutInflater.inflate(R.layout.single_text_view_layout, textContainer, false).apply {
                val zTextView = findViewById<ZTextView>(R.id.title)
                zTextView.setIncludeFontPadding(false)
                ViewUtils2.setTextData(
                    zTextView,
                    ZTextData.create(49, textDataWithPadding.title, defaultTextColor = R.color.sushi_white)
                )
                // Text size is picked only when no font is given. Purely numeric text uses 64sp
                // below 1000 and 48sp otherwise, so "250" is 64sp and "1500" is 48sp. Text
                // containing a digit uses 48sp up to 15 characters and 36sp beyond, and text with
                // no digit uses 36sp.
                if (textDataWithPadding.title?.font == null)
                    zTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (textDataWithPadding.title?.text?.let { it.isNumeric() } == true || textDataWithPadding.title?.text?.let { it.matches(Regex("[-+]?[0-9]*\\.?[0-9]+")) } == true) {
                            // A numeric string that still fails to parse counts as 0, so it gets
                            // the larger 64sp size.
                            val number = textDataWithPadding.title?.text?.toDoubleOrNull() ?: 0.0
                            if (number < 1000) {
                                resources.getDimension(R.dimen.text_size_64sp)
                            } else {
                                resources.getDimension(R.dimen.text_size_48sp)
                            }
                        } else {
                            val hasNumeric = textDataWithPadding.title?.text?.any { it in '0'..'9' } == true
                            if (hasNumeric) {
                                val length = textDataWithPadding.title?.text?.length ?: 0
                                if (length <= 15) {
                                    resources.getDimension(R.dimen.text_size_48sp)
                                } else {
                                    resources.getDimension(R.dimen.text_size_36sp)
                                }
                            } else {
                                resources.getDimension(R.dimen.text_size_36sp)
                            }
                        }
                    )
                // Apply bottom padding
                val bottomPadding = textDataWithPadding.bottomPadding?.let { ViewUtils2.floatDpToPxInt(it) } ?: ViewUtils2.intDpToPx(8)
                setPadding(0, 0, 0, bottomPadding)
            }
            textContainer?.addView(textView)

        }
        // Posting lets the runnable run after the newly added children are attached and laid out.
        textContainer?.post(ZStoryTextAnimationRunnable(this, index, container))
    }

    /**
     * Returns early when the activity is gone, then tracks the button tap. A screenshot action
     * builds a composite view before the action is handled; any other action goes through
     * CommonsSnippetInteractionProvider.
     */
    fun handleBottomButtonClick() {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return

        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(storyData?.bottomButton)
        }

        // Handle screenshot flow if needed
        val actionItemData = storyData?.bottomButton?.clickAction
        if (actionItemData?.actionType == "screenshot") {
            val screenshotActionData = actionItemData?.actionData as? ScreenshotActionData
            if (screenshotActionData != null) {
                // The composite is built only while the fragment is attached and the activity is
                // alive; otherwise null is stored.
                val screenshotView = if (isAdded && activity?.isFinishing != true && activity?.isDestroyed != true) {
                    activity?.let { ctx ->
                        val container = FrameLayout(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                        }
                        val viewGroup = LinearLayout(ctx).apply {
                            orientation = LinearLayout.VERTICAL
                            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        container.removeAllViews()
                        viewGroup.removeAllViews()

                        // Add background image
                        if (storyData?.bgImage?.url != null) {
                            container.addView(bgImageView?.let { ButtonViewBinder.wrapView(it) }?.apply {
                                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                            })
                        } else {
                            ZRoundedImageView(ctx).apply {
                                ViewUtils2.setImageData(this, storyData?.bgImage?.animationData?.fallbackImage)
                                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                            }.also { container.addView(it) }
                        }

                        // Add top image
                        topImageView?.also {
                            ButtonViewBinder.wrapView(it).apply {
                                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                    topMargin = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, ctx)
                                }
                            }.also { viewGroup.addView(it) }
                        }

                        // Both spacers use this height with weight 1, so they share the leftover
                        // vertical space.
                        val height = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, ctx)
                        // Add spacer
                        View(ctx).apply {
                            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, height).apply {
                                weight = 1f
                            }
                        }.also { viewGroup.addView(it) }

                        // Add text container
                        textContainer?.also {
                            ButtonViewBinder.wrapView(it).apply {
                                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                    marginStart = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, ctx)
                                    marginEnd = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, ctx)
                                }
                            }.also { viewGroup.addView(it) }
                        }

                        // Add bottom image
                        (bottomImage?.takeIf { storyData?.bottomImage != null }?.let {
                            ButtonViewBinder.wrapView(it).apply {
                                val width = ViewUtils2.getScreenWidth()
                                val itemHeight: Float = ViewUtils2.getScreenWidth() / (it.aspectRatio)
                                layoutParams = LinearLayout.LayoutParams(width, itemHeight.toInt()).apply {
                                    topMargin = ViewUtils2.getDimenPx(R.dimen.size_20, ctx)
                                }
                            }
                        } ?: View(ctx).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                WRAP_CONTENT, height
                            ).apply { weight = 1f }
                        }).also { viewGroup.addView(it) }

                        container.addView(viewGroup)
                        // Alpha 0 keeps the composite invisible; adding it to the fragment's root
                        // container lets it be laid out.
                        container.alpha = 0f
                        this.container?.addView(container)

                        // The returned FrameLayout becomes screenshotView.
                        container
                    }
                } else {
                    null
                }

                // Store the weak reference to this view in actionData
                screenshotActionData.view = WeakReference(screenshotView)
                screenshotActionData.shouldShare = true
            }
            // Called for every screenshot action, including when the action data is not
            // ScreenshotActionData.
            handleClickAction(storyData?.bottomButton?.clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
        } else {
            // Non-screenshot actions are routed with the fixed interaction source key, and only
            // while the fragment is attached.
            activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { fragmentActivity ->
                val provider = CommonsSnippetInteractionProvider(
                    commonsKitTag,
                    fragmentActivity,
                    "key_interaction_source_story_type_5"
                )
                provider.handleClickActionEvent(storyData?.bottomButton?.clickAction)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
