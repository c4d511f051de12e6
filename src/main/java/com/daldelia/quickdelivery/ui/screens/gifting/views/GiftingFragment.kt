/*
 * Runs the gifting screen on top of the widgetized page framework. Setup gives the view model the
 * current cart and registers the back handler. The interaction provider turns snippet taps and
 * checkbox changes into view-model calls. The action handler maps navigation and gifting actions
 * to saving, discarding or closing. The caller gets RESULT_OK after a confirmed save and
 * RESULT_CANCELED after gifting meta is cleared. No result is set when a proceed-save or a
 * cart-update close finishes the activity.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.views

import android.app.Activity
import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NavigateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.NavigateType
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingViewModel
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftWrapSelectionData
import com.daldelia.quickdelivery.ui.screens.gifting.models.SavePersonalisedCardData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class GiftingFragment : CwFragment() {

    companion object {
        /**
         * Called before the proceed check, so the event is logged even when proceed is refused
         * with a toast.
         */
        fun trackProceedClicked(fragment: GiftingFragment) {
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.ProceedButtonClicked.event,
                    "products" to fragment.viewModel.getSelectedProductsTrackingData()
                )
            )
        }
    }

    override fun setup(extras: Bundle?) {
        super.setup(extras)
        // The cart as the cart manager last read it from the database (on IO), so the view model
        // starts from the current cart before any user input.
        val allCartItems: List<CartItem> =
            QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty()
        // Comes after super.setup. Gets an empty list when the cart live data has no value yet.
        viewModel.initPreFetchData(allCartItems)

        // Registers a new callback on every setup call. It stays active until it removes itself on
        // a back press that has no dialog to show.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(GiftingBackPressedCallback(this, dispatcher))
        }
    }

    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.AUTO

    override val screenEventName: String? get() = ScreenEventName.GiftingPage.event

    override val screenType: ScreenType get() = ScreenType.GiftScreen


    /**
     * Once the page is ready, sends a keyboard action of type CLOSE through the page action
     * handler.
     */
    override fun onFragmentReady() {
        handlePageAction(
            KeyboardActionData.buildActionItem(
                "CLOSE",
            )
        )
    }

    override fun shouldForceRefresh(): Boolean = false

    inner class GiftingInteractionProvider : CwSnippetInteractionProvider() {
        /**
         * Tapping the snippet body proceeds with only its click action and no follow-up actions.
         */
        override fun onImageTextType43Click(
            clickAction: ActionItemData?,
            snippetData: ImageTextSnippetDataType43?
        ) {
            trackProceedClicked(this@GiftingFragment)
            onProceedClicked(null, clickAction)
        }

        /**
         * The button path also passes its non-null secondary click actions. They run only when
         * proceed goes through the modified-input branch.
         */
        override fun onImageTextType43ButtonClick(
            buttonData: ButtonData?,
            snippetData: ImageTextSnippetDataType43?
        ) {
            trackProceedClicked(this@GiftingFragment)
            onProceedClicked(buttonData?.secondaryClickActions?.filterNotNull(), buttonData?.clickAction)
        }

        /**
         * Sets the gift wrap selection before the base handler runs. Action data of any other type
         * is left unchanged.
         */
        override fun onTypeCompoundButtonSelected(compoundButtonData: CompoundButtonDataType?) {
            val giftSelection =
                compoundButtonData?.clickAction?.actionData as? GiftWrapSelectionData
            giftSelection?.let { it.isSelected = true }
            super.onTypeCompoundButtonSelected(compoundButtonData)
        }

        /**
         * Unlike selection, this skips the base handler. It dispatches the click action itself and
         * logs an UNSELECTED widget click with is_checked false.
         */
        override fun onTypeCompoundButtonUnSelected(compoundButtonData: CompoundButtonDataType?) {
            val giftSelection =
                compoundButtonData?.clickAction?.actionData as? GiftWrapSelectionData
            giftSelection?.let { it.isSelected = false }
            handleClickActionEvent(compoundButtonData?.clickAction)
            AnalyticsHelper.trackWidgetClick(
                compoundButtonData, "UNSELECTED",
                hashMapOf("is_checked" to false)
            )
        }
    }

    inner class GiftingActionHandler : CwActionManager() {

        /**
         * Returns true for every matched type. That includes navigate types other than BACK and
         * FINISH, which do nothing, and a card-save action with a null item. Only unmatched data
         * types reach the base manager.
         */
        override fun handleActionForData(actionData: Any?): Boolean {
            when (actionData) {
                is NavigateActionData -> {
                    when (actionData.type) {
                        NavigateType.BACK -> closeWithCartUpdate()
                        NavigateType.FINISH -> {
                            // The card title and subtitle are read before saving, so the event
                            // records what was confirmed. Each one is added only when it is
                            // non-null.
                            val personalisedCardMessages = viewModel.getPersonalisedCardMessages()
                            SafeAnalytics.logEventLegacy(
                                hashMapOf(
                                    "event_name" to AnalyticsEvent.ConfirmButtonClicked.event
                                ).apply {
                                    personalisedCardMessages?.first?.let { put("title", it) }
                                    personalisedCardMessages?.second?.let { put("subtitle", it) }
                                }
                            )
                            // RESULT_OK and finish run in the save callback, so the screen stays
                            // open until the view model calls back. If the fragment has no
                            // activity by then, nothing happens.
                            viewModel.saveSelectionData {
                                activity?.let {
                                    it.setResult(Activity.RESULT_OK)
                                    it.finish()
                                }
                            }
                        }
                        else -> Unit
                    }
                }

                is GiftWrapSelectionData -> viewModel.toggleCheckbox(actionData)

                is SavePersonalisedCardData -> actionData.item?.let {
                    viewModel.savePersonalisedCardLocally(it)
                }

                else -> return super.handleActionForData(actionData)
            }
            return true
        }

        override fun handleActionForType(actionType: String?): Boolean {
            // clear_gifting_meta ends with RESULT_CANCELED once the view model has discarded the
            // selection. discard_personalised_card_data only clears the local card data and keeps
            // the screen open.
            return when (actionType) {
                "clear_gifting_meta" -> {
                    viewModel.discardGiftSelection {
                        activity?.run {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                    true
                }

                "discard_personalised_card_data" -> {
                    viewModel.discardPersonalisedCardLocally()
                    true
                }

                else -> super.handleActionForType(actionType)
            }
        }
    }

    /**
     * Asks observers of GIFT_PACKAGING_CART to run a forced update_cart action, then finishes
     * without setting a result. Does nothing when the fragment has no activity.
     */
    fun closeWithCartUpdate() {
        activity?.apply {
            val triggerObserverData = TriggerObserversActionData(
                "GIFT_PACKAGING_CART",
                listOf(ActionItemData("update_cart")),
                isForced = true
            )
            handleClickActionEvent(ActionItemData("trigger_observers", triggerObserverData))
            finish()
        }
    }

    override val viewModel: GiftingViewModel by lazy {
        // Kind 3 of the fragment's factory gets the fragment-scoped view model, built from the
        // fragment's repository and interaction provider on first use.
        GiftingFragmentFactory(this, 3).invoke() as GiftingViewModel
    }

    private val interactionProvider by lazy { GiftingInteractionProvider() }

    private val actionManager by lazy { GiftingActionHandler() }

    /**
     * The framework reaches the gifting-specific providers through these overrides. Each provider
     * is built lazily, once per fragment instance.
     */
    override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider
        get() = interactionProvider

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManager

    /**
     * If proceed is disabled, a validation toast is shown and nothing is saved. If it is enabled,
     * a button action is present and the input was modified, the success action built from that
     * button action runs, followed by the follow-up actions. In every other enabled case, the
     * selection is saved and the activity finishes with no explicit result.
     */
    private fun onProceedClicked(
        nextActionList: List<ActionItemData>?,
        proceedBtnAction: ActionItemData?,
    ) {
        if (viewModel.isProceedEnabled()) {
            // Holds what handlePageActions returns when the button branch runs. The elvis below
            // saves only when this is null: no button action, unmodified input, or
            // handlePageActions itself giving null. For example, a button action with unmodified
            // input is dropped by takeIf and leads to save-and-finish.
            val canHandleNextActionById =
                proceedBtnAction?.takeIf { viewModel.isInputModified() }?.run {
                    handlePageAction(viewModel.getProceedButtonSuccessAction(this))
                    handlePageActions(nextActionList)
                }
            canHandleNextActionById ?: viewModel.saveSelectionData {
                activity?.finish()
            }
        } else {
            handlePageAction(
                ActionItemData(
                    "show_toast",
                    ToastActionData(ResourceUtils.getString(R.string.qd_gift_validation_message))
                )
            )
        }
    }
}
