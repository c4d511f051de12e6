package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.ApiParamsFetcher
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.AdapterDiffUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoPrintPreviewPageRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.daldelia.quickdelivery.ui.widgets.InfoStripData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.data.interfaces.ListUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the print preview screen. Snippet interactions are forwarded to
 * [snippetInteractionProvider].
 */
class CalvizoPrintPreviewPageViewModel(
    private val calvizoPrintPreviewPageRepository: CalvizoPrintPreviewPageRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private var printConfigList: List<PrintConfig>?,
    printS3UploadRepo: UploadToS3PrintRepo,
    validateFilesRepo: ValidateFilesRepo,
    private val printType: Int?,
    private val selectedPrintId: String? = null
) : UploadFilesVM(
    printS3UploadRepo = printS3UploadRepo,
    validateFilesRepo = validateFilesRepo
),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    var colorSelection: String? = null
        private set

    var defaultSetting: PrintSetting? = null
        private set

    var infoStrip: InfoStripData? = null
        private set

    private var maxPageCount: Int = 0

    var priceConfig: PriceConfig? = null
        private set

    var printConfig: PrintConfig? = null
        private set

    /**
     * Returns the config whose print id matches [printId] (the last match wins),
     * or the first config when none matches.
     */
    fun getPrintConfigFromPrintId(printId: Int?): PrintConfig? {
        // Falls back to index 0 when no print id matches, so an unknown or null id still yields
        // the first config. Because the loop does not stop at a match, the last match wins.
        var selectedIndex = 0
        printConfigList?.forEachIndexed { i, obj ->
            if (printId.toString() == obj.printId) {
                selectedIndex = i
            }
        }
        // An empty list gives whatever getItemSafely returns for index 0 on it, and a null list
        // gives null.
        return printConfigList?.let { CommonUtils.getItemSafely(selectedIndex, it) }
    }
    var copies: Int? = null
        private set

    var pages: Int = 0
        private set

    var totalPages: Int = 0
        private set

    var totalPageCount: Int = 0
        private set

    var sizeSelection: String? = null
        private set

    var productImageUrl: String? = null
        private set

    val actionItemLiveData: LiveData<ActionItemData>
        get() = _actionItemLiveData

    private val _printComponentsLiveData = MutableLiveData<PrintActivityResponse>()
    val printComponentsLiveData: LiveData<PrintActivityResponse>
        get() = _printComponentsLiveData

    private val _subscribersLD = MutableLiveData<LinkedHashMap<String, SubscriberMap>>()
    val subscribersLD: LiveData<LinkedHashMap<String, SubscriberMap>>
        get() = _subscribersLD

    private val _showBottomStripLoader = MutableLiveData<Boolean>()
    val showBottomStripLoader: LiveData<Boolean>
        get() = _showBottomStripLoader

    private val _actionItemLiveData = MutableLiveData<ActionItemData>()

    /**
     * Created with no replay, so list updates emitted before anything collects are lost.
     */
    private val universalListUpdateFlow: MutableSharedFlow<ListUpdater> = MutableSharedFlow()
    private var overriddenApiParams: ApiParams? = null
    val cartRefreshEventLD = MutableLiveData<Boolean>()
    var newCartCreated: Boolean = false
        private set

    val apiParamHelper: ApiParamsFetcher by lazy { ApiParamsFetcher() }

    /**
     * Starts as false, so observers receive a non-error value first.
     */
    val errorEventLD = MutableLiveData<Boolean?>(false)

    override val loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType
        get() = LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS

    override fun changeZInputType4BottomButtonState(disable: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(disable)
    }

    override fun fetchRefreshData(refreshData: String?) {
        // The cart-refresh flag is reset before the parent refresh runs, so observers do not react
        // to a stale true value.
        cartRefreshEventLD.value = false
        super<UploadFilesVM>.fetchRefreshData(refreshData)
    }

    fun getApplyButtonVisibility(printSetting: PrintSetting?): String {
        // Shows the apply button only when more than one config exists and the chosen setting
        // differs from the default. A null config list counts as size 1, so it stays invisible.
        return if (((printConfigList?.size ?: 1) > 1) && printSetting != defaultSetting) "apply" else "invisible"
    }

    fun updatePrintConfigFromPrintId(printId: Int?, selectedSize: String?, printSetting: PrintSetting?, printMeta: PrintMeta?) {
        // The config is mutated in place, so the setting and meta written below also change the
        // matching entry inside printConfigList that is sent with the request.
        printConfig = getPrintConfigFromPrintId(printId)
        printConfig?.printSetting = printSetting
        // A null selectedSize keeps the previous size rather than clearing it.
        sizeSelection = selectedSize ?: sizeSelection
        printConfig?.printMeta = printMeta
        this.updatePrintConfigData(
            UpdatePrintConfigDataRequest(
                printConfig = printConfig,
                copies = this.copies,
                null,
                sizeSelection = sizeSelection,
                priceConfig = priceConfig,
                printConfigList = printConfigList
            )
        )
    }

    fun changePageUri(printType: Int?, printConfigs: List<PrintConfig>?, appliedPrintId: Int? = null) {
        // Posting a change_page_uri action reloads the preview with a POST body that includes the
        // current defaultSetting, so the new page can compare against the same default.
        _actionItemLiveData.value = ActionItemData(
            ACTION_CHANGE_PAGE_URI,
            ChangePageUriActionData(
                apiParams = ApiParams(
                    url = API_PRINT_PREVIEW,
                    method = RequestMethodType.POST,
                    bodyParams = hashMapOf(
                        PRINT_TYPE to printType,
                        PRINT_CONFIG to printConfigs,
                        APPLIED_PRINT_ID to appliedPrintId,
                        DEFAULT_SETTING to defaultSetting
                    )
                ),
                false
            )
        )
    }

    override val primaryRequestApiParams: ApiParams
        get() {
            // Once overriddenApiParams is set, it replaces these defaults entirely, including the
            // current print id query.
            val preOverriddenParams = overriddenApiParams ?: ApiParams(
                queryParams = selectedPrintId?.let {
                    hashMapOf(
                        CURRENT_PRINT_ID to it
                    )
                },
                bodyParams = hashMapOf(
                    PRINT_TYPE to printType,
                    PRINT_CONFIG to printConfigList
                )
            )

            // The params are mapped again on every read of this getter, since nothing caches the
            // result.
            return apiParamHelper.mapParams(preOverriddenParams)
        }

    override val screenType: ScreenType
        get() = ScreenType.PrintPreview

    override fun getAdapterUpdater(
        requestType: ApiRequestType,
        rvListHolder: RvListHolder
    ): ListUpdater {
        // The list is diffed against rvListHolder's current items whatever the request type.
        return AdapterDiffUpdater(
            rvListHolder.itemList
        )
    }

    fun callBackendActionApi(fetchApiData: FetchApiActionData) {
        // The API call runs on IO, and failures go to the logging exception handler instead of
        // crashing the scope.
        viewModelScope.launch(Dispatchers.IO + getExceptionHandlerForLogger()) {
            val response = ApiActionFetcher.executeFetchApiAction(
                repository = calvizoPrintPreviewPageRepository,
                fetchApiData = fetchApiData
            )
            // The response is processed on Main because processing may set LiveData values through
            // value, which needs the main thread.
            withContext(Dispatchers.Main) {
                processFetchApiResponse(response = response)
            }
        }
    }

    fun updateSettingsState(
        it: Int?,
        selectedImageUrl: String?,
        colorSelection: String? = null,
        sizeSelection: String? = null,
        copies: Int? = null,
        padding: Border? = null,
        isEnabled: Boolean? = null,
        printSetting: PrintSetting? = null
    ) {
        // emit suspends until subscribers take the update, because the shared flow has no replay
        // or buffer. Launching it keeps the caller from blocking.
        viewModelScope.launch {
            universalListUpdateFlow.emit(
                LayoutDetailsItemUpdater(
                    dataUpdater = UpdatePreviewSnippetData(
                        imageHeight = it,
                        padding = padding,
                        colorSelection = colorSelection,
                        sizeSelection = sizeSelection,
                        copies = copies,
                        printSetting = printSetting,
                        selectedImageUrl = selectedImageUrl,
                        isEnabled = isEnabled
                    )
                )
            )
        }
    }

    companion object {

        private const val PRINT_CONFIG = "print_config"
        /**
         * Public so callers can read or build the print_type body key.
         */
        const val PRINT_TYPE = "print_type"
        private const val CURRENT_PRINT_ID = "current_print_id"
        private const val APPLIED_PRINT_ID = "applied_print_id"
        private const val ACTION_CHANGE_PAGE_URI = "change_page_uri"
        private const val DEFAULT_SETTING = "default_setting"
        /**
         * The preview endpoint is public so other screens can build the same request.
         */
        const val API_PRINT_PREVIEW = "v1/print/print_preview"
    }
}
