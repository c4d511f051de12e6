/*
 * Shows a scratch card that opens with a shared-element transition, lets the user scratch off an
 * overlay to reveal an offer snippet, and runs the card's action lists at start, on success and on
 * dismiss. The card is read as a ScratchCardModel from the intent extra. The enter transition is
 * held until Glide has loaded the scratch bitmap. The scratch view's reveal listener then leads to
 * onScratchComplete. Two flags, isScratchStarted and isScratchComplete, decide which actions run
 * and how the screen exits. Every action list goes through handlePageActions, and onStop runs the
 * dismiss actions, logs a dismiss event and finishes, so the screen does not stay in the back
 * stack once stopped.
 */
package com.daldelia.quickdelivery.ui.screens.scratchCard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1SnippetVH
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlayMediaHandler
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.base.action.popup.ScratchCardData
import com.daldelia.quickdelivery.databinding.ActivityScratchCardBinding
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.atom.ZScratchViewV2
import java.io.Serializable
import java.util.UUID

class ScratchCardActivity : ViewBindingActivity<ActivityScratchCardBinding>(), ActionHandler2,
    PageIdProvider,
    OverlayMediaController {

    /**
     * Built from the hash of a random UUID string, so each activity instance gets its own id with
     * high likelihood. It tags each action sent through handlePageActions and is passed to the
     * snippet interaction provider.
     */
    override val pageId = UUID.randomUUID().toString().hashCode()

    /**
     * Set by the first scratch touch. It decides whether dismiss actions run from
     * finishWithAnimation (started) or from DismissOnTransitionListener (not started).
     */
    private var isScratchStarted = false
    /**
     * Lets onScratchComplete run only once, and makes finishWithAnimation drop the shared-element
     * exit after a reveal.
     */
    private var isScratchComplete = false

    private val overlayMediaHandler = OverlayMediaHandler()
    /**
     * Stays "APP_BACKGROUND" unless a close path sets "dismiss". onStop reports whichever value it
     * holds, so leaving the app without closing the card is logged as a background dismiss.
     */
    private var dismissSource = "APP_BACKGROUND"

    /**
     * The as? cast yields null when the extra is missing or of another type. Every use below goes
     * through a safe call, so a null model leaves the card empty rather than failing.
     */
    val scratchCardModel by lazy {
        intent?.getSerializableExtra(SCRATCH_CARD_DATA) as? ScratchCardModel
    }

    /**
     * Attached only after the first run of the enter transition has ended, so it reacts to a later
     * end of the same transition object. Dismiss actions then run only if scratching never
     * started. When it has started, finishWithAnimation runs them instead.
     */
    private inner class DismissOnTransitionListener : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            if (isScratchStarted.not()) {
                scratchCardModel?.dismissActions?.let { handlePageActions(it) }
            }
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }
    }

    /**
     * Created on first access with the scratch-card interaction source and this page's id, then
     * bound to this activity. It serves as the listener for the offer snippet view built in
     * setSnippets.
     */
    val snippetInteractionProvider by lazy {
        CalvizoSnippetInteractionProvider(CalvizoInteractionSources.SCRATCH_CARD, pageId).apply {
            initActivity(this@ScratchCardActivity)
        }
    }

    /**
     * The factory builds the view model with a new ScratchRepository. ViewModelProvider keeps the
     * same instance across configuration changes of this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(ScratchCardViewModel::class.java) {
                ScratchCardViewModel(ScratchRepository())
            }
        ).get(ScratchCardViewModel::class.java)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityScratchCardBinding
        get() = ActivityScratchCardBinding::inflate

    override fun preSetup(savedInstanceState: Bundle?) {
        super.preSetup(savedInstanceState)
        // Lets the window extend past the screen's decor limits, so the card's backdrop can cover
        // the full display.
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Holds the shared-element enter transition until the scratch bitmap arrives from Glide,
        // so the card does not animate in with an empty overlay. If the image URL is null or the
        // load fails, setupTransition starts the transition without the bitmap.
        supportPostponeEnterTransition()
    }

    /**
     * These three OverlayMediaController methods forward unchanged to overlayMediaHandler, which
     * holds the overlay media state.
     */
    override fun dismiss() {
        overlayMediaHandler.dismiss()
    }

    override fun setOverlayMediaData(context: Context, data: ShowOverlayMediaActionData?) {
        overlayMediaHandler.setOverlayMediaData(context, data)
    }

    override fun updateVerticalPosition(newMargin: Int) {
        overlayMediaHandler.updateVerticalPosition(newMargin)
    }

    private fun setTransitionListener() {
        // One-shot listener: its start runs initActions, and its end hands over to
        // DismissOnTransitionListener. If the window has no shared-element enter transition, the
        // safe calls skip it, and initActions never run.
        window?.sharedElementEnterTransition?.addListener(
            object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    window?.sharedElementEnterTransition?.addListener(
                        DismissOnTransitionListener()
                    )
                    // Removing itself keeps a later run of the transition from firing initActions
                    // again or stacking more dismiss listeners.
                    window?.sharedElementEnterTransition?.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                    // The start comes only after the postponed transition is released in
                    // setupTransition, whether the bitmap loaded or failed.
                    scratchCardModel?.initActions?.let { handlePageActions(it) }
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }
            }
        )
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)

        // The visit is logged before any view is set up. Observers are attached last, after
        // initViews has built the snippet.
        trackPageVisit()
        initViews()
        setUpObservers()
    }


    /**
     * Returns true when the action is null or canTrigger rejects it, so such actions count as
     * handled without running. Of the actions that pass, only FetchApiActionData is sent to the
     * view model. Any other type returns false so another handler can take it. A trigger is
     * recorded only for the fetch case.
     */
    override fun handleAction(action: ActionItemData?): Boolean {
        var handled = true
        if (action != null && viewModel.state.canTrigger(action)) {
            val actionData = action.actionData
            if (actionData is FetchApiActionData) {
                viewModel.callBackendActionApi(actionData)
            } else {
                handled = false
            }
            if (handled) {
                viewModel.state.recordTrigger(action)
            }
        }
        return handled
    }

    private fun initViews() {
        // The transition name has to be set before setupTransition can release the postponed
        // transition, or the card would not match the shared element of the launching screen.
        binding.cardView.transitionName = scratchCardModel?.transitionName
        setTransitionListener()
        setContainerUI()
        setScratchView()
        setupTransition()
        scratchCardModel?.let { setSnippets(it) }
    }

    private fun setUpObservers() {
        // Actions emitted by the view model after a backend call run like the card's own lists.
        // Null emissions are ignored, and the observer follows this activity's lifecycle.
        viewModel.actions.observe(this) { actions ->
            actions?.let { handlePageActions(it) }
        }
    }

    private fun setupTransition() {
        // The Elvis branch runs only when there is no image URL, because into() returns a non-null
        // target. Both Glide callbacks also release the transition, so every path starts it once.
        scratchCardModel?.image?.url?.let { url ->
            Glide.with(this)
                .asBitmap()
                .load(AtomicLibInit.translate(url, null))
                .addListener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The loaded bitmap also becomes the scratch layer. Returning false lets
                        // Glide still put the same image into overlayImage.
                        binding.scratchview.setScratchBitmap(resource)
                        supportStartPostponedEnterTransition()
                        return false
                    }

                    // Returning false lets Glide run its own failure handling. The postponed
                    // transition is still started so the screen appears.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        supportStartPostponedEnterTransition()
                        return false
                    }
                })
                .into(binding.overlayImage)
        } ?: supportStartPostponedEnterTransition()
    }

    /**
     * Both onRevealPercentChanged and onReveal can call this, so the flag keeps it to one pass.
     * Clearing the reveal listener stops further progress callbacks. viewModel.offerData is null
     * unless setSnippets found tracking data.
     */
    private fun onScratchComplete() {
        if (isScratchComplete) {
            return
        }
        isScratchComplete = true
        binding.scratchview.setRevealListener(null)
        binding.scratchview.visibility = View.GONE
        binding.closeButton.visibility = View.VISIBLE
        ContextHelper.hideKeyboard(this)
        AnalyticsHelper.trackWidgetImpression(viewModel.offerData)
        handleScratchCompleteActions()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setContainerUI() {
        with(binding) {
            overlayContainer.apply {
                visibility = View.VISIBLE
                // Hide the overlay on first touch and let the touch pass through
                setOnTouchListener { _, _ ->
                    visibility = View.GONE
                    false
                }
            }
            // A tap on the root, outside the card's own clickable content, closes the screen like
            // the back key.
            root.setOnClickListener {
                dismissSource = "dismiss"
                finishWithAnimation()
            }
            cardView.apply {
                // With a ratio, height 0 lets ConstraintLayout derive the height from the width.
                // For example, 1.5 becomes "1.5", so a card 300 px wide is 200 px tall. Without a
                // ratio the card wraps its content.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    val ratio = scratchCardModel?.image?.aspectRatio
                    this.dimensionRatio = ratio?.toString()
                    height = if (ratio != null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Falls back to the white colour resource when the hex value is missing or cannot
                // be parsed.
                setCardBackgroundColor(
                    ColorUtils.parseColorOrDefault(scratchCardModel?.image?.backgroundColorHex, R.color.sushi_color_white)
                )
                // The border radius is given in dp and converted to pixels before it is applied.
                scratchCardModel?.image?.border?.radius?.let {
                    ViewUtils2.setCornerRadius(0, ViewUtils2.dpToPx(it), this)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScratchView() {
        // The overlay is sized from cardView, not from the scratch view. The card's size exists
        // only after layout, so the sizing waits for it when needed.
        binding.scratchview.visibility = View.VISIBLE
        // Wait for layout to be ready before setting dependent properties
        if (binding.scratchview.isLaidOut && !binding.scratchview.isLayoutRequested) {
            binding.scratchview.apply {
                overlayHeight = binding.cardView.height.toFloat()
                overlayWidth = binding.cardView.width.toFloat()
                setScratchBitmap(scratchCardModel?.image)
            }
        } else {
            binding.scratchview.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed at once so the sizing runs on the first layout pass only, not on
                        // every later relayout.
                        v.removeOnLayoutChangeListener(this)
                        binding.scratchview.apply {
                            overlayHeight = binding.cardView.height.toFloat()
                            overlayWidth = binding.cardView.width.toFloat()
                            setScratchBitmap(scratchCardModel?.image)
                        }
                    }
                }
            )
        }
        binding.scratchview.setRevealListener(
            object : ZScratchViewV2.RevealListener {
                override fun onScratchStart() {
                    // Clearing the transition name takes the card out of shared-element matching,
                    // so the exit no longer animates back into the launching screen.
                    isScratchStarted = true
                    binding.cardView.transitionName = null
                }

                override fun onRevealPercentChanged(progress: Float) {
                    // Treat the card as revealed once 20% has been scratched
                    if (progress * 100 >= 20f) {
                        onScratchComplete()
                    }
                }

                // Covers a full reveal reported without crossing the percentage check. The flag in
                // onScratchComplete keeps the two callbacks from doubling the work.
                override fun onReveal(scratchView: ZScratchViewV2?) {
                    onScratchComplete()
                }
            }
        )
    }

    /**
     * Runs the card's successActions through handlePageActions, once per reveal because
     * onScratchComplete guards it.
     */
    private fun handleScratchCompleteActions() {
        scratchCardModel?.successActions?.let { handlePageActions(it) }
    }

    private fun finishWithAnimation() {
        // Sets the fade animations used when the activity finishes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        if (isScratchStarted) {
            // Only after scratching has started. Before that, DismissOnTransitionListener covers
            // the dismiss actions at the end of the transition.
            scratchCardModel?.dismissActions?.let { handlePageActions(it) }
        }
        // After a reveal, the shared-element and window exit transitions are cleared, so the
        // screen closes with the fades only. Otherwise finishAfterTransition plays the normal
        // return transition.
        if (isScratchComplete) {
            binding.cardView.transitionName = null
            window.sharedElementExitTransition = null
            window.exitTransition = null
            finishAfterTransition()
        } else {
            finishAfterTransition()
        }
    }

    private fun setSnippets(model: ScratchCardModel) {
        // Only "scratch_card_offer_snippet_type_1" builds a view, and any other or missing type
        // adds nothing. The tracking let returns null when there is no tracking, so offerData on
        // the view model is cleared while the offer is still shown.
        when (model.snippetData?.type) {
            "scratch_card_offer_snippet_type_1" -> {
                val snippetView =
                    ScratchCardOfferType1SnippetVH(
                        this,
                        listener = snippetInteractionProvider
                    )
                val offerData = model.snippetData.data as? ScratchCardOfferType1Data
                offerData?.let { data ->
                    viewModel.offerData = model.snippetData.tracking?.let { tracking ->
                        TrackingDataBinder.attachTrackingData(data, tracking)
                        data
                    }
                }
                snippetView.setData(offerData)
                binding.scratchCardSnippet.addView(snippetView)
            }
        }
    }

    /**
     * Drops null entries and copies each remaining action with this page's id before the provider
     * runs them. For example, [a, null, b] sends and returns two actions.
     */
    fun handlePageActions(actions: List<ActionItemData?>): List<ActionItemData> {
        val updatedActions = actions.mapNotNull { it?.copy(pageId = pageId) }

        CommonsKitConfig.getProvider().performActions(this, updatedActions)

        return updatedActions
    }

    private fun getCustomTrackingAttributes(): HashMap<String, Any> {
        // "type" is put first, so a "type" key in the snippet's common attributes replaces it.
        val customAttributes = hashMapOf<String, Any>()
        customAttributes["type"] = ScreenType.ScratchCard

        scratchCardModel?.snippetData?.tracking?.commonAttributes?.let {
            customAttributes.putAll(it as Map<String, Any>)
        }
        return customAttributes
    }

    private fun trackPageVisit() {
        // The visit event merges the generic dialog-visit name with the shared tracking
        // attributes.
        val event = hashMapOf<String, Any>(
            "event_name" to AnalyticsEvent.GenericDialogVisit.event
        )
        event.putAll(getCustomTrackingAttributes())

        SafeAnalytics.logEvent(event)
    }

    private fun trackPageDismiss(dismissSource: String) {
        // The dismiss event carries the source passed in, which is dismissSource at the time
        // onStop runs.
        val event = hashMapOf<String, Any>().apply {
            put("event_name", AnalyticsEvent.GenericDialogDismissed.event)
            put("event_source_identifier", dismissSource)
        }
        event.putAll(getCustomTrackingAttributes())

        SafeAnalytics.logEvent(event)
    }

    /**
     * The close button's click: the card closes as it does on a tap outside it.
     */
    fun onCloseClicked(v: View) {
        dismissSource = "dismiss"
        finishWithAnimation()
    }

    override fun onBackPressed() {
        // super is not called. finishWithAnimation does the finishing, so back behaves like the
        // close button.
        dismissSource = "dismiss"
        finishWithAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including moving to the background, and then finishes the activity,
        // so the card closes after one visit either way.
        scratchCardModel?.dismissActions?.let { handlePageActions(it) }
        trackPageDismiss(dismissSource)
        finish()
    }

    /**
     * Serializable so it can travel as the SCRATCH_CARD_DATA intent extra. getClazz returns this
     * activity as the screen for the model.
     */
    data class ScratchCardModel(
        val image: ImageData? = null,
        val snippetData: CwBaseSnippetModel? = null,
        val initActions: List<ActionItemData>? = null,
        val successActions: List<ActionItemData>? = null,
        val dismissActions: List<ActionItemData>? = null,
        val transitionName: String? = null
    ) : Serializable,
        QDPageModel {

        /**
         * Maps a ScratchCardData field by field. A null argument gives a model with every field
         * null.
         */
        constructor(data: ScratchCardData?) : this(
            data?.cardImage,
            data?.snippetData,
            data?.initActions,
            data?.successActions,
            data?.dismissActions,
            data?.transitionName
        )

        override fun getClazz(): Class<*> = ScratchCardActivity::class.java
    }

    companion object {
        /**
         * Intent extra key that scratchCardModel reads the model from.
         */
        const val SCRATCH_CARD_DATA = "scratch_card_data"

        /** Hides [layout] on the first touch and lets the touch pass through. */
        fun hideLayoutOnTouch(layout: FrameLayout, view: View?, event: MotionEvent?): Boolean {
            layout.visibility = View.GONE
            return false
        }
    }
}
