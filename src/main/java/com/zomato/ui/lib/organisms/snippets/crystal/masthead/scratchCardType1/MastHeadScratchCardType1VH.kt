/*
 * Renders the scratch-card masthead: title, subtitle, top image, button, background image with
 * Lottie, and an embedded type-40 image-text snippet that can spring in from zero scale. setData
 * stores the data that every click route and the animation check read later, and it sets the
 * card's starting scale. The grow-in is scheduled when the view attaches or the lifecycle resumes,
 * at most once per data object because hasAlreadyAnimated is set first. Clicks from the button,
 * the snippet body or the snippet's own buttons all end in handleMastHeadScratchCardClickEvent on
 * the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getDeviceWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.setClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.startShimmer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextType40ClickCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.SpringScaleListener

class MastHeadScratchCardType1VH @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MastHeadScratchCardInteraction? = null
) : MastHeadBaseVH<MastHeadScratchCardDataType1>(context, attributeSet, defStyleAttr, interaction),
    HelperViewRenderer, LifecycleStateListenerView {

    /**
     * Main-thread handler for the delayed grow-in, whose pending posts are cleared on ON_DESTROY.
     */
    private val scratchAnimationHandler = Handler(Looper.getMainLooper())
    private val scratchCardSnippet: ZV2ImageTextSnippetType40

    override fun getLayoutId(): Int = R.layout.layout_masthead_scratch_card_type_1

    /**
     * Only setData sets this and updateData leaves it alone, so clicks and the animation check
     * keep reading the last value passed to setData.
     */
    private var currentData: MastHeadScratchCardDataType1? = null

    override fun getCurrentData(): MastHeadScratchCardDataType1? {
        return currentData
    }

    init {
        setupClickListeners()
        // The root itself takes no clicks, so clicks come only from the button and the snippet.
        isClickable = false

        scratchCardSnippet = findViewById(R.id.scratch_card_snippet)
        scratchCardSnippet.minimumHeight = resources.getDimensionPixelOffset(R.dimen.size_200)
        // The button data is read through a lambda at click time, so this listener, set once in
        // init, follows later setData calls.
        setClickListenerWithTracking(button, { currentData?.buttonData }, { notifyScratchCardClick(this) })

        scratchCardSnippet.interaction = object : V2ImageTextType40ClickCallback {
            // A body click prefers the masthead's own click action and falls back to the snippet's
            // second bottom button action.
            override fun onZV2ImageTextSnippetType40Clicked(
                view: View,
                snippetData: V2ImageTextSnippetDataType40?
            ) {
                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(currentData)
                interaction?.handleMastHeadScratchCardClickEvent(
                    currentData?.clickAction ?: snippetData?.bottomContainer?.button2Data?.clickAction,
                    currentData
                )
            }

            override fun onZV2ImageTextSnippetType40ButtonClicked(
                action: ActionItemData?,
                buttonData: ButtonData?
            ) {
                // Button clicks track the button data rather than the masthead data, and they
                // forward the snippet's action unchanged.
                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(buttonData)
                interaction?.handleMastHeadScratchCardClickEvent(action, currentData)
            }

        }

        // Shimmer starts at construction, before any data is bound.
        scratchCardSnippet.startShimmer()
    }

    override fun onAttachToWindow() {
        trackOverlayImpressionEvent()
        // The flag is set before the post, so a second attach or a resume during the 200 ms delay
        // does not queue another animation.
        if (currentData?.shouldShowAnimation() == true) {
            currentData?.hasAlreadyAnimated = true
            scratchAnimationHandler.postDelayed({
                startScratchAnimation(this)
            }, 200L)
        }
    }

    override fun onDetachFromWindow() {}

    override fun onLifecycleStateChanged(lifecycleState: Lifecycle.State) {
        super.onLifecycleStateChanged(lifecycleState)
    }

    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume reuses the attach path, so the overlay impression tracking and the
                // animation check also run on every resume.
                onAttachToWindow()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Clearing this stops MastHeadScratchCardListener from reporting a click when the
                // view is hidden after a pause.
                currentData?.shouldTriggerAppearAnimation = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                // This drops a pending startScratchAnimation so it cannot run after the lifecycle
                // owner is destroyed.
                scratchAnimationHandler.removeCallbacksAndMessages(null)
            }
            else -> {}
        }
    }

    /**
     * Rebinds title, subtitle, button areas and the snippet without touching currentData, the
     * card's scale or the top image. Null data hides the title and subtitle.
     */
    fun updateData(data: MastHeadScratchCardDataType1?) {
        if (data?.titleData != null) {
            title.bindTextData(ZTextData.create(24, data.titleData))
        } else {
            title.visibility = View.INVISIBLE
        }

        if (data?.subtitleData != null) {
            subtitle1.bindTextData(ZTextData.create(22, data.subtitleData))
        } else {
            subtitle1.visibility = View.INVISIBLE
        }

        setBottomButtonDataWithVisibility()
        setTopRightButtonDataAndDecoration()
        scratchCardSnippet.setData(data?.scratchCardData)
        ViewUtils2.setMargins(
            scratchCardSnippet,
            bottom = resources.getDimensionPixelOffset(R.dimen.size_32)
        )
    }

    override fun setData(newData: MastHeadScratchCardDataType1?) {
        super.setData(newData)
        currentData = newData
        // For example, a 1080 px wide device with aspectRatio 1.5 gives 720, and data without an
        // aspect ratio uses the shared masthead ratio. This runs before the null check, so null
        // data still updates viewConstant.
        viewConstant = (getDeviceWidth() / (currentData?.aspectRatio
            ?: MastHeadBaseVH.mastheadAspectRatio))
        if (newData == null) return
        if (newData.titleData != null) {
            title.bindTextData(ZTextData.create(24, newData.titleData))
        } else {
            title.visibility = View.INVISIBLE
        }

        if (newData.subtitleData != null) {
            subtitle1.bindTextData(ZTextData.create(22, newData.subtitleData))
        } else {
            subtitle1.visibility = View.INVISIBLE
        }

        topImage // Accessed so the top image view is initialized here
        // Height is a tenth of viewConstant and width is 2.708 times that height, so 720 gives 72
        // by 194 px.
        topImage.layoutParams.height = (viewConstant * 0.1).toInt()
        topImage.layoutParams.width = (topImage.layoutParams.height * 2.708).toInt()
        if (newData.topImageData != null) {
            ViewUtils2.loadImage(topImage, newData.topImageData, null)
        } else {
            topImage.visibility = View.INVISIBLE
        }

        if (newData.buttonData != null) {
            ZButton.applyButtonDataDefault(button, newData.buttonData)
        } else {
            button.visibility = View.INVISIBLE
        }

        // The background image and its Lottie animation both come from bgImageData.
        ViewUtils2.loadImage(bgImage, newData.bgImageData, null)
        ZLottieAnimationView.loadThemedAnimation(lottieView, newData.bgImageData?.animationData)

        scratchCardSnippet.setData(newData.scratchCardData)

        // The card starts at zero scale when the grow-in is still due, so it stays hidden until
        // the spring runs. Otherwise full scale is restored, in case the view was earlier bound to
        // data that started at zero.
        if (newData.shouldShowAnimation()) {
            scratchCardSnippet.scaleX = 0.0f
            scratchCardSnippet.scaleY = 0.0f
        } else {
            scratchCardSnippet.scaleX = 1.0f
            scratchCardSnippet.scaleY = 1.0f
        }

        setupViewSpacingsAndHeight()

        ViewUtils2.setMargins(
            scratchCardSnippet,
            bottom = resources.getDimensionPixelOffset(R.dimen.size_32)
        )
        setUpOverlayData()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Springs the scratch card from scale 0 up to full size
        fun startScratchAnimation(view: MastHeadScratchCardType1VH) {
            // The listener wraps this view holder, so its hide callback reads whatever data the
            // holder has at that moment.
            val animationHelper = AnimationHelper(MastHeadScratchCardListener(view))
            val scratchCardSnippet = view.scratchCardSnippet
            // Rebound starts moving a spring once its end value differs from its current value, so
            // no separate start call is needed. SpringScaleListener receives each update from 0.0
            // to 1.0.
            SpringSystem.create().createSpring()
                .setCurrentValue(0.0)
                .setVelocity(0.0)
                .setEndValue(1.0)
                .setSpringConfig(
                    SpringConfig.fromOrigamiTensionAndFriction(
                        0.2,
                        2.3
                    )
                )
                .addListener(SpringScaleListener(scratchCardSnippet, animationHelper))
        }

        /**
         * This uses only the masthead button's action, with no fallback, unlike the snippet body
         * click.
         */
        fun notifyScratchCardClick(view: MastHeadScratchCardType1VH) {
            view.interaction?.handleMastHeadScratchCardClickEvent(
                view.currentData?.buttonData?.clickAction,
                view.currentData
            )
        }
    }

    /**
     * Host callback shared by every click route here. actionItemData is null when the data holds
     * no action for that route.
     */
    interface MastHeadScratchCardInteraction : MastHeadBaseVH.BaseInteraction {
        fun handleMastHeadScratchCardClickEvent(
            actionItemData: ActionItemData?,
            data: MastHeadScratchCardDataType1?
        )
    }
}
