/*
 * Runs a full-screen scratch card: the card is sized to the screen, the user scratches its cover
 * away, and the revealed reward, its texts and a bottom card of snippets are shown. onCreate
 * builds the view model from a repository over the rewards service for the current tag and
 * observes its streams. It then binds the data passed in the intent, or fetches it by reward id.
 * When a card arrives, bindSnippet arms the scratch view. A reveal, either past the view model's
 * threshold or by the view's own completion, marks the card scratched, shows the revealed content,
 * sets RESULT_OK and runs the success action. snippetData is the state that the reveal, the
 * shimmer and the touch handling all consult through isScratchable, and the companion's static
 * helpers do the binding, click and touch work for the activity.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.databinding.CardSnippetBaseBinding
import com.zomato.android.zcommons.databinding.CardSnippetDataBinding
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepo
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelV2
import com.zomato.android.zcommons.referralScratchCard.domain.LiveDataObserverAdapter
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextDataOrHide
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import java.io.Serializable

/**
 * The second detailed scratch card screen, on the card snippet binding: the card to scratch over
 * its background image, the revealed content, the texts above and below it, and a bottom card
 * with the reward's snippets and button. Its data comes in the "init_model" extra, or is fetched
 * by reward id when the extra carries none. Subclasses change the entrance, dismissal and success
 * handling through the open members.
 */
open class DetailedScratchCardActivityV2 : BaseAppCompactActivity(), ViewModelHolder {

    /**
     * What the screen is opened with: a reward [id] to fetch when [data] is null, the [tabId] the
     * reward is fetched for, the card data itself, and whether the card arrives through a shared
     * element transition ([shouldAnimate]).
     */
    data class InitModel(
        val id: Int? = null,
        val tabId: String? = null,
        val data: DetailedScratchCardData? = null,
        val shouldAnimate: Boolean? = null
    ) : Serializable

    /**
     * Assigned first thing in onCreate; every binder and handler in the companion reads it, so
     * none of them may run before onCreate.
     */
    lateinit var binding: CardSnippetBaseBinding

    /** The shimmer sweep over the card, built once the card has its width. */
    @JvmField
    var translateRight: TranslateAnimation? = null

    /**
     * Read once from the intent; loadReward takes the id and tab from it, including on retry, so
     * it must outlive the first fetch.
     */
    var initModel: InitModel? = null
    /**
     * Stays null until onCreate; the reveal threshold, bottom sheet data and animation url are all
     * read through it, and each read quietly does nothing while it is null.
     */
    private var viewModel: DetailedScratchCardViewModelV2? = null
    private lateinit var snippetsAdapter: UniversalAdapter
    /**
     * The card currently shown. Its isScratched flag is what isScratchable tests, so setting that
     * flag to true ends scratching, the shimmer, and the reveal callbacks.
     */
    private var snippetData: ScratchSnippetData? = null
    /**
     * Kept from the same pair as snippetData so the reveal can hand it to
     * handleScratchSuccessState later.
     */
    private var successAction: ActionItemData? = null

    /**
     * Hands the view model to whatever looks this screen up as a ViewModelHolder; before onCreate
     * the result is null.
     */
    override fun getViewModel(): CommonsKitTagSetter? = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built over the inflated layout before setContentView, so its views are
        // the ones on screen.
        binding = CardSnippetDataBinding(null, layoutInflater.inflate(R.layout.activity_scratch_card_detailed_v2, null))
        setContentView(binding.root)
        // The safe cast turns a missing extra, or one of another type, into null. With no init
        // model there is neither data to bind nor an id to fetch, so the screen stays empty.
        initModel = intent?.getSerializableExtra("init_model") as? InitModel

        // The service and, further down, the snippet interactions and click handler are all keyed
        // by the screen's current tag.
        val service = RewardsAPIService.create(currentTag.orEmpty())
        // ViewModelProvider keeps one view model per activity across configuration changes, so the
        // factory and its repository are only used the first time.
        val model = ViewModelProvider(
            this, DetailedScratchCardViewModelV2.Factory(DetailedScratchCardRepo(service))
        )[DetailedScratchCardViewModelV2::class.java]
        viewModel = model

