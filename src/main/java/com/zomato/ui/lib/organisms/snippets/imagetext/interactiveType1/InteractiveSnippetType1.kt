/*
 * Shows a two-choice toss game: the user picks head or tail, presses submit, and a Lottie
 * animation chosen for that pick plays, with an optional sound. setData binds the model, starts
 * asynchronous Lottie downloads that fill the composition fields later, and sets up an idle loop
 * or a translation intro. startToss reads the checked radio button, marks the state as tossing and
 * plays the selected composition, and animationEndListener then either hands the success action to
 * the host or resets everything and rebinds. State lives in the bound InteractiveSnippetDataType1,
 * which is changed in place, and most changes are also reported through
 * InteractiveSnippetInteraction so the host can keep its own copy in step.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * Inflates its own layout and wires click listeners in init, so every view field is non-null once
 * construction finishes. interaction may be null, and then every callback is skipped.
 */
class InteractiveSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractiveSnippetInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<InteractiveSnippetDataType1>, LifecycleEventObserver {

    /**
     * The same object passed to setData. The view writes buttonState, animationPlayed, fallback,
     * wasAnimating, currentSelection and isMediaPrepared straight into it.
     */
    var snippetData: InteractiveSnippetDataType1? = null

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Text labels beside the radio buttons: the "head" radio data goes to oddRadioButtonText and
     * the "tail" data goes to evenRadioButtonText.
     */
    private var evenRadioButtonText: ZTextView
    private var oddRadioButtonText: ZTextView

    /**
     * Each composition stays null until its LottieCompositionFactory download finishes. Code that
     * reads one before then sees null and skips that step.
     */
    var headImageComposition : LottieComposition? = null
    var headAnimationComposition : LottieComposition? = null
    var tailImageComposition : LottieComposition? = null
    var tailAnimationComposition : LottieComposition? = null
    /**
     * Set only by updateSelectedComposition and never cleared, so a pick with no matching
     * animation keeps the previous value.
     */
    private var selectedComposition : LottieComposition? = null
    var translationComposition : LottieComposition? = null

    /**
     * One player per view instance. It is prepared in setData, started in startToss only once
     * isMediaPrepared is true, and released on ON_DESTROY.
     */
    private var mediaPlayer : MediaPlayer = MediaPlayer()

    var diceLottieView: ZLottieAnimationView
    var lottieFrameLayout: FrameLayout
    var titleView: ZTextView
    var subtitleView: ZTextView
    var oddRadioButton: ZRadioButton
    private var radioButtonLayout: LinearLayout
    var choiceImage: ImageView
    var evenRadioButton: ZRadioButton
    var submitButton: ZButton
    
    /**
     * Kept from the last setupRadioButtons call whose id was "head" or "tail".
     */
    var headRadioButtonData: RadioButtonData? = null
    var tailRadioButtonData: RadioButtonData? = null

    /**
     * In the shown code, each change the view makes to buttonState, animationPlayed or fallback on
     * snippetData comes with the matching Update callback, so the host sees the same values.
     */
    interface InteractiveSnippetInteraction {
        fun interactiveSnippetType1ButtonClick(
            snippetData: InteractiveSnippetDataType1?,
            tossResult: String?,
            isToss: Boolean
        )

        fun interactiveSnippetType1HeadRadioButtonClick()

        fun interactiveSnippetType1TailRadioButtonClick()

        fun interactiveSnippetType1UpdateButtonState(buttonState: String)

        fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)

        fun interactiveSnippetType1AnimationEnd(successAction: ActionItemData?)

        fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean)

        fun interactiveSnippetType1UpdateFallback(fallback: Boolean)
    }
    
    /**
     * Checks if all three given strings are 'equal'.
     */
    private fun allEqual(a: String, b: String, c: String) : Boolean {
        return (a == b) && (b == c) && (c == a)
    }

    /**
     * Updates the submit button and the clickability of the choices from the button state.
     * When translation is enabled, the submit button is made [INVISIBLE].
     */
    private fun setButtonOnStart(isTranslated: Boolean?) {
        // Any state other than these two, including null, leaves the button data as it is and
        // keeps everything clickable.
        val isNotTossedString = "not_tossed"
        val isTossingString = "tossing"
        if(snippetData?.buttonState == isNotTossedString) {
            submitButton.setButtonData(snippetData?.defaultButton)

            submitButton.isClickable = true
            evenRadioButton.isClickable = true
            oddRadioButton.isClickable = true
            oddRadioButtonText.isClickable = true
            evenRadioButtonText.isClickable = true
        } else if(snippetData?.buttonState == isTossingString) {
            submitButton.setButtonData(snippetData?.animateButton)

            // Padding is changed only when the animate button's type equals the first entry of
            // ZButton.BUTTON_TYPES.
            if(snippetData?.animateButton?.type == ZButton.BUTTON_TYPES[0]) {
                submitButton.setPadding(0, resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro), 0, resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
            }
            submitButton.isClickable = false
            evenRadioButton.isClickable = false
            oddRadioButton.isClickable = false
            oddRadioButtonText.isClickable = false
            evenRadioButtonText.isClickable = false
        } else {
            submitButton.isClickable = true
            evenRadioButton.isClickable = true
            oddRadioButton.isClickable = true
            oddRadioButtonText.isClickable = true
            evenRadioButtonText.isClickable = true
        }
        // This runs after the state branches, so translation hides the button whatever the state.
        if(isTranslated == true)  submitButton.visibility = INVISIBLE
    }

    /**
     * Configures first or second radio buttons on the basis of id defined for each.
     * Sets and updates the data for radio button.
     * If [data] sent is null, the radio button layout and the choice image are made [INVISIBLE]
     * and the current selection is cleared.
     */
    private fun setupRadioButtons(data: RadioButtonData?) {

        // Returning early leaves headRadioButtonData and tailRadioButtonData as they were.
        // Clearing shouldCallApi and currentSelection means there is no choice to submit.
        if(data == null) {
            radioButtonLayout.visibility = INVISIBLE
            choiceImage.visibility = INVISIBLE
            snippetData?.shouldCallApi = false
            snippetData?.currentSelection = null
            return
        }

        // setData calls this once for each radio button and the later call sets visibility last,
        // so a null radioButton2 hides the layout even when radioButton1 is present.
        radioButtonLayout.visibility = VISIBLE
        choiceImage.visibility = VISIBLE
        when(data.id) {
            "head" -> {
                headRadioButtonData = data
                oddRadioButtonText.setTextData(ZTextData.create(14, data.titleData, textColorRes = R.color.sushi_white))
            }
            "tail" -> {
                tailRadioButtonData = data
                evenRadioButtonText.setTextData(ZTextData.create(14, data.titleData, textColorRes = R.color.sushi_white))
            }
        }
    }

    /**
     * Starts a toss. fallback is raised first and stays true unless it is cleared before the
     * animation ends, in which case animationEndListener treats the toss as failed.
     */
    fun startToss() {
        snippetData?.fallback = true
        interaction?.interactiveSnippetType1UpdateFallback(true)

        val buttonLayout = radioButtonLayout
        // The selection check runs only while the choices are visible. When setupRadioButtons has
        // hidden them, the toss goes on with whatever selectedComposition already holds.
        if (buttonLayout.visibility == VISIBLE && !oddRadioButton.isChecked && !evenRadioButton.isChecked) {
            val tossMessage = context.resources.getString(R.string.select_a_or_b, "heads", "tails")
            Toast.makeText(context, tossMessage, Toast.LENGTH_SHORT).show()
            AnimatorUtil.shake(2, 10f, buttonLayout).start()
            AnimatorUtil.shake(2, 10f, choiceImage).start()
            return
        }
        if (oddRadioButton.isChecked) {
            updateSelectedComposition("head")
        } else if(evenRadioButton.isChecked) {
            updateSelectedComposition("tail")
        }
        diceLottieView.apply {
            // A repeat count of 0 makes the toss play once, so onAnimationEnd fires and
            // animationEndListener can finish the round.
            repeatCount = 0
            // HapticFeedbackConstants.CONFIRM exists only from API 30 (R), so older devices get no
            // haptic.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
        // The state is set to tossing before setButtonOnStart, so the button and choices become
        // non-clickable and a second tap cannot start another toss.
        interaction?.interactiveSnippetType1UpdateButtonState("tossing")
        snippetData?.buttonState = "tossing"
        setButtonOnStart(false)
        val composition = selectedComposition

        // If the composition has not finished loading, or an animation was already played, the
        // state still says tossing but no animation or listener starts.
        if(composition != null &&  snippetData?.animationPlayed == false) {
            interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
            snippetData?.animationPlayed = true
            diceLottieView.setComposition(composition)
            diceLottieView.addAnimatorListener(animationEndListener)
            if (snippetData?.isMediaPrepared == true) mediaPlayer.start()
        }
    }

    /**
     * Matches tag against the animation name of either image. For example, image1 named "tail"
     * with tag "tail" gives allEqual("tail", "tail", "tail") = true and picks
     * tailAnimationComposition. image2 is checked second, so its match wins when both images
     * match.
     */
    fun updateSelectedComposition(tag: String) {
        snippetData?.apply {
            val image1anim = image1?.animationData?.imageName
            val image2anim = image2?.animationData?.imageName
            if(image1anim != null) {
                if(allEqual(image1anim, "tail", tag)) {
                    selectedComposition = tailAnimationComposition
                }
                if(allEqual(image1anim, "head", tag)) {
                    selectedComposition = headAnimationComposition
                }
            }
            if(image2anim != null) {
                if(allEqual(image2anim, "tail", tag)) {
                    selectedComposition = tailAnimationComposition
                }
                if(allEqual(image2anim, "head", tag)) {
                    selectedComposition = headAnimationComposition
                }
            }
        }
    }

    /**
     * Each image gives a still-image composition from its url and, if it has animationData, a toss
     * composition from that URL. The name "head" or "tail" picks the field. Each field is set to
     * null before its request, so an older composition is not used while the new one loads.
     */
    fun loadImageAnimations(imageData: ImageData?) {
        imageData?.let { data ->
            val url = data.url
            val imageName = data.animationData?.imageName
            data.animationData?.let {
                val animationUrl = it.url
                val imageNameAnimation = it.imageName
                when (imageNameAnimation) {
                    "head" -> {
                        headAnimationComposition = null
                        LottieCompositionFactory.fromUrl(context, animationUrl).apply {
                            addListener { composition -> headAnimationComposition = composition }
                        }
                    }
                    "tail" -> {
                        tailAnimationComposition = null
                        LottieCompositionFactory.fromUrl(context, animationUrl).apply {
                            addListener { composition -> tailAnimationComposition = composition }
                        }
                    }
                    else -> {
                        // setData calls this for image1 and then image2, so an unknown name on
                        // image2 nulls these fields right away. A download image1 started can
                        // still fill them when its listener fires.
                        tailAnimationComposition = null
                        headAnimationComposition = null
                    }
                }
            } ?: run {
                tailAnimationComposition = null
                headAnimationComposition = null
            }
            when(imageName) {
                "head" -> {
                    // Only the head image URL is stored. setData uses it for the idle loop when
                    // nothing is selected.
                    snippetData?.headUrl = url
                    headImageComposition = null
                    LottieCompositionFactory.fromUrl(context, url).apply {
                        addListener { composition -> headImageComposition = composition }
                    }
                }
                "tail" -> {
                    tailImageComposition = null
                    LottieCompositionFactory.fromUrl(context, url).apply {
                        addListener { composition -> tailImageComposition = composition }
                    }
                }
                else -> {
                    headImageComposition = null
                    tailImageComposition = null
                }
            }
        }
    }

    fun trackEvent(trackingKey: String) {
        val trackingData = hashMapOf("app_side_tracking_interactive_type_1" to trackingKey)
        AtomicLibInit.getTrackingProvider()?.let { provider ->
        }
    }

    /**
     * On resume, the lottie animation is resumed if it was animating before.
     * On pause or stop, the lottie animation is paused if it was animating.
     * On destroy, the listeners of the views are removed and the media player is stopped and released.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // wasAnimating is kept by wasAnimatingListener, so pause and resume act only when an
        // animation was really running.
        diceLottieView.apply {
            when(event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (snippetData?.wasAnimating == true)
                        resumeAnimation()
                }
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                    if (snippetData?.wasAnimating == true)
                        pauseAnimation()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Dropping listeners and click handlers at destroy stops callbacks into a host
                    // that is going away.
                    removeAllUpdateListeners()
                    removeAllAnimatorListeners()
                    clearAnimation()
                    oddRadioButton.setOnClickListener(null)
                    evenRadioButton.setOnClickListener(null)
                    oddRadioButtonText.setOnClickListener(null)
                    evenRadioButtonText.setOnClickListener(null)
                    submitButton.setOnClickListener(null)
                    mediaPlayer.apply {
                        // If stop or release throws, the failure is only tracked and the destroy
                        // handling still completes.
                        try {
                            stop()
                            release()
                        } catch (ex: Exception) {
                            trackEvent("interactive_snippet_media_stop_failed")
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Removing update listeners also removes updateListener, so a translation intro stops moving
     * lottieFrameLayout once the view is detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        diceLottieView.removeAllUpdateListeners()
        snippetData?.let {
            if(it.isTranslationEnabled) {
                interaction?.interactiveSnippetType1UpdatePauseState(false)
            }
        }
    }

    /**
     * Setter for the data model used to populate the InteractiveSnippetType1 with all the necessary data.
     */
    override fun setData(data: InteractiveSnippetDataType1?) {
        // Removing before adding keeps exactly one wasAnimatingListener across repeated binds.
        diceLottieView.apply {
            removeAnimatorListener(wasAnimatingListener)
            addAnimatorListener(wasAnimatingListener)
        }
        snippetData = data
        val titleTextData = ZTextData.create(17, data?.titleData)
        titleView.bindTextData(titleTextData)

        if(data?.isTranslationEnabled == true)
            titleView.visibility = INVISIBLE
        val subtitleTextData = ZTextData.create(57, data?.subtitleData)
        subtitleView.setTextData(subtitleTextData)

        if(data?.isTranslationEnabled == true)
            subtitleView.visibility = INVISIBLE
        // Both calls start asynchronous downloads. The compositions are not ready when the code
        // below runs during this same call.
        loadImageAnimations(data?.image1)
        loadImageAnimations(data?.image2)

        // Button
        setButtonOnStart(data?.isTranslationEnabled)

        choiceImage.setImageData(data?.bgImageData, null)
        setupRadioButtons(data?.radioButton1)
        setupRadioButtons(data?.radioButton2)

        data?.gradientColorData?.let {
            // Without gradient data the background falls back to a solid colour.
            this@InteractiveSnippetType1.setGradientBackground(it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } ?: this@InteractiveSnippetType1.setBackgroundColor(context.resources.getColor(R.color.sushi_blue_500))

        val snippetVideo = data?.imageTranslate?.animationData?.url
        // handled is null when there is no translate URL. It is also null when the else branch
        // runs and translationComposition is still null, because that let then yields null. In
        // both cases the idle-animation block below runs.
        val handled = snippetVideo?.let { videoUrl ->
            if(data?.isTranslationEnabled == true && snippetData?.animationPlayed == false) {
                submitButton.visibility = View.INVISIBLE
                titleView.visibility = View.INVISIBLE
                subtitleView.visibility = View.INVISIBLE
                // During the intro, updateListener moves lottieFrameLayout by the animator's value
                // and shows the submit button once that value is exactly 0.
                diceLottieView.addAnimatorUpdateListener(updateListener)
                translationComposition = null
                LottieCompositionFactory.fromUrl(context, videoUrl).apply {
                    addListener { composition -> translationComposition = composition }
                }
                // Posting defers loading until the view has been laid out.
                diceLottieView.post {
                    diceLottieView.setAnimationFromUrl(videoUrl)
                }
            } else {
                diceLottieView.removeUpdateListener(updateListener)
                submitButton.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                subtitleView.visibility = View.VISIBLE
                // A zero-duration slide puts the frame back at translationX 0 at once.
                AnimatorUtil.translateX(lottieFrameLayout, 0L, AnimatorUtil.decelerateInterpolator, lottieFrameLayout.translationX, 0f).start()
                diceLottieView.visibility = View.VISIBLE
                translationComposition?.let { composition ->
                    diceLottieView.setMinAndMaxProgress(1f, 1f)
                    diceLottieView.setComposition(composition)
                }
            }
        }
        if(handled == null) {
            // The idle loop is set up only before a toss has played, so a rebind during or after a
            // toss leaves the toss animation in place.
            if(snippetData?.animationPlayed == false) {
                if(snippetData?.currentSelection == null) {
                    snippetData?.headUrl?.let { diceLottieView.setAnimationFromUrl(it) }
                    // -1 is ValueAnimator.INFINITE, so the idle image loops until startToss sets
                    // the count to 0.
                    diceLottieView.setRepeatCount(-1)
                    diceLottieView.visibility = View.VISIBLE
                    diceLottieView.playAnimation()
                } else {
                    diceLottieView.setRepeatCount(-1)
                    diceLottieView.visibility = View.VISIBLE
                    // These image compositions may still be null during the first bind, and then
                    // nothing is set.
                    when(snippetData?.currentSelection) {
                        "head" -> headImageComposition?.let { diceLottieView.setComposition(it) }
                        "tail" -> tailImageComposition?.let { diceLottieView.setComposition(it) }
                    }
                }
            }
        }
        // The prepared callback sets isMediaPrepared, and startToss checks that flag before
        // playing the sound.
        mediaPlayer.setOnPreparedListener(onPreparedListener)
        data?.audioData?.let {  url ->
            try {
                val audioUri: Uri = Uri.parse(url)
                mediaPlayer.apply {
                    setDataSource(context, audioUri)
                    prepareAsync()
                }
            } catch (ex : Exception) {
                ex.toString()
            }
        }
        // Removing and then adding the observer keeps one registration across repeated setData
        // calls.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Keeps snippetData.wasAnimating in line with the Lottie animator, for the lifecycle pause and
     * resume logic.
     */
    private val wasAnimatingListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            snippetData?.wasAnimating = false
        }

        override fun onAnimationCancel(animation: Animator) {
            snippetData?.wasAnimating = false
        }

        override fun onAnimationStart(animation: Animator) {
            snippetData?.wasAnimating = true
        }
    }

    private
    /**
     * Attached only in startToss, so it reacts to the end of a toss and not to the idle loop.
     */
    val animationEndListener : Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            diceLottieView.removeAnimatorListener(this)
            // This also removes wasAnimatingListener. On the failure path, setData below adds it
            // back.
            diceLottieView.removeAllAnimatorListeners()
            // A failed toss resets buttonState to not_tossed and clears animationPlayed and
            // fallback in both the model and the host. Rebinding then brings back the clickable
            // button and the idle loop.
            if(snippetData?.fallback == true) {
                trackEvent("interactive_snippet_api_failed")
                Toast.makeText(context, context.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show()
                interaction?.interactiveSnippetType1UpdateButtonState("not_tossed")
                snippetData?.buttonState = "not_tossed"
                interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(false)
                snippetData?.animationPlayed = false
                snippetData?.fallback = false
                interaction?.interactiveSnippetType1UpdateFallback(false)
                setData(snippetData)
            } else {
                trackEvent("interactive_snippet_api_success")
                interaction?.interactiveSnippetType1AnimationEnd(snippetData?.successAction)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    }

    /**
     * The animator's value is used directly as the pixel translation of the frame, with no
     * scaling.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        val progress = valueAnimator.animatedValue as Float
        lottieFrameLayout.translationX = progress
        diceLottieView.visibility = View.VISIBLE

        if(progress == 0f) {
            submitButton.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Sets the flag on whatever model is bound when preparation finishes.
     */
    private val onPreparedListener = MediaPlayer.OnPreparedListener { snippetData?.isMediaPrepared = true }

    init {
        // The layout is inflated into this LinearLayout, so the findViewById lookups below search
        // its children.
        View.inflate(ctx, R.layout.layout_interactive_snippet_type_1, this)
        diceLottieView = findViewById(R.id.diceLottieView)
        lottieFrameLayout = findViewById(R.id.lottieFrameGame2)
        titleView = findViewById(R.id.titleGame2)
        subtitleView = findViewById(R.id.subtitleGame2)
        oddRadioButton = findViewById(R.id.oddRadioButton)
        radioButtonLayout = findViewById(R.id.radioButtonLayoutGame2)
        choiceImage = findViewById(R.id.choiceImage)
        evenRadioButton = findViewById(R.id.evenRadioButton)
        submitButton = findViewById(R.id.submitGame2)
        oddRadioButtonText = findViewById(R.id.oddRadioButtonText)
        evenRadioButtonText = findViewById(R.id.evenRadioButtonText)

        // Each clickable view gets its own listener instance with a distinct index: 0 and 3 for
        // the odd button and its text, 1 and 2 for the even ones, and 4 for submit.
        submitButton.setOnClickListener(InteractiveSnippetType1ClickListener(this, 4))
        oddRadioButton.setOnClickListener(InteractiveSnippetType1ClickListener(this, 0))
        evenRadioButton.setOnClickListener(InteractiveSnippetType1ClickListener(this, 1))
        evenRadioButtonText.setOnClickListener(InteractiveSnippetType1ClickListener(this, 2))
        oddRadioButtonText.setOnClickListener(InteractiveSnippetType1ClickListener(this, 3))
        ViewUtils2.setVerticalPadding(0, context.resources.getDimensionPixelSize(R.dimen.dimen_12), this)

        diceLottieView.addLottieOnCompositionLoadedListener {

        }
    }

}
