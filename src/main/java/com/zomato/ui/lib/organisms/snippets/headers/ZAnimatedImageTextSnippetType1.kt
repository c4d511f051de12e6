/*
 * Shows a header snippet whose title holds a counter next to a looping prefix animation, and runs
 * a one-time expand-then-collapse sequence around a second, larger counter. Progress is kept in
 * `currentState` on the bound data object, and `setData` carries it over from the previously bound
 * object. Binding runs the collapsed ticker; when `currentState` is COLLAPSED and the expanded
 * data is complete, it also starts the expand set. The expand listener then counts the expanded
 * ticker. When a counter ends, `counterListener` may play confetti, and the confetti's end or
 * cancel calls `animateCollapse`. Heights are estimated from measured single-line text widths and
 * animated by writing `layoutParams.height` on each frame.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveDimenPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.screenWidth
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewGravity
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.AnimationStates.COLLAPSED_STATE
import com.zomato.ui.lib.organisms.snippets.headers.AnimationStates.COLLAPSING_STATE
import com.zomato.ui.lib.organisms.snippets.headers.AnimationStates.EXPANDED_STATE
import com.zomato.ui.lib.organisms.snippets.headers.AnimationStates.EXPANDING_STATE
import kotlin.math.ceil
import com.zomato.ui.atomiclib.utils.parseMarkdown
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZAnimatedImageTextSnippetType1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,  defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<AnimatedImageTextSnippetDataType1> {

    // region : Constants
    companion object
    // endregion Constants

    // region : Local variables
    @set:JvmName("setDataValue")
    private var data: AnimatedImageTextSnippetDataType1? = null
    // endregion Local variables

    // region : Animation variables
    val animationDuration = 600L
    // endregion Animation variables


    // region - Views
    private val rootContainer: FrameLayout
    /**
     * Confetti overlay, made visible only while the trigger action's lottie plays; it is hidden
     * again when that lottie ends or is cancelled.
     */
    private val successConfettiView: ZLottieAnimationView
    /**
     * Loaded only when the expand set ends, and hidden as soon as a collapse begins, so it is
     * never seen while the height is changing.
     */
    private val expandedBackgroundImage: ZRoundedImageView
    private val subtitleText: ZTextView
    /**
     * Slides right by a full screen width while expanding and slides back from there on collapse,
     * with a fade-out and fade-in to match.
     */
    private val titleTextContainer: FrameLayout
    private val titleText: ZTextView
    /**
     * Inline counter of the collapsed title; `setData` places it with a left margin equal to the
     * measured prefix width.
     */
    private val tickerCollapsed: TextSwitcher
    /**
     * Large counter inside `tickerContainerExpanded`, which rises into view during expansion.
     */
    private val tickerExpanded: TextSwitcher
    private val titleContainer: LinearLayout
    /**
     * Moves toward the horizontal centre, drops 20 px and scales up by `prefixImageScale` on
     * expand; the collapse set reverses each of these.
     */
    private val lottieAnimationView: ZLottieAnimationView
    /**
     * Passed to the expanded ticker's factory; the collapsed ticker is built with null in its
     * place.
     */
    private val tickerPrefix: ZTextView
    private val tickerContainerExpanded: LinearLayout
    // endregion Views

    // region : Init Block
    init {
        // The layout must be inflated into this FrameLayout before the lookups below, since each
        // `findViewById` searches its children.
        View.inflate(context, R.layout.animated_image_text_type_1, this)
        rootContainer = findViewById(R.id.root_container)
        successConfettiView = findViewById(R.id.success_confetti_small)
        expandedBackgroundImage = findViewById(R.id.expanded_background_image)
        subtitleText = findViewById(R.id.subtitle)
        titleTextContainer = findViewById(R.id.title_text_container)
        titleText = findViewById(R.id.title_text)
        tickerCollapsed = findViewById(R.id.ticker_collapsed)
        tickerExpanded = findViewById(R.id.ticker_expanded)
        titleContainer = findViewById(R.id.titleContainer)
        lottieAnimationView = findViewById(R.id.lottie_animation_view)
        tickerPrefix = findViewById(R.id.ticker_prefix)
        tickerContainerExpanded = findViewById(R.id.ticker_container_expanded)
        // Base colour behind `rootContainer`, whose own background is replaced in `setData`.
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
    }
    // endregion Init Block

    // region : Listeners
    /** Expand collapsed state **/
    private val expandListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        // A cancelled expand still counts as expanded, so `animateCollapse`, which runs only from
        // EXPANDED_STATE, can still undo it later.
        override fun onAnimationCancel(p0: Animator) {
            data?.currentState = EXPANDED_STATE
        }

        // Fires after the expand set's `animationDuration`. The expanded counter started here
        // attaches `counterListener`, whose end can play confetti and so lead on to the collapse.
        override fun onAnimationEnd(animations: Animator) {

            // Load image and Start Expanded Animation
            loadImageOrHide(
                expandedBackgroundImage,
                data?.expandableCounterConfig?.expandedStateData?.image,
                null
            )

            // Animate to value aka Ticker
            animateTicker(
                tickerExpanded,
                data?.expandableCounterConfig?.expandedStateData?.counterData
            )

            // Mutate current State
            data?.currentState = EXPANDED_STATE
        }

        // Builds fresh child views for `tickerExpanded` before its container becomes visible, so
        // the counter has views to write into when `onAnimationEnd` starts it.
        override fun onAnimationStart(animator: Animator) {

            data?.expandableCounterConfig?.expandedStateData?.counterData

            // Prepare ticker factory for the expanded ticker
            setupTickerFactory(
                tickerExpanded,
                data?.expandableCounterConfig?.expandedStateData?.counterData,
                tickerPrefix
            )

            // Mutating Current State
            data?.currentState = EXPANDING_STATE

            // Making views visible
            tickerContainerExpanded.visibility = View.VISIBLE

        }

    }
    /** Shows the given counter value in the title and starts showing confetti in Expanded State **/
    private val counterListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(p0: Animator) {}
        // Attached by `animateTicker` to every counter it starts, collapsed or expanded. Whichever
        // ticker ends, the title is rebuilt with the collapsed data's target value.
        override fun onAnimationEnd(animations: Animator) {
            // Set the final counter value in the title
            data?.expandableCounterConfig?.collapsedStateData?.counterData?.to?.let {
                setTitleFromCounter(it.toInt().toString())
            }

            // Start confetti
            data?.let { data ->
                data.expandableCounterConfig?.let { config ->
                    config.expandedStateData?.overlayData?.let {
                        val actionData = it.actionData

                        successConfettiView.apply {
                            visibility = View.VISIBLE

                            // Confetti needs a `TriggerAnimationActionData` with a non-empty
                            // lottie URL. Otherwise the view is hidden, `overlayLoopListener` is
                            // never attached, and no automatic collapse follows from here.
                            if (
                                actionData is TriggerAnimationActionData &&
                                actionData.lottie != null &&
                                !actionData.lottie?.url.isNullOrEmpty()
                            ) {
                                setAnimationFromUrl(actionData.lottie?.url)
                                playAnimation()
                                // The confetti ending, or being cancelled, is what starts the
                                // automatic collapse through `overlayLoopListener`.
                                this.addAnimatorListener(overlayLoopListener)
                            } else {
                                successConfettiView.visibility = View.GONE
                            }
                        }
                    }
                }
            }

        }

        override fun onAnimationStart(animator: Animator) {

        }
    }
    /** Hides the confetti and collapses the expanded state **/
    private val overlayLoopListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        // Cancel and end do the same thing, so stopping the confetti early still returns the
        // snippet to its collapsed layout.
        override fun onAnimationCancel(p0: Animator) {
            successConfettiView.visibility = View.GONE
            animateCollapse()
        }

        override fun onAnimationEnd(animations: Animator) {
            successConfettiView.visibility = View.GONE
            animateCollapse()
        }

        override fun onAnimationStart(animator: Animator) {}

    }
    /** Collapse expanded state **/
    private val collapseListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}

        // COLLAPSED is set only on end. A cancelled collapse leaves COLLAPSING_STATE, which
        // neither `animateCollapse` nor the expand branch in `setData` accepts.
        override fun onAnimationEnd(p0: Animator) {

            data?.currentState = COLLAPSED_STATE
        }

        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationStart(animator: Animator) {

            data?.currentState = COLLAPSING_STATE

            // Hidden at the start so the background image does not show while the view shrinks.
            expandedBackgroundImage.visibility = View.GONE

        }

    }
    // endregion - Listeners


    // region <<< Computations >>>
    private val expandedStateHeight: Double
        get() {

            // Subtitle block height is rows × line height. Rows = ceil(single-line width /
            // (screenWidth − 2 × spacing_base)). Example: a 1500 px line with 1032 px available
            // gives 2 rows; at 20 px per line that adds 40.
            val descriptionSize = data?.expandableCounterConfig?.expandedStateData?.subTitleData?.let {
                val measuredSize = measureTextSize(it, 12, it.text)
                val rows =
                    ceil(measuredSize.width * 1.0 / ((screenWidth - (resolveDimenPixelOffset(R.dimen.sushi_spacing_base, context) * 2)) * 1.0))
                (rows * measuredSize.height)
            } ?: 0.0

            // Only the target value is measured, at text type 59, since that is what the expanded
            // ticker ends on.
            val counterData = data?.expandableCounterConfig?.expandedStateData?.counterData

            val amountSize = measureTextSize(
                TextData(
                    "${counterData?.to}",
                    font = counterData?.font
                ), 59, "${counterData?.to}"
            )

            val prefixImageScale = prefixImageScale
            val standardImageDimen = resolveDimenPixelOffset(R.dimen.size_28, context)

            // Total = counter height + scaled prefix image height (or `size_28`) + subtitle block
            // + `size_28`. Example: 80 + 1.5 × 28 + 40 + 28 = 190.
            return (amountSize.height +
                    (prefixImageScale.times(
                        (data?.expandableCounterConfig?.collapsedStateData?.prefixImage?.height ?: standardImageDimen)
                    )) +
                    descriptionSize) +
                    resolveDimenPixelOffset(R.dimen.size_28, context)
        }
    val prefixImageScale: Float
        get() {
            // Falls back to 1.5 when the expanded data gives no value. The same factor drives the
            // lottie scale in both directions and the image's share of `expandedStateHeight`.
            return data?.expandableCounterConfig?.expandedStateData?.prefixImageScale ?: 1.5f
        }
    // endregion <<< Computations - END >>>


    // region : View rendering and animations
    private fun setTitleText(titleText: SpannableStringBuilder) {

        // `prefix_text` at text type 25 supplies the colour, type, end icon and alignment for the
        // whole title. If it is missing or empty, the title is hidden even when a counter exists.
        val textData = ZTextData.create(
            25,
            data?.expandableCounterConfig?.collapsedStateData?.prefix_text
        ).takeIf {
            !it.text.isNullOrEmpty()
        }

        if (textData != null) {
            this@ZAnimatedImageTextSnippetType1.titleText.visibility = View.VISIBLE
            // Appends `prefix_text`'s end icon to the built span, with sizes taken from the sushi
            // text-size dimens.
            this@ZAnimatedImageTextSnippetType1.titleText.text = ViewUtils2.getTextWithIconSpans(
                context,
                titleText,
                textData.getTextColor(context),
                textData.iconEnd.icon,
                null,
                resolveDimenPixelOffset(R.dimen.sushi_textsize_400, context).toFloat(),
                true,
                intArrayOf(textData.getIconEndColor(context)),
                floatArrayOf(resolveDimenPixelOffset(R.dimen.sushi_textsize_200, context).toFloat()),
                false
            )

            this@ZAnimatedImageTextSnippetType1.titleText.setTextColor(textData.getTextColor(context))
            // Type 29 is used when `prefix_text` gives none.
            this@ZAnimatedImageTextSnippetType1.titleText.setTextViewType(textData.type ?: 29)

            // The same gravity goes on both the text and its container, defaulting to START.
            val gravity = textData.textAlignment?.let { alignmentToGravity(it) } ?: Gravity.START
            this@ZAnimatedImageTextSnippetType1.titleText.gravity = gravity
            setViewGravity(titleContainer, gravity)
        } else {
            this@ZAnimatedImageTextSnippetType1.titleText.visibility = View.GONE
        }

    }
    fun setupTickerFactory(
        tickerNode: TextSwitcher,
        data: TextSwitcherCounterData?,
        tickerPrefix: ZTextView?
    ) {
        // A ViewSwitcher takes at most two children, and `setFactory` adds two. So existing
        // children are removed first: the one at index 0, then the first remaining ZTextView.
        // Without this, rebinding would throw.
        tickerNode.getChildAt(0)?.let {
            tickerNode.removeView(it)
        }

        // Remove an existing text view child
        val existingChild = (0 until tickerNode.childCount).map { index ->
            tickerNode.getChildAt(index)
        }.firstOrNull {
            it is ZTextView
        }

        if (existingChild is ZTextView) {
            tickerNode.removeView(existingChild)
        }

        // Each child the switcher creates comes from this factory, built with this snippet, the
        // counter data and the optional prefix view.
        val viewFactory = CounterTextViewFactory(
            this, data, tickerPrefix
        )

        tickerNode.setFactory(viewFactory)
    }

    fun animateTicker(tickerNode: TextSwitcher, data: TextSwitcherCounterData?) {
        // Needs both ends set and different. Otherwise the text is left as it was, and
        // `counterListener` is never attached, so no confetti or collapse follows from this
        // counter.
        if (data?.to != null && data.from != null && data.from != data.to) {
            val inAnim =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply { duration = 800L }
            val outAnim =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_top).apply { duration = 200L }


            // The new number slides in over 800 ms with strong deceleration, while the old one
            // leaves in 200 ms.
            inAnim.interpolator = DecelerateInterpolator(7f)
            outAnim.interpolator = DecelerateInterpolator()

            tickerNode.inAnimation = inAnim
            tickerNode.outAnimation = outAnim

            val ratio = 15
            // 15 steps per 1200 ms of duration. Example: 2400 ms gives 2400 × 15 / 1200 = 30
            // steps, and no duration gives 15 steps over 1200 ms. Integer division makes any
            // duration under 80 ms give 0 steps, which the update code treats as a jump to the
            // target.
            val steps = data.duration?.times(ratio)?.div(1200) ?: ratio
            // Animate Ticker
            ValueAnimator.ofInt(0, steps).apply {
                this.duration = data.duration?.toLong() ?: 1200
                interpolator = AnimatorUtil.linearInterpolator

                // A decreasing counter is not animated. Title and ticker jump to the target, and
                // `return` leaves `animateTicker` before `start()`, so `counterListener` never
                // fires for it.
                if ((data.to ?: 0) < (data.from ?: 0)) {
                    this@ZAnimatedImageTextSnippetType1.setTitleFromCounter("${data.to}")
                    tickerNode.setText("${data.to}")
                    return
                }

                // Begins at `from`, so step 0 sets no text, and later frames call `setText` only
                // when the integer value actually changes.
                var updaterVal = data.from

                // Step the ticker text from the start value towards the target value
                addUpdateListener { animation ->
                    val step = animation.animatedValue as Int
                    val from = data.from ?: 0
                    val to = data.to ?: 0
                    // Linear integer interpolation. From 10 to 40 over 15 steps, step 5 gives 10 +
                    // 30 × 5 / 15 = 20, and the final step gives exactly 40.
                    val next = if (steps == 0) to else from + (to - from) * step / steps
                    if (next != updaterVal) {
                        updaterVal = next
                        tickerNode.setText(next.toString())
                    }
                }
                addListener(counterListener)

                // Counting starts 400 ms after `start()`, so the visible run ends 400 ms plus the
                // duration later.
                startDelay = 400
                start()
            }
        }
    }

    fun animateCollapse() {
        // Runs only from EXPANDED_STATE. Once `collapseListener` marks COLLAPSING, a repeated
        // confetti end or cancel returns here without starting a second collapse.
        if (data?.currentState != EXPANDED_STATE) return

        // The lottie starts half a screen minus its own measured width to the right and travels
        // back to 0.
        val moveX = (screenWidth / 2) - lottieAnimationView.width

        val tickerExitAnim = android.animation.ObjectAnimator.ofFloat(
            titleTextContainer,
            View.TRANSLATION_X,
            screenWidth.toFloat(),
            0f
        )

        val tickerEntryAnim =
            android.animation.ObjectAnimator.ofFloat(titleTextContainer, View.ALPHA, 0f, 1f)

        val entryAnim = android.animation.ObjectAnimator.ofFloat(
            lottieAnimationView,
            View.TRANSLATION_X,
            moveX.toFloat(),
            0f
        )

        val transYAnim = android.animation.ObjectAnimator.ofFloat(
            lottieAnimationView,
            View.TRANSLATION_Y,
            20f,
            0f
        )
        val scaleXAnim = android.animation.ObjectAnimator.ofFloat(
            lottieAnimationView, View.SCALE_X, prefixImageScale, 1f
        )
        val scaleYAnim = android.animation.ObjectAnimator.ofFloat(
            lottieAnimationView, View.SCALE_Y, prefixImageScale, 1f
        )

        val animatorSet = AnimatorSet().apply {
            playTogether(
                tickerExitAnim,
                tickerEntryAnim,
                entryAnim,

                transYAnim,

                scaleXAnim,
                scaleYAnim
            )
            interpolator = AccelerateInterpolator()
        }

        // Estimated collapsed height: prefix, suffix and counter text measured as one line at type
        // 43, wrapped into the screen width less two macro margins, the prefix image width (or
        // `size_28`) and an extra spacing, plus two base spacings. Example: a 1400 px line into
        // 900 px gives 2 rows; at 40 px each, that is 80 plus the spacings.
        val newHeight = data?.let { data ->
            data.expandableCounterConfig?.collapsedStateData?.let { counterData ->
                val collapsedTextData = counterData.prefix_text ?: counterData.suffix_text ?: return@let 0
                val collapsedPrefixMarkdown = parseMarkdown(context, counterData.prefix_text?.text).toString()

                val collapsedSuffixText = counterData.suffix_text
                val collapsedSuffixMarkdown = parseMarkdown(context, collapsedSuffixText?.text).toString()

                val counterNumberText = "${counterData.counterData?.to}"

                val titleSnippetSize = measureTextSize(
                    collapsedTextData,
                    43,
                    collapsedPrefixMarkdown + collapsedSuffixMarkdown + counterNumberText
                )

                ((screenWidth - (resolveDimenPixelOffset(R.dimen.sushi_spacing_macro, context) * 2)) - (counterData.prefixImage?.width ?: resolveDimenPixelOffset(
                    R.dimen.size_28, context
                )) - resolveDimenPixelOffset(R.dimen.sushi_spacing_extra, context)).let { expectedWidth ->
                    val expectedRows =
                        ceil(
                            (titleSnippetSize.width * 1.0) / (expectedWidth * 1.0)
                        )
                    ((expectedRows * titleSnippetSize.height) + resolveDimenPixelOffset(R.dimen.sushi_spacing_base, context) * 2).toInt()
                }
            }
        } ?: 0

        // Runs beside the set from the current height, with no listener, so state changes follow
        // only the set. Frames are skipped if the view has no layout params.
        val baseExpectedHeight = ValueAnimator.ofInt(height, newHeight).apply {
            addUpdateListener { updatedAnimation ->
                val snippet = this@ZAnimatedImageTextSnippetType1
                snippet.layoutParams?.let { params ->
                    params.height = updatedAnimation.animatedValue as Int
                    snippet.layoutParams = params
                }
            }
        }

        animatorSet.addListener(collapseListener)

        animatorSet.duration = animationDuration
        baseExpectedHeight.duration = animationDuration

        animatorSet.start()
        baseExpectedHeight.start()
    }

    /**
     * Title order is `prefix_text`, the counter's `prefixText`, the value, then `suffix_text`.
     */
    fun setTitleFromCounter(counterDataFromTickerValue: String) {

        val compiledTextSpan = SpannableStringBuilder().apply {
            val prefixText = parseMarkdown(
                context,
                data?.expandableCounterConfig?.collapsedStateData?.prefix_text?.text
            )
            val suffixText = parseMarkdown(
                context,
                data?.expandableCounterConfig?.collapsedStateData?.suffix_text?.text
            )
            val prefixMarkdown = parseMarkdown(
                context,
                data?.expandableCounterConfig?.collapsedStateData?.counterData?.prefixText
            )

            val font = data?.expandableCounterConfig?.collapsedStateData?.counterData?.font
            val colorData = data?.expandableCounterConfig?.collapsedStateData?.counterData?.colorData
            // Wraps the value in inline markup so `parseMarkdown` styles it with the counter's
            // font weight and size and its colour type and tint, defaulting to bold, 300, blue and
            // 400. Example: "25" with no font or colour becomes {<bold-300|blue-400-0|25>}.
            val fontString = "{<${font?.weight ?: "bold"}-${font?.size ?: "300"}|${colorData?.type ?: "blue"}-${colorData?.tint ?: "400"}-0|$counterDataFromTickerValue>}"

            val counterMarkdown = parseMarkdown(
                context,
                fontString
            )

            append(prefixText)
            append(prefixMarkdown)
            append(counterMarkdown)
            append(suffixText)
        }

        setTitleText(compiledTextSpan)
    }
    // endregion : View rendering and animations - END


    // region : Interface functionality
    override fun setData(data: AnimatedImageTextSnippetDataType1?) {
        if (data != null) {
            // Carrying the state over means rebinding during or after an animation does not
            // restart the expand. The first binding starts at COLLAPSED_STATE.
            data.currentState = this.data?.currentState ?: COLLAPSED_STATE
        }

        /** Check null possibilities to skip */
        data ?: return

        /** Local mutation */
        this.data = data

        // The collapsed state's gradient wins over the plain background colour.
        data.expandableCounterConfig?.collapsedStateData?.bgGradientColorData?.let {
            // When there is no gradient, a `bgColor` that resolves to null leaves the container
            // transparent.
            ViewUtils2.applyGradientBackground(rootContainer, it)
        } ?: rootContainer.setBackgroundColor(ViewUtils2.getColorFromColorData(context, data.bgColor) ?: Color.TRANSPARENT)

        elevation = resolveDimenPixelOffset(R.dimen.elevation_medium, context).toFloat()

        /** Set Title Text **/
        setTitleFromCounter("${data.expandableCounterConfig?.collapsedStateData?.counterData?.from}")

        /** Set ticker position after the prefix **/
        (FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)).let {
            // The margin is the width of `prefix_text` plus the counter's `prefixText`, measured
            // at type 15, so the ticker sits just after the prefix. Without `prefix_text`,
            // `dimen_10` is used.
            val measuredText =
                "${data.expandableCounterConfig?.collapsedStateData?.prefix_text?.text}${data.expandableCounterConfig?.collapsedStateData?.counterData?.prefixText ?: ""}"
            val textLength = data.expandableCounterConfig?.collapsedStateData?.prefix_text?.let { prefixTextData ->
                measureTextSize(prefixTextData, 15, measuredText).width
            } ?: resolveDimenPixelOffset(R.dimen.dimen_10, context)

            it.gravity = Gravity.START
            it.leftMargin = textLength

            tickerCollapsed.apply {
                layoutParams = it
            }
        }

        /** Image animation Handling **/
        if (data.expandableCounterConfig?.collapsedStateData?.prefixImage != null) {
            val prefixImage = data.expandableCounterConfig?.collapsedStateData?.prefixImage

            // The lottie is shown only when the prefix image carries an animation URL; an image
            // without one still hides the view.
            if (!prefixImage?.animationData?.url.isNullOrEmpty()) {
                lottieAnimationView.visibility = View.VISIBLE
                lottieAnimationView.setAnimationFromUrl(prefixImage?.animationData?.url)
                // -1 is `ValueAnimator.INFINITE`, so the prefix animation keeps looping.
                lottieAnimationView.repeatCount = -1
                lottieAnimationView.playAnimation()
            } else {
                lottieAnimationView.visibility = View.GONE
            }

        } else {
            lottieAnimationView.visibility = View.GONE
        }

        /** Subtitle handling **/
        data.expandableCounterConfig?.expandedStateData?.let { expandedStateData ->
            subtitleText.apply {
                // Subtitle uses text type 34, defaults to `sushi_blue_800`, and is centred unless
                // the data sets an alignment.
                val resolvedText = ZTextData.create(
                    34,
                    expandedStateData.subTitleData,
                    defaultTextColor = R.color.sushi_blue_800
                )

                setMarkdownTextWithDefaults(resolvedText)

                val textAlign = resolvedText.textAlignment?.let { alignmentToGravity(it) } ?: Gravity.CENTER

                subtitleText.gravity = textAlign

                val tickerTriggeredAnimationData =
                    (expandedStateData.overlayData?.actionData as? TriggerAnimationActionData)

                // Expansion needs a lottie on the overlay's trigger action and expanded counter
                // data; otherwise only the subtitle is bound.
                if (tickerTriggeredAnimationData?.lottie != null && expandedStateData.counterData != null) {
                    // Both checks read the same object, because `this.data` was assigned above, so
                    // the expand runs only when the carried-over state is COLLAPSED.
                    if (data.currentState == COLLAPSED_STATE) {
                        // Read once, before any view moves; it depends only on measured text and
                        // dimens, not on the current layout.
                        val actualExpandedStateHeight = expandedStateHeight

                        if (this@ZAnimatedImageTextSnippetType1.data?.currentState == COLLAPSED_STATE) {
                            /*
                             * Item is about to get expanded,
                             * start using the calculated values to animate the state
                             * */
                            val center = screenWidth / 2

                            val standardImageDimen =
                                data.expandableCounterConfig?.collapsedStateData?.prefixImage?.width ?: resolveDimenPixelOffset(
                                    R.dimen.size_28, context
                                )
                            // Lottie shift is half the screen minus the image width. Example: a
                            // 1080 px screen and a 28 px image give 540 − 28 = 512 px.
                            val diff = center - standardImageDimen

                            // Translation animation
                            val counterTransAnim = ObjectAnimator.ofFloat(
                                titleTextContainer,
                                View.TRANSLATION_X,
                                0f,
                                screenWidth.toFloat()
                            )

                            val counterTransYAnim = ObjectAnimator.ofFloat(
                                lottieAnimationView,
                                View.TRANSLATION_Y,
                                0f,
                                20f
                            )

                            val lottieTransAnim = ObjectAnimator.ofFloat(
                                lottieAnimationView,
                                View.TRANSLATION_X,
                                0f,
                                diff.toFloat()
                            )
                            val scaleXAnim = ObjectAnimator.ofFloat(
                                lottieAnimationView,
                                View.SCALE_X,
                                1f,
                                prefixImageScale
                            )
                            val scaleYAnim = ObjectAnimator.ofFloat(
                                lottieAnimationView,
                                View.SCALE_Y,
                                1f,
                                prefixImageScale
                            )

                            // Expanded ticker and subtitle rise 250 px into place while the title
                            // slides out to the right.
                            val tickerEntryAnim =
                                ObjectAnimator.ofFloat(
                                    tickerContainerExpanded,
                                    View.TRANSLATION_Y,
                                    250f,
                                    0f
                                )
                            val descriptionEntryAnim =
                                ObjectAnimator.ofFloat(subtitleText, View.TRANSLATION_Y, 250f, 0f)

                            // Scaling Animation
                            val baseExpectedHeight = ValueAnimator.ofInt(
                                this@ZAnimatedImageTextSnippetType1.height, actualExpandedStateHeight.toInt()
                            ).apply {
                                // Grows from the current height to `expandedStateHeight`, writing
                                // `layoutParams.height` on each frame.
                                addUpdateListener { updatedAnimation ->
                                    val snippet = this@ZAnimatedImageTextSnippetType1
                                    snippet.layoutParams?.let { params ->
                                        params.height = updatedAnimation.animatedValue as Int
                                        snippet.layoutParams = params
                                    }
                                }
                            }

                            val animationSet = AnimatorSet().apply {
                                playTogether(
                                    counterTransAnim,
                                    lottieTransAnim,
                                    counterTransYAnim,
                                    scaleYAnim,
                                    scaleXAnim,
                                    tickerEntryAnim,
                                    descriptionEntryAnim
                                )

                                interpolator = AccelerateInterpolator()
                                // `expandListener` sets up the expanded ticker at start, then
                                // loads the background and starts the expanded counter at end.
                                addListener(expandListener)
                            }

                            // Duration settings
                            animationSet.duration =
                                animationDuration
                            baseExpectedHeight.duration =
                                animationDuration

                            // The title fades over 0.6 × 600 = 360 ms, alongside the 600 ms slide.
                            AnimatorUtil.fadeOut(
                                titleTextContainer,
                                (animationDuration * 0.6).toLong()
                            ).start()

                            // Start rendering
                            animationSet.start()
                            baseExpectedHeight.start()
                        }
                    }
                }

                // Applies the resolved alignment to the subtitle view itself as well as to its
                // text.
                setViewGravity(this, textAlign)
            }


        } ?: subtitleText.let {
            // Data without an expanded state collapses a snippet left in EXPANDED_STATE, then
            // hides the subtitle.
            if (data.currentState == EXPANDED_STATE) {
                animateCollapse()
            }
            it.visibility = View.GONE
        }

        // The collapsed counter is rebuilt and rerun on every bind. Its end reaches
        // `counterListener`, which may play confetti; `animateCollapse` still acts only from
        // EXPANDED_STATE.
        data.expandableCounterConfig?.collapsedStateData?.counterData?.let {
            tickerCollapsed.visibility = View.VISIBLE
            setupTickerFactory(
                tickerCollapsed,
                it,
                null
            )
            animateTicker(
                tickerCollapsed,
                it
            )
        } ?: run {
            tickerCollapsed.visibility = View.GONE
        }
    }
    // endregion : Interface functionality - END

    /**
     * The size in pixels that [text] takes on one line in [textData]'s font, or in text type
     * [textType]'s size and weight when the data has no font.
     */
    private fun measureTextSize(textData: TextData, textType: Int, text: String?): Size {
        // Null text is measured as empty, giving width 0. Measurement is single-line, so callers
        // divide the width by the space available to estimate rows.
        val bounds = ViewUtils2.getTextBounds(
            text.orEmpty(),
            ViewUtils2.getTextSizeFor(textData.font, textType),
            ViewUtils2.getTypefaceFor(textData.font, textType)
        )
        return Size(bounds.width(), bounds.height())
    }

    // region : interface
    interface Interaction
    // endregion : interface - END
}
