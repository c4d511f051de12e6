/*
 * Shows one scratch card and reacts to its reveal. onCreate builds the view binding, the view
 * model, the snippet adapter, the click and touch listeners and the live data observers, then
 * either binds the card data from the init model or fetches it by reward id. The companion's
 * static handlers receive the view model's values and write them into the views through the
 * activity's binding, so the binding and the adapter must exist before any observer is registered.
 * The bound snippet's isScratched flag is the shared reveal state: the scratch listener sets it,
 * and the touch handlers, the shimmer and the reveal guard all read it.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.databinding.CardSnippetViewBinding
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.DispatchingClickListener
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepo
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModel
import com.zomato.android.zcommons.referralScratchCard.domain.LiveDataObserverAdapter
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextDataOrHide
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.SnippetRendererFactory
import java.io.Serializable

/**
 * The first detailed scratch card screen: the card to scratch (its cover drawn by a scratch view
 * over the revealed content), the texts above and below it, the snippets under it and the success
 * action run once the card is revealed. Its data comes in the "init_model" extra, or is fetched
 * by reward id when the extra carries none.
 */
class DetailedScratchCardActivity : BaseAppCompactActivity(), ViewModelHolder {

    /**
     * What the screen is opened with: a reward [id] to fetch when [data] is null, the [tabId] the
     * reward is fetched for, and the card data itself.
     */
    data class InitModel(
        val id: Int? = null,
        val tabId: String? = null,
        val data: DetailedScratchCardData? = null
    ) : Serializable

    /**
     * Set in onCreate before any listener or observer is attached; every companion handler reads
     * it, so calling one earlier throws an uninitialized-property error.
     */
    lateinit var binding: CardSnippetViewBinding

    /** The shimmer sweep over the card, built once the card has its width. */
    var translateRight: Animation? = null

    /**
     * Null when the "init_model" extra is absent or is not an InitModel; then there is no data to
     * bind and no id to fetch, so the screen stays empty.
     */
    private var initModel: InitModel? = null
    private var viewModel: DetailedScratchCardViewModel? = null
    private lateinit var snippetsAdapter: UniversalAdapter
    /**
     * The card currently bound. Its isScratched flag is the only record of the reveal, so binding
     * the same object again shows it revealed at once.
     */
    private var snippetData: ScratchSnippetData? = null
    /**
     * Run once, when the card is first revealed.
     */
    private var successAction: ActionItemData? = null