        // The bottom card's list renders any snippet type the shared renderer factory knows, with
        // interactions reported under this flow's source key.
        snippetsAdapter = UniversalAdapter(
            SnippetRendererFactory.getSnippetRenderers(
                CommonsSnippetInteractionProvider(currentTag.orEmpty(), this, INTERACTION_SOURCE)
            )
        )
        binding.bottomCardRv.layoutManager = LinearLayoutManager(this)
        binding.bottomCardRv.adapter = snippetsAdapter
        // Each listener is built with this activity and an index; the two close buttons share
        // index 0, and the bottom sheet title uses index 1.
        binding.closeButton.setOnClickListener(ScratchCardV2ClickListener(this, 0))
        binding.closeButtonTop.setOnClickListener(ScratchCardV2ClickListener(this, 0))
        binding.bottomsheetTitle.setOnClickListener(ScratchCardV2ClickListener(this, 1))
        // The card and the screen behind it get separate touch listeners, so touches on the card
        // and touches outside it are handled apart.
        binding.scratchCardSnippet.setOnTouchListener(ScratchCardV2TouchListener(this, 1))
        binding.rootLayout.setOnTouchListener(ScratchCardV2TouchListener(this, 0))

        // Eleven view model streams are observed with this activity as lifecycle owner. Each has
        // its own adapter index and callback index, so updates stop while the screen is destroyed.
        model.getBottomContainerLD().observe(this, LiveDataObserverAdapter(9, ScratchCardV2ResultCallback(this, 0)))
        model.getNitroOverlayLD().observe(this, LiveDataObserverAdapter(10, ScratchCardV2ResultCallback(this, 1)))
        model.getSnippetsLD().observe(this, LiveDataObserverAdapter(11, ScratchCardV2ResultCallback(this, 2)))
        model.getTitleLD().observe(this, LiveDataObserverAdapter(12, ScratchCardV2ResultCallback(this, 3)))
        model.getCardBgAnimationLD().observe(this, LiveDataObserverAdapter(13, ScratchCardV2ResultCallback(this, 4)))
        model.getShouldHideCrossLD().observe(this, LiveDataObserverAdapter(14, ScratchCardV2ResultCallback(this, 5)))
        model.getPageHeaderLD().observe(this, LiveDataObserverAdapter(15, ScratchCardV2ResultCallback(this, 6)))
        model.getBottomButtonLD().observe(this, LiveDataObserverAdapter(16, ScratchCardV2ResultCallback(this, 7)))
        model.getTopContainerLD().observe(this, LiveDataObserverAdapter(17, ScratchCardV2ResultCallback(this, 8)))
        model.getSuccessActionLD().observe(this, LiveDataObserverAdapter(18, ScratchCardV2ResultCallback(this, 9)))
        model.getShowLoaderLD().observe(this, LiveDataObserverAdapter(19, ScratchCardV2ResultCallback(this, 10)))

