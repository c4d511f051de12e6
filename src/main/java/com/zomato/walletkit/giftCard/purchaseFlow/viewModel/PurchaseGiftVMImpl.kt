/*
 * Drives the gift card purchase screen by merging the repository's customisation, order summary
 * and landing page streams, plus the locally set responseLD, into list, button, header, title,
 * billboard and background LiveData. It also keeps one GiftCartRequestData with the chosen card,
 * amount and message. Each incoming snippet list goes through processSnippetList, which adjusts
 * layout on known snippet types and, as a side effect, writes the selected card and pill amount
 * into that request. Switching tabs filters the card carousel out of originalItems, so a switch
 * depends on a list having been built first. refreshPage fetches customisation from the request
 * fields; setPageTitle fetches the order summary, and its arrival starts the poller.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.walletkit.GiftCardListUtils
import com.zomato.walletkit.R
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardPurchaseRepository
import com.zomato.walletkit.giftCard.purchaseFlow.ui.PurchaseGiftCardActivity
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Built through Factory; every LiveData field is wired in init, and the repository streams are
 * observed only through the mediators set up there.
 */
class PurchaseGiftVMImpl(
    val repoPurchase: GiftCardPurchaseRepository,
    val initModel: PurchaseGiftCardActivity.InitModel?,
    val initialCardId: String?,
    val serviceType: String) : ViewModel(), PurchaseGiftViewModel {

    /**
     * Decides which ImageTextSnippetDataType43 and V3ImageTextSnippetDataType77 snippets survive
     * processSnippetList; previousTabId keeps the value it replaced and travels as the first half
     * of the selectedItemLD pair.
     */
    private var selectedTabId: String? = null
    private var previousTabId: String? = null
    @JvmField val loadingLD = MutableLiveData<Boolean>()
    @JvmField val errorCodeLD = MutableLiveData<Int>()
    private val snippetsLD: MediatorLiveData<ArrayList<UniversalRvData>>
    /**
     * Matches runs of carriage returns, line feeds, tabs and spaces, which setErrorText turns into
     * a single space.
     */
    private val whitespacePattern = Pattern.compile("[\r\n\t ]+")
    var snippetType: String? = null
    /**
     * Holds the postBody of the Type43 or Type77 snippet whose id matches selectedTabId when a
     * list was last processed; getButtonText returns it.
     */
    private var selectedCardPostBody: String? = null
    private val notifyLD = MutableLiveData<Void>()
    private val buttonLD: MediatorLiveData<ButtonData>
    private val pageBgColorLD: MediatorLiveData<ColorData>
    private val billboardLD: MediatorLiveData<SearchData.BillBoardInfo>
    private val headerLD: MediatorLiveData<HeaderData>
    val cardHeaderLD: MediatorLiveData<com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData>
    /**
     * setSubtitle fills greeting text only while this is exactly false, so both true and null turn
     * that step off.
     */
    private var isProcessing: Boolean? = false
    /**
     * Starts with initialCardId as its card. processSnippetList, buildSnippetRvData and the three
     * setters change it; refreshPage and getPrimaryText read it.
     */
    private val requestData: GiftCartRequestData = GiftCartRequestData(cardId = initialCardId)
    private val selectedItemLD = MutableLiveData<Pair<String, UniversalRvData>>()
    /**
     * Keeps the full set of carousel items so each tab can filter them again. buildTabSnippetList
     * clears it, and every processSnippetList call with isOverride true appends to it.
     */
    private val originalItems: ArrayList<UniversalRvData> = arrayListOf()
    val responseLD = MutableLiveData<Resource<GiftCardOrderSummaryApiData>>()
    private val titleLD: MediatorLiveData<String>
    /**
     * Read by awaitSnippetResponse when a poller starts, so it must be set before the order
     * summary arrives.
     */
    var pendingCardId: String? = null

    override var videoData: String? = null


    /**
     * Each mediator takes the value of whichever source emitted last, so later emissions from
     * another source overwrite earlier ones.
     */
    init {
        titleLD = MediatorLiveData<String>().apply {
            addMediatorSource(repoPurchase.getCustomisationLiveData()) {
                value = it?.data?.header?.title?.text
            }
        }
        // Any of the four sources that emits without a button (or without data) sets the button to
        // null.
        buttonLD = MediatorLiveData<ButtonData>().apply {
            addMediatorSource(repoPurchase.getCustomisationLiveData()) {
                value = it?.data?.bottomButton
            }

            addMediatorSource(repoPurchase.getOrderSummaryLiveData()) {
                value = it?.data?.bottomButton
            }

            addMediatorSource(responseLD) {
                value = it?.data?.bottomButton
            }

            addMediatorSource(repoPurchase.getLandingPageLiveData()) {
                value = it?.data?.footer?.buttonData
            }
        }

        billboardLD = MediatorLiveData<SearchData.BillBoardInfo>().apply {
            addMediatorSource(repoPurchase.getCustomisationLiveData()) {
                value = it?.data?.billBoardData
            }
        }
        pageBgColorLD = MediatorLiveData<ColorData>().apply {
            addMediatorSource(repoPurchase.getCustomisationLiveData()) {
                value = it?.data?.pageBgColorData
            }
        }
        snippetsLD = MediatorLiveData<ArrayList<UniversalRvData>>().apply {
            // Uses postValue, so the list reaches observers asynchronously. An empty result posts
            // nothing and keeps the current list.
            addMediatorSource(repoPurchase.getCustomisationLiveData()) { resource ->
                resource?.data?.let {
                    if (it.results != null) {
                        // The tab snippet heads the list only when the page sends one of the tab
                        // kinds.
                        buildTabSnippetList(it.results, it.tabsData?.snippetData as? BaseTabSnippet).let {
                            if(it.size > 0) postValue(it)
                        }
                    }
                }
            }

            // Appends the order summary snippets to the list already held, in place. A fresh list
            // is assigned, and so emitted, only when none is held yet.
            addMediatorSource(repoPurchase.getOrderSummaryLiveData()) { resource ->
                resource?.data?.let { result ->
                    if (!result.results.isNullOrEmpty()) {
                        val snippets = processSnippetList(result.results, true)
                        snippets.takeIf { it.size > 0 }?.apply {
                            value?.addAll(this) ?: run {
                                value =  ArrayList<UniversalRvData>().also { it.addAll(this) }
                            }
                        }
                    }
                }
                // Polls for the snippet response of the current card until cancelled
                viewModelScope.launch {
                    // This launch also happens when the resource or its data is null, and each
                    // emission starts another coroutine; all of them end with viewModelScope.
                    awaitSnippetResponse()
                }
            }

            // Replaces the whole list with the processed response; an empty result keeps the list
            // as it was.
            addMediatorSource(responseLD) { resource ->
                resource?.data?.let {
                    processSnippetList(it.results, true).let {
                        if (it.size > 0) value = it
                    }
                }
            }

            addMediatorSource(repoPurchase.getLandingPageLiveData()) { resource ->
                resource?.data?.let {
                    processSnippetList(it.results, true).let {
                        if (it.size > 0) value = it
                    }
                }
            }
        }

        headerLD = MediatorLiveData<HeaderData>().apply {
            addMediatorSource(repoPurchase.getCustomisationLiveData()) {
                value = it?.data?.header
            }
            addMediatorSource(repoPurchase.getOrderSummaryLiveData()) {
                value = it?.data?.header
            }
        }

        // Uses the walletkit HeaderData type, not the ui lib one that headerLD carries, and only
        // the landing page stream feeds it.
        cardHeaderLD = MediatorLiveData<com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData>().apply {
            addMediatorSource(repoPurchase.getLandingPageLiveData()) {
                value = it?.data?.headerData
            }
        }
    }


    /**
     * Uses the first TipsSnippetDataType2 in the shown list. It picks the first helper range where
     * minAmount <= amount < maxAmount, with missing bounds read as 0. Example: amount 500 with a
     * range from 100 to 1000 yields that range's title. With no match, the default title is used.
     */
    override fun getPrimaryText(): String? {
        val tipsType = snippetsLD.value?.filterIsInstance<TipsSnippetDataType2>()?.firstOrNull()
            ?: return null
        tipsType.assistiveTextHelperData?.assistiveTextHelperListData?.find {
            val amount = requestData.amount ?: 0f
            amount >= (it.minAmount
          ?: 0f) && amount < (it.maxAmount ?: 0f)
        }?.let { return it.titleData?.text }
        return tipsType.assistiveTextHelperData?.defaultTitleData?.text
    }

    override fun getSecondaryText(): String? {
        return snippetType
    }

    override fun getRvItemsLD() = snippetsLD

    /**
     * The card id is stored before the fetch because the order summary emission launches the
     * poller, which reads pendingCardId.
     */
    override fun setPageTitle(cardId: String?) {
        pendingCardId = cardId
        repoPurchase.fetchOrderSummary(cardId, initialCardId)
    }

    override fun getRequest() = requestData

    /**
     * Builds the post body in three layers, each overwriting same-named keys of the one before:
     * the parsed data.postBody, then card_id, amount and message from the request, then
     * initModel.queryParams.
     */
    override fun refreshPage(data: GenericRefreshData?) {

        val queryMap = HashMap<String, Any?>()
        val postBodyMap = HashMap<String, Any?>()

        data?.postBody?.let {
            // The parsed keys are the query's names, so they go in as strings.
            postBodyMap.putAll(WalletKitUtils.parseQueryParams(it).mapKeys { entry -> entry.key.toString() })
        }
        postBodyMap["card_id"] = requestData.cardId
        // toInt truncates, so an amount of 499.9 is sent as 499; a null amount stays null.
        postBodyMap["amount"] = requestData.amount?.toInt()
        postBodyMap["message"] = requestData.message

        initModel?.queryParams?.let { postBodyMap.putAll(it) }
        val url = initModel?.url
        val postBody = initModel?.postBody

        repoPurchase.fetchCustomisation(postBodyMap)
    }

    /**
     * Looks up the greeting whose identifier equals s, writes its description into the first
     * TextFieldType2Data of the customisation results, and copies it into the request message
     * through setErrorText.
     */
    override fun setSubtitle(s: String?) {
        if (s == null) return

        if (isProcessing == false) {
            repoPurchase.getCustomisationLiveData().value?.data?.let { data ->
                val flatListData = GiftCardListUtils.toRvDataList(data.results)
                // Without a text field this is -1; getOrNull then yields null and no text is
                // written.
                val textFieldIndex = flatListData.indexOfFirst { it is TextFieldType2Data }

                // When several greetings share the identifier, the last one wins, since each
                // overwrites the text.
                data.greetingsData?.forEach { greetingsDatum ->
                    if (greetingsDatum.identifier == s) {
                        (flatListData.getOrNull(textFieldIndex) as? TextFieldType2Data)?.apply {
                            text?.text = greetingsDatum.description
                            setErrorText(text?.text)
                        }
                    }
                }
            }
        }

        // Posts null as a bare signal to the snackbar observers. It fires for every non-null s,
        // even when no greeting was applied.
        notifyLD.postValue(null)

    }

    override fun getSnackbarLD() = notifyLD

    override fun getTitleLD() = titleLD

    /**
     * Puts the tab snippet first and the processed snippets after it, then narrows the carousel to
     * the selected tab's cards.
     */
    fun buildTabSnippetList(
        snippetList: List<SnippetResponseData>?,
        selectedTabSnippet: BaseTabSnippet?): ArrayList<UniversalRvData> {
        val itemsList = arrayListOf<UniversalRvData>()
        selectedTabSnippet?.let {
            it.tabConfig?.shouldNotShowTabRippleColor = true
            if (it is TabSnippetType6Data) {
                val type6SnippetData = it

                // Holds the last non-empty subtitle among the tabs. Example: if tab A has subtitle
                // "x" and tab B has none, B's dummySubtitleData becomes A's subtitle.
                var dummySubTitle: TextData? = null
                type6SnippetData.items?.forEach {
                    if (!it.subtitleData?.text.isNullOrEmpty()) dummySubTitle = it.subtitleData
                }

                if (dummySubTitle != null) {
                    type6SnippetData.items?.forEach {
                        it.dummyTitleData = it.titleData
                        it.dummySubtitleData = if (!it.subtitleData?.text.isNullOrEmpty()) {
                            it.subtitleData
                        } else {
                            dummySubTitle
                        }
                    }
                } else {
                    type6SnippetData.items?.forEach {
                        it.dummyTitleData = it.titleData
                    }
                }
            }

            itemsList.add(it)

            // Updates selectedTabId from the tab marked selected before processSnippetList runs,
            // so its Type43 and Type77 filtering uses the new tab.
            it.items?.firstOrNull {
                it?.isSelected == true
            }?.apply {
                previousTabId = selectedTabId
                selectedTabId = id
            }

        }

        // Cleared before processing refills it, so the carousel filter sees only this response's
        // cards.
        originalItems.clear()
        itemsList.addAll(processSnippetList(snippetList,true))

        val horizontalDataIndex = itemsList.indexOfFirst { it is HorizontalSnapRvData }
        selectedTabSnippet?.items?.find {
            it?.id == selectedTabId
        }?.let {
            if (CommonUtils.getOrNull(horizontalDataIndex, itemsList) is
                HorizontalSnapRvData
            ) {
                // shouldScrollToPosition true bypasses the early return in buildSnippetRvData,
                // which would otherwise fire because selectedTabId already equals this tab's id.
                buildSnippetRvData(
                    horizontalDataIndex,
                    it,
                    shouldScrollToPosition = true,
                    itemsList = itemsList
                )
            }
        }

        return itemsList
    }

    /**
     * With isOverride false, horizontal carousels are left out entirely, with no originalItems
     * entries and no card selection. The other branches still run, including the pill amount and
     * the selectedCardPostBody updates.
     */
    private fun processSnippetList(snippets: List<SnippetResponseData>?, isOverride : Boolean) : ArrayList<UniversalRvData> {
        val itemsList = ArrayList<UniversalRvData>()
        GiftCardListUtils.toRvDataList(snippets).forEach {
            if (it is HorizontalSnapRvData) {
                if (isOverride) {
                    it.shouldUseCenterZoomLayoutManager = true
                    it.shouldAddDecoration = false
                    val selectedItem =
                        it.horizontalListItems?.filterIsInstance<ImageTextSnippetDataType8>()
                            ?.first { it.isSelected == true }

                    if (selectedItem != null) {
                        // The selected card's postBody becomes the request card, its index becomes
                        // the scroll target, and its identifier drives the greeting in
                        // setSubtitle.
                        requestData.cardId = selectedItem.postBody
                        (it as? ScrollDataProvider)?.scrollData?.scrollToPos =
                            it.horizontalListItems?.indexOf(selectedItem)

                        setSubtitle(selectedItem.identifier)
                    }
                } else {
                    return@forEach
                }
                // Every carousel item is recorded here, not only ImageTextSnippetDataType8, but
                // tab filtering later keeps only Type8 items.
                it.horizontalListItems?.forEach {
                    originalItems.add(it)
                }
            } else if (it is TipsSnippetDataType2) {
                // The selected pill's amount becomes the request amount, so a customisation
                // refresh resets what setProgress stored.
                val pillData = it.pillButtons?.first { it.isSelected == true }
                pillData?.amount?.toFloat()?.let {
                    requestData.amount = it
                }
            } else if (it is CrystalSnippetDataType1) {
                it.layoutConfigData = LayoutConfigData(
                    bottomSpacing =  R.dimen.sushi_spacing_macro,
                    topSpacing =  R.dimen.sushi_spacing_macro,
                )
                it.cardUIData = CardUIData(ResourceUtils.getDimension(R.dimen.sushi_corner_radius_huge))
            } else if (it is TitleRvData) {
                it.layoutConfigData = LayoutConfigData(
                    marginTop =  R.dimen.sushi_spacing_femto,
                )
            } else if (it is ImageTextSnippetDataType43) {
                it.imageWidth =  ResourceUtils.getDimensionPixelSize(R.dimen.size_244)
                it.imageHeight =  ResourceUtils.getDimensionPixelSize(R.dimen.size_244)

                it.layoutConfigData = LayoutConfigData(
                    topSpacing =  R.dimen.sushi_spacing_base,
                    leftSpacing =  R.dimen.sushi_spacing_base,
                    rightSpacing =  R.dimen.sushi_spacing_base,
                    bottomSpacing =  R.dimen.sushi_spacing_base,
                )

                // A Type43 snippet with an id is kept only when that id equals selectedTabId; one
                // without an id falls through and is always added.
                it.id?.let { id ->
                    if(id == selectedTabId) {
                        selectedCardPostBody = it.postBody
                        itemsList.add(
                            it
                        )
                    }
                    return@forEach
                }
            } else if (it is V3ImageTextSnippetDataType77) {
                // Same tab filtering as Type43: only a matching id is kept, and that snippet's
                // postBody is recorded.
                it.id?.let { id ->
                    if(id == selectedTabId) {
                        selectedCardPostBody = it.postBody
                        itemsList.add(
                            it
                        )
                    }
                    return@forEach
                }
            } else if (it is ImageTextSnippetDataType48) {
                it.shouldUseDecoration = false
            }
            itemsList.add(it)
        }
        return itemsList
    }

    /**
     * Uses setValue on both fields, so it must run on the main thread.
     */
    fun resetLoading() {
        loadingLD.value = false
        errorCodeLD.value = 1
    }

    override fun setLoading(processing: Boolean?) {
        this.isProcessing = processing
    }

    override fun getPageBgColorLD(): MediatorLiveData<ColorData> {
        return pageBgColorLD
    }

    override fun getBillBoardLD(): MediatorLiveData<SearchData.BillBoardInfo> {
        return billboardLD
    }

    /**
     * Returns null and changes nothing when the tab is already selected and no scroll is
     * requested. Otherwise it looks for the carousel at index in itemsList, falling back to the
     * shown list, and refills it from originalItems for the tab.
     */
    override fun buildSnippetRvData(
        index: Int,
        tabItem: BaseTabSnippetItem,
        shouldScrollToPosition: Boolean,
        itemsList: ArrayList<UniversalRvData>?
    ): HorizontalSnapRvData? {
        if (selectedTabId == tabItem.id && !shouldScrollToPosition) {
            return null
        }

        var horizontalSnapRvData: HorizontalSnapRvData? = null
        horizontalSnapRvData = (CommonUtils.getOrNull(
            index,
            itemsList
        )
    ?: CommonUtils.getOrNull(index, snippetsLD.value)) as? HorizontalSnapRvData
        previousTabId = selectedTabId
        selectedTabId = tabItem.id

        horizontalSnapRvData?.apply {
            // Unflags the previously selected card. Cards are shared with originalItems, so the
            // old flag could otherwise reappear in the filtered list.
            horizontalListItems?.filterIsInstance<ImageTextSnippetDataType8>()
                ?.find { it.isSelected == true }?.isSelected = false

            val filteredHorizontalSnapRvData =
                ArrayList<UniversalRvData>()

            // A tab id of "9999" keeps every original item; any other id keeps Type8 cards whose
            // identifier equals it.
            if (tabItem.id == "9999") {
                originalItems.forEach {
                    filteredHorizontalSnapRvData.add(it)
                }
            } else {
                originalItems.forEach {
                    if ((it as? ImageTextSnippetDataType8)?.identifier == tabItem.id) {
                        filteredHorizontalSnapRvData.add(it)
                    }
                }
            }
            this.horizontalListItems = filteredHorizontalSnapRvData
            // Only the first Type8 card of the filtered list is selected. If none exists, the
            // request card and the scroll target stay as they were.
            CommonUtils.getOrNull(0, horizontalListItems?.filterIsInstance<ImageTextSnippetDataType8>()).apply {

                this?.let {
                    requestData.cardId = it.postBody

                    it.isSelected = true
                    (tabItem as? ScrollDataProvider)?.scrollData?.scrollToPos =
                        horizontalSnapRvData.horizontalListItems?.indexOf(it)

                    setSubtitle(it.identifier)

                    val identifier = it.identifier
                    // Reprocessing without override also resets the request amount from the
                    // selected pill and refreshes selectedCardPostBody for the new tab.
                    repoPurchase.getCustomisationLiveData().value?.data?.let { data ->
                        processSnippetList(data.results, false).forEach { item ->
                            if ((item as? IdentifiableData)?.id == identifier) {
                                // setValue requires the main thread; a null previous tab is sent
                                // as an empty string.
                                selectedItemLD.value = Pair(previousTabId ?: "", item)
                            }
                        }
                    }
                }

            }
        }

        return horizontalSnapRvData
    }

    override fun getCtaClickLD(): MutableLiveData<Boolean> {
        return loadingLD
    }

    override fun getButtonText(): String? {
        return selectedCardPostBody
    }

    override fun setProgress(f: Float?) {
        requestData.amount = f
    }

    override fun setCtaText(s: String?) {
        requestData.cardId = s
    }

    override fun getDeeplinkLD(): MutableLiveData<Int> {
        return errorCodeLD
    }

    override fun setErrorText(s: String?) {
        // Example: "Happy\n\n birthday" becomes "Happy birthday". Null and empty strings are
        // stored as given.
        requestData.message = if (!s.isNullOrEmpty()) {
            whitespacePattern.matcher(s)
                .replaceAll(" ")
        } else s
    }

    override fun getButtonLD(): MediatorLiveData<ButtonData> {
        return buttonLD
    }

    override fun getRefreshLD(): MutableLiveData<Pair<String, UniversalRvData>> {
        return selectedItemLD
    }

    override fun getHeaderLD(): MediatorLiveData<HeaderData> {
        return headerLD
    }

    /**
     * Builds the view model from the same four arguments whatever modelClass is requested.
     */
    class Factory(
        val repoPurchase: GiftCardPurchaseRepository,
        val model: PurchaseGiftCardActivity.InitModel?,
        val initialCardId: String?,
        val serviceType: String) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PurchaseGiftVMImpl(repoPurchase,
                model,
                initialCardId,
                serviceType) as T
    }

    companion object {
        @JvmStatic
        fun trackSnippetOnce(data: BaseTrackingData?) {
            data ?: return

            if (!data.isTracked) {
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(data)
                }

                data.isTracked = true
            }
        }
    }

}