    /**
     * Exposes the view model, typed as a tag setter, to whoever holds this activity.
     */
    override fun getViewModel(): CommonsKitTagSetter? = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratch_card_detailed)
        binding = bindViews(findViewById(R.id.scratch_card_root))
        initModel = intent?.getSerializableExtra("init_model") as? InitModel

        val service = RewardsAPIService.create(currentTag.orEmpty())
        // ViewModelProvider hands back the same view model across configuration changes, but the
        // bind or fetch below runs again on each onCreate.
        val model = ViewModelProvider(
            this, DetailedScratchCardViewModel.Factory(DetailedScratchCardRepo(service))
        )[DetailedScratchCardViewModel::class.java]
        viewModel = model

        // Renders the snippets under the card; their interactions are reported with this screen's
        // interaction source and the activity's tag.
        snippetsAdapter = UniversalAdapter(
            SnippetRendererFactory.getSnippetRenderers(
                CommonsSnippetInteractionProvider(currentTag.orEmpty(), this, INTERACTION_SOURCE)
            )
        )
        binding.bottomCardRecycler.layoutManager = LinearLayoutManager(this)
        binding.bottomCardRecycler.adapter = snippetsAdapter
        // Both close buttons get identically built listeners, so they behave the same.
        binding.closeButton.setOnClickListener(ScratchCardClickListener(this, 0))
        binding.closeButtonTop.setOnClickListener(ScratchCardClickListener(this, 0))
        binding.bottomCardView.setOnClickListener(ScratchCardClickListener(this, 1))
        binding.scratchCardFrame.setOnTouchListener(ScratchCardTouchListener(this, 0))
        binding.rootView.setOnTouchListener(ScratchCardTouchListener(this, 1))

        // Observing with the activity as owner delivers values only while it is started and drops
        // the observers when it is destroyed.
        model.getTopContainerLD().observe(this, LiveDataObserverAdapter(1, ScratchCardResultCallback(this, 0)))
        model.getSuccessActionLD().observe(this, LiveDataObserverAdapter(2, ScratchCardResultCallback(this, 1)))
        model.getShowLoaderLD().observe(this, LiveDataObserverAdapter(3, ScratchCardResultCallback(this, 2)))
        model.getNitroOverlayLD().observe(this, LiveDataObserverAdapter(4, ScratchCardResultCallback(this, 3)))
        model.getBottomContainerLD().observe(this, LiveDataObserverAdapter(5, ScratchCardResultCallback(this, 4)))
        model.getSnippetsLD().observe(this, LiveDataObserverAdapter(6, ScratchCardResultCallback(this, 5)))
        model.getShouldHideCrossLD().observe(this, LiveDataObserverAdapter(7, ScratchCardResultCallback(this, 6)))
        model.getPageHeaderLD().observe(this, LiveDataObserverAdapter(8, ScratchCardResultCallback(this, 7)))

        // Card data in the extra is bound directly with no network call; otherwise the reward is
        // fetched by id.
        val data = initModel?.data
        if (data != null) {
            model.bind(data)
        } else {
            loadReward()
        }
        // Posting defers both runnables until the frame has been laid out, so work that reads view
        // sizes sees real widths rather than 0.
        binding.scratchCardFrame.post(ScratchCardRunnable(this, 0))
        binding.scratchCardFrame.post(ScratchCardRunnable(this, 3))
    }

    /** Fetches the reward of the init model's id; without an id there is nothing to fetch. */
    private fun loadReward() {
        // Without an id there is no request, and no loader or error overlay is raised.
        val id = initModel?.id ?: return
        // The tab id may be null; it is passed as it is.
        viewModel?.fetchLoyaltyReward(id, initModel?.tabId)
    }

    /**
     * Builds the binding by hand from the root's views; the arguments must stay in the
     * constructor's parameter order, since several share a type and a swap would compile yet bind
     * the wrong view.
     */
    private fun bindViews(root: ConstraintLayout): CardSnippetViewBinding = CardSnippetViewBinding(
        root,
        root.findViewById(R.id.bottomCardRecycler),
        root.findViewById<CardView>(R.id.cardBackground),
        root.findViewById(R.id.actionButton),
        root.findViewById<CardView>(R.id.bottomCardView),
        root.findViewById(R.id.closeButton),
        root.findViewById(R.id.closeButtonTop),
        root.findViewById<ConstraintLayout>(R.id.cardContainer),
        root.findViewById(R.id.lottieAnimation),
        root.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay),
        root.findViewById<FrameLayout>(R.id.overlayFrame),
        root.findViewById(R.id.overlayImage),
        root.findViewById(R.id.overlayTitle),
        root.findViewById(R.id.overlayTitle2),
        root.findViewById<FrameLayout>(R.id.scratchCardFrame),
        root.findViewById(R.id.scratchView),
        root.findViewById(R.id.subtitle),
        root.findViewById(R.id.subtitle2),
        root.findViewById(R.id.subtitleTop),
        root.findViewById(R.id.subtitle2Top),
        root.findViewById(R.id.titleTop),
        root.findViewById(R.id.title),
        root.findViewById(R.id.loadingShimmer)
    )

    /**
     * A null action is ignored, and so is any action when no click action handler is registered
     * for the current tag.
     */
    private fun handleAction(action: ActionItemData?) {
        if (action == null) return
        TagRegistry.getClickActionHandler(currentTag)?.handleClickAction(
            action, this, flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
        )
    }

    /**
     * A null snippet counts as not scratched.
     */
    private fun isScratched(): Boolean = snippetData?.isScratched == true

    /** Binds the card: the revealed content under the scratch view, and the cover until scratched. */
    private fun bindSnippet(snippet: ScratchSnippetData?, action: ActionItemData?) {
        // Stored before the early return, so the touch handlers and the reveal listener read the
        // card that was bound last.
        snippetData = snippet
        successAction = action
        val revealed = snippet?.revealedData
        binding.overlayImage.setImageData(revealed?.imageData)
        binding.overlayTitle.setTextDataOrHide(ZTextData.create(49, revealed?.titleData))
        binding.overlayTitle2.setTextDataOrHide(ZTextData.create(27, revealed?.subtitleData))
        // A null or already scratched card skips the scratch cover entirely: it is shown revealed,
        // with no listener attached and no success action run. Reopening a scratched card takes
        // this path.
        if (snippet == null || isScratched()) {
            showRevealed()
            return
        }
        val scratchView = binding.scratchView
        scratchView.visibility = View.VISIBLE
        // The cover is drawn from the overlay container's image.
        scratchView.setScratchBitmap(snippet.overlayContainer?.imageData)
        scratchView.setRevealListener(object : ZScratchViewV2.RevealListener {
            override fun onScratchStart() {
                // The first stroke stops the shimmer so it does not sweep over the scratched area.
                binding.loadingShimmer.clearAnimation()
                binding.loadingShimmer.visibility = View.GONE
            }

            override fun onRevealPercentChanged(progress: Float) {
                // The view model's threshold (a percentage) reveals the card before the view's
                // own completion.
                val threshold = viewModel?.getScratchThreshold() ?: return
                // Progress is a fraction and the threshold a percentage: with threshold 60,
                // progress 0.6 gives 60 >= 60 and reveals. A null threshold returns early, leaving
                // the reveal to the view's own completion.
                if (progress * 100 >= threshold && !isScratched()) {
                    onRevealed(scratchView)
                }
            }

            override fun onRevealed(layout: ZScratchViewV2?) {
                // The threshold path and the view's completion can both arrive; this guard lets
                // the result, the overlay and the success action happen once only.
                if (isScratched()) return
                snippetData?.isScratched = true
                showRevealed()
                // RESULT_OK tells the opening screen that the card was scratched here.
                setResult(Activity.RESULT_OK)
                handleAction(successAction)
            }
        })
        binding.scratchCardFrame.post(ScratchCardRunnable(this, 2))
    }

    private fun showRevealed() {
        // The cover is cleared and hidden, and the revealed content under it is shown.
        binding.scratchView.clear()
        binding.scratchView.visibility = View.GONE
        binding.overlayFrame.visibility = View.VISIBLE
        val url = viewModel?.getScratchCardData()?.cardBgAnimation?.animationData?.url
        // A null or blank url hides the animation view instead of loading nothing.
        if (url.isNullOrBlank()) {
            binding.lottieAnimation.visibility = View.GONE
        } else {
            binding.lottieAnimation.visibility = View.VISIBLE
            binding.lottieAnimation.setAnimationFromUrl(url)
            binding.lottieAnimation.playAnimation()
        }
    }

    private fun close() {
        // Keeps a second close, say from both the button and an outside tap, from calling finish
        // again.
        if (isFinishing || isDestroyed) return
        finish()
    }

    companion object {

        private const val INTERACTION_SOURCE = "key_interaction_source_referral_scratch_card_flow"
        /**
         * Card side as a share of screen width: on a 1080 px wide screen the card is 864 px
         * square.
         */
        private const val CARD_SCREEN_RATIO = 0.8f
        private const val SHIMMER_DURATION = 1000L
        private const val ENTRANCE_DURATION = 300L
        /**
         * The entrance starts at 80% scale and grows to full size.
         */
        private const val ENTRANCE_START_SCALE = 0.8f

        @JvmStatic
        fun onTopContainerChanged(activity: DetailedScratchCardActivity, data: DetailedScratchCardData.TopContainerData?): Unit? {
            activity.binding.titleTop.setTextDataOrHide(ZTextData.create(25, data?.titleData))
            activity.binding.subtitleTop.setTextDataOrHide(ZTextData.create(13, data?.subtitleData))
            activity.binding.subtitle2Top.setTextDataOrHide(ZTextData.create(13, data?.subtitle2Data))
            return Unit
        }

        @JvmStatic
        fun observeSnippetPair(activity: DetailedScratchCardActivity, pair: Pair<*, *>?): Unit? {
            // Both halves are cast with as?, so an element of another type becomes null; a null
            // snippet is then shown as revealed.
            activity.bindSnippet(pair?.first as? ScratchSnippetData, pair?.second as? ActionItemData)
            return Unit
        }

        /** The loader flag is raised by the overlay's retry: the reward is fetched again. */
        @JvmStatic
        fun onInitLoadRequested(activity: DetailedScratchCardActivity, loading: Boolean?): Unit? {
            // Only true triggers a fetch; false and null are ignored.
            if (loading == true) activity.loadReward()
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onNitroOverlayChanged(activity: DetailedScratchCardActivity, data: NitroOverlayData?): Unit? {
            (activity.binding.nitroOverlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
            return Unit
        }

        @JvmStatic
        fun onBottomContainerChanged(activity: DetailedScratchCardActivity, data: DetailedScratchCardData.BottomContainerData?): Unit? {
            val binding = activity.binding
            binding.title.setTextDataOrHide(ZTextData.create(25, data?.titleData))
            binding.subtitle.setTextDataOrHide(ZTextData.create(13, data?.subtitleData))
            binding.subtitle2.setTextDataOrHide(ZTextData.create(13, data?.subtitle2Data))
            // The background changes only when the colour resolves; otherwise the previous colour
            // stays.
            ViewUtils2.getColor(activity, data?.bgColor)?.let { binding.cardContainer.setBackgroundColor(it) }
            binding.actionButton.setButtonData(data?.button)
            // Each emission replaces the button's listener, so the click always carries the latest
            // container data.
            binding.actionButton.setOnClickListener(DispatchingClickListener(7, data, activity))
            return Unit
        }

        @JvmStatic
        fun onUniversalListChanged(activity: DetailedScratchCardActivity, items: List<*>?): Unit? {
            // Nulls and items of other types are dropped; a null or empty result hides the bottom
            // card.
            val list = items?.filterIsInstance<UniversalRvData>()
            activity.snippetsAdapter.setItems(list)
            activity.binding.bottomCardView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            return Unit
        }

        @JvmStatic
        fun onCloseButtonVisibilityChanged(activity: DetailedScratchCardActivity, shouldHideCross: Boolean?): Unit? {
            // Only true hides the crosses; null keeps them visible.
            val visibility = if (shouldHideCross == true) View.GONE else View.VISIBLE
            activity.binding.closeButton.visibility = visibility
            activity.binding.closeButtonTop.visibility = visibility
            return Unit
        }

        @JvmStatic
        fun onPageHeaderChanged(activity: DetailedScratchCardActivity, data: ScratchCardPageHeaderData?): Unit? {
            // The window title changes only when the header carries text.
            data?.titleData?.text?.let { activity.title = it }
            ViewUtils2.getColor(activity, data?.bgColor)?.let { activity.binding.rootView.setBackgroundColor(it) }
            return Unit
        }

        @JvmStatic
        fun onBottomContainerCloseClick(activity: DetailedScratchCardActivity, view: View?) {
            activity.close()
        }

        /** The bottom card opens the reward's bottom sheet, when the data carries one. */
        @JvmStatic
        fun onBottomSheetCardClick(activity: DetailedScratchCardActivity, view: View?) {
            // Returns when the data has no bottom sheet or the view model is missing.
            val sheetData = activity.viewModel?.getScratchCardData()?.bottomSheetData ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            BaseGenericBottomSheet.newInstance(sheetData, activity.currentTag)
                .show(activity.supportFragmentManager, "GenericBottomSheet")
        }

        /** A tap on a revealed card runs its click action; an unscratched card takes the touch. */
        @JvmStatic
        fun onSnippetTouchEvent(activity: DetailedScratchCardActivity, view: View?, event: MotionEvent?): Boolean {
            // Returning true for every event of a revealed card consumes the whole gesture; only
            // the lift runs the action, so one tap runs it once.
            if (!activity.isScratched()) return false
            if (event?.action == MotionEvent.ACTION_UP) {
                activity.handleAction(activity.snippetData?.clickAction)
            }
            return true
        }

        /** A finger lifted outside the card closes the screen, as the close button does. */
        @JvmStatic
        fun onSnippetTouchAction(activity: DetailedScratchCardActivity, view: View?, event: MotionEvent?): Boolean {
            // Returning true on ACTION_DOWN claims the gesture so the ACTION_UP that follows
            // reaches this listener; other events are left unconsumed.
            if (event?.action != MotionEvent.ACTION_UP) return event?.action == MotionEvent.ACTION_DOWN
            // While the cross is hidden, a tap outside the card does not dismiss the screen
            // either.
            if (activity.binding.closeButton.visibility != View.VISIBLE) return false
            activity.close()
            return true
        }

        @JvmStatic
        fun dispatchValue(callback: ScratchCardResultCallback, value: Any?) {
            // This and the seven functions below each pass the value unchanged to the callback.
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue2(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue3(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue4(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue5(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue6(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue7(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun dispatchValue8(callback: ScratchCardResultCallback, value: Any?) {
            callback.invoke(value)
        }

        /** Makes the card a square of 80% of the screen width, then sizes the scratch cover to it. */
        @JvmStatic
        fun updateSnippetLayout(activity: DetailedScratchCardActivity) {
            if (activity.isFinishing || activity.isDestroyed) return
            val size = (getScreenWidth() * CARD_SCREEN_RATIO).toInt()
            val card = activity.binding.cardBackground
            val params = card.layoutParams
            params.width = size
            params.height = size
            card.layoutParams = params
            // Assigning layoutParams requests a new layout; the posted runnable runs after the
            // change has been queued.
            card.post(ScratchCardRunnable(activity, 1))
        }

        @JvmStatic
        fun updateSnippetLayoutSize(activity: DetailedScratchCardActivity) {
            if (activity.isFinishing || activity.isDestroyed) return
            val card = activity.binding.cardBackground
            // Copies the card's laid-out size to the cover; before a layout pass both would be 0.
            activity.binding.scratchView.setOverlayWidth(card.width)
            activity.binding.scratchView.setOverlayHeight(card.height)
        }

        /** Sweeps the shimmer once across an unscratched card. */
        @JvmStatic
        fun runShimmerAnimation(activity: DetailedScratchCardActivity) {
            // A scratched card gets no shimmer.
            if (activity.isFinishing || activity.isDestroyed || activity.isScratched()) return
            val width = activity.binding.cardBackground.width.toFloat()
            val shimmer = activity.binding.loadingShimmer
            // Moves from one card width left to one card width right, so the sweep enters and
            // leaves fully: an 864 px card moves from -864 to 864 over one second.
            activity.translateRight = TranslateAnimation(-width, width, 0f, 0f).apply {
                duration = SHIMMER_DURATION
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        shimmer.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hidden after the sweep so the shimmer does not stay over the card.
                        shimmer.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        shimmer.visibility = View.VISIBLE
                    }
                })
            }
            shimmer.post(ScratchCardRunnable(activity, 5))
        }

        /** Brings the card in: it grows from 80% of its size while fading in. */
        @JvmStatic
        fun runTransitionAnimation(activity: DetailedScratchCardActivity) {
            if (activity.isFinishing || activity.isDestroyed) return
            val frame = activity.binding.scratchCardFrame
            AnimatorSet().apply {
                // Scale and fade run together over the same duration.
                playTogether(
                    ObjectAnimator.ofFloat(frame, View.SCALE_X, ENTRANCE_START_SCALE, 1f),
                    ObjectAnimator.ofFloat(frame, View.SCALE_Y, ENTRANCE_START_SCALE, 1f),
                    ObjectAnimator.ofFloat(frame, View.ALPHA, 0f, 1f)
                )
                duration = ENTRANCE_DURATION
                start()
            }
        }

        @JvmStatic
        fun onBottomButtonClick(data: DetailedScratchCardData.BottomContainerData?, activity: DetailedScratchCardActivity, view: View?) {
            // A missing button or click action leaves nothing to run, as handleAction ignores
            // null.
            activity.handleAction(data?.button?.clickAction)
        }
    }
}
