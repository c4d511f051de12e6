package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.ui.screens.cart.views.CartDependencyProvider
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoPrintPreviewPageRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdate
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Print-preview screen model. It reuses the upload and validation flow of UploadFilesVM and
 * implements BaseCalvizoSnippetInteractionProvider itself. Nearly every interaction callback is
 * passed unchanged to snippetInteractionProvider. The only exception is onToggleButtonClicked,
 * which updates local print settings instead.
 */
class CalvizoPrintPreviewPageViewModel(
    private val calvizoPrintPreviewPageRepository: CalvizoPrintPreviewPageRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private var printConfigList: MutableList<PrintConfig>?,
    uploadS3Repo: UploadToS3PrintRepo,
    validateFilesRepo: ValidateFilesRepo,
    private val printType: Int?,
    private val selectedPrintId: String?,
) : UploadFilesVM(
    calvizoPrintPreviewPageRepository,
    uploadS3Repo,
    validateFilesRepo,
), BaseCalvizoSnippetInteractionProvider {

    /**
     * Starts at one copy. It changes only when a toggle reports a non-null count, so a null count
     * keeps the last known value.
     */
    private var copies: Int? = 1
    private var pages = 1
    private val _printComponentsLiveData = MutableLiveData<PrintActivityResponse>()
    private val _subscribersLD = MutableLiveData<LinkedHashMap<String, SubscriberMap>>()
    private val _showBottomStripLoader = MutableLiveData<Boolean>()
    private val _actionItemLiveData = MutableLiveData<ActionItemData>()
    /**
     * Built with no replay and no buffer. An emit therefore suspends until a collector receives
     * it, and updates sent before anyone collects are not kept.
     */
    override val universalListUpdateFlow: MutableSharedFlow<UniversalListUpdate> = MutableSharedFlow()
    private val cartRefreshEventLD = MutableLiveData(false)
    private val errorEventLD = MutableLiveData(false)
    private var totalPages = 1
    /**
     * Created lazily, so the CartDependencyProvider is built only on first access.
     */
    private val apiParamHelper by lazy { CartDependencyProvider() }


    /**
     * From here to the print toggle, each override forwards its arguments to
     * snippetInteractionProvider unchanged. Nullability matches the interface signatures, so null
     * arguments are passed through rather than filtered.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onButtonClicked(data, sharedViewProvider)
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

    override fun onFooterButtonClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onFooterButtonClicked(type)
    }

    override fun onHeaderClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onHeaderClicked(header)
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

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onLeftImageClicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onLeftImageClicked(type)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        snippetInteractionProvider.onMapExpandCollapseToggle(data, isExpanded)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonClicked(header: ImageTextDataTypeHeader?) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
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

    override fun onSnippetClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onSnippetClicked(data, sharedViewProvider)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: SelectableHeaderType4Data?, headerData: HeaderType4Data?) {
        snippetInteractionProvider.onSnippetClicked(type, headerData)
    }

    override fun onTabSelected(position: Int, index: Int?, data: HorizontalTabContainerData) {
        snippetInteractionProvider.onTabSelected(position, index, data)
    }

    override fun onTabSelected(position: Int, index: Int?, data: TabSnippetType2Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(position, index, data, interactionType)
    }

    override fun onTabSelected(position: Int, index: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelected(position, index, data, interactionType)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(data, actionItemData)
    }

    /**
     * Handles a change to a print setting for one print id. It does not forward to
     * snippetInteractionProvider.
     */
    override fun onToggleButtonClicked(printId: Int?, copiesCount: Int?, title: String?, setting: PrintSetting?, sectionType: String, border: Border?, meta: PrintMeta?) {
        // A null copiesCount leaves the stored copy count unchanged. The raw, possibly null, value
        // is still passed to updateSettingsState below.
        if (copiesCount != null) {
            copies = copiesCount
        }
        // Updates the settings state before the print config. The apply-button visibility comes
        // from the incoming setting, so a null setting is still passed on rather than skipped.
        updateSettingsState(
            printId,
            getApplyButtonVisibility(setting),
            sectionType,
            title,
            copiesCount,
            border,
            setting = setting
        )
        // The orientation is read from the same setting. When setting is null, the orientation
        // passed is null too.
        updatePrintConfigFromPrintId(printId, setting?.orientation, setting, meta)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: CartItemProductCardData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data, list)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripType3DData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, list)
    }

    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripType3DData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, list)
    }

    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripType3DData?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, list)
    }

    override fun v2ImageTextSnippetType53ButtonClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53ButtonClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: BV2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * The Boolean result comes entirely from snippetInteractionProvider. This class adds no logic
     * of its own to it.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30ButtonClicked(data)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30Clicked(data)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30MarkdownClicked(data)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30RightBottomSubtitleClicked(data)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        snippetInteractionProvider.zV3ImageTextSnippetType30TimerEnd(data)
    }

    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        snippetInteractionProvider.handleInitActions(data)
    }

    /**
     * Merges incoming configs into printConfigList using printId as the key. For example, stored
     * ids [1, 2] merged with incoming ids [2, 3] give [1, 2', 3]. The entry for 2 is replaced
     * where it sits, and 3 is added at the end. The order of existing entries is kept.
     */
    fun setPrintConfig(list: List<PrintConfig>?) {
        // Replace configs with a matching print id, append the others
        if (list != null) {
            // A null incoming list skips the merge. The save step below still runs.
            for (config in list) {
                // Takes a local copy of the mutable property so Kotlin can smart-cast it to
                // non-null inside the loop. If printConfigList is null, every incoming config is
                // dropped and the list is not created.
                val printConfigList = printConfigList
                if (printConfigList != null) {
                    // Compares only the first entry with a matching printId. If the stored list
                    // already holds duplicate ids, only the first of them is replaced. A null
                    // printId matches other null printIds.
                    val existingPrintConfigIndex = printConfigList.indexOfFirst { it.printId == config.printId }
                    // indexOfFirst returns -1 when no entry matches, so -1 means the id is new.
                    if (existingPrintConfigIndex != -1) {
                        printConfigList[existingPrintConfigIndex] = config
                    } else {
                        // If the incoming list has duplicate ids, the first one is appended. Later
                        // duplicates then find it and replace it, so the last one wins.
                        printConfigList.add(config)
                    }
                }
            }
        }

        // The merged list is saved to PrintCartManager only while a print cart is active.
        // Otherwise the merge stays in this view model alone. When a print cart is active, a null
        // list is saved as well.
        if (CartDataProvider.isPrintCartActive()) {
            PrintCartManager.savePrintConfigList(printConfigList)
        }
    }

}
