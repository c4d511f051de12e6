/*
 * Keeps the state of a form bottom sheet and publishes it on many LiveData streams that the sheet
 * observes. loadBottomSheetContent either publishes the given data as it is or first fetches the
 * page named by its api_data, moving the overlay through loading, success and error.
 * refreshBottomSheetItems merges a new page into the current one. Some snippet callbacks are
 * passed to the delegated provider and then mirrored into streams (radio, checkbox, focus). Tab
 * clicks swap the rows for the tab's cached, inline or fetched rows. Network listeners stay in
 * fields until they answer, and a tab answer is used only if its tab is still selected.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import java.util.IdentityHashMap

/**
 * View model of the generic form bottom sheet. Snippet callbacks go to the interaction provider
 * that the sheet hands in; tab events go to the sheet's tab listener. The view model itself keeps
 * the sheet's data, loads it (inline items or the sheet's api_data) and publishes each part of it
 * on the LiveData streams the sheet observes.
 */
class GenericFormBottomSheetVMImpl(
    private val interactionProvider: IBaseCommonSnippetInteractionProvider,
    private val tabSnippetListener: TabSnippetListener
) : ViewModel(), GenericFormBottomSheetVM, IBaseCommonSnippetInteractionProvider by interactionProvider {

    /**
     * Set by setCommonsKitTag and used as the tag of every network call and to pick the Gson
     * instance, so it must be set before content is loaded.
     */
    private var commonsKitTag: String = ""

    /**
     * The data on screen. A fetched page replaces it, refreshBottomSheetItems merges into it, and
     * handleRetryClick reloads it.
     */
    private var bottomSheetData: GenericFormBottomSheetData? = null

    /**
     * Raw snippet items of the selected tab, exposed through getBottomSheetAdditionalData; only
     * tab clicks set it.
     */
    private var additionalData: ArrayList<SnippetResponseData>? = null

    /**
     * Position of the last clicked tab, null until one is clicked; it is compared against when a
     * tab request answers.
     */
    private var selectedTabPosition: Int? = null

    // ClickActionApiOnTapHelper keeps only a weak reference to its listener, so the listeners of
    // the running requests are held here until they answer.
    private var pageRequestListener: NetworkRequestListener<Any>? = null

    /**
     * Held the same way for the request of a clicked tab; a newer tab request overwrites it.
     */
    private var tabRequestListener: NetworkRequestListener<Any>? = null

    // Page items that each tab's api action returned, kept with the tab's cached rows.
    private val tabAdditionalData = IdentityHashMap<BaseTabSnippetItem, ArrayList<SnippetResponseData>?>()

    /**
     * Backing streams, each exposed read-only through a getter below; publishSheetData fills most
     * of them from one data object.
     */
    private val shouldShowHeaderCrossLD = MutableLiveData<Boolean?>()
    private val shouldShowOverlayCrossLD = MutableLiveData<Boolean?>()
    private val headerDataLD = MutableLiveData<GenericFormBottomSheetData.Header?>()
    private val radioButtonStateChangeLD = MutableLiveData<Pair<ZRadioButtonData, Int>?>()
    private val radioButtonType6StateChangeLD = MutableLiveData<ZRadioButton6Data?>()
    private val pageContentLD = MutableLiveData<MutableList<UniversalRvData?>?>()
    private val addItemsLD = SingleLiveEvent<MutableList<UniversalRvData?>?>()
    private val bottomStickySnippetLD = MutableLiveData<BottomStickySnippetData?>()
    private val bottomButtonLD = MutableLiveData<ButtonData?>()
    private val bottomButton2LD = MutableLiveData<ButtonData?>()
    private val horizontalBottomButtonLD = MutableLiveData<ButtonData>()
    private val horizontalBottomButton2LD = MutableLiveData<ButtonData>()
    private val horizontalBottomButtonsLD = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    private val overlayLD = MutableLiveData<NitroOverlayData?>()
    private val customOverlayLD = MutableLiveData<ErrorType1Data?>()
    private val bottomButtonSnippetLD = MutableLiveData<UniversalRvData?>()
    private val updateTabDataLD = MutableLiveData<Pair<Int?, MutableList<UniversalRvData?>?>?>()
    private val showLoaderBelowTabSnippetLD = MutableLiveData<Boolean?>()
    private val forceHideKeyboardMutableLD = MutableLiveData<Boolean?>()
    private val resetBottomSheetNewDataLD = MutableLiveData<GenericFormBottomSheetData?>()
    private val bottomSheetTabMutableLD = MutableLiveData<SearchTabData?>()
    private val bottomContainerBgColorLD = MutableLiveData<ColorData>()
    private val checkBoxType6SelectedIdsLD = MutableLiveData<MutableList<String?>?>()
    private val bgColorMutableLD = MutableLiveData<ColorData?>()
    private val bottomButtonEnabledLD = MutableLiveData<Boolean>()
    private val resolveClickActionLD = MutableLiveData<ActionItemData>()
    private val resolveClickActionWithListenerLD = MutableLiveData<Pair<ActionItemData, ApiCallCallback>>()
    private val scrollToFieldLD = MutableLiveData<View>()

    override var stepperIdsMap: HashMap<String, String> = HashMap()

    /**
     * Taken from the loaded data; after a fetch, from the fetched page, or from the requested data
     * when the page has none.
     */
    override var pageId: String? = null

    override var selectedTabInfo: TabSelectedInfo? = null

    override val getBottomSheetData: GenericFormBottomSheetData?
        get() = bottomSheetData

    override val getBottomSheetAdditionalData: ArrayList<SnippetResponseData>?
        get() = additionalData

    override val forceHideKeyboardLD: LiveData<Boolean?>?
        get() = forceHideKeyboardMutableLD

    override val bottomSheetTabLD: LiveData<SearchTabData?>
        get() = bottomSheetTabMutableLD

    override val bgColorLD: LiveData<ColorData?>
        get() = bgColorMutableLD

    override fun setCommonsKitTag(tag: String) {
        commonsKitTag = tag
    }

    override fun getCurrentTag(): String = commonsKitTag

    /**
     * Data with an api_data url is fetched first; data without one is shown as it is. A refresh
     * (isRefresh true) keeps the current content on screen instead of covering it with the loader.
     */
    override fun loadBottomSheetContent(genericFormBottomSheetData: GenericFormBottomSheetData, isRefresh: Boolean?) {
        // Stored before any fetch, so a retry during loading or after an error reloads this same
        // request data.
        bottomSheetData = genericFormBottomSheetData
        pageId = genericFormBottomSheetData.pageId
        // Only a non-null url starts a fetch; apiData with a null url is published directly.
        if (genericFormBottomSheetData.apiData?.url != null) {
            fetchPageContent(genericFormBottomSheetData, isRefresh)
        } else {
            publishSheetData(genericFormBottomSheetData)
        }
    }

    private fun fetchPageContent(requestData: GenericFormBottomSheetData, isRefresh: Boolean?) {
        // Only an explicit true skips the loader. handleRetryClick passes null, so a retry covers
        // the sheet with the loader.
        if (isRefresh != true) {
            overlayLD.value = getOverlayContent(Resource.Status.LOADING)
        }
        val listener = object : NetworkRequestListener<Any> {
            override fun onSuccess(response: Any) {
                pageRequestListener = null
                val pageData = parseSheetData(response)
                // Null when parsing failed or the container carried no response; the error overlay
                // is shown and nothing is published.
                if (pageData == null) {
                    overlayLD.value = getOverlayContent(Resource.Status.ERROR)
                    return
                }
                // The overlay is cleared before the rows are published.
                overlayLD.value = getOverlayContent(Resource.Status.SUCCESS)
                // The fetched page takes the place of the requested one, so it keeps its link back.
                if (pageData.parentData == null) {
                    pageData.parentData = requestData.parentData
                }
                bottomSheetData = pageData
                // For example, a fetched page without a pageId keeps the id of the data that
                // requested it.
                pageId = pageData.pageId ?: requestData.pageId
                publishSheetData(pageData)
            }

            override fun onFailure(error: Throwable?) {
                pageRequestListener = null
                overlayLD.value = getOverlayContent(Resource.Status.ERROR)
            }
        }
        pageRequestListener = listener
        // Only the field above holds the listener while the request runs; both outcomes clear it.
        ClickActionApiOnTapHelper.triggerNetworkCall(commonsKitTag, requestData.apiData, listener)
    }

    // Reads the network answer as a response container of form sheet data; a malformed answer is
    // logged and gives null.
    private fun parseSheetData(response: Any?): GenericFormBottomSheetData? {
        // The TypeToken keeps the generic argument, so Gson builds the container with form sheet
        // data inside.
        val type = object : TypeToken<BaseResponseContainer<GenericFormBottomSheetData>>() {}.type
        return try {
            val gson = GsonProvider.getGson(commonsKitTag)
            // Converts the response object to a JSON tree and reads that tree as the container,
            // then takes its response; a null container gives null.
            gson.fromJson<BaseResponseContainer<GenericFormBottomSheetData>>(gson.toJsonTree(response), type)?.response
        } catch (e: Exception) {
            logAndPrintException(e)
            null
        }
    }

    /**
     * Turns snippet responses into rows through the UI bridge's delegate. With no delegate it
     * gives null: the page then shows an empty list, a tab click falls through to its api action,
     * and a fetched tab page is dropped.
     */
    private fun curate(items: List<SnippetResponseData?>?): MutableList<UniversalRvData?>? {
        return UiLibBridge.delegate?.buildTabSnippetDefaults(items)
    }

    // Publishes every part of the sheet data on its stream; the rows go last so that the buttons
    // and header are in place when the list is drawn.
    private fun publishSheetData(data: GenericFormBottomSheetData) {
        // Cleared first, so a custom error from earlier does not stay over the new content.
        customOverlayLD.value = null
        headerDataLD.value = data.header
        // Only an explicit true shows the header cross; null gives false.
        shouldShowHeaderCrossLD.value = data.shouldShowHeaderRightCross == true
        // shouldShowOverlayCross wins. Otherwise the inverse of shouldHideOverlayCross is used,
        // and otherwise false; for example, null and false give true, and null and null give
        // false.
        shouldShowOverlayCrossLD.value = data.shouldShowOverlayCross ?: (data.shouldHideOverlayCross?.not() ?: false)
        bgColorMutableLD.value = data.bgColor
        bottomSheetTabMutableLD.value = data.tabData
        bottomStickySnippetLD.value = data.bottomStickySnippetData
        bottomButtonLD.value = data.bottomButton
        bottomButton2LD.value = data.bottomButton2
        horizontalBottomButtonsLD.value = data.horizontalBottomButtons
        // Each side's stream is set only when that button exists, so a side missing in new data
        // keeps its earlier button there; the combined stream above is always set.
        data.horizontalBottomButtons?.leftButtonData?.let { horizontalBottomButtonLD.value = it }
        data.horizontalBottomButtons?.rightButtonData?.let { horizontalBottomButton2LD.value = it }
        // Set only when present, so the previous colour stays otherwise.
        data.bottomContainerBgColor?.let { bottomContainerBgColorLD.value = it }
        // The header snippet is curated on its own; its first row is used, or null.
        bottomButtonSnippetLD.value = data.bottomButtonHeaderSnippetData?.let { curate(listOf(it))?.firstOrNull() }
        // isActionDisabled of 1 disables the button and any other value, null included, enables
        // it; with no bottom button the enabled state is left unchanged.
        data.bottomButton?.let { toggleButtonEnability(it.isActionDisabled != 1) }
        // Published last; a null from curate becomes an empty list, so observers clear the rows.
        pageContentLD.value = curate(data.items) ?: mutableListOf()
    }

    override fun getSelectedTabPosition(): Int? = selectedTabPosition

    /**
     * Success hides the overlay (offset 0), loading shows the loader (offset 2), anything else
     * shows the retryable error (offset 1), whose retry loads the current data again.
     */
    override fun getOverlayContent(status: Resource.Status): NitroOverlayData {
        // A new object on every call, so an earlier overlay state never changes.
        val nitroOverlayData = NitroOverlayData()
        when (status) {
            Resource.Status.SUCCESS -> nitroOverlayData.horizontalOffset = 0
            Resource.Status.LOADING -> nitroOverlayData.horizontalOffset = 2
            else -> {
                // The error's view type depends on connectivity at the moment the error is shown.
                nitroOverlayData.noContentViewData.viewType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                nitroOverlayData.legacyData = MultiEventDispatcher(this, 8)
                nitroOverlayData.spanCount = 5
                nitroOverlayData.horizontalOffset = 1
            }
        }
        return nitroOverlayData
    }

    override fun getShouldShowHeaderCrossLD(): LiveData<Boolean?> = shouldShowHeaderCrossLD

    override fun getShouldShowOverlayCrossLD(): LiveData<Boolean?> = shouldShowOverlayCrossLD

    override fun getHeaderDataLD(): LiveData<GenericFormBottomSheetData.Header?> = headerDataLD

    override fun getRadioButtonStateChangeLD(): LiveData<Pair<ZRadioButtonData, Int>?> = radioButtonStateChangeLD

    override fun getRadioButtonType6StateChangeLD(): LiveData<ZRadioButton6Data?> = radioButtonType6StateChangeLD

    override fun getPageContent(): LiveData<MutableList<UniversalRvData?>?> = pageContentLD

    override fun getAddItemsLD(): SingleLiveEvent<MutableList<UniversalRvData?>?> = addItemsLD

    override fun toggleButtonEnability(shouldEnable: Boolean) {
        bottomButtonEnabledLD.value = shouldEnable
    }

    override fun getBottomStickySnippet(): LiveData<BottomStickySnippetData?> = bottomStickySnippetLD

    override fun getBottomButtonLD(): LiveData<ButtonData?> = bottomButtonLD

    override fun getBottomButton2LD(): LiveData<ButtonData?> = bottomButton2LD

    override fun getHorizontalBottomButtonLD(): LiveData<ButtonData> = horizontalBottomButtonLD

    override fun getHorizontalBottomButton2LD(): LiveData<ButtonData> = horizontalBottomButton2LD

    override fun getHorizontalBottomButtons(): LiveData<GenericBottomSheetData.HorizontalBottomButtons?> =
        horizontalBottomButtonsLD

    override fun getOverlayLiveData(): LiveData<NitroOverlayData?> = overlayLD

    override fun getCustomOverlayLiveData(): LiveData<ErrorType1Data?> = customOverlayLD

    override fun getBottomButtonSnippetLD(): LiveData<UniversalRvData?> = bottomButtonSnippetLD

    override fun getUpdateTabDataLD(): LiveData<Pair<Int?, MutableList<UniversalRvData?>?>?> = updateTabDataLD

    override fun getShowLoaderBelowTabSnippetLD(): LiveData<Boolean?> = showLoaderBelowTabSnippetLD

    override fun getResetBottomSheetNewData(): LiveData<GenericFormBottomSheetData?> = resetBottomSheetNewDataLD

    /**
     * Puts the new page's header, rows and buttons into the current data object, so the parentData
     * snapshot taken before the first refresh stays on it, and shows them.
     */
    override fun refreshBottomSheetItems(bottomSheetData: GenericFormBottomSheetData) {
        // If nothing has been loaded yet, the new data simply becomes the current data.
        val current = this.bottomSheetData
        val shown = if (current != null) {
            // Only the header, items and the two bottom buttons are copied; tabs, colours,
            // horizontal buttons and pageId stay from the current data and are published again as
            // they were.
            current.header = bottomSheetData.header
            current.items = bottomSheetData.items
            current.bottomButton = bottomSheetData.bottomButton
            current.bottomButton2 = bottomSheetData.bottomButton2
            current
        } else {
            this.bottomSheetData = bottomSheetData
            bottomSheetData
        }
        // The keyboard is hidden before the reset and the new content arrive.
        forceHideKeyboardMutableLD.value = true
        // Observers of the reset get the same object that is then published and kept as current.
        resetBottomSheetNewDataLD.value = shown
        publishSheetData(shown)
    }

    override fun getBottomContainerBgColor(): LiveData<ColorData> = bottomContainerBgColorLD

    override fun getCheckBoxType6SelectedIds(): LiveData<MutableList<String?>?> = checkBoxType6SelectedIdsLD

    override fun getBottomButtonEnabledLD(): LiveData<Boolean> = bottomButtonEnabledLD

    override fun getResolveClickAction(): LiveData<ActionItemData> = resolveClickActionLD

    override fun getResolveClickActionWithListener(): LiveData<Pair<ActionItemData, ApiCallCallback>> =
        resolveClickActionWithListenerLD

    override fun getScrollToFieldLD(): LiveData<View> = scrollToFieldLD

    /**
     * The bottom button is enabled once a type 7 radio row that is not inactive is selected.
     */
    fun handleRadio7ButtonState(radioButtons: List<ZRadioButton7Data>) {
        // For example, [selected but inactive, unselected] disables the button, one selected
        // active row enables it, and an empty list disables it.
        toggleButtonEnability(radioButtons.any { it.isSelected == true && it.isInactive != true })
    }

    /**
     * The provider hears the check first. Any radio check then enables the bottom button, whatever
     * row it was.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        interactionProvider.onZRadioButtonChecked(data, position)
        radioButtonStateChangeLD.value = Pair(data, position)
        toggleButtonEnability(true)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) {
        interactionProvider.onRadioButtonSnippet6SelectedChanged(data)
        radioButtonType6StateChangeLD.value = data
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        interactionProvider.onZCheckBoxType6Toggled(data)
        data ?: return
        // Reuses the current list object, or starts a new one. An id is removed and then re-added
        // only when checked, so it is never listed twice, and a checked id moves to the end; for
        // example, [a, b] with a checked again gives [b, a].
        val selectedIds = checkBoxType6SelectedIdsLD.value ?: mutableListOf()
        selectedIds.remove(data.id)
        if (data.isChecked == true) {
            selectedIds.add(data.id)
        }
        checkBoxType6SelectedIdsLD.value = selectedIds
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(view: View, textBoxSnippet: TextBoxSnippet, hasFocus: Boolean) {
        interactionProvider.onFormFieldType2TextboxEditTextFocusChange(view, textBoxSnippet, hasFocus)
        // Only gaining focus asks the sheet to scroll to the field; losing focus publishes
        // nothing.
        if (hasFocus) {
            scrollToFieldLD.value = view
        }
    }

    /**
     * Tab callbacks go to the sheet's tab listener, not to the interaction provider.
     */
    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int, view: View?) {
        tabSnippetListener.showTooltip(tooltipActionData, position, view)
    }

    override fun onTabLayoutScrolled(translationY: Int) {
        tabSnippetListener.onTabLayoutScrolled(translationY)
    }

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet, item: BaseTabSnippetItem?) {
        tabSnippetListener.onTabSnippetItemUnSelected(tabSnippet, item)
    }

    /**
     * The sheet's listener sees the click while the old position is still stored. The tab's rows
     * then replace the list: its own snippets when it carries them, else the page its api action
     * returns, loaded with a loader below the tab strip.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
        // The listener is called before the position is stored, and the position is stored even
        // when the item is null.
        tabSnippetListener.onTabSnippetItemClicked(tabSnippet, item, position)
        selectedTabPosition = position
        item ?: return
        // Cached rows from an earlier load come first (copied into a new list), and inline
        // snippets curated now come second. For example, a second click on a tab already fetched
        // reuses its rows without a request.
        val rows = item.curatedChildRvItems?.toMutableList<UniversalRvData?>() ?: item.snippets?.let { curate(it) }
        if (rows != null) {
            // The cache keeps the rows without nulls, while the published list may still contain
            // them.
            item.curatedChildRvItems = rows.filterNotNull()
            // Inline snippets win; otherwise the page items stored when the tab's page was fetched
            // are used, which may be null.
            additionalData = item.snippets?.let { ArrayList(it) } ?: tabAdditionalData[item]
            updateTabDataLD.value = Pair(0, rows)
            return
        }
        // With no api call action the list stays as it is, though the new position is already
        // stored.
        val apiData = item.clickAction?.actionData as? ApiCallActionData ?: return
        showLoaderBelowTabSnippetLD.value = true
        val listener = object : NetworkRequestListener<Any> {
            override fun onSuccess(response: Any) {
                tabRequestListener = null
                // The loader is hidden before parsing, so a malformed answer also removes it.
                showLoaderBelowTabSnippetLD.value = false
                val tabPage = parseSheetData(response) ?: return
                // A late answer for a tab that is no longer selected is dropped.
                if (selectedTabPosition != position) return
                // Set before curating, so it changes even when curate then gives no rows.
                additionalData = tabPage.items
                val tabRows = curate(tabPage.items) ?: return
                item.curatedChildRvItems = tabRows.filterNotNull()
                // Kept per tab item, so a later click on this tab finds both its rows and its
                // items without a request.
                tabAdditionalData[item] = tabPage.items
                updateTabDataLD.value = Pair(0, tabRows)
            }

            override fun onFailure(error: Throwable?) {
                tabRequestListener = null
                showLoaderBelowTabSnippetLD.value = false
            }
        }
        tabRequestListener = listener
        ClickActionApiOnTapHelper.triggerNetworkCall(commonsKitTag, apiData, listener)
    }

    companion object {
        /**
         * Retry of the error overlay: loads the sheet's current data again.
         */
        fun handleRetryClick(viewModel: GenericFormBottomSheetVMImpl) {
            // With no data yet, retry does nothing; the null isRefresh shows the loader while the
            // data loads again.
            viewModel.bottomSheetData?.let { viewModel.loadBottomSheetContent(it, null) }
        }
    }

    /**
     * Builds the view model with the sheet's snippet interaction provider and tab listener.
     */
    class ViewModelFactory(
        private val interactionProvider: IBaseCommonSnippetInteractionProvider,
        private val tabSnippetListener: TabSnippetListener
    ) : ViewModelProvider.Factory {
        /**
         * Every requested class gets this view model; the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormBottomSheetVMImpl(interactionProvider, tabSnippetListener) as T
    }
}
