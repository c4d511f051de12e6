package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.SnippetItemListResponse
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import com.zomato.sushilib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.launch

// This excerpt shows part of the class GenericBottomSheetVMImpl: its fields, its constructor,
// the content loading, and the forwarding of snippet interactions to the interaction provider.
// Members used here and declared in other parts:
// fun setBottomButton2Exists(value: Boolean)
// fun setBottomButtonExists(value: Boolean)
// fun getBottomButton2LD(): MutableLiveData<ButtonData>
// fun getBottomButtonLD(): MutableLiveData<ButtonData>
// fun getBottomTextLD(): MutableLiveData<ZTextData>
// fun getLoadingOverlay(): MutableLiveData<LoadingErrorOverlayDataType>
// fun getPageContent(): MutableLiveData<List<UniversalRvData>>
class GenericBottomSheetVMImpl(
    private var bottomSheetData: QdGenericBottomSheetData?,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val bottomSheetRepo: GenericBottomSheetRepo,
) : BaseViewModel(),
    GenericBottomSheetDataSource, BaseCalvizoSnippetInteractionProvider {

    /**
     * Every interaction override below forwards unchanged to snippetInteractionProvider, so
     * behaviour for each event is defined there, not in this class.
     */
    override fun handleInputFormField(data: InputFieldSnippetData?) {
        snippetInteractionProvider.handleInputFormField(data)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

    override fun handleStepperFormField(data: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.handleInitActions(data)
    }

    override fun handleClickActionEvent(data: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(data)
    }

    override fun handleClickActionEvents(list: List<ActionItemData?>?) {
        snippetInteractionProvider.handleClickActionEvents(list)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun bImageTextSnippetType10ImageLoadingStatusChange(list: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType10ImageLoadingStatusChange(list)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun bImageTextSnippetType68Stopped(
        data: BVImageTextSnippetType68Data?,
        index: Long?,
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Stopped(data, index)
    }

    override fun bImageTextSnippetType68BottomButtonClicked(
        data: BVImageTextSnippetType68Data?,
        index: Long?,
    ) {
        snippetInteractionProvider.bImageTextSnippetType68BottomButtonClicked(data, index)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun handleSubtitle1ClickAction(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(text)
    }

    override fun bImageTextSnippetType68ImageLoadingStatusChange(list: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType68ImageLoadingStatusChange(list)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun bImageTextSnippetType68Clicked(
        data: BVImageTextSnippetType68Data?,
        index: Long?,
    ) {
        snippetInteractionProvider.bImageTextSnippetType68Clicked(data, index)
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    /**
     * The activity is handed to the provider, which needs it for actions that open screens;
     * clearActivity must be paired with this to release it.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * The return value comes straight from the provider, so the selection is allowed or rejected
     * entirely there.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedIndex: Boolean): Boolean =
        snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedIndex)

    override fun fireAction(
        actionItemData: ActionItemData?,
        baseTrackingData: BaseTrackingData?,
    ) {
        snippetInteractionProvider.fireAction(actionItemData, baseTrackingData)
    }

    override fun handleEmptyStateAction(type: CompoundButtonGroupSnippetDataType?) {
        snippetInteractionProvider.handleEmptyStateAction(type)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        action: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?,
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(action, data)
    }

    override fun checkIfMicrophonePermissionAllowed(): Boolean =
        snippetInteractionProvider.checkIfMicrophonePermissionAllowed()

    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(data)
    }

    override fun fetchOptionsData(
        dropdownSnippetHost: DropdownSnippetHost?,
        data: ZDropdownLayoutData?,
        type: String?,
    ) {
        snippetInteractionProvider.fetchOptionsData(dropdownSnippetHost, data, type)
    }

    override fun handleSelectionConfig(item: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(item)
    }

    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    private var bottomButton2Exists: Boolean = false

    private var bottomButtonExists: Boolean = false
    private val pageContent: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    private val stickyInfo: MutableLiveData<ZTextData?> = MutableLiveData()
    private val bottomButtonLD: MutableLiveData<ButtonData> = MutableLiveData()
    private val bottomButton2LD: MutableLiveData<ButtonData> = MutableLiveData()
    private val bottomTextLD: MutableLiveData<ZTextData> = MutableLiveData()
    private val loadingOverlay: MutableLiveData<LoadingErrorOverlayDataType?> = MutableLiveData()

    override fun getBottomButton2Exists(): Boolean = bottomButton2Exists

    fun getBottomButtonExists(): Boolean = bottomButtonExists

    /**
     * Starts as null to null; the getter below hands this pair out unchanged, so a caller must not
     * assume the action is set.
     */
    private var voteApiHelperData: Pair<ActionItemData?, String?> = null to null

    /**
     * Unchecked cast: the first element is only narrowed in the type, never tested, so a caller
     * reading it gets null back whenever voteApiHelperData still holds its initial null to null
     * pair.
     */
    fun getVoteApiHelperData(): Pair<ActionItemData, String?> =
        voteApiHelperData as Pair<ActionItemData, String?>

    /**
     * Created on first use only, so sheets that never fetch from the server never build the
     * helper.
     */
    private val genericBottomSheetCurateHelper: GenericBottomSheetCurateHelper by lazy {
        GenericBottomSheetCurateHelper()
    }

    // Turns the widgets of a fetched response into the rows shown in the sheet.
    private fun transformToBottomSheetResponse(response: TrackOrderWidgetsResponse): List<UniversalRvData> {
        // Rows are added in widget order; a list-response widget contributes its converted tag
        // items followed by one separator.
        val list = arrayListOf<UniversalRvData>()
        // Page meta from the fetched response replaces the tracking meta set from the initial
        // sheet data.
        _pageTrackingMetaLd.i(response.pageMeta)
        response.objects?.forEach { widget ->
            (widget.data as? CrystalSnippetItemsData)?.let {
                genericBottomSheetCurateHelper.setTrackingData(widget, it)
            }
            (widget.data as? CrystalSnippetItemsData)?.let {
                when (val sdata = it.snippetData) {
                    is SnippetItemListResponse -> {
                        // Only ImageTextTagSnippetData items are kept and converted; other item
                        // types in the list are dropped silently.
                        sdata.itemList?.forEach { item ->
                            if (item is ImageTextTagSnippetData) {
                                list.add(genericBottomSheetCurateHelper.getZV3ImageTextSnippetType30Data(item))
                            }
                        }
                        // One thick separator closes each list-response widget, even when none of
                        // its items were kept, so an all-filtered widget still adds a lone
                        // separator.
                        list.add(
                            SnippetConfigSeparatorType(
                                "thick_v2_16",
                                null,
                                null,
                                null,
                                null,
                                ColorData("white", "900"),
                                null,
                            ),
                        )
                    }
                    else -> (sdata as? UniversalRvData)?.let { data -> list.add(data) }
                }
            }
        }
        return list
    }

    /**
     * Used to pick the default loading overlay style for this sheet.
     */
    fun getScreenType(): ScreenType = ScreenType.Others

    val getBottomSheetData: QdGenericBottomSheetData?
        get() = bottomSheetData

    override fun loadBottomSheetContent() {
        val contentList = arrayListOf<UniversalRvData>()

        _pageTrackingMetaLd.l(bottomSheetData?.pageMeta)
        // The exists flags are only ever set to true here, never reset to false, so a later load
        // with no bottom button leaves an earlier true in place.
        if (bottomSheetData?.bottomButton != null) {
            setBottomButtonExists(true)
        }
        if (bottomSheetData?.bottomButton2 != null) {
            setBottomButton2Exists(true)
        }
        // Crystal items come first and plain items second, so rows from crystalItems always sit
        // above rows from items in the sheet.
        bottomSheetData?.crystalItems?.forEach {
            when (val sdata = it.snippetData) {
                is SnippetItemListResponse -> {
                    sdata.itemList?.forEach { data ->
                        contentList.add(data)
                    }
                }
                else -> contentList.add(it.snippetData as UniversalRvData)
            }
        }
        // This SnippetItemListResponse is the zomato organisms type, a different class from the
        // calvizo one matched above, so each loop needs its own branch to flatten nested rows.
        bottomSheetData?.items?.forEach {
            when (val sdata = it.snippetData) {
                is com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse -> {
                    sdata.itemList?.forEach { data ->
                        contentList.add(data)
                    }
                }
                else -> contentList.add(it.snippetData as UniversalRvData)
            }
        }
        // Posted once with the full list after both loops, so observers never see a half-built
        // sheet; when both sources are null or empty they get an empty list.
        pageContent.l(contentList)

        // A null button posts nothing, so the button LiveData keeps its previous value (or none)
        // rather than being cleared.
        bottomSheetData?.bottomButton?.let {
            bottomButtonLD.l(it)
        }
        bottomSheetData?.bottomButton2?.let {
            bottomButton2LD.l(it)
        }
        // Always posted, even when bottomText is null, so the bottom text view is driven by this
        // value on every load.
        bottomTextLD.l(
            ZTextData.create(
                22,
                text = bottomSheetData?.bottomText,
                colorAttr = R.attr.themeColor500,
            ),
        )
    }

    override fun getContentFromServer(
        layoutId: String,
        params: HashMap<String, String>,
    ) {
        // The loading overlay is shown before the coroutine starts, so it is visible while the
        // request is in flight; clearing it is left to the coroutine's result handling.
        getLoadingOverlay().i(
            LoadingErrorOverlayDataType.Companion.loadingWithDefaults(
                getScreenType(),
            ),
        )
        // Runs on the API coroutine context with the default exception handler, so a failure in
        // the fetch is routed to that handler instead of crashing; the job is cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch(getApiCoroutineContext() + getDefaultExceptionHandler()) {
            // The view model passes itself as the data source the fetched content is delivered to.
            getContentFromServerCoroutine(layoutId, this@GenericBottomSheetVMImpl, params)
        }
    }
}
