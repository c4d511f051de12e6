package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.utils.crystal.curator.CrystalItemCurator
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryContract
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TrackOrderModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.zomato.commons.common.ConsumableEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdateEvent
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class CrystalViewModel(
    val cartId: String,
    var orderId: String,
    val source: String,
    val extraId: String? = null,
    private val getNotificationPermissionState: () -> String,
    private val repository: CrystalRepositoryContract,
    private val curator: CrystalItemCurator,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val sectionIndex: Int,
    private val itemIndex: Int = 1
) : BaseViewModel(), CrystalViewModelApi, BaseCalvizoSnippetInteractionProvider {

    // Universal RV
    override val universalListUpdateEvent = MutableLiveData<UniversalListUpdateEvent>()

    // Live data and events
    override val isPageRenderComplete = MutableLiveData<Boolean>()
    /**
     * Holds the order the host should switch the page to. Each new post replaces the one before
     * it.
     */
    private val replaceCrystalFragmentForOrderId = MutableLiveData<TrackOrderModel>()

    /**
     * Handles a pick in the order switcher. When both ids are null it opens the switcher;
     * otherwise it logs the pick and asks the host to show the page for the chosen order.
     */
    override fun onActiveOrderSelected(cartId: String?, orderId: Int?) {
        // Both null means the order switcher itself was tapped rather than a specific order
        if(cartId == null && orderId == null) onClickSwitchOrder()
        else {
            // order_count reads the size of the active-order list from the last loaded response.
            // It is null if no response has arrived yet or the header has no switch data.
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.OrderSwitcherItemClicked.getEvent(),
                    "selected_cart_id" to cartId,
                    "selected_order_id" to orderId,
                    "order_count" to (getCrystalResponseLiveData().value)?.headerData?.switchOrderData?.activeOrders?.size
                )
            )
            // orderId is turned into text with toString(), so a null orderId with a non-null
            // cartId becomes the string "null" in the TrackOrderModel. The order is posted with
            // postValue, so observers get it on a later main-thread pass, not within this call.
            getReplaceCrystalFragmentForOrderId().postValue(TrackOrderModel(
                cartId,
                orderId.toString(),
                "track-order",
                false
            ))
        }
    }

    /**
     * Builds CrystalViewModel from the same arguments as its constructor, so ViewModelProvider can
     * create it with its dependencies and keep it across configuration changes. itemIndex defaults
     * to 1 here as it does on the constructor.
     */
    class CrystalViewModelFactory(
        private val cartId: String,
        private val orderId: String,
        private val source: String,
        private val extraId: String?,
        private val getNotificationPermissionState: () -> String,
        private val repository: CrystalRepositoryContract,
        private val curator: CrystalItemCurator,
        private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
        private val sectionIndex: Int,
        private val itemIndex: Int = 1
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is checked by isAssignableFrom just before it. Any other requested class
            // throws IllegalArgumentException instead of returning a wrong type.
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(CrystalViewModel::class.java)) {
                CrystalViewModel(
                    cartId,
                    orderId,
                    source,
                    extraId,
                    getNotificationPermissionState,
                    repository,
                    curator,
                    snippetInteractionProvider,
                    sectionIndex,
                    itemIndex
                ) as T
            } else throw IllegalArgumentException("Unknown Class Name!")
        }
    }

    override fun handleClickAction(
        actionItemData: ActionItemData?,
        metaData: UniversalRvData?,
        type: RVType?,
        userData: ApiCallCallback?
    ): Boolean {
        // A click is handled here only when it carries actionData. Returning false for everything
        // else lets the caller try its own handling.
        return if (actionItemData?.actionData != null) {
            handleCrystalAction(actionItemData, userData)
        } else false
    }

    /**
     * The snippet callbacks below pass through unchanged to snippetInteractionProvider. The
     * exceptions are handleClickAction and onTipRiderButtonClicked, which this class handles
     * itself because they depend on page state.
     */
    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(data)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        snippetInteractionProvider.onExpandButtonClicked(data)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        snippetInteractionProvider.onImageInfoTopRightIconClicked(data)
    }

    override fun onInputTextChanged(textInputData: InputData) {
        snippetInteractionProvider.onInputTextChanged(textInputData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isCollapsed: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isCollapsed)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSearchBarClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * This overload and the two onTabSelected overloads further down differ only in the type of
     * the tab data. Kotlin picks one at compile time from the static argument type.
     */
    override fun onTabSelected(
        position: Int,
        itemIndex: Int?,
        data: HorizontalTabContainerData
    ) {
        snippetInteractionProvider.onTabSelected(position, itemIndex, data)
    }

    override fun onTextClicked(
        data: ZTextViewItemRendererData?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onTextClicked(data, actionData)
    }

    override fun onTipRiderButtonClicked(actionItemData: ActionItemData?, isEnabled: Boolean?) {
        // The tip sheet gets its data through a Bundle inside a ConsumableEvent, so a rotation or
        // re-subscription does not reopen the sheet. The value is set directly, which means this
        // must run on the main thread.
        getTipRiderEvent().value = ConsumableEvent(Bundle().apply {
            // tipAmount falls back to 0.0 when the action is missing or is not an
            // OpenTipCartAction. A missing isEnabled counts as disabled. resId stays null until a
            // crystal response has loaded.
            putSerializable("extra_data", TipsCartInitModel(
                orderId = orderId,
                tipAmount = (actionItemData?.actionData as? OpenTipCartAction)?.amount ?: 0.0,
                resId = getCrystalResponseLiveData().value?.orderDetails?.resId,
                buttonEnabled = isEnabled ?: false
            ))
        })
    }

    /**
     * All toggle arguments are forwarded as they arrive, nulls included. Any defaulting is left to
     * the provider.
     */
    override fun onToggleButtonClicked(
        itemIndex: Int?,
        outerItemIndex: Int?,
        source: String?,
        printSetting: PrintSetting?,
        sectionType: String,
        borderType: Border?,
        attributionData: PrintMeta?
    ) {
        snippetInteractionProvider.onToggleButtonClicked(
            itemIndex,
            outerItemIndex,
            source,
            printSetting,
            sectionType,
            borderType,
            attributionData
        )
    }

    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data, actions)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }

    /**
     * Several callbacks share a name and differ only in parameter type: onBottomButtonClicked,
     * onButtonClicked, onSnippetClicked, onRightButtonClicked and others. Changing the declared
     * type of an argument at a call site can silently route it to a different overload.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onButtonClicked(data, sharedViewProvider)
    }

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onSnippetClicked(data, sharedViewProvider)
    }

    override fun onTabSelected(
        position: Int,
        itemIndex: Int?,
        data: TabSnippetType2Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelected(position, itemIndex, data, interactionType)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onSnippetClicked(data: SelectableHeaderType4Data?, actionData: HeaderType4Data?) {
        snippetInteractionProvider.onSnippetClicked(data, actionData)
    }

    override fun onTabSelected(
        position: Int,
        itemIndex: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelected(position, itemIndex, data, interactionType)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onButtonClicked(
        data: ActionItemData?,
        timerSnippetDataType2: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider.onButtonClicked(data, timerSnippetDataType2)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }
}
