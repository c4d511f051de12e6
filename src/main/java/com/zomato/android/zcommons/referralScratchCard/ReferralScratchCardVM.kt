package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.LinkActionCallback
import com.zomato.ui.atomiclib.data.interfaces.ItemBaseActionListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import kotlinx.coroutines.launch

/**
 * Most snippet interaction callbacks are forwarded unchanged to snippetInteractionProvider; this
 * class itself handles only request dispatch by page type and the LiveData it exposes.
 */
class ReferralScratchCardVM(
    private val repository: ReferralScratchCardRepository,
    private val snippetInteractionProvider:IBaseCommonSnippetInteractionProvider,
    private val pageType: ReferralScratchCardActivity.PageType,
    private val curator: ReferralScratchCardCurator2
) : BaseCommonsKitViewModel(),ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {
    /**
     * Set by hitInitialData and reused unchanged by every pagination request.
     */
    private var _postBackParams: String? = null
    /**
     * Only the ZPL and NU page types read this bundle; it must be assigned before a request starts
     * for those pages to see it.
     */
    var bundle: Bundle? = null
    private var _argumentsMap: Map<String, String>? = null

    /**
     * Tracks whether the current request is an initial load or a page fetch; it is read through
     * getNetworkRequestType.
     */
    private var requestType: RequestType = RequestType.NORMAL

    /**
     * Nothing in this class changes this flag, so both hasMore getters return false unless it is
     * updated elsewhere.
     */
    private var _hasMore = false

    private val responseData = MutableLiveData<ReferralScratchCardData>()

    private val responseLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    private val blockerData = MutableLiveData<BlockerItemData>()


    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(blockRefresh: Boolean) {
        snippetInteractionProvider.blockRefresh(blockRefresh)
    }

    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(data)
    }

    override fun changeZInputType4BottomButtonState(isVisible: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isVisible)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun fetchOptionsData(
        host: DropdownSnippetHost?,
        dropdownLayoutData: ZDropdownLayoutData?,
        url: String?
    ) {
        // The function returns Unit, so this return only passes through the delegate's Unit
        // result.
        return snippetInteractionProvider.fetchOptionsData(host, dropdownLayoutData, url)
    }

    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    override fun fireDeeplink(deepLink: String?) {
        snippetInteractionProvider.fireDeeplink(deepLink)
    }

    /**
     * The same mutable instance is returned on every call, so observers and any writers share one
     * stream.
     */
    override fun getBlockerData(): MutableLiveData<BlockerItemData> {
        return blockerData
    }

    override fun getNetworkRequestType(): RequestType {
        return requestType
    }

    override fun getHasMore(): Boolean {
        return _hasMore
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(data)
    }

    /**
     * The same mutable instance is returned on every call; nothing in this class posts to it.
     */
    override fun getResponseData(): MutableLiveData<ReferralScratchCardData> {
        return responseData
    }

    /**
     * The same instance is returned on every call, so callers observe one shared stream of list
     * states.
     */
    override fun getResponseLiveData(): MutableLiveData<Resource<List<UniversalRvData>>> {
        return responseLiveData
    }

    override fun getThrottledClickInterval(): Long? {
        return snippetInteractionProvider.getThrottledClickInterval()
    }

    override fun get_argumentsMap(): Map<String, String>? = _argumentsMap

    override fun get_hasMore(): Boolean = _hasMore

    override fun get_postBackParams(): String? = _postBackParams

    override fun handleAccordionSnippetType15RightButtonTap(
        snippetData: AccordionSnippetDataType15?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(snippetData, actionItemData)
    }

    override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(snippetData)
    }

    override fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(snippetData)
    }

    override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(snippetData)
    }

    override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(snippetData)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        clickActionData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiCallCallback: ApiCallCallback?,
        linkActionCallback: LinkActionCallback?,
        itemBaseActionListener: ItemBaseActionListener?,
        clickedView: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(clickActionData,clickHandlerData,apiCallCallback, linkActionCallback, itemBaseActionListener,clickedView)
    }

    override fun handleDropdownClick(item: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(item)
    }

    override fun handleFormField(field: FormFieldData) {
        snippetInteractionProvider.handleFormField(field)
    }

    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(clickAction)
    }

    override fun handleInputTypeBottomButtonClickAction(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleInputTypeBottomButtonClickAction(clickActionData,
            responseCallback)
    }

    override fun handleInputTypeClickAction(
        clickActionData: ActionItemData?,
        apiCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleInputTypeClickAction(clickActionData, apiCallback)
    }

    override fun handleKeyboardBackPressed(field: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(field)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.handleMastHeadClickAction(data, item)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        scratchCardData: MastHeadScratchCardDataType1?
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(actionData, scratchCardData)
    }

    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(clickAction)
    }

    override fun handleOtpTypeBottomButton1ClickAction(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleOtpTypeBottomButton1ClickAction(clickActionData,
            responseCallback)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleOtpTypeBottomButton2ClickAction(clickActionData,
            responseCallback)
    }

    override fun handleOtpTypeTextChange(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?,
        text: String?,
        length: Int,
        selectedSnippetsMap: MutableMap<String, Any>?,
        trackingData: BaseTrackingData?,
        replaceBody: MutableMap<String, String>?
    ) {
        snippetInteractionProvider.handleOtpTypeTextChange(clickActionData,responseCallback,text,length,selectedSnippetsMap,trackingData,replaceBody)
    }

    override fun handlePreSelectedRadioButtonSnippet7(item: ZRadioButton7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(item)
    }

    override fun handleResCardType3ClickActions(actionData: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(actionData)
    }

    override fun handleScrollEventTracking(source: TrackingSource?, swipeDirection: SwipeDirection?) {
        snippetInteractionProvider.handleScrollEventTracking(source, swipeDirection)
    }

    override fun handleSelectionConfig(item: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(item)
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, item: MastHeadVideoSnippetDataType1?) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, item)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleV341PillsClickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(clickAction)
    }

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(actionItemData)
    }

    override fun handleVideoDurationTracking(source: TrackingSource?, type: Int, mediaTime: Long?) {
        snippetInteractionProvider.handleVideoDurationTracking(source, type, mediaTime)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        item: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, item)
    }

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()
    }

    override fun hitInitialData(
        argumentsMap: Map<String, String>?,
        postBackParams: String?
    ) {
        // The request type is reset to NORMAL before the coroutine starts, so
        // getNetworkRequestType reports the initial load even while the request is still running.
        requestType = RequestType.NORMAL
        viewModelScope.launch {
            // A loading state is published before the request starts, so the screen can show
            // progress; this happens only for the initial load, not for pagination.
            processResponse(Resource.loading(Resource.LOADING))
            // The post-back parameters and arguments are stored before the request because the
            // branches below read the stored fields, and pagination reuses them later.
            set_postBackParams(postBackParams)
            set_argumentsMap(argumentsMap)
            // The page type is fixed at construction, so one instance always talks to the same
            // repository endpoint for both the first load and pagination.
            val response = when (pageType) {
                ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> repository.fetchScratchCardById(
                    _postBackParams
                )
                ReferralScratchCardActivity.PageType.ZPL_REWARDS -> {
                    // The ZPL branch reads its extra parameters from a "map" entry in the bundle;
                    // if the bundle is unset, the entry is missing or it is not a HashMap, both
                    // values become null and are passed on as null.
                    val map = bundle?.get("map") as? HashMap<*, *>
                    // The "as String?" cast throws if the entry exists but holds a non-string
                    // value; only a missing key or missing map gives null.
                    val endPointType = map?.get("endpoint_type") as String?
                    val planName = map?.get("plan_name") as String?
                    repository.fetchScratchCardForOrder(_postBackParams,endPointType,planName)
                }
                ReferralScratchCardActivity.PageType.ZPAY_REWARDS -> repository.fetchScratchCardDetails(_postBackParams)
                ReferralScratchCardActivity.PageType.NU_REWARDS -> repository.fetchScratchCardWithExtras(
                    _postBackParams,bundle
                )
                ReferralScratchCardActivity.PageType.TRIVIA -> repository.fetchScratchCardHistory(_postBackParams)
                // The two getter calls discard their results, so the referral request here never
                // depends on the stored post-back parameters or arguments map.
                ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS -> {
                    get_postBackParams()
                    get_argumentsMap()
                    repository.fetchReferralInfo()
                }
                else -> repository.fetchScratchCardStatus(_postBackParams)
            }
            // The unchecked cast assumes every repository branch above yields a Resource whose
            // data is a ReferralScratchCardDataWrapper; a branch returning another payload type
            // would fail later, where the data is read, rather than here.
            var responseWrapper = response as Resource<ReferralScratchCardDataWrapper>
            val data = responseWrapper.data
            // The page-success tracking event is sent only when both the wrapper and its inner
            // data are present; an empty or failed response still goes to processResponse without
            // this event.
            if (data != null && data.data != null) {
                var analyticsTrackingProvider : AnalyticsTrackingProvider? = null
                // If the tracking provider cannot be created or is not an
                // AnalyticsTrackingProvider, the safe cast yields null and the event is skipped
                // rather than failing the load.
                analyticsTrackingProvider = AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?
                analyticsTrackingProvider?.validateTrackingType("page_success")
            }

            // processResponse receives the wrapper whatever its status, so error and empty results
            // are handled there, after the request type has been set.
            processResponse(responseWrapper)
        }
    }

    override fun hitPaginationData() {
        // The request type is set to LOAD_MORE before the request so the response handling can
        // tell a pagination result from an initial load; a later hitInitialData call switches it
        // back.
        requestType = RequestType.LOAD_MORE
        viewModelScope.launch {
            // Pagination repeats the same endpoint and arguments as the first load, using the
            // post-back parameters stored by the last hitInitialData call; without a prior call
            // they are null.
            val response = when (pageType) {
                ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> repository.fetchScratchCardById(
                    _postBackParams
                )
                ReferralScratchCardActivity.PageType.ZPL_REWARDS -> {
                    // This repeats the bundle lookup of the initial load, with the same null and
                    // cast behaviour.
                    val map = bundle?.get("map") as? HashMap<*, *>
                    val endPointType = map?.get("endpoint_type") as String?
                    val planName = map?.get("plan_name") as String?
                    repository.fetchScratchCardForOrder(_postBackParams,endPointType,planName)
                }
                ReferralScratchCardActivity.PageType.ZPAY_REWARDS -> repository.fetchScratchCardDetails(_postBackParams)
                ReferralScratchCardActivity.PageType.NU_REWARDS -> repository.fetchScratchCardWithExtras(_postBackParams,bundle)
                ReferralScratchCardActivity.PageType.TRIVIA -> repository.fetchScratchCardHistory(_postBackParams)
                ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS -> {
                    get_postBackParams()
                    get_argumentsMap()
                    repository.fetchReferralInfo()
                }
                else -> repository.fetchScratchCardStatus(_postBackParams)
            }

            // No loading state or success tracking is emitted for pagination; the result goes
            // straight to processResponse.
            var responseWrapper = response as Resource<ReferralScratchCardDataWrapper>
            processResponse(responseWrapper)
        }
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(clickAction)
    }

    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        actionType: String?,
        isBottomButton: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(snippetData, actionType, isBottomButton)
    }


}
