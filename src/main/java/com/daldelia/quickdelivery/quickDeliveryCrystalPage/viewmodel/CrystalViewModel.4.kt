package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.checkboxWithText.CheckboxWithTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextCollapsibleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import kotlin.Pair

/**
 * Screen-level view model for one order's page, keyed by orderId. Nearly every snippet callback is
 * handed unchanged to snippetInteractionProvider, so behaviour for those events lives there, not
 * here. The callbacks with empty bodies deliberately do nothing on this page.
 */
class CrystalViewModel(
    private val repo: CrystalRepo,
    private val orderId: String,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(), SnippetInteractionListener,
    BaseCalvizoSnippetInteractionProvider {

    val scrollToPositionLiveData = MutableLiveData<Int>()
    /**
     * Pending requests keyed by an Int id. A second entry with the same key replaces the first,
     * since this is a HashMap.
     */
    private val requestQueue: MutableMap<Int, Request> = hashMapOf()
    val updatePrintTypeAdapdaterLiveData = MutableLiveData<Int>()
    private val pageLoadLiveDataInternal = MutableLiveData<CSPPageLoadState>()

    // Switch Order Flow
    val currentlyActiveOrderLiveData = MutableLiveData<Pair<TextData?, TextData?>>()
    val orderSwitcherLiveData = MutableLiveData<HeaderData?>()
    /**
     * The source of truth for whether the switch-order layout is open. Only onClickSwitchOrder
     * changes it, and showSwitchOrderLayoutLiveData mirrors it after every toggle.
     */
    private var isSwitchOrderLayoutOpen = false
    /**
     * Stored header texts restored into currentlyActiveOrderLiveData when the switcher closes.
     * While they are still null, closing emits a pair of nulls.
     */
    private var headerToolbarTitle: TextData? = null
    private var headerToolbarSubTitle: TextData? = null
    /**
     * Starts at false so observers see the closed state at once, matching isSwitchOrderLayoutOpen
     * = false.
     */
    val showSwitchOrderLayoutLiveData = MutableLiveData<Boolean?>().apply { value = false }
    /**
     * The overlay is kept in step with the switch-order layout, so both change together in
     * onClickSwitchOrder.
     */
    val showParentAlphaOverlayLiveData = MutableLiveData<Boolean?>().apply { value = false }

    /**
     * Overridden with an empty body and made public, so the base class's onCleared is not called
     * from here.
     */
    public override fun onCleared() {
    }

    fun onClickSwitchOrder() {
        // When no switcher header has been posted, the whole toggle is skipped: no analytics, no
        // LiveData change and no flag flip. A tap before the header loads is therefore a no-op.
        orderSwitcherLiveData.value?.let {
            // The click is logged only on the opening tap, not the closing one, so each open/close
            // cycle counts once.
            if (!isSwitchOrderLayoutOpen) {
                SafeAnalytics.logEventLegacy(
                    hashMapOf(
                        "event_name" to (AnalyticsEvent.OrderSwitcherButtonClicked.event),
                        "order_count" to orderSwitcherLiveData.value?.activeOrders?.size
                    )
                )
            }
            // Both LiveData are set from the flag's value before it flips, so they always receive
            // the new state. Closed (false) means both emit true, and open means both emit false.
            showSwitchOrderLayoutLiveData.value = isSwitchOrderLayoutOpen.not()
            showParentAlphaOverlayLiveData.value = isSwitchOrderLayoutOpen.not()
            // This branch runs only when the layout is being closed, because the flag still holds
            // the old value here. Closing pushes the stored toolbar title and subtitle back out so
            // the header shows the current order again.
            if (isSwitchOrderLayoutOpen) {
                currentlyActiveOrderLiveData.value = headerToolbarTitle to headerToolbarSubTitle
            }
            // The flip has to come last. Moving it above the LiveData writes would invert every
            // emitted value and the closing branch. Each call toggles once, so two calls in a row
            // return to the starting state.
            isSwitchOrderLayoutOpen = isSwitchOrderLayoutOpen.not()
        }
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripClicked(data)
    }

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        snippetInteractionProvider.onCartStripItemClicked(data)
    }

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DClicked(data)
    }

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        snippetInteractionProvider.onCartStrip3DFabClicked(data)
    }

    override fun onCartStripAnimationComplete() {
        snippetInteractionProvider.onCartStripAnimationComplete()
    }
    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        snippetInteractionProvider.onCartStripV3Clicked(data)
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionItemData)
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, item, trackingSource)
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, item)
    }

    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(item)
    }

    override fun onChipClicked(data: ChipSnippetData) {
        snippetInteractionProvider.onChipClicked(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onCheckedChanged(type)
    }

    override fun onCheckoutButtonClicked(data: CheckoutStripSnippetData?) {
        snippetInteractionProvider.onCheckoutButtonClicked(data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(rating, data)
    }

    override fun onCollapseButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onCollapseButtonClicked(data)
    }

    override fun onCollapsedButtonClick(
        data: TextCollapsibleSnippetData?,
        isExpanded: Boolean
    ) {
        snippetInteractionProvider.onCollapsedButtonClick(data, isExpanded)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCompoundButtonNotifyMeClicked(
        button: CompoundButtonDataTypeVerticalImageText?,
        actionItems: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onCompoundButtonNotifyMeClicked(button, actionItems)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperDecrement(item, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrement(item, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(
        item: CompoundButtonDataTypeVerticalImageText?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(item,
            actions
        )
    }

    override fun onButtonWithLoaderSnippetClicked(
        type: ButtonWithLoaderSnippetData?,
        item: ActionItemData?,
        listenerList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(type, item, listenerList)
    }

    /**
     * Arguments are passed through in the same order. Swapping two of the same nullable type, such
     * as titleColor and titleText, would still compile but send the wrong values.
     */
    override fun onConfigurationChanged(
        backgroundColor: Int?,
        cornerRadius: Int?,
        titleText: String?,
        cornerPartitionSetting: PrintSetting?,
        titleColor: String?,
        border: Border?,
        showBar: Boolean?,
        customColors: PrintMeta?
    ) {
        snippetInteractionProvider.onConfigurationChanged(backgroundColor, cornerRadius, titleText, cornerPartitionSetting,
            titleColor, border, showBar, customColors)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalBottomContainerButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalBottomContainerButtonClicked(type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalV2RightButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2RightButtonClicked(data)
    }

    override fun onCrystalV2Type1BottomButtonClicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1BottomButtonClicked(data)
    }

    override fun onCrystalV2Type1Clicked(data: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalV2Type1Clicked(data)
    }

    /**
     * The expression body returns whatever the provider returns, so the result type follows the
     * provider's signature.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        item: ActionItemData?,
        actionsProvider: SecondaryActionsProvider?,
        crystalSnippetType6: CrystalSnippetDataType6?
    ) = snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(item, actionsProvider, crystalSnippetType6)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        item: PostOrderReviewActionData?,
        snippetType1: CrystalSnippetDataType1?,
        currentRating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(item, snippetType1, currentRating)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        item: ActionItemData?,
        snippetType1: CrystalSnippetDataType1?,
        currentRating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(item, snippetType1, currentRating)
    }

    override fun onCrystalSnippet1RightIconClicked(item: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(item)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(type)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(crystalSnippetType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightIcon2Clicked(crystalSnippetType6)
    }

    override fun onCustomButtonClicked(item: ActionItemData?, action: String?) {
        snippetInteractionProvider.onCustomButtonClicked(item, action)
    }

    /**
     * Passes showBar as PrintMeta and customColors as Int, matching this overload's parameter
     * order. Keep the order exact when editing, since the positional call relies on it.
     */
    override fun onDecrementClicked(
        backgroundColor: Int?,
        cornerRadius: Int?,
        titleText: String?,
        cornerPartitionSetting: PrintSetting?,
        sectionType: String,
        border: Border?,
        showBar: PrintMeta?,
        customColors: Int?
    ) = snippetInteractionProvider.onDecrementClicked(backgroundColor, cornerRadius, titleText, cornerPartitionSetting,
        sectionType, border, showBar, customColors)

    override fun onDeleteButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onDeleteButtonClicked(item)
    }

    override fun onDeliveryInstructionButtonEdited(isEditted: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionButtonEdited(isEditted)
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        snippetInteractionProvider.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDisabledCompoundButtonClicked(compoundButtonData: CompoundButtonDataType?) {
        snippetInteractionProvider.onDisabledCompoundButtonClicked(compoundButtonData)
    }

    override fun onDropdownItemClicked(item: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(item, data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEditButtonClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onEditButtonClicked(item)
    }

    /**
     * Left empty, so low-stock taps on this page are dropped instead of being handed to
     * snippetInteractionProvider.
     */
    override fun onLowStockSnippetItemClick(actionData: ActionItemData?, item: UniversalRvData?) {
    }

    override fun onNoServiceStripSnippetItemClicked(data: ActionItemData?) {
    }

    /**
     * Left empty, so a cart-redirect request from a snippet has no effect on this screen.
     */
    override fun onRedirectToCart() {
    }

    override fun onSnippet1CollapseButtonClicked(data: ExpandCollapseType1Data?) {
    }

    override fun onSnippet1FabClicked(data: ActionItemData?, item: InputFieldRvData?) {
    }

    /**
     * Snippet initialisation results are ignored here; a failed snippet type raises nothing from
     * this view model.
     */
    override fun onSnippetInitializationFailedForSnippetType(snippetType: String) {
    }

    override fun onSnippetInitializationSuccessForSnippetType(snippetType: String) {
    }

    override fun onCenterMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onCenterMediaClicked(data, sharedViewProvider)
    }

    /**
     * Media-card tracking is not forwarded, so no tracking event leaves this view model for these
     * cards.
     */
    override fun onMediaCardTrackingTriggered(trackingData: Any?, sharedViewProvider: SharedViewProvider?) {
    }

    /**
     * apiCallCallback is passed through unchanged. Any completion signal for the pill's API call
     * comes from the provider, not from here.
     */
    override fun onCheckboxInstructionPillClicked(value: DeliveryInstructionsV2Data?, snippetData: ImageTextCheckBox3Data?, data: String?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(value, snippetData, data, apiCallCallback)
    }

    override fun onCheckboxWithTextClicked(snippetData: CheckboxWithTextData?) {
        snippetInteractionProvider.onCheckboxWithTextClicked(snippetData)
    }

    override fun onCustomStripClicked(data: CustomStripData?, item: String?) {
        snippetInteractionProvider.onCustomStripClicked(data, item)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Left empty, so a payment-failed CTA tap does nothing on this page, whatever the type value,
     * including null.
     */
    override fun onPaymentFailedOrderSnippetCtaClicked(type: Int?) {
    }
}