        val data = initModel?.data
        // Data passed in is bound directly without a network call; only its absence triggers a
        // fetch.
        if (data != null) {
            model.bind(data)
        } else {
            loadReward()
        }
        // Both tasks are posted to the card view so they run on a later main-thread pass, after
        // the content view set above has been attached.
        binding.scratchCardSnippet.post(ScratchCardV2Task(this, 1))
        binding.scratchCardSnippet.post(ScratchCardV2Task(this, 3))
    }

    /** Fetches the reward of the init model's id; without an id there is nothing to fetch. */
    private fun loadReward() {
        // A null id ends the call, so retrying a screen opened with only data fetches nothing.
        val id = initModel?.id ?: return
        // A missing tab id is sent as an empty string rather than null.
        viewModel?.fetchLoyaltyReward(id, initModel?.tabId.orEmpty())
    }

    /** Runs an action through the tag's click action handler. */
    fun handleSuccessAction(action: ActionItemData?) {
        if (action == null) return
        // With no click action handler registered for the current tag, the action is dropped. The
        // handler is asked to resolve it with the crystal action item flow type.
        TagRegistry.getClickActionHandler(currentTag)?.handleClickAction(
            action, this, flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
        )
    }

    /** Runs once the card is revealed, with the success action the data came with. */
    open fun handleScratchSuccessState(data: ActionItemData?) {
        // Subclasses that override this without calling super skip the success action entirely.
        handleSuccessAction(data)
    }

    /**
     * Whether the success action is the only action of the card: when true a tap on the revealed
     * card runs nothing more.
     */
    open fun isSingleActionHandler(): Boolean = false

    /** The card can still be scratched: there is a card and it is not scratched yet. */
    fun isScratchable(): Boolean = snippetData != null && snippetData?.isScratched != true

    /** Brings the card in: it grows from 80% of its size while fading in. */
    open fun activityTransitionInAnimateScratchCard() {
        // Starting animators on a closing or destroyed activity would touch views that are being
        // torn down, so it returns first.
        if (isFinishing || isDestroyed) return
        val card = binding.scratchCardSnippet
        // All three animators share one set and duration, so scale and fade finish together after
        // 300 ms.
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(card, View.SCALE_X, ENTRANCE_START_SCALE, 1f),
            ObjectAnimator.ofFloat(card, View.SCALE_Y, ENTRANCE_START_SCALE, 1f),
            ObjectAnimator.ofFloat(card, View.ALPHA, 0f, 1f)
        )
        set.duration = ENTRANCE_DURATION
        startSet(set)
    }

    /**
     * Shows or hides the views: shown views fade in, hidden ones fade out and are then gone. With
     * [applyDelay] the fade starts after [VISIBILITY_DELAY].
     */
    open fun setVisibility(show: Boolean, applyDelay: Boolean, vararg animatableViews: View) {
        // The delay applies to hiding and showing alike; with applyDelay a view starts fading 300
        // ms after the call and is done 600 ms after it.
        val delay = if (applyDelay) VISIBILITY_DELAY else 0L
        animatableViews.forEach { view ->
            if (show) {
                // Resetting alpha first makes an already visible view fade in again from
                // transparent instead of jumping.
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setStartDelay(delay).setDuration(VISIBILITY_DURATION).start()
            } else {
                // GONE is set only in the end action, so the view keeps its space while it fades
                // and collapses once it is fully transparent.
                view.animate().alpha(0f).setStartDelay(delay).setDuration(VISIBILITY_DURATION)
                    .withEndAction { view.visibility = View.GONE }.start()
            }
        }
    }

    /** Called once the overlay container is laid out: the cover fades in over the card. */
    open fun handleOverlayContainerLoadTransition() {
        // The cover fades in with the delay, so it appears shortly after the rest of the card.
        if (isDestroyed || isFinishing) return
        setVisibility(true, true, binding.overlayContainer)
    }

    /** The card background image shows only when there is an image. */
    open fun handleCardBgImageVisibility(imageData: ImageData?): Int =
        if (imageData == null) View.GONE else View.VISIBLE

    /** A touch outside the card is taken only when it is a press, so the lift can follow. */
    open fun handleOutSideTouchEvents(event: MotionEvent): Boolean {
        // Claiming the down event is what makes the later events of the same gesture, including
        // the lift, reach this handler.
        if (event.action == MotionEvent.ACTION_DOWN) return true
        // Moves and cancels are left unclaimed.
        if (event.action != MotionEvent.ACTION_UP) return false
        // A lift closes the screen only while the close button is visible, so data that hides the
        // cross also turns off closing by tapping outside.
        if (binding.closeButton.visibility != View.VISIBLE) return false
        startDismissAnimation()
        return true
    }

    /** Closes the screen. */
    open fun startDismissAnimation() {
        // Subclasses override this to animate before finishing; the guard stops a second finish
        // from a repeated tap.
        if (isFinishing || isDestroyed) return
        finish()
    }

    /** Makes the card a square of 80% of the screen width, then sizes the scratch cover to it. */
    open fun handleScratchSnippetLayoutChanges() {
        if (isFinishing || isDestroyed) return
        // Example: a 1080 px wide screen gives int(1080 × 0.8) = 864, so the card becomes 864 ×
        // 864 px.
        val size = (getScreenWidth() * CARD_SCREEN_RATIO).toInt()
        val card = binding.cardView
        val params = card.layoutParams
        params.width = size
        params.height = size
        card.layoutParams = params
        // The scratch cover is sized in a post so the card's width and height are read after the
        // new layout params have taken effect; read at once they could still be the old size.
        card.post {
            binding.scratchView.setOverlayWidth(card.width)
            binding.scratchView.setOverlayHeight(card.height)
        }
    }

    /** Binds the card: the revealed content under the scratch view, and the cover until scratched. */
    private fun bindSnippet(snippet: ScratchSnippetData?, action: ActionItemData?) {
        // Both are stored before any branch so the reveal and the touch handling see this card
        // even when it comes in already scratched.
        snippetData = snippet
        successAction = action
        val revealed = snippet?.revealedData
        // The revealed content is bound first, under the cover, so it is ready the moment the
        // cover goes.
        binding.overlayImage.setImageData(revealed?.imageData)
        binding.overlayTitle.setTextDataOrHide(ZTextData.create(49, revealed?.titleData))
        binding.overlayTitle2.setTextDataOrHide(ZTextData.create(27, revealed?.subtitleData))
        // A null card, or one whose isScratched is true, skips the scratch view and goes straight
        // to the revealed state.
        if (snippet == null || !isScratchable()) {
            showRevealed()
            return
        }
        val scratchView = binding.scratchView
        scratchView.visibility = View.VISIBLE
        // The cover bitmap comes from the card's overlay container image.
        scratchView.setScratchBitmap(snippet.overlayContainer?.imageData)
        scratchView.setRevealListener(object : ZScratchViewV2.RevealListener {
            override fun onScratchStart() {
                // The shimmer is stopped and hidden as soon as the user starts scratching, so it
                // never runs over a partly scratched cover.
                binding.shimmerView.clearAnimation()
                binding.shimmerView.visibility = View.GONE
            }

            override fun onRevealPercentChanged(progress: Float) {
                // The view model's threshold (a percentage) reveals the card before the view's
                // own completion.
                val threshold = viewModel?.scratchThreshold ?: return
                // Progress is taken as a fraction and compared in percent. Example: threshold 40
                // and progress 0.42 give 42 ≥ 40, so the card is revealed early.
                if (progress * 100 >= threshold && isScratchable()) {
                    onRevealed(scratchView)
                }
            }

            override fun onRevealed(layout: ZScratchViewV2?) {
                // This can be reached from both the threshold check and the view itself; the
                // isScratchable guard, together with setting isScratched just after, makes only
                // the first call count.
                if (!isScratchable()) return
                snippetData?.isScratched = true
                showRevealed()
                // RESULT_OK is set only on a real reveal, so a caller can tell a scratched card
                // from a screen closed without scratching.
                setResult(Activity.RESULT_OK)
                handleScratchSuccessState(successAction)
            }
        })
        // These tasks are posted only for a card that can still be scratched; a card that is
        // already scratched takes the return above instead.
        binding.overlayContainer.post(ScratchCardV2Task(this, 5))
        binding.scratchCardSnippet.post(ScratchCardV2Task(this, 2))
    }

    private fun showRevealed() {
        // Clearing and hiding the scratch view leaves the revealed content under it visible.
        binding.scratchView.clear()
        binding.scratchView.visibility = View.GONE
        binding.overlayContainer.post(ScratchCardV2Task(this, 4))
        // The celebration animation plays only when the view model's card data has a non-blank
        // animation url; otherwise its view is hidden.
        val url = viewModel?.scratchCardData?.cardBgAnimation?.animationData?.url
        if (url.isNullOrBlank()) {
            binding.lottieAnimationView.visibility = View.GONE
        } else {
            binding.lottieAnimationView.visibility = View.VISIBLE
            binding.lottieAnimationView.setAnimationFromUrl(url)
            binding.lottieAnimationView.playAnimation()
        }
    }

    companion object {

        private const val INTERACTION_SOURCE = "key_interaction_source_referral_scratch_card_flow"
        private const val CARD_SCREEN_RATIO = 0.8f
        private const val SHIMMER_DURATION = 1000L
        private const val ENTRANCE_DURATION = 300L
        private const val ENTRANCE_START_SCALE = 0.8f
        private const val VISIBILITY_DURATION = 300L
        private const val VISIBILITY_DELAY = 300L

        /**
         * This function and each forwardObserver function after it pass the value unchanged to the
         * callback's invoke; they differ only in name.
         */
        @JvmStatic
        fun forwardObserver20(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver25(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver29(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver31(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver34(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver37(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver39(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver41(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver43(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver45(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun forwardObserver48(callback: ScratchCardV2ResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun applyTranslationYUpdate(animator: ValueAnimator, view: View) {
            // The animator must produce Float values: the cast throws for any other type or for
            // null. The same precondition holds for the other update helpers below.
            view.translationY = animator.animatedValue as Float
        }

        @JvmStatic
        fun applyTranslationXUpdate(animator: ValueAnimator, view: View) {
            view.translationX = animator.animatedValue as Float
        }

        @JvmStatic
        fun applyScaleUpdate(animator: ValueAnimator, view: View) {
            // One value drives both axes, so the view always scales uniformly.
            val scale = animator.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }

        @JvmStatic
        fun applyAlphaUpdate(animator: ValueAnimator, view: View) {
            view.alpha = animator.animatedValue as Float
        }

        @JvmStatic
        fun startSet(set: AnimatorSet) {
            set.start()
        }

        @JvmStatic
        fun onBottomButtonClick(data: DetailedScratchCardData.BottomContainerData?, activity: DetailedScratchCardActivityV2, view: View?) {
            // A missing container, button or click action ends in handleSuccessAction's null
            // check, so the tap does nothing.
            activity.handleSuccessAction(data?.button?.clickAction)
        }

        @JvmStatic
        fun onBottomCardButtonClick(activity: DetailedScratchCardActivityV2, buttonData: ButtonData?, view: View?) {
            activity.handleSuccessAction(buttonData?.clickAction)
        }

        /** The close buttons start the dismissal. */
        @JvmStatic
        fun onCloseClick(activity: DetailedScratchCardActivityV2, view: View?) {
            activity.startDismissAnimation()
        }

        /** The bottom card's title opens the reward's bottom sheet. */
        @JvmStatic
        fun onBottomSheetTitleClick(activity: DetailedScratchCardActivityV2, view: View?) {
            // The bottom sheet is opened from a task posted to the bottom card view, so it runs on
            // a later main-thread pass rather than inside the click.
            activity.binding.bottomCardView.post(ScratchCardV2Task(activity, 0))
        }

        /** The bottom card button's data is what its click is tracked with. */
        @JvmStatic
        fun asTrackingData(data: ButtonData?): ButtonData? = data

        /** A touch outside the card goes to the screen's outside-touch handling. */
        @JvmStatic
        fun onSnippetTouchFallback(activity: DetailedScratchCardActivityV2, view: View?, event: MotionEvent?): Boolean {
            // A null event is reported as not handled.
            return event != null && activity.handleOutSideTouchEvents(event)
        }

        /**
         * A tap on a revealed card runs its click action unless the success action is the only
         * one; an unscratched card takes the touch.
         */
        @JvmStatic
        fun onSnippetTouch(activity: DetailedScratchCardActivityV2, view: View?, event: MotionEvent?): Boolean {
            // While the card can still be scratched this listener returns false and does not
            // consume the touch.
            if (activity.isScratchable()) return false
            // On a revealed card only the lift runs the card's click action, so a single tap
            // triggers it once. Every event is still claimed, so the gesture stays with the card.
            if (event?.action == MotionEvent.ACTION_UP && !activity.isSingleActionHandler()) {
                activity.handleSuccessAction(activity.snippetData?.clickAction)
            }
            return true
        }

        @JvmStatic
        fun bindBottomContainer(activity: DetailedScratchCardActivityV2, data: DetailedScratchCardData.BottomContainerData?): Unit? {
            val binding = activity.binding
            // The numbers passed to ZTextData.create pick the text style for each field; every
            // field is hidden when its data is null.
            binding.title.setTextDataOrHide(ZTextData.create(25, data?.titleData))
            binding.subtitle.setTextDataOrHide(ZTextData.create(13, data?.subtitleData))
            binding.subtitle2.setTextDataOrHide(ZTextData.create(13, data?.subtitle2Data))
            // The background changes only when the color resolves. bindPageHeader also paints
            // rootLayout, so whichever of the two runs later decides the color.
            ViewUtils2.getColor(activity, data?.bgColor)?.let { binding.rootLayout.setBackgroundColor(it) }
            binding.button.setButtonData(data?.button)
            // The click listener gets this container data, so the tap runs this button's own
            // action.
            binding.button.setOnClickListener(DispatchingClickListener(8, data, activity))
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyNitroOverlay(activity: DetailedScratchCardActivityV2, data: NitroOverlayData?): Unit? {
            (activity.binding.nitroOverlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
            return Unit
        }

        @JvmStatic
        fun updateUniversalList(activity: DetailedScratchCardActivityV2, items: List<*>?): Unit? {
            // Items that are not UniversalRvData are dropped. Example: three items, one of another
            // type, leave two rows.
            val list = items?.filterIsInstance<UniversalRvData>()
            activity.snippetsAdapter.setItems(list)
            // The bottom card is hidden when the list is null or empty after filtering.
            activity.binding.bottomCardView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            return Unit
        }

        @JvmStatic
        fun bindTitleText(activity: DetailedScratchCardActivityV2, data: TextData?): Unit? {
            activity.binding.bottomsheetTitle.setTextDataOrHide(ZTextData.create(25, data))
            return Unit
        }

        @JvmStatic
        fun bindCardBackground(activity: DetailedScratchCardActivityV2, imageData: ImageData?): Unit? {
            val image = activity.binding.cardBgImage
            image.setImageData(imageData)
            // Visibility goes through the open method, so subclasses decide when the background
            // image shows.
            image.visibility = activity.handleCardBgImageVisibility(imageData)
            return Unit
        }

        /** Hides the close buttons when the data asks for no cross. */
        @JvmStatic
        fun hideBottomButton(activity: DetailedScratchCardActivityV2, shouldHideCross: Boolean?): Unit? {
            // Only an explicit true hides the crosses; null or false shows them, which also turns
            // closing by an outside tap back on.
            val visibility = if (shouldHideCross == true) View.GONE else View.VISIBLE
            activity.binding.closeButton.visibility = visibility
            activity.binding.closeButtonTop.visibility = visibility
            return Unit
        }

        @JvmStatic
        fun bindPageHeader(activity: DetailedScratchCardActivityV2, data: ScratchCardPageHeaderData?): Unit? {
            // The activity title changes only when the header has text; an absent header leaves
            // the previous title.
            data?.titleData?.text?.let { activity.title = it }
            ViewUtils2.getColor(activity, data?.bgColor)?.let { activity.binding.rootLayout.setBackgroundColor(it) }
            return Unit
        }

        @JvmStatic
        fun bindBottomButton(activity: DetailedScratchCardActivityV2, buttonData: ButtonData?): Unit? {
            val button = activity.binding.bottomCardButton
            button.setButtonData(buttonData)
            // The container hides for a null button, but the listener below is still set on the
            // hidden button.
            activity.binding.bottomCardButtonContainer.visibility = if (buttonData == null) View.GONE else View.VISIBLE
            // The same button data feeds both the click tracking and the dispatched click.
            button.setTrackedClickListener(ButtonDataProvider(buttonData, 0), DispatchingClickListener(9, activity, buttonData))
            return Unit
        }

        @JvmStatic
        fun bindTopContainer(activity: DetailedScratchCardActivityV2, data: DetailedScratchCardData.TopContainerData?): Unit? {
            activity.binding.titleTop.setTextDataOrHide(ZTextData.create(25, data?.titleData))
            activity.binding.subtitleTop.setTextDataOrHide(ZTextData.create(13, data?.subtitleData))
            activity.binding.subtitle2Top.setTextDataOrHide(ZTextData.create(13, data?.subtitle2Data))
            return Unit
        }

        @JvmStatic
        fun handleSnippetPair(activity: DetailedScratchCardActivityV2, pair: Pair<*, *>?): Unit? {
            // The safe casts turn an element of the wrong type into null. A null card then goes
            // straight to the revealed state in bindSnippet.
            activity.bindSnippet(pair?.first as? ScratchSnippetData, pair?.second as? ActionItemData)
            return Unit
        }

        /** The loader flag is raised by the overlay's retry: the reward is fetched again. */
        @JvmStatic
        fun reloadScratchCardData(activity: DetailedScratchCardActivityV2, loading: Boolean?): Unit? {
            // A false or null flag does nothing; only true fetches again, through the same id
            // check as the first load.
            if (loading == true) activity.loadReward()
            return Unit
        }

        /** Opens the reward's bottom sheet, when the data carries one and the screen is active. */
        @JvmStatic
        fun showBottomSheetIfActive(activity: DetailedScratchCardActivityV2) {
            // Without sheet data it returns before the lifecycle check, so nothing is shown.
            val sheetData = activity.viewModel?.bottomSheetData ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            // The sheet is shown with the fragment tag "GenericBottomSheet" and gets the screen's
            // current tag.
            BaseGenericBottomSheet.newInstance(sheetData, activity.currentTag)
                .show(activity.supportFragmentManager, "GenericBottomSheet")
        }

        @JvmStatic
        fun resizeScratchSnippet(activity: DetailedScratchCardActivityV2) {
            // Calling through the open method lets a subclass's sizing replace the default square.
            activity.handleScratchSnippetLayoutChanges()
        }

        /** Sweeps the shimmer once across a card that can still be scratched. */
        @JvmStatic
        fun startShimmerIfReady(activity: DetailedScratchCardActivityV2) {
            // A card that is finishing, destroyed or already scratched gets no shimmer.
            if (activity.isFinishing || activity.isDestroyed || !activity.isScratchable()) return
            // The width is read when this runs; a card not yet laid out gives 0, and the sweep
            // then does not move.
            val width = activity.binding.cardView.width.toFloat()
            val shimmer = activity.binding.shimmerView
            // Example: an 864 px card sweeps from −864 to 864, crossing the card once in 1000 ms.
            // The animation is stored on the activity so it can be started later.
            activity.translateRight = TranslateAnimation(-width, width, 0f, 0f).apply {
                duration = SHIMMER_DURATION
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        shimmer.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The shimmer is visible only while the sweep runs.
                        shimmer.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        shimmer.visibility = View.VISIBLE
                    }
                })
            }
            // The animation is built here, and a task posted to the shimmer view does the next
            // step on a later pass.
            shimmer.post(ScratchCardV2Task(activity, 6))
        }

        @JvmStatic
        fun animateCardEntrance(activity: DetailedScratchCardActivityV2) {
            // Goes through the open method so a subclass's entrance runs instead.
            activity.activityTransitionInAnimateScratchCard()
        }

        /** Once revealed, the cover over the card makes way for the revealed content. */
        @JvmStatic
        fun hideOverlayContainer(activity: DetailedScratchCardActivityV2) {
            // Runs from a posted task, so the screen may have closed in the meantime; the guard
            // leaves a closing screen alone.
            if (activity.isFinishing || activity.isDestroyed) return
            // The cover container goes and the cover card and reveal container come in together,
            // so the revealed reward is never left without its frame.
            activity.binding.overlayContainer.visibility = View.GONE
            activity.binding.coverCard.visibility = View.VISIBLE
            activity.binding.revealContainer.visibility = View.VISIBLE
        }
    }
}
